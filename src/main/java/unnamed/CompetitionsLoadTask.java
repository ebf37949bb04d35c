/*
 * Fetches the leagues of the adapter's selected category in a background task and reports progress
 * through the data state controller. One state object is fired twice. It goes out first as in
 * progress, then again as completed with the league array or as failed.
 */
package unnamed;

import android.os.AsyncTask;

import net.cyvotia.sportmateclub.adapters.CompetitionsListAdapter;
import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class CompetitionsLoadTask extends AsyncTask<Void, Void, Boolean> {
    final CompetitionsListAdapter adapter;

    CompetitionsLoadTask(final CompetitionsListAdapter compListAdapter) {
        super();
        this.adapter = compListAdapter;
    }

    @Override
    protected Boolean doInBackground(final Void... params) {
        this.fetchCompetitions();
        // Always returns true. Success or failure is carried only by the fired state.
        return true;
    }

    // Loads the leagues of the selected category and publishes them as data state changes
    void fetchCompetitions() {
        SelMgr.getInstance().qvRef = true;
        final DataState ds = new DataState();
        ds.requestType = DataState.REQ_CATEGORIES;
        ds.currentState = DataState.STATE_IN_PROGRESS;
        DataStateCtr.getInstance().fireDataStateChange(ds);
        try {
            final String targetURL = "http://cd.apps.example/services";
            // The query is the leagues path plus the selected category id. For example, category
            // 12 gives "/allLeagues.php?catId=12".
            final String data = new StringBuilder().append("/allLeagues.php").append("?")
                    .append("catId=").append(CompetitionsListAdapter.getSelectedCategory(this.adapter))
                    .toString();
            ds.requestObject = SMJSCnxn.getSimpleArray(targetURL, data, LgOdds[].class,
                    "COMPETITIONS");
            ds.currentState = DataState.STATE_COMPLETED;
        } catch (NetworkConnectionException e) {
            e.printStackTrace();
            ds.currentState = DataState.STATE_FAILED;
        } catch (Exception e2) {
            e2.printStackTrace();
            ds.currentState = DataState.STATE_FAILED;
        }
        // This is fired after the try block in every case, so listeners always receive a final
        // state after the in-progress one.
        DataStateCtr.getInstance().fireDataStateChange(ds);
    }
}
