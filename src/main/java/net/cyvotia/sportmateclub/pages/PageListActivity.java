/*
 * List-page counterpart of PageActivity, with the same fields and behaviour, whose title bar and
 * spinner are handled by PageActivity's static helpers. A change to those helpers therefore
 * changes every page built on them. showLoading and hideLoading touch views directly, so they must
 * be called on the UI thread.
 */
package net.cyvotia.sportmateclub.pages;

import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import net.cyvotia.sportmateclub.listeners.ActStLnr;

/**
 * Base of the list pages: title bar, loading spinner and service intent as in PageActivity.
 */
public class PageListActivity extends ListActivity implements ActStLnr {

	public Intent serviceIntent;
	public Button homeButton;
	public Button backButton;
	public ProgressBar loadingBar;
	public boolean homeButtonVisible = true;
	public boolean backButtonVisible = true;

	/**
	 * Must follow setContentView. Each of the three fields stays null when the layout has no such
	 * view, and the hide and loading methods then skip it.
	 */
	public void addButtonActions() {
		View[] bar = PageActivity.titleBar(this, serviceIntent, homeButtonVisible, backButtonVisible);
		homeButton = (Button) bar[0];
		backButton = (Button) bar[1];
		loadingBar = (ProgressBar) bar[2];
	}

	public void showLoading() {
		// While loading, the back button is hidden. On hideLoading it comes back only if
		// backButtonVisible is true.
		PageActivity.loading(loadingBar, backButton, true, backButtonVisible);
	}

	public void hideLoading() {
		PageActivity.loading(loadingBar, backButton, false, backButtonVisible);
	}

	public void hideHomeButton() {
		if (homeButton != null)
			homeButton.setVisibility(View.GONE);
	}

	public void hideBackButton() {
		if (backButton != null)
			backButton.setVisibility(View.GONE);
	}

	public Intent getServiceIntent() {
		return serviceIntent;
	}

	public void setServiceIntent(Intent serviceIntent) {
		this.serviceIntent = serviceIntent;
	}

	public void onExitActivityCalled() {
		finish();
	}
}
