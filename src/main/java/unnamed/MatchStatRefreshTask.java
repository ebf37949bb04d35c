package unnamed;

import java.util.TimerTask;

import net.cyvotia.sportmateclub.services.MatchStatBGService;

/**
 * Task to perform period refreshes
 */
public class MatchStatRefreshTask extends TimerTask {
	
	/**
	 * All refresh work is done by the service's static refreshStats.
	 */
	final MatchStatBGService service;
    	
    /** 
     * Constructs a new refresh task for the given service
     */
	public MatchStatRefreshTask(MatchStatBGService mstatsvc) {
		this.service = mstatsvc;
	}
	
    public void run() {
    	// Runs on the timer thread; an exception thrown here cancels the Timer.
    	MatchStatBGService.refreshStats(service);
		return;
    }
}
