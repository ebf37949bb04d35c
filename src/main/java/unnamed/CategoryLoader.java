/*
 * Fetches a category list from the services endpoint and hands the array and an error code to a
 * CategoryProcess. AsyncTask runs onPreExecute on the UI thread and doInBackground on a worker
 * thread, then runs onPostExecute back on the UI thread. That last step is where deliverResult
 * passes the result on.
 */
package unnamed;

import android.os.AsyncTask;
import android.util.Log;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.CategoryProcess;
import net.cyvotia.sportmateclub.vo.CategoryObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class CategoryLoader extends AsyncTask<String, Void, Void> {
    final CategoryProcess process;
    private DataState state = new DataState();
    private int stage;
    private int errorCode;

    private CategoryLoader(CategoryProcess process) {
        this.process = process;
    }

    /**
     * The second argument is not used; this public constructor only forwards to the private one.
     */
    public CategoryLoader(CategoryProcess process, CategoryLoader ignored) {
        this(process);
    }

    // stage: 5 = started, 10 = loading, 20 = finished; 25 and above stops all work
    @Override
    protected void onPreExecute() {
        if (stage < 25) {
            stage = 5;
            super.onPreExecute();
        }
    }

    @Override
    protected Void doInBackground(String... params) {
        return fetchCountries(params);
    }

    protected Void fetchCountries(String... items) {
        // The first argument is read before the try block, so execute() with no arguments throws
        // here instead of being reported as an error code.
        String itemId = items[0];
        try {
            StringBuffer sb = new StringBuffer("/countries.php");
            if (stage < 25) {
                stage = 10;
                // The item id goes in as the last argument, after the endpoint, the
                // "/countries.php" path and the element type.
                Object[] categoryFilterInfo = SMJSCnxn.getSimpleArray("http://cd.sportsdata.example/services", sb.toString(), CategoryObject[].class, itemId);
                state.requestObject = categoryFilterInfo;
                state.currentState = DataState.STATE_COMPLETED;
                if (categoryFilterInfo.length > 0) Log.w("Catg_id", ((CategoryObject) categoryFilterInfo[0]).getName());
            }
            this.errorCode = 0;
        } catch (NetworkConnectionException | ConnectException e) {
            state.currentState = DataState.STATE_FAILED;
            this.errorCode = 1;
        } catch (Exception e){
            state.currentState = DataState.STATE_FAILED;
            this.errorCode = 2;
        }
        if (stage < 25) {
            // Set after the try whatever the outcome, so deliverResult also runs on failure,
            // passing whatever requestObject already held together with the nonzero code.
            stage = 20;
        }
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Void httpTaskResult) {
        deliverResult(httpTaskResult);
    }

    protected void deliverResult(Void httpTaskResult) {
        super.onPostExecute(httpTaskResult);
        if (stage < 25) {
            if (stage == 20) {
                this.process.handleProcessResult((Object[]) state.requestObject, errorCode);
            }
        }
    }
}
