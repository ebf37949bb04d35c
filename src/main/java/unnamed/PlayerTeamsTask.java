/*
 * Loads the teams for the owner's match off the UI thread and reports them through the
 * DataStateCtr singleton under REQ_GMATCH_PLAYERS. One DataState is broadcast as in progress and
 * then filled with a TeamObject array fetched through SMJSCnxn. The same object is broadcast again
 * as completed or failed. The params and the return value are unused.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.handlers.PlayerProcess;
import net.cyvotia.sportmateclub.vo.TeamObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Async Task for populating player team list
 *
 */
public class PlayerTeamsTask extends AsyncTask<String, Object, Object>
{
	/**
	 * Progress marker: 5 before the work, 10 before the fetch, 20 before the last broadcast.
	 */
	private int stage;
	final PlayerProcess owner;

	private PlayerTeamsTask(PlayerProcess owner)
	{
		this.owner = owner;
	}

	// the second argument is not used
	public PlayerTeamsTask(PlayerProcess owner, PlayerTeamsTask ignored)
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
		dataState.requestType = DataState.REQ_GMATCH_PLAYERS;
		dataState.currentState = DataState.STATE_IN_PROGRESS;
		DataStateCtr.getInstance().fireDataStateChange(dataState);
		
		try {
			// The query carries only the match id; for example, match 42 gives
			// /getTeams.php?match=42.
			StringBuffer call = new StringBuffer()
			.append("/getTeams.php")
			.append("?")
			.append("match=").append(PlayerProcess.getMatchId(owner));
			if(stage < 25) {
				stage = 10;
				dataState.requestObject = SMJSCnxn.getSimpleArray("http://cd.feeds.example/services", call.toString(), TeamObject[].class, "COMMENTARY");
				dataState.currentState = DataState.STATE_COMPLETED;
			}

		} 
		catch(ConnectException ce) 
		{
			// Connection failures, network-layer failures and any other exception all mark the
			// state failed and leave requestObject unset.
			dataState.currentState = DataState.STATE_FAILED;
		}
		catch(NetworkConnectionException nce) 
		{
			dataState.currentState = DataState.STATE_FAILED;
		}
		catch(Exception ex) 
		{
			// catch any other remaining exceptions
			dataState.currentState = DataState.STATE_FAILED;
		}

		// The final broadcast follows success and failure alike.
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
