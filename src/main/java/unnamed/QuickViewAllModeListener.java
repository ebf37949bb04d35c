/*
 * Switches the quick view to mode 2: swaps the visible mode button, replaces the league id list
 * with an empty one and rebuilds the view.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

import net.cyvotia.sportmateclub.pages.QuickView;

public class QuickViewAllModeListener implements View.OnClickListener {
	final QuickView view;
			
	public QuickViewAllModeListener(final QuickView view) {
		this.view = view;
	}
	
	public void onClick(final View v) {
		view.setModePreferenceFor(2);
		view.getAllModeButton().setVisibility(View.GONE);
		view.getFavouritesModeButton().setVisibility(View.VISIBLE);
		
		view.setLeagueIds(new ArrayList<Integer>());
		
		view.refreshQuickView();
	}
	
}
