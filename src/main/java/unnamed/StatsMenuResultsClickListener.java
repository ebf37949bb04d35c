/*
 * A View click listener that keeps, in a final field, the StatsMenu passed to its constructor.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.stats.StatsMenu;

public class StatsMenuResultsClickListener implements View.OnClickListener {
	
	final StatsMenu menu;
	
	public StatsMenuResultsClickListener(StatsMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onClick(final View v) {

	}
}
