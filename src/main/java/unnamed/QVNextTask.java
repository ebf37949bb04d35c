/*
 * Runs a quick-view query for a time window, choosing league or match odds by kind, and returns
 * the fetched array to its owner. doInBackground takes six string params and uses the owner's
 * preferences to decide whether favourites and watched matches are added. It fetches through
 * SMJSCnxn and stores the result and an errorCode in fields. onPostExecute hands over to
 * deliverResult on the UI thread, which calls owner.handleProcessResult when stage is 20.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.QVNextProcess;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class QVNextTask extends AsyncTask<String, Object, Object>
{

	final QVNextProcess owner;
	private int leagueId;
	private int kind;
	private int stage;
	/**
	 * 0 on success, 1 for connection or network failures, 2 for any other exception.
	 */
	private int errorCode;
	private DataState dataState = new DataState();
	private int requestId;

	@Override
	protected void onPostExecute(Object result){
		deliverResult((Void) result);
	}

	private QVNextTask(QVNextProcess owner)
	{
		this.owner = owner;
	}

	// the second argument is not used
	public QVNextTask(QVNextProcess owner, QVNextTask ignored)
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
		// The order is start, end, leagueId, kind, requestId, then the class name for SMJSCnxn.
		// The numbers are parsed outside the try, so a bad value throws rather than setting
		// errorCode.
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
			// Preferences come from the owner, not the default store. A missing toggle reads as 1
			// and adds favourites, watched matches and t=1; otherwise t=2 is sent alone.
			SharedPreferences sp = QVNextProcess.getPreferences(owner);
			if(sp.getInt("net.cyvotia.sportmateclub.QVTOGBTN", 1) == 1){
				fvList = FavouriteUtils.getFavouritesParams(QVNextProcess.getContext(owner));
				matchWLists = FavouriteUtils.getMatchWatchParams(QVNextProcess.getContext(owner), start,end);
				qvtogbtn = "&t=1";
			}

			StringBuffer call = new StringBuffer();

			Class clz;
			// kind 1 selects qvLeagues with LgOdds[]; any other kind selects qvMatches with
			// FxOdds[].
			if(kind == 1){
				call.append("/qvLeagues.php");
				clz = LgOdds[].class;
			}
			else{
				call.append("/qvMatches.php");
				clz = FxOdds[].class;
			}
			// For example, toggle off, kind 1, start 100 and end 200 give
			// /qvLeagues.php?&t=2&start=100&end=200.
			call.append("?")
			.append(fvList)
			.append(qvtogbtn)
			.append(matchWLists)
			.append("&start=" + start + "&end=" + end);

			if(stage < 25) {
				stage = 10;

				dataState.requestObject = SMJSCnxn.getSimpleArray("http://cd.feeds.example/services", call.toString(), clz, className);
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
		// stage is 20 whenever doInBackground returned normally, so the owner is called after
		// failures too, with errorCode 1 or 2.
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
