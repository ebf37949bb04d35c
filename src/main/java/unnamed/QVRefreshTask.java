/*
 * Re-fetches match odds for a time window together with an update stamp and hands the array back
 * to its owner. doInBackground broadcasts an in-progress REQ_QUICKVIEW state and reads seven
 * string params. It then builds either favourite-based parameters or the owner's league id list,
 * depending on the QVTOGBTN preference. It queries only the match endpoint, expecting FxOdds[].
 * onPostExecute forwards to deliverResult on the UI thread, which calls owner.handleProcessResult
 * once stage is 20.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.QVRefreshProcess;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class QVRefreshTask extends AsyncTask<String, Object, Object>
{

	final QVRefreshProcess owner;
	private int leagueId;
	private int kind;
	private int stage;
	/**
	 * 0 on success, 1 for connection or network failures, 2 for any other exception.
	 */
	private int errorCode;
	private DataState dataState = new DataState();
	private int requestId;
	/**
	 * Seventh param, sent as &update= in the query.
	 */
	private long updateStamp;

	@Override
	protected void onPostExecute(Object result){
		deliverResult((Void) result);
	}

	private QVRefreshTask(QVRefreshProcess owner)
	{
		this.owner = owner;
	}

	// the second argument is not used
	public QVRefreshTask(QVRefreshProcess owner, QVRefreshTask ignored)
	{
		this(owner);
	}

	@Override
	protected void onPreExecute()
	{
		if(stage < 25) {
			stage = 5;
			super.onPreExecute();
		}
	}

	@Override
	protected Void doInBackground(String... params)
	{
		dataState.requestType = DataState.REQ_QUICKVIEW;
		dataState.currentState = DataState.STATE_IN_PROGRESS;
		DataStateCtr.getInstance().fireDataStateChange(dataState);

		// The params are start, end, leagueId, kind, requestId, a class name and the update stamp.
		// All but the class name are numeric and are parsed outside the try.
		long start = new Long(params[0]);
		long end = new Long(params[1]);
		leagueId = Integer.valueOf(params[2]);
		kind = Integer.valueOf(params[3]);
		requestId = Integer.valueOf(params[4]);
		String className = params[5];
		updateStamp = new Long(params[6]);

		try {
			String fvList = "";
			String matchWLists = "";
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(QVRefreshProcess.getContext(owner));
			if(sp.getInt("net.cyvotia.sportmateclub.QVTOGBTN", 1) == 1){
				fvList = FavouriteUtils.getFavouritesParams(QVRefreshProcess.getContext(owner));
				matchWLists = FavouriteUtils.getMatchWatchParams(QVRefreshProcess.getContext(owner), start,end);
			}
			else{
				// With the toggle off, the owner's league ids replace the favourites list. One
				// trailing colon is trimmed, so "12:34:" becomes leagueIds=12:34, and an empty
				// string leaves fvList empty.
				String ids = QVRefreshProcess.getLeagueIdsString(owner);
				if(ids.length() > 0){
					if(ids.endsWith(":")){
						ids = ids.substring(0,ids.length()-1);
					}
					fvList = "leagueIds="+ids;
				}
			}

			StringBuffer call = new StringBuffer();
			// For example, ids "12:34:", start 100, end 200 and stamp 5 give
			// /qvMatches.php?leagueIds=12:34&start=100&end=200&update=5. No t parameter is sent
			// here.
			call.append("/qvMatches.php")
			.append("?")
			.append(fvList)
			.append(matchWLists)
			.append("&start=" + start + "&end=" + end)
			.append("&update=" + updateStamp);

			if(stage < 25) {
				stage = 10;

				dataState.requestObject = SMJSCnxn.getSimpleArray("http://cd.feeds.example/services", call.toString(), FxOdds[].class, className);

				dataState.currentState = DataState.STATE_COMPLETED;
			}

			errorCode = 0;
		} 
		catch(ConnectException ce){
			dataState.currentState = DataState.STATE_FAILED;
			errorCode = 1;
		}
		catch(NetworkConnectionException nce) {
			dataState.currentState = DataState.STATE_FAILED;
			errorCode = 1;
		}
		catch(Exception ex) {
			// catch any other remaining exceptions
			dataState.currentState = DataState.STATE_FAILED;
			errorCode = 2;
		}

		if(stage < 25)
			stage = 20;

		return null;
	}

	protected void deliverResult(Void result) {
		super.onPostExecute(result);
		// Runs after success or failure, since stage reaches 20 on both paths; kind is only echoed
		// back.
		if(stage < 25 && stage == 20){
			owner.handleProcessResult(leagueId, kind, requestId, (Object[]) dataState.requestObject, errorCode);
		}
	}

	@Override
	protected void onCancelled() 
	{	
		super.onCancelled();
	}

}
