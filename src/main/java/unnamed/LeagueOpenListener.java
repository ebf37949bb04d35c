/*
 * Opens the team list screen for one league when its row is tapped, passing the league's id and
 * name as intent extras under the LEAGUEID and LEAGUENAME keys.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.adapters.CompListAdapter;
import net.cyvotia.sportmateclub.pages.TeamListPage;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class LeagueOpenListener implements View.OnClickListener {
    final CompListAdapter adapter;
    private final LgOdds league;

    public LeagueOpenListener(final CompListAdapter compListAdapter, final LgOdds league) {
        this.adapter = compListAdapter;
        this.league = league;
    }

    @Override
    public void onClick(final View v) {
        // The adapter's context starts the activity, and the receiving screen must read the same
        // two extra keys.
        final Intent intent = new Intent(CompListAdapter.getContext(this.adapter), TeamListPage.class);
        intent.putExtra("net.cyvotia.sportmateclub.LEAGUEID", this.league.lgId);
        intent.putExtra("net.cyvotia.sportmateclub.LEAGUENAME", this.league.lgN);
        CompListAdapter.getContext(this.adapter).startActivity(intent);
    }
}
