/*
 * Loads the teams of the owner's league off the UI thread and reports them through the
 * DataStateCtr singleton. It first signals loading for REQ_TEAMS with fireLoading. It then fetches
 * a TeamObject array through SMJSCnxn and broadcasts its own DataState as completed or failed. The
 * params and the return value are unused.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.LeagueTeamsProcess;
import net.cyvotia.sportmateclub.vo.TeamObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Async Task for populating league team list
 *
 */
public class LeagueTeamsTask extends AsyncTask<String, Object, Object>
{
	/**
	 * Progress marker, stepped to 5, 10 and 20 through onPreExecute and doInBackground.
	 */
	private int stage;
	final LeagueTeamsProcess owner;

	private LeagueTeamsTask(LeagueTeamsProcess owner)
	{
		this.owner = owner;
	}

	// the second argument is not used
	public LeagueTeamsTask(LeagueTeamsProcess owner, LeagueTeamsTask ignored)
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
		dataState.requestType = DataState.REQ_TEAMS;
		dataState.currentState = DataState.STATE_IN_PROGRESS;
		// Only the request type is passed here; the local DataState itself is broadcast just once,
		// at the end.
		DataStateCtr.getInstance().fireLoading(DataState.REQ_TEAMS);
		
		try {
			// For example, league id 3 yields /getLeagueTeams.php?lid=3.
			StringBuffer call = new StringBuffer()
			.append("/getLeagueTeams.php")
			.append("?")
			.append("lid=")
			.append(LeagueTeamsProcess.getLeagueId(owner));
			if(stage < 25) {
				stage = 10;
				dataState.requestObject = SMJSCnxn.getSimpleArray("http://cd.feeds.example/services",call.toString(), TeamObject[].class, "COMMENTARY");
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

		// Runs after success or after any caught exception, so the single DataState broadcast
		// carries the outcome.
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
