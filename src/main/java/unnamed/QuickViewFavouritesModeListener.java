/*
 * On click, stores mode 1 as the QuickView's mode preference, changes which mode button and expand
 * controls are visible, and then refreshes the view.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.QuickView;

public class QuickViewFavouritesModeListener implements View.OnClickListener {
	final QuickView view;
			
	public QuickViewFavouritesModeListener(final QuickView view) {
		this.view = view;
	}
	
	public void onClick(final View v) {
		// Mode 1 shows the favourites and hides both show-all buttons.
		view.setModePreferenceFor(1);
		// The favourites button hides and the all-mode button shows, so a later tap on that one
		// can leave this mode.
		view.getFavouritesModeButton().setVisibility(View.GONE);
		view.getAllModeButton().setVisibility(View.VISIBLE);
		
		view.getExpandAllButton().setVisibility(View.GONE);
		view.getCollapseAllButton().setVisibility(View.GONE);
		
		// The refresh runs last, after the preference and visibility changes are already in place.
		view.refreshQuickView();
	}
	
}
