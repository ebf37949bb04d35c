package net.cyvotia.sportmateclub.listeners;

import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Interface for an object waiting for data state
 */

public interface DataStateListener {

	/**
	 * Called with each new data state; implementations here pass it to the UI thread.
	 */
	public void onDataStateChanged(DataState state);
	
}
