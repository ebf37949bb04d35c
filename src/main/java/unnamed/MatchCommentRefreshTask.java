/*
 * Timer task that refreshes match commentary. It fires an in-progress REQ_COMMENTARY state, asks a
 * new MatchCommentaryController for its pages, then fires the same DataState again, carrying the
 * pages on success or STATE_FAILED otherwise.
 */
package unnamed;

import java.util.TimerTask;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.MatchCommentaryController;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Task to perform period refreshes
 */
class MatchCommentRefreshTask extends TimerTask {
	
	final MatchCommentScheduleTask task;
	
	MatchCommentRefreshTask(MatchCommentScheduleTask scheduleTask) {
		this.task = scheduleTask;
	}
	
    public void run() {
    	DataState state = new DataState();
    	state.requestType = DataState.REQ_COMMENTARY;
    	state.currentState = DataState.STATE_IN_PROGRESS;
    	//pre fetch callback
    	DataStateCtr.getInstance().fireDataStateChange(state);
    	MatchCommentaryController mscc = new MatchCommentaryController();
    	try {
    		Object[] pages = mscc.getPageData();
    		state.currentState = DataState.STATE_COMPLETED;
    		// Set only on success, so a failed refresh reaches listeners with requestObject still
    		// null.
    		state.requestObject = pages;
    	} catch (NetworkConnectionException e) {
    		state.currentState = DataState.STATE_FAILED;
            e.printStackTrace();
    	} catch (Exception e) { 
    		state.currentState = DataState.STATE_FAILED;
            e.printStackTrace();
    	}
    	//post fetch callback
    	DataStateCtr.getInstance().fireDataStateChange(state);
    }
}
