/*
 * Turns a tap on a team row into a favourite toggle: it posts, through QABuilder and the adapter's
 * context, the opposite of the favourite state captured when the listener was built.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.adapters.LeagueTeamsListAdapter;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.vo.TeamObject;

public class FavouriteTeamClickListener implements View.OnClickListener
{
	private final TeamObject team;
	final LeagueTeamsListAdapter leagueTeamsAdapter;
	
	/**
	 * Snapshot taken at construction, so each click posts its inverse even if the stored favourite
	 * state has since changed.
	 */
	private final boolean wasFavourite;
	
	public FavouriteTeamClickListener(LeagueTeamsListAdapter adapter, boolean wasFav, TeamObject to)
	{
		leagueTeamsAdapter = adapter;	
		wasFavourite = wasFav;
		team = to;
	}
	
	@Override
	public void onClick(View v) {
		boolean isFavourite = !wasFavourite;
		QABuilder.postFavouriteTeamUpdate(LeagueTeamsListAdapter.getAdapterContext(leagueTeamsAdapter), team.uniqueTeamId, team.teamName, isFavourite);
	}

}
