package net.cyvotia.sportmateclub.exceptions;

/**
 * A service call that reached no usable answer (HTTP error or broken transfer). Unchecked, so
 * callers catch it only where they care.
 */
public class NetworkConnectionException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public NetworkConnectionException(String message, Throwable cause) {
		// cause is null when the failure is an HTTP status rather than an exception.
		super(message, cause);
	}
}
