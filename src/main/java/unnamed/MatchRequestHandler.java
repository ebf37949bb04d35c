/*
 * Routes match request updates to MatchView for two request types, the match header and the team
 * players. Both follow the same pattern: show loading while in progress, apply the result and hide
 * loading when completed, and hide loading with a short connection_error toast on failure.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.vo.GFixturesObject;
import net.cyvotia.sportmateclub.vo.TeamObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class MatchRequestHandler implements Runnable {
	final MatchView view;
		
	private final DataState state;
	
	public MatchRequestHandler(final MatchView view, final DataState result) {
		this.view = view;
		this.state = result;
	}
	
	public void run() {
		
		if(state.requestType == DataState.REQ_GMATCH_HEAD) {
			
			if(state.currentState == DataState.STATE_IN_PROGRESS) {
				view.showLoading();
			} else if (state.currentState == DataState.STATE_COMPLETED) {
				
				// A result of the wrong type is skipped silently; loading is still hidden, so the
				// spinner does not stay up.
				if(state.requestObject instanceof GFixturesObject) {
					view.updateMatchDetails((GFixturesObject)state.requestObject);
				}
					
				view.hideLoading();
			} else if (state.currentState == DataState.STATE_FAILED) {
				view.hideLoading();
				Toast.makeText(view, view.getResources().getText(R.string.connection_error), Toast.LENGTH_SHORT).show();
			}		
		} else if (state.requestType == DataState.REQ_GMATCH_PLAYERS) {
			
			if (state.currentState == DataState.STATE_IN_PROGRESS) {
				view.showLoading();
			} else if (state.currentState == DataState.STATE_COMPLETED) {
				
				// Same for players: only a TeamObject array is applied.
				if(state.requestObject instanceof TeamObject[]) {
					view.applyTeams((TeamObject[])state.requestObject);
				}
				
				view.hideLoading();
			} else if (state.currentState == DataState.STATE_FAILED) {
				view.hideLoading();
				Toast.makeText(view, view.getResources().getText(R.string.connection_error), Toast.LENGTH_SHORT).show();
			}
			
		}
		
	}
	
}
