/*
 * Loads a league's table off the UI thread and reports it only through the DataStateCtr singleton,
 * never through the AsyncTask result. doInBackground broadcasts a DataState marked in progress and
 * fetches a LeagueTableObject array for the owner's league id through SMJSCnxn. It then broadcasts
 * that same object again, marked completed or failed. The task's params are not read.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.LeagueTableProcess;
import net.cyvotia.sportmateclub.vo.LeagueTableObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class LeagueTableTask extends AsyncTask<String, Object, Object>
{

	/**
	 * Progress marker: 0 when built, 5 in onPreExecute, 10 just before the fetch and 20 before the
	 * final broadcast.
	 */
	private int stage;
	final LeagueTableProcess owner;

	
	private LeagueTableTask(LeagueTableProcess owner)
	{
		this.owner = owner;
	}

	// the second argument is not used
	public LeagueTableTask(LeagueTableProcess owner, LeagueTableTask ignored)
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
		DataState dataState = new DataState();
		dataState.requestType = DataState.REQ_LEAGUETABLE;
		dataState.currentState = DataState.STATE_IN_PROGRESS;
		DataStateCtr.getInstance().fireDataStateChange(dataState);
		
		try {
			// The query holds only the league id read from the owner; for example, id 7 gives
			// /getLeagueTable.php?lid=7.
			StringBuffer call = new StringBuffer()
			.append("/getLeagueTable.php")
			.append("?lid=").append(String.valueOf(LeagueTableProcess.getLeagueId(owner)));
			
			if(stage < 25) {
				stage = 10;
				dataState.requestObject = SMJSCnxn.getSimpleArray("http://cd.feeds.example/services", call.toString(), LeagueTableObject[].class, "COMMENTARY");
				
				dataState.currentState = DataState.STATE_COMPLETED;
			}

		} 
		catch(ConnectException ce) {
			dataState.currentState = DataState.STATE_FAILED;
		}
		catch(NetworkConnectionException nce) {
			dataState.currentState = DataState.STATE_FAILED;
		}
		catch(Exception ex) {
			// catch any other remaining exceptions
			dataState.currentState = DataState.STATE_FAILED;
		}

		// Reached after success or after any caught exception, so listeners get a final COMPLETED
		// or FAILED state. It is sent from the background thread.
		if(stage < 25) {
			stage = 20;
			DataStateCtr.getInstance().fireDataStateChange(dataState);
		}
		
		return null;
	}
	
	
	@Override
	protected void onCancelled() 
	{	
		super.onCancelled();
	}
}
