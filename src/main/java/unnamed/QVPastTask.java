/*
 * Runs a quick-view query for a time window, choosing league or match odds by kind, and returns
 * the array to its owner. doInBackground reads six string params and checks a toggle in the
 * owner's preferences to decide whether favourite and watched-match parameters are sent. It
 * fetches through SMJSCnxn and keeps the result, state and errorCode in fields. onPostExecute
 * passes control to deliverResult on the UI thread, which calls owner.handleProcessResult once
 * stage is 20.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.QVPastProcess;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class QVPastTask extends AsyncTask<String, Object, Object>
{

	final QVPastProcess owner;
	private int leagueId;
	private int kind;
	private int stage;
	/**
	 * 0 on success, 1 for connection or network failures, 2 for other exceptions; it is passed to
	 * the owner alongside the array.
	 */
	private int errorCode;
	private DataState dataState = new DataState();
	private int requestId;

	@Override
	protected void onPostExecute(Object result){
		deliverResult((Void) result);
	}

	private QVPastTask(QVPastProcess owner)
	{
		this.owner = owner;
	}

	// the second argument is not used
	public QVPastTask(QVPastProcess owner, QVPastTask ignored)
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
		// The params are start, end, leagueId, kind and requestId as numbers, then a class name.
		// They are parsed before the try, so a non-numeric value throws out of doInBackground.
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
			SharedPreferences sp = QVPastProcess.getPreferences(owner);
			// A missing toggle defaults to 1, which fills both lists and sends t=1; any other
			// stored value keeps them empty and sends t=2.
			if(sp.getInt("net.cyvotia.sportmateclub.QVTOGBTN", 1) == 1){
				fvList = FavouriteUtils.getFavouritesParams(QVPastProcess.getContext(owner));
				matchWLists = FavouriteUtils.getMatchWatchParams(QVPastProcess.getContext(owner), start,end);
				qvtogbtn = "&t=1";
			}
			
			StringBuffer call = new StringBuffer();

			Class clz;
			// kind 1 means the league endpoint and LgOdds[]; anything else means the match
			// endpoint and FxOdds[].
			if(kind == 1){
				call.append("/qvLeagues.php");
				clz = LgOdds[].class;
			}
			else{
				call.append("/qvMatches.php");
				clz = FxOdds[].class;
			}
			// For example, toggle off, kind 0, start 100 and end 200 produce
			// /qvMatches.php?&t=2&start=100&end=200.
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
		// Reached after success or failure alike, because doInBackground sets stage to 20 on both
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
