/*
 * Toggles alert watching for a team from a team-list row. A click inverts the watching state
 * captured at construction, then pushes the new state three ways: a WatchUpdateHandler task given
 * an integer array, a QABuilder watch update, and a status-change event from the
 * WatchNotificationController singleton.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.adapters.LeagueTeamsListAdapter;
import net.cyvotia.sportmateclub.controller.WatchNotificationController;
import net.cyvotia.sportmateclub.handlers.WatchUpdateHandler;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.vo.AlertObject;
import net.cyvotia.sportmateclub.vo.TeamObject;

public class TeamWatchClickListener implements View.OnClickListener
{
	private final TeamObject team;
	private final boolean isWatching;
	final LeagueTeamsListAdapter leagueTeamsAdapter;
	
	public TeamWatchClickListener(LeagueTeamsListAdapter adapter, boolean watching, TeamObject to)
	{
		leagueTeamsAdapter = adapter;
		isWatching = watching;
		team = to;		
	}
	
	@Override
	public void onClick(View v) 
	{
		// The two values move together: watching gives resetVal 0 and alertStatus false, and not
		// watching gives 1 and true.
		int resetVal = 0;
		boolean alertStatus = false;
		if(isWatching)
		{
			resetVal = 0;
			alertStatus = false;
		}
		else
		{
			resetVal = 1;
			alertStatus = true;
		}
		
		AlertObject ao = new AlertObject();
		ao.teamId = team.uniqueTeamId;
		ao.isWatching = alertStatus;
		
		// Position matters in this array, with the team id second and the new flag fourth.
		Integer[] values = { 0, team.uniqueTeamId, 0, resetVal };
		(new WatchUpdateHandler()).execute(values);
		
		// Only the team id and alertStatus vary per click; 0L, the "teamid" key and 2 are fixed.
		QABuilder.postWatchUpdate(team.uniqueTeamId, 0L, "teamid", 2, alertStatus, LeagueTeamsListAdapter.getAdapterContext(leagueTeamsAdapter));
		
		// The AlertObject with the team id and new state is broadcast last, after both updates
		// have been started.
		WatchNotificationController.getInstance().fireStatusChange(ao);				
	}	

}
