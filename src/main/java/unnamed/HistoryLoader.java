/*
 * Loads the match history between the two teams held by a HistoryProcess. It publishes an
 * in-progress DataState through DataStateCtr before the request, and the completed or failed state
 * afterwards. Results travel only through those events; the task returns null and has no
 * onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.HistoryProcess;
import net.cyvotia.sportmateclub.vo.HistoryObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class HistoryLoader extends AsyncTask<String, Void, Void> {
    final HistoryProcess process;
    private int stage;

    private HistoryLoader(HistoryProcess process) {
        this.process = process;
    }

    public HistoryLoader(HistoryProcess process, HistoryLoader ignored) {
        this(process);
    }

    @Override
    protected void onPreExecute() {
        if (stage < 25) {
            stage = 5;
            super.onPreExecute();
        }
    }

    @Override
    protected Void doInBackground(String... params) {
        return fetchHistory(params);
    }

    protected Void fetchHistory(String... items) {
        DataState tmpState = new DataState();
		// Tagged as a team-matches request so DataStateCtr listeners can tell this result apart
		// from other loads.
		tmpState.requestType = DataState.REQ_TEAMMATCHES;
		tmpState.currentState = DataState.STATE_IN_PROGRESS;
		DataStateCtr.getInstance().fireDataStateChange(tmpState);
        try {
        	StringBuffer sb = new StringBuffer("/history.php?");
    		// With team ids 3 and 7 the path becomes "/history.php?tid1=3&tid2=7".
    		sb.append("tid1=").append(String.valueOf(HistoryProcess.getFirstTeamId(this.process)))
                    .append("&tid2=").append(String.valueOf(HistoryProcess.getSecondTeamId(this.process)));
    		if (stage < 25) {
                stage = 10;
                // On success requestObject holds the returned array; on failure it is left as the
                // new DataState created it.
                tmpState.requestObject = SMJSCnxn.getSimpleArray("http://cd.sportsdata.example/services", sb.toString(), HistoryObject[].class, "COMMENTARY");
	    		tmpState.currentState = DataState.STATE_COMPLETED;
    		}
        } catch (NetworkConnectionException | ConnectException e) {
	        tmpState.currentState = DataState.STATE_FAILED;
        } catch (Exception e){
	        tmpState.currentState = DataState.STATE_FAILED;
        }
        if (stage < 25) {
            stage = 20;
            // The second event reuses tmpState, so a listener still holding the first event's
            // object sees that object change to the final state.
            DataStateCtr.getInstance().fireDataStateChange(tmpState);
        }
		return null;
	}

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
