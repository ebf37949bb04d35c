/*
 * On click, adds the StatsMenu to SelMgr's actStatLnrs and then starts an ACTION_VIEW intent, from
 * the menu, for the string returned by StatsMenu.getTickerLink.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.stats.StatsMenu;

/**
 * Opens the stats menu's ticker link (a web or market link).
 */
public class TickerClickListener implements View.OnClickListener {

	final StatsMenu menu;

	public TickerClickListener(StatsMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(final View v) {
		SelMgr.getInstance().actStatLnrs.add(menu);
		// The link is read at click time, not at construction, and the system picks the handling
		// app by the URI's scheme.
		menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StatsMenu.getTickerLink(menu))));
	}
}
