/*
 * Applies one DataState update for the match players request to the player list page. A progress
 * state shows loading and updates the loading message. Completion with a TeamObject array copies
 * teams and players from the parent match view into the page and refreshes the list. Failure hides
 * loading and shows a connection error toast.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.subpages.MatchPlayerListViewPage;
import net.cyvotia.sportmateclub.vo.TeamObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class PlayerListLoadTask implements Runnable {
	final MatchPlayerListViewPage page;
	private final DataState state;
	
	public PlayerListLoadTask(MatchPlayerListViewPage page, DataState state) {
		this.page = page;
		this.state = state;
	}
	
	@Override
	public void run() {
		// states: 2 loading, 50 data received, 99 failed
		if(state.requestType == DataState.REQ_GMATCH_PLAYERS) {
			if(state.currentState == DataState.STATE_IN_PROGRESS) {
				page.matchView.showLoading();
				MatchPlayerListViewPage.updateLoadingMessage(page);
			} else if(state.currentState == DataState.STATE_COMPLETED) {
				// The payload is only type-checked; the teams and players themselves are read from
				// page.matchView, not from the payload.
				if(state.requestObject != null && state.requestObject instanceof TeamObject[]) {
					page.teams = page.matchView.teams;
					page.players = page.matchView.players;
					
					MatchPlayerListViewPage.refreshPlayerList(page);
				} 
				// Loading is hidden after completion even when the payload failed the check and
				// the list was not refreshed.
				page.matchView.hideLoading();
			} else if(state.currentState == DataState.STATE_FAILED) {
				page.matchView.hideLoading();
				Toast.makeText(page, page.getResources().getText(R.string.conError), Toast.LENGTH_SHORT).show();
			}
		}		
	}
}
