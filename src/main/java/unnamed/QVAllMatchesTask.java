/*
 * Fetches all matches between two timestamps as an FxOdds array and hands the result straight back
 * to its owner. doInBackground first broadcasts an in-progress REQ_QUICKVIEW state, then parses
 * six string params and stores the outcome and an errorCode in fields. onPostExecute runs
 * deliverResult on the UI thread, which calls owner.handleProcessResult once stage has reached 20.
 * leagueId, kind and requestId are only echoed back to the owner.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.QVAllMatchesProcess;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class QVAllMatchesTask extends AsyncTask<String, Object, Object>
{

	final QVAllMatchesProcess owner;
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

	
	private QVAllMatchesTask(QVAllMatchesProcess owner)
	{
		this.owner = owner;
	}

	// the second argument is not used
	public QVAllMatchesTask(QVAllMatchesProcess owner, QVAllMatchesTask ignored)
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

		// The params are start, end, leagueId, kind and requestId as numbers, then the class name
		// passed to SMJSCnxn. They are parsed outside the try, so a non-numeric value throws
		// instead of setting errorCode.
		long start = new Long(params[0]);
		long end = new Long(params[1]);
		leagueId = Integer.valueOf(params[2]);
		kind = Integer.valueOf(params[3]);
		requestId = Integer.valueOf(params[4]);
		String className = params[5];

		try {
			StringBuffer call = new StringBuffer()
			.append("/allMatches.php")
			.append("?")
			.append("start=" + start + "&end=" + end) ;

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
		// stage is 20 once doInBackground returns normally, so the owner is also called after a
		// failure, with a nonzero errorCode. A cancelled task gets onCancelled instead and does
		// not reach here.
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
