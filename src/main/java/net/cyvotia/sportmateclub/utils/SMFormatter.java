/*
 * Sets the activity's theme to full screen or normal from a user preference.
 */
package net.cyvotia.sportmateclub.utils;

import android.app.Activity;
import android.preference.PreferenceManager;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.SMPreferencesPage;

public final class SMFormatter {

	private SMFormatter() {
	}

	/**
	 * Full screen unless the preference turns it off; call before setContentView.
	 */
	public static void setPrefTheme(Activity activity) {
		// The preference defaults to true, so with no stored value the full-screen theme is
		// applied.
		if (PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(SMPreferencesPage.PREF_FULLSCREEN, true)) {
			activity.setTheme(R.style.FullscreenSMTheme);
		} else {
			activity.setTheme(R.style.SMTheme);
		}
	}
}
