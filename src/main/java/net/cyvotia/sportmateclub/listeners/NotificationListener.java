package net.cyvotia.sportmateclub.listeners;

/**
 * Interface for an object that listens for new notifications.
 */

public interface NotificationListener {

	/**
	 * A method called when new data is received for a certain match.
	 * 
	 * @param matchId The ID of the given match
	 */
	public void notification(int matchId);
}
