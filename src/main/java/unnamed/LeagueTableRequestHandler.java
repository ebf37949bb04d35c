/*
 * Applies league table request updates to LeagueTableView on each state change: in progress shows
 * loading, completed swaps the adapter's data and refreshes the table, and failed hides loading
 * with a long connection_error toast.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.LeagueTableView;
import net.cyvotia.sportmateclub.vo.LeagueTableObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class LeagueTableRequestHandler implements Runnable {
	final LeagueTableView view;
	
	private final DataState state;
	
	public LeagueTableRequestHandler(final LeagueTableView view, final DataState result) {
		this.view = view;
		this.state = result;
	}
	
	public void run() {
		
		if(state.requestType == DataState.REQ_LEAGUETABLE) {
			
			if(state.currentState == DataState.STATE_IN_PROGRESS) {
				view.showLoading();
			} else if(state.currentState == DataState.STATE_COMPLETED) {
								
				// The cast is unchecked, so requestObject must be a LeagueTableObject array or
				// null for this request type.
				LeagueTableView.getAdapter(view).data = (LeagueTableObject[])state.requestObject;
				LeagueTableView.refreshTable(view);
				
			} else if (state.currentState == DataState.STATE_FAILED) {
				view.hideLoading();
				Toast.makeText(view, view.getResources().getText(R.string.connection_error), Toast.LENGTH_LONG).show();
			}
		}
		
	}
	
}
