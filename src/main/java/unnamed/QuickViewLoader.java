/*
 * Fetches quick-view matches for the adapter's selected league and date range on a background
 * thread. It reports progress only through DataStateCtr events. doLoad returns true whether or not
 * the request succeeded, so the Boolean result says nothing about the outcome.
 */
package unnamed;

import android.os.AsyncTask;

import net.cyvotia.sportmateclub.adapters.QuickViewListAdapter;
import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class QuickViewLoader extends AsyncTask<Void, Integer, Boolean> {
    final QuickViewListAdapter adapter;
    QuickViewLoader(QuickViewListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        return doLoad(params);
    }

    protected Boolean doLoad(Void... params) {
        fetchQuickViewMatches();
        return true;
    }

	void fetchQuickViewMatches() {
		// Raised on the shared SelMgr before the in-progress event is fired.
		SelMgr.getInstance().qvRef = true;
        DataState state = new DataState();
        state.requestType = DataState.REQ_QUICKVIEW_MATCHES;
        state.currentState = DataState.STATE_IN_PROGRESS;
		DataStateCtr.getInstance().fireDataStateChange(state);
		
        try {
        	StringBuilder params = new StringBuilder();
        	params.append("leagueIds=");
        	params.append(String.valueOf(QuickViewListAdapter.selectedLeagueIdOf(adapter)));
        	params.append("&start=");
        	// For league 12, start 100 and end 200 the query becomes
        	// "leagueIds=12&start=100&end=200".
        	params.append(String.valueOf(QuickViewListAdapter.getStartDate(adapter))).append("&end=").append(String.valueOf(QuickViewListAdapter.getEndDate(adapter)));
   			state.requestObject = SMJSCnxn.getSimpleArray("http://cd.sportsdata.example/services", new StringBuilder("/qvMatches.php").append("?").append(params).toString(), FxOdds[].class, "QUICKVIEW_MATCH");
	        state.currentState = DataState.STATE_COMPLETED;
		} catch (NetworkConnectionException e) {
			e.printStackTrace();
	        state.currentState = DataState.STATE_FAILED;
		} catch (Exception e){
			e.printStackTrace();
	        state.currentState = DataState.STATE_FAILED;
		}
		// Fired after either branch, so a load sends two events: in progress, then completed or
		// failed.
		DataStateCtr.getInstance().fireDataStateChange(state);
	}

}
