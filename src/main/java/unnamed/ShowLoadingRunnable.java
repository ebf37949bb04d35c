/*
 * Shows the loading bar and always hides the back button; HideLoadingRunnable brings the button
 * back only if backButtonVisible is set.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.PageExpandableListActivity;

public class ShowLoadingRunnable implements Runnable {
	final PageExpandableListActivity activity;

	public ShowLoadingRunnable(final PageExpandableListActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		activity.loadingBar.setVisibility(View.VISIBLE);
		activity.backButton.setVisibility(View.GONE);
	}
	
}
