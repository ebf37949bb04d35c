/*
 * Expand/collapse-all toggle for the quick view that swaps which of its two buttons is visible and
 * flips showAllFixtures. Expanding starts the all-matches load; collapsing collapses the groups of
 * whichever of the two page lists is showing.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.QuickView;

public class QuickViewToggleListener implements View.OnClickListener {
	final QuickView view;
	
	public QuickViewToggleListener(final QuickView view) {
		this.view = view;
	}
	
	public void onClick(final View v) {
		if(!view.isShowAllFixtures()) {
			view.getExpandAllButton().setVisibility(View.GONE);
			view.getCollapseAllButton().setVisibility(View.VISIBLE);
			view.startAllMatchesLoadFor();
			view.setShowAllFixtures(true);
		} else {
			
			view.getCollapseAllButton().setVisibility(View.GONE);						
			view.getExpandAllButton().setVisibility(View.VISIBLE);
			
			if(view.isFirstPageShown()) {			
				view.collapseAllGroupsFor(view.getFirstPageList());
			} else {
				view.collapseAllGroupsFor(view.getSecondPageList());
			}
			
			view.setShowAllFixtures(false);
		}
	}
	
}
