package net.cyvotia.sportmateclub.controller;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;

/**
 * A controller fetches one page of data from the services.
 */
public abstract class BaseController {

	public abstract Object getPageData() throws ConnectException;

	/**
	 * One GET parsed into type; a failed connection comes back as NetworkConnectionException.
	 */
	protected Object callService(String host, String path, Class<?> type, String tag) {
		// Turns the checked ConnectException into the unchecked one, so subclasses need not
		// declare it.
		try {
			return SMJSCnxn.createConnection(host, path, type, tag);
		} catch (ConnectException e) {
			throw new NetworkConnectionException(tag + ": " + host + path, e);
		}
	}
}
