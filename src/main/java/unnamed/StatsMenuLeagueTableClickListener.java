/*
 * Opens the league table for the league currently chosen in the stats menu. It builds an LgOdds
 * from the stored league id and name, puts it in the SelMgr singleton, and starts LeagueTableView
 * with the category id as COUNTRYID.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.LeagueTableView;
import net.cyvotia.sportmateclub.pages.stats.StatsMenu;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class StatsMenuLeagueTableClickListener implements View.OnClickListener {
	
	final StatsMenu menu;
	
	public StatsMenuLeagueTableClickListener(StatsMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(final View v) {
		// A new LgOdds is built because the menu keeps only the id, name and category, not the
		// object picked in the dialog.
		LgOdds lgOdds = new LgOdds(StatsMenu.getLeagueId(menu), StatsMenu.getLeagueName(menu), true, true);
		SelMgr.getInstance().setLg(lgOdds);
			
		Intent intent = new Intent(menu,LeagueTableView.class);
		intent.putExtra("COUNTRYID",StatsMenu.getCategoryId(menu));
		menu.startActivity(intent);
	}
	
}
