/*
 * Periodic fixtures refresh held by a TeamMatchService. It fires an in-progress REQ_FIXTURES
 * state, reloads through a new FixtureViewCtr, then fires the same DataState again as completed or
 * failed.
 */
package unnamed;

import java.util.TimerTask;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.FixtureViewCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.services.TeamMatchService;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Task to perform period refreshes
 */
public class TeamMatchRefreshTask extends TimerTask {
	
	final TeamMatchService service;
	
    /** 
     * Constructs a new refresh task for the given service
     */
	public TeamMatchRefreshTask(TeamMatchService service) {
		this.service = service;
	}
	
    public void run() {
    	DataState state = new DataState();
    	state.requestType = DataState.REQ_FIXTURES;
    	state.currentState = DataState.STATE_IN_PROGRESS;
    	// The pre-fetch notice goes through fireDataStateChange rather than fireLoading, so
    	// listeners see STATE_IN_PROGRESS on the state object itself. The fetched data is never
    	// placed in requestObject.
    	DataStateCtr.getInstance().fireDataStateChange(state);
    	FixtureViewCtr fmv = new FixtureViewCtr();
    	try {
    		fmv.getPageData();
    		state.currentState = DataState.STATE_COMPLETED;
    	} catch (NetworkConnectionException e) {
    		state.currentState = DataState.STATE_FAILED;
            e.printStackTrace();
    	} catch (Exception e) { 
    		state.currentState = DataState.STATE_FAILED;
            e.printStackTrace();
    	}
    	DataStateCtr.getInstance().fireDataStateChange(state);
    }
}
