package net.cyvotia.sportmateclub.listeners;

/**
 * Interface for activity state changes - implemented to ensure clean termination
 */

public interface ActStLnr {
	
	/**
	 * listener method called when the activity should exit
	 */
	public void onExitActivityCalled();

}
