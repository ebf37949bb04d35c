/* Stand-in for the ad library (not rebuilt here): a banner view that loads and shows nothing. */
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	public AdView(Activity activity, AdSize size, String publisherId) {
		super(activity);
		// Always hidden, and loadAd fetches nothing; the library's view requests and shows ads.
		setVisibility(GONE);
	}

	public void loadAd(AdRequest request) {
	}
}
