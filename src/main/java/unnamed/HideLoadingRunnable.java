/*
 * Hides the activity's loading bar and restores the back button only when backButtonVisible is
 * set, undoing ShowLoadingRunnable; it touches views, so it belongs on the UI thread.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.PageExpandableListActivity;

public class HideLoadingRunnable implements Runnable {
	final PageExpandableListActivity activity;
	
	public HideLoadingRunnable(final PageExpandableListActivity activity) {
		this.activity = activity;
	}
	
	public void run() {			
		activity.loadingBar.setVisibility(View.GONE);
		
		if(activity.backButtonVisible) {
			activity.backButton.setVisibility(View.VISIBLE);
		}
	}
	
}
