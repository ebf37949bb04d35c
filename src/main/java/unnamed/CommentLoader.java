/*
 * Downloads the commentary for the match held by a CommentProcess and announces progress through
 * the shared DataStateCtr instead of a callback. A DataState marked in progress is fired first.
 * After the request, the same object is fired again as completed or failed, and both events come
 * from the worker thread.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.CommentProcess;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class CommentLoader extends AsyncTask<String, Void, Void> {
    final CommentProcess process;
    private int stage;

    private CommentLoader(CommentProcess process) {
        this.process = process;
    }

    /**
     * The second argument is ignored; the instance is built exactly as the private constructor
     * builds it.
     */
    public CommentLoader(CommentProcess process, CommentLoader ignored) {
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
        return fetchComments(params);
    }

    protected Void fetchComments(String... items) {
        DataState tmpState = new DataState();
		tmpState.requestType = DataState.REQ_COMMENTARY;
		tmpState.currentState = DataState.STATE_IN_PROGRESS;
		DataStateCtr.getInstance().fireDataStateChange(tmpState);
        try {
        	// Produces a path such as "/getComment.php?match=42" for match id 42.
        	StringBuffer sb = new StringBuffer("/getComment.php?");
    		sb.append("match=").append(CommentProcess.getMatchId(this.process));
    		if (stage < 25) {
                stage = 10;
	    		tmpState.requestObject = SMJSCnxn.getSimpleArray("http://cd.sportsdata.example/services", sb.toString(), CommentObject[].class, "COMMENTARY");
	    		tmpState.currentState = DataState.STATE_COMPLETED;
    		}
        } catch (NetworkConnectionException | ConnectException e) {
	        tmpState.currentState = DataState.STATE_FAILED;
        } catch (Exception e){
	        tmpState.currentState = DataState.STATE_FAILED;
        }
        if (stage < 25) {
            stage = 20;
            // Firing here happens inside doInBackground, so listeners are called off the UI
            // thread.
            DataStateCtr.getInstance().fireDataStateChange(tmpState);
        }
		return null;
	}

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
