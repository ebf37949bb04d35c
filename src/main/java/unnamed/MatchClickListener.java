/*
 * Opens a match screen when a match row is clicked, choosing between two pages by a user
 * preference. The match is first stored as the current selection in SelMgr. An Intent is then
 * started from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import net.cyvotia.sportmateclub.adapters.TeamMatchListAdapter;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.GMatchPage;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.vo.FxOdds;

public class MatchClickListener implements View.OnClickListener {
	final TeamMatchListAdapter adapter;
    private final FxOdds odds;

    public MatchClickListener(TeamMatchListAdapter adapter, FxOdds match) {
        this.adapter = adapter;
		this.odds = match;
	}

    @Override
    public void onClick(View v) {
        Intent goEvent = null;
        SelMgr.getInstance().setMatch(this.odds);
        // "sm_gmatch" defaults to true, so when the preference was never saved the fuller
        // GMatchPage opens.
        if (PreferenceManager.getDefaultSharedPreferences(this.adapter.getContext()).getBoolean("sm_gmatch", true)) {
            goEvent = new Intent(this.adapter.getContext(), GMatchPage.class);
            goEvent.putExtra("GMATCH_MATCHID", odds.matchId);
            goEvent.putExtra("GMATCH_HOMETEAMNAME", odds.hTmN);
            goEvent.putExtra("GMATCH_AWAYTEAMNAME", odds.aTmN);
            // Scores travel as strings; for example, a home score of 2 becomes "2".
            goEvent.putExtra("GMATCH_HOMETEAMSCORE", String.valueOf(odds.hTmS));
            goEvent.putExtra("GMATCH_AWAYTEAMSCORE", String.valueOf(odds.aTmS));
            goEvent.putExtra("GMATCH_HASTEAM", odds.tmList);
            goEvent.putExtra("GMATCH_MATCHDATE", odds.matchDate);
            goEvent.putExtra("GMATCH_TOURNAMENTID", odds.tId);
        } else {
            // The other page receives only the match id, under the same extra key.
            goEvent = new Intent(this.adapter.getContext(), MatchView.class);
            goEvent.putExtra("GMATCH_MATCHID", odds.matchId);
        }
        this.adapter.getContext().startActivity(goEvent);
    }
}
