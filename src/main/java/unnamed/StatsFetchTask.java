/*
 * Fetches match statistics in the background and reports progress through the shared DataStateCtr
 * instance. fetchStats fires an in-progress REQ_STATS state, requests a MatchStat array for the
 * process's match id, and then fires the same DataState again as completed or failed. The stage
 * field follows the 5, 10, 20 steps used in FixturesOddsTask and decides whether the final
 * notification is sent.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.StatsProcess;
import net.cyvotia.sportmateclub.vo.MatchStat;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class StatsFetchTask extends AsyncTask<String, Void, Void> {

    final StatsProcess process;
    private int stage;

    private  StatsFetchTask(StatsProcess statsProcess) {
        this.process = statsProcess;
    }

    // The second argument is ignored; it only exposes the private constructor.
    public StatsFetchTask(StatsProcess statsProcess, StatsFetchTask unused) {
        this(statsProcess);
    }

    @Override protected void onPreExecute() {
        if(stage < 25) {
            stage = 5;
            super.onPreExecute();
        }
    }

    @Override
    protected Void doInBackground(String... params) {
        return fetchStats(params);
    }

    /**
     * params are never read; the match id comes from the StatsProcess.
     */
    protected Void fetchStats(String... params) {
        DataState state = new DataState();
        state.requestType = DataState.REQ_STATS;
        state.currentState = DataState.STATE_IN_PROGRESS;

        DataStateCtr dataController = DataStateCtr.getInstance();
        // This is fired on the background thread before the request, so listeners are called off
        // the UI thread.
        dataController.fireDataStateChange(state);

        try {
            StringBuffer statsUrl = new StringBuffer();
            // For example, match id 42 gives /getStats.php?match=42.
            statsUrl.append("/getStats.php").append("?").append("match=")
            .append(StatsProcess.getMatchId(process));

            if(stage < 25) {
                stage = 10;
                state.requestObject = SMJSCnxn.getSimpleArray("http://cd.sportdata.example/services", statsUrl.toString(), MatchStat[].class, "COMMENTARY");
                state.currentState = DataState.STATE_COMPLETED;
            }
        }
        catch(ConnectException ce) {
            state.currentState = DataState.STATE_FAILED;
        }
        catch(NetworkConnectionException nce) {
            state.currentState = DataState.STATE_FAILED;
        }
        catch (Exception e) {
            state.currentState = DataState.STATE_FAILED;
        }

        if(stage < 25) {
            stage = 20;
            // The same DataState instance is fired twice, so a listener that kept the first
            // reference sees it change to the final state.
            dataController.fireDataStateChange(state);
        }

        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
