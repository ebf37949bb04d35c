/*
 * Performs one periodic fixtures refresh run by a Timer. It fires an in-progress REQ_FIXTURES
 * state, reloads through a new FixtureViewCtr, then fires the same DataState again as completed or
 * failed.
 */
package unnamed;

import java.util.TimerTask;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.FixtureViewCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Task to perform period refreshes
 */
class FixturesRefreshTask extends TimerTask {
	
	final FixturesDayRefreshTask task;
	
	FixturesRefreshTask(FixturesDayRefreshTask fx) {
		task = fx;
	}
	
    public void run() {
    	DataState state = new DataState();
    	state.requestType = DataState.REQ_FIXTURES;
    	state.currentState = DataState.STATE_IN_PROGRESS;
    	// Listeners receive the same DataState instance twice, so one that keeps the first
    	// reference will see its currentState change after the fetch.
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
