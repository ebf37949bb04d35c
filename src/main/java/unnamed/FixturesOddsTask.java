/*
 * Fetches odds for a time range in the background and reports them to a QVReloadProcess.
 * doInBackground reads six string parameters, builds a query from the stored QV toggle preference
 * and the favourites and watch helpers, and asks SMJSCnxn for league or match odds depending on
 * the list type. onPostExecute then passes the ids, the returned array and an error code to
 * handleProcessResult on the UI thread. The stage field tracks progress and decides whether that
 * callback is made.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.QVReloadProcess;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class FixturesOddsTask extends AsyncTask<String, Integer, Void>{
    private int requestId;
    /**
     * 0 on success, 1 for a connection failure and 2 for any other exception; passed on to
     * handleProcessResult.
     */
    private int errorCode;
    private int sportId;
    private int listType;
    /**
     * Progress marker: 5 after onPreExecute, 10 once the request starts and 20 when fetchOdds
     * ends. Each step advances it only while it is below 25.
     */
    private int stage;
    final QVReloadProcess process;
    /**
     * Created fresh for each task. It holds the fetched array and the completed or failed state.
     */
    private DataState state;
    
    private FixturesOddsTask(QVReloadProcess process) {
        this.state = new DataState();
        this.process = process;
    }
    
    // The second argument is ignored; it only exposes the private constructor.
    public FixturesOddsTask(QVReloadProcess process, FixturesOddsTask unused) {
        this(process);
    }
    
    @Override protected void onPreExecute() {
        if(stage < 25) {
            stage = 5;
            super.onPreExecute();
        }
    }
    
    @Override
    protected Void doInBackground(String... params) {
        return fetchOdds(params);
    }

    protected Void fetchOdds(String... params) {
        long startTime;
        long endTime;
        String customParams = "";
        String favouriteParams = "";
        String watchParams = "";
        
        // params must hold at least six entries: start millis, end millis, sport id, list type,
        // request id and channel name. These parses sit outside the try, so a missing or
        // non-numeric value throws out of doInBackground instead of producing errorCode 2.
        startTime = new Long(params[0]).longValue();
        endTime = new Long(params[1]).longValue();
        this.sportId = Integer.valueOf(params[2]);
        this.listType = Integer.valueOf(params[3]);
        this.requestId = Integer.valueOf(params[4]);
        String privateChannel = params[5];
        Class<?> returnedType = null;
        
        try {
         // Get the SharedPreferences from the file
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(QVReloadProcess.getContext(process));
            // Get the preferences QVToggle
            int currentQVToggle = preferences.getInt("net.cyvotia.sportmateclub.QVTOGBTN", 1);
            
            // A missing QVTOGBTN preference reads as 1, so by default the favourite and watch
            // parameters are included. Any other value sends t=2 with neither.
            if(currentQVToggle == 1) {
                customParams += "&t=1";
                favouriteParams = FavouriteUtils.getFavouritesParams(QVReloadProcess.getContext(process));
                watchParams += FavouriteUtils.getMatchWatchParams(QVReloadProcess.getContext(process), startTime, endTime);
            }
            else {
                customParams += "&t=2";
            }
            
            customParams += watchParams;
            StringBuffer oddsURL = new StringBuffer();
            // List type 1 asks for league odds; any other value asks for match odds. The element
            // class given to getSimpleArray follows the same choice.
            if(this.listType == 1) {
                oddsURL.append("/qvLeagues.php");
                returnedType = LgOdds[].class;
            }
            else {
                oddsURL.append("/qvMatches.php");
                returnedType =  FxOdds[].class;
            }
            // For example, toggle 2, list type 2, start 100 and end 200 give
            // /qvMatches.php?&t=2&start=100&end=200. With toggle 1, the favourite parameters
            // follow the ? and the watch parameters follow &t=1.
            oddsURL.append("?").append(favouriteParams).append(customParams)
                   .append("&start="+startTime+"&end="+endTime);
            
            if(stage < 25) {
                stage = 10;
                Object[] oddsReturned = SMJSCnxn.getSimpleArray("http://cd.sportdata.example/services", oddsURL.toString(), returnedType, privateChannel);
                state.requestObject = oddsReturned;
                state.currentState = DataState.STATE_COMPLETED;
            }
            // Reached only if nothing threw, so success always leaves errorCode 0.
            this.errorCode = 0;
        }
        catch(ConnectException ce) {
            // Connection problem
            state.currentState = DataState.STATE_FAILED;
            this.errorCode = 1;
        }
        catch(NetworkConnectionException nce) {
            // Connection problem
            state.currentState = DataState.STATE_FAILED;
            this.errorCode = 1;
        }
        catch(Exception e) {
            // Some data problem
            state.currentState = DataState.STATE_FAILED;
            this.errorCode = 2;
        }
        
        // Set whether the fetch succeeded or failed, so deliverResult also forwards failures with
        // their error code.
        if(stage < 25) {
            stage = 20;
        }
        
        return null;
    }
    
    @Override
    protected void onPostExecute(Void result) {
        deliverResult(result);
    }
    
    protected void deliverResult(Void result) {
        super.onPostExecute(result);
        
        // Only a task that ran fetchOdds to the end reaches stage 20. On failure, the array passed
        // on is whatever requestObject held in the new DataState.
        if(stage < 25 && stage == 20) {
            this.process.handleProcessResult(this.sportId, this.listType, this.requestId, (Object[])state.requestObject, this.errorCode);
        }
    }
    
    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
