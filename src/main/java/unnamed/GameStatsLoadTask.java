/*
 * Applies one DataState update for the stats request to the game stats page. A progress state
 * clears the empty-list text and starts the loading bar. Completion reloads the stats and
 * refreshes the list. Failure hides the bar, writes an error into the empty view and shows a
 * connection error toast.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.subpages.MatchGameStatsViewPage;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class GameStatsLoadTask implements Runnable {
	final MatchGameStatsViewPage page;
	private final DataState state;
	
	public GameStatsLoadTask(MatchGameStatsViewPage page, DataState state) {
		this.page = page;
		this.state = state;
	}
	
	@Override
	public void run() {
		// states: 2 loading, 50 data received, 99 failed
		if(state.requestType == DataState.REQ_STATS) {
			if(state.currentState == DataState.STATE_IN_PROGRESS) {
				// Clearing the text first stops an error message left by an earlier failed request
				// from showing during the new load.
				MatchGameStatsViewPage.getEmptyView(page).setText("");
				page.matchView.startLoadingBar();
			} else if(state.currentState == DataState.STATE_COMPLETED) {
				// This branch does not hide the loading bar itself; only the failure branch calls
				// hideLoadingBar.
				MatchGameStatsViewPage.reloadStats(page);
				MatchGameStatsViewPage.refreshStatsList(page);
			} else if(state.currentState == DataState.STATE_FAILED) {
				page.matchView.hideLoadingBar();
				MatchGameStatsViewPage.getEmptyView(page).setText("Error retrieving values");
				Toast.makeText(page, page.getResources().getText(R.string.conError), Toast.LENGTH_LONG).show();				
			}
		}
	}
}
