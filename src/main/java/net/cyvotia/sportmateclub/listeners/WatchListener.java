package net.cyvotia.sportmateclub.listeners;

import net.cyvotia.sportmateclub.vo.AlertObject;

/**
 * A watch listener is an object which listens for changes in a match's watch 
 * status.
 * 
 * Each time a watch status change is made the listener is notified. 
 * A 'true' result indicates watch pressed, 'false' indicates unwatch.
 */

public interface WatchListener {

	/**
	 * Method called when the match watch status changes.
	 * 
	 * @param match the match whose status changed
	 * @param status True will result from watching, false from unwatching.
	 */
	public void onWatchStatusChange(AlertObject match, boolean status);
}
