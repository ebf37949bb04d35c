package net.cyvotia.sportmateclub.listeners;

/**
 * Interface for an object waiting for process state
 */

public interface ProcLnr {

	/**
	 * 
	 * listener method triggered when the process state changes
	 * 
	 */
	public void onProcChgd();
	
}
