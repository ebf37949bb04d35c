package net.cyvotia.sportmateclub.pages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.listeners.ActStLnr;
import net.cyvotia.sportmateclub.listeners.BKClkLnr;
import net.cyvotia.sportmateclub.listeners.HClkLnr;

/**
 * Base of the plain pages: the title bar's home and back buttons, the loading spinner and the
 * page's service intent.
 */
public class PageActivity extends Activity implements ActStLnr {

	public Intent serviceIntent;
	public Button homeButton;
	public Button backButton;
	public ProgressBar loadingBar;
	/**
	 * Read when addButtonActions runs; backButtonVisible is also read again on every loading
	 * change.
	 */
	public boolean homeButtonVisible = true;
	public boolean backButtonVisible = true;

	/**
	 * Finds the title bar's views in page and wires home and back; returns home, back, spinner
	 * (each null where the layout has no title bar).
	 */
	static View[] titleBar(Activity page, Intent serviceIntent, boolean homeVisible, boolean backVisible) {
		// The order is fixed: 0 home, 1 back, 2 spinner. Callers cast by index, so any change here
		// must move their casts too.
		View[] bar = { page.findViewById(R.id.sm_page_home_button),
				page.findViewById(R.id.sm_page_back_button), page.findViewById(R.id.sm_progressbar) };
		if (bar[0] != null) {
			bar[0].setOnClickListener(new HClkLnr(page, serviceIntent));
			bar[0].setVisibility(homeVisible ? View.VISIBLE : View.GONE);
		}
		if (bar[1] != null) {
			bar[1].setOnClickListener(new BKClkLnr(page, serviceIntent));
			bar[1].setVisibility(backVisible ? View.VISIBLE : View.GONE);
		}
		// The spinner always starts hidden; only loading shows it.
		if (bar[2] != null)
			bar[2].setVisibility(View.GONE);
		return bar;
	}

	/**
	 * The spinner shows while loading and the back button then hides.
	 */
	static void loading(View loadingBar, View backButton, boolean loading, boolean backVisible) {
		if (loadingBar != null)
			loadingBar.setVisibility(loading ? View.VISIBLE : View.GONE);
		// Loading always hides back. When loading ends, back returns only if backVisible is set,
		// so a hidden back stays hidden.
		if (backButton != null && (loading || backVisible))
			backButton.setVisibility(loading ? View.GONE : View.VISIBLE);
	}

	/**
	 * Call after setContentView and setServiceIntent. The listeners keep the intent held now, and
	 * a later setServiceIntent does not reach them.
	 */
	public void addButtonActions() {
		View[] bar = titleBar(this, serviceIntent, homeButtonVisible, backButtonVisible);
		homeButton = (Button) bar[0];
		backButton = (Button) bar[1];
		loadingBar = (ProgressBar) bar[2];
	}

	public void showLoading() {
		loading(loadingBar, backButton, true, backButtonVisible);
	}

	public void hideLoading() {
		loading(loadingBar, backButton, false, backButtonVisible);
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
