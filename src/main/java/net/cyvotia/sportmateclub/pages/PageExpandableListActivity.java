/*
 * Gives expandable-list pages the same title-bar wiring, service-intent holder and exit behaviour
 * as PageActivity, reusing its static titleBar helper while keeping its own copies of the button,
 * spinner and visibility fields. addButtonActions must run after the layout is set, because the
 * lookup finds views in the current content view and leaves a field null where that view is
 * absent. Loading changes are wrapped in runnables and handed to runOnUiThread, so showLoading and
 * hideLoading may be called from any thread.
 */
package net.cyvotia.sportmateclub.pages;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import net.cyvotia.sportmateclub.listeners.ActStLnr;
import unnamed.HideLoadingRunnable;
import unnamed.ShowLoadingRunnable;

/**
 * Base of the expandable list pages: title bar, loading spinner and service intent as in
 * PageActivity; loading changes run on the UI thread.
 */
public class PageExpandableListActivity extends ExpandableListActivity implements ActStLnr {

	public Intent serviceIntent;
	public Button homeButton;
	public Button backButton;
	public ProgressBar loadingBar;
	/**
	 * Both flags are read by addButtonActions only when it runs, so set them to false before that
	 * call to start a button hidden.
	 */
	public boolean homeButtonVisible = true;
	public boolean backButtonVisible = true;

	public void addButtonActions() {
		// The listeners receive serviceIntent as it is at this moment. A later setServiceIntent
		// replaces the field but not the reference the listeners already hold.
		View[] bar = PageActivity.titleBar(this, serviceIntent, homeButtonVisible, backButtonVisible);
		homeButton = (Button) bar[0];
		backButton = (Button) bar[1];
		loadingBar = (ProgressBar) bar[2];
	}

	public void showLoading() {
		// runOnUiThread runs the runnable at once when the caller is already on the UI thread;
		// otherwise it queues the runnable for the UI thread.
		runOnUiThread(new ShowLoadingRunnable(this));
	}

	public void hideLoading() {
		runOnUiThread(new HideLoadingRunnable(this));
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
