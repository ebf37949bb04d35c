/*
 * Applies one DataState update for the team scoring stats request to StatsScoring. A progress
 * state shows loading and completion loads the stats. Failure hides loading and shows a connection
 * error toast.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.stats.StatsScoring;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class StatsScoringStateTask implements Runnable {
	private final DataState state; 
	final StatsScoring scoring;
	
	public StatsScoringStateTask(StatsScoring scoring, DataState state) {
		this.scoring = scoring;
		this.state = state;
		
	}
	
	@Override
	public void run() {
		// states: 2 loading, 50 data received, 99 failed
		if(state.requestType == DataState.REQ_TEAMSCORINGSTATS) {
			if(state.currentState == DataState.STATE_IN_PROGRESS) {
				scoring.showLoading();
			} else if(state.currentState == DataState.STATE_COMPLETED) {
				// This branch does not call hideLoading itself, unlike the failure branch.
				StatsScoring.loadStats(scoring);
			} else if(state.currentState == DataState.STATE_FAILED) {
				scoring.hideLoading();
				Toast.makeText(scoring, scoring.getResources().getText(R.string.conError), Toast.LENGTH_LONG).show();
			}
		}
		// This call is outside the request-type check, so the service is stopped after every
		// update, progress updates included.
		scoring.stopService(scoring.serviceIntent);		
	}
}
