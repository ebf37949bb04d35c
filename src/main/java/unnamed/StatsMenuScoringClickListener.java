/*
 * Click handler that opens StatsScoring for the league chosen in the stats menu. It passes the
 * league's id and name as LEAGUE_ID and LEAGUE_NAME extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.stats.StatsMenu;
import net.cyvotia.sportmateclub.pages.stats.StatsScoring;

public class StatsMenuScoringClickListener implements View.OnClickListener {
	
	final StatsMenu menu;
	
	public StatsMenuScoringClickListener(StatsMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent();
		// The values are read when the click happens, so a league picked in the dialog afterwards
		// is used on the next click.
		intent.putExtra("LEAGUE_ID",StatsMenu.getLeagueId(menu));
		intent.putExtra("LEAGUE_NAME", StatsMenu.getLeagueName(menu));
		intent.setClass(menu, StatsScoring.class);
		menu.startActivity(intent);
	}
}
