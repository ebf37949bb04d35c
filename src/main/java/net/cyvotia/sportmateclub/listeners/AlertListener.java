package net.cyvotia.sportmateclub.listeners;

import net.cyvotia.sportmateclub.vo.AlertNote;

/**
 * Interface for an object that listens for new alerts.
 */

public interface AlertListener {

	/**
	 * A method called when a new alert is received.
	 * 
	 * @param alertNote The new notification
	 */
	public void onNewAlert(AlertNote alertNote);
	
}
