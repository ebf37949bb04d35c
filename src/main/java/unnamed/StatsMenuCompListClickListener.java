/*
 * Click handler on the stats menu that opens CompListPage with a SOURCE_LINK extra of 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.CompListPage;
import net.cyvotia.sportmateclub.pages.stats.StatsMenu;

public class StatsMenuCompListClickListener implements View.OnClickListener {
	
	final StatsMenu menu;
	
	public StatsMenuCompListClickListener(StatsMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(final View v) {
		final Intent intent = new Intent();
		intent.setClass(menu, CompListPage.class);
		// StatsMenuPreferencesClickListener sends the same SOURCE_LINK value when it opens its
		// page from this menu.
		intent.putExtra("SOURCE_LINK",1);
		menu.startActivity(intent);
	}
	
}
