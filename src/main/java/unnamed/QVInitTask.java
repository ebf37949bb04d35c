/*
 * Runs a quick-view query for a time window, choosing league or match odds by kind, and passes the
 * array back to its owner. doInBackground reads six string params and checks a toggle in the
 * default SharedPreferences to decide whether favourites and watched matches join the query. It
 * fetches through SMJSCnxn and keeps the result, state and errorCode in fields. onPostExecute
 * forwards to deliverResult on the UI thread, which calls owner.handleProcessResult when stage is
 * 20.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.QVInitProcess;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class QVInitTask extends AsyncTask<String, Object, Object>
{

	final QVInitProcess owner;
	private int leagueId;
	private int kind;
	private int stage;
	/**
	 * 0 on success, 1 for connection or network failures, 2 for other exceptions; it is handed to
	 * the owner with the result.
	 */
	private int errorCode;
	private DataState dataState = new DataState();
	private int requestId;

	@Override
	protected void onPostExecute(Object result){
		deliverResult((Void) result);
	}

	private QVInitTask(QVInitProcess owner)
	{
		this.owner = owner;
	}

	// the second argument is not used
	public QVInitTask(QVInitProcess owner, QVInitTask ignored)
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
		// The numeric params are parsed before the try, so bad input throws here instead of
		// becoming errorCode 2.
		long start = new Long(params[0]);
		long end = new Long(params[1]);
		leagueId = Integer.valueOf(params[2]);
		kind = Integer.valueOf(params[3]);
		requestId = Integer.valueOf(params[4]);
		String className = params[5];

		try {
			String fvList = "";
			String matchWLists = "";
			String qvtogbtn = "&t=2";
			SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(QVInitProcess.contextOf(owner));
			// A missing toggle counts as 1, which adds favourites, watched matches and t=1. Any
			// other value leaves both lists empty and sends t=2.
			if(sp.getInt("net.cyvotia.sportmateclub.QVTOGBTN", 1) == 1){
				fvList = FavouriteUtils.getFavouritesParams(QVInitProcess.contextOf(owner));
				matchWLists = FavouriteUtils.getMatchWatchParams(QVInitProcess.contextOf(owner), start,end);
				qvtogbtn = "&t=1";
			}
			
			StringBuffer call = new StringBuffer();

			Class clz;
			// kind 1 picks the league endpoint and LgOdds[]; every other value picks the match
			// endpoint and FxOdds[].
			if(kind == 1){
				call.append("/qvLeagues.php");
				clz = LgOdds[].class;
			}
			else{
				call.append("/qvMatches.php");
				clz = FxOdds[].class;
			}
			// With the toggle off, kind 0, start 100 and end 200, this gives
			// /qvMatches.php?&t=2&start=100&end=200. fvList sits right after the question mark
			// with no separator.
			call.append("?")
			.append(fvList)
			.append(qvtogbtn)
			.append(matchWLists)
			.append("&start=" + start + "&end=" + end);

			if(stage < 25) {
				stage = 10;

				dataState.requestObject = SMJSCnxn.getSimpleArray("http://cd.feeds.example/services", call.toString(), clz, className);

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
		// Reached after success or failure alike, since doInBackground sets stage to 20 on both
		// paths.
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
