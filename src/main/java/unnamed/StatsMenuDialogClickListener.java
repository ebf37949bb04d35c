/*
 * Click handler that asks the stats menu activity to show its managed dialog with id 0.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.stats.StatsMenu;

public class StatsMenuDialogClickListener implements View.OnClickListener {
	
	final StatsMenu menu;
	
	public StatsMenuDialogClickListener(StatsMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(final View v) {
		// With Android's managed dialogs, the activity creates dialog 0 on first use and shows it
		// again on later clicks.
		menu.showDialog(0);
	}
}
