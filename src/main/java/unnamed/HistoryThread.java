/*
 * Fetches a team's match history for one filter on a worker thread through TeamMatchesController.
 * It hands the result to listeners in the caller's DataState, which is fired whether the load
 * succeeded or failed.
 */
package unnamed;

import android.util.Log;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.TeamMatchesController;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.services.HistoryService;
import net.cyvotia.sportmateclub.vo.HistoryObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Returns history items on a separate thread
 */
public class HistoryThread extends Thread {

	private final DataState state;
	private final int teamId;
	private final int filterId;
	final HistoryService service;

	public HistoryThread(HistoryService hs, final int teamId, final int filterId,
			final DataState state) {
		this.service = hs;
		this.teamId = teamId;
		this.filterId = filterId;
		this.state = state;
	}

	public void run() {
		TeamMatchesController tmc = new TeamMatchesController(teamId, filterId);
    	// Starting from an empty array means that when getPageData throws, listeners receive a
    	// zero-length array with STATE_FAILED rather than null.
    	HistoryObject[] matches = new HistoryObject[0];
    	try {
            matches = (HistoryObject[]) tmc.getPageData();
            // Logs the count at warning level. A null result would make this line throw, and the
            // catch would report the state as failed.
            Log.w("HISTORY SERVICE", "data: "+matches.length);
    		state.currentState = DataState.STATE_COMPLETED;
    	} catch (NetworkConnectionException e) {
    		state.currentState = DataState.STATE_FAILED;
            e.printStackTrace();
    	} catch (Exception e) { 
    		state.currentState = DataState.STATE_FAILED;
            e.printStackTrace();
    	}
        state.requestObject = matches;
		DataStateCtr.getInstance().fireDataStateChange(
				state);
	}
	
}
