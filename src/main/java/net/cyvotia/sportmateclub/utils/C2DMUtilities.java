package net.cyvotia.sportmateclub.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.SMPreferencesPage;
import net.cyvotia.sportmateclub.vo.Alert;

/**
 * C2DM push registration: asks the push service to (un)register, keeps the registration id and
 * posts it with the alert settings to the app server.
 */
public final class C2DMUtilities {

	/**
	 * The registration id has its own private preferences file, apart from the default preferences
	 * that hold the alert settings.
	 */
	private static final String PREFS = "com.google.android.c2dm";
	private static final String REG_ID = "C2DM_REGISTRATION_ID_SM";

	private C2DMUtilities() {
	}

	public static void register(Context context, String senderId) {
		startC2dm(context, "com.google.android.c2dm.intent.REGISTER");
	}

	/** While an id is stored, keeps the registration and posts the chosen alert kinds with it. */
	public static void unregister(Context context, String senderId) {
		// getRegistrationId gives "" rather than null, so this length check also covers a missing
		// id.
		String regId = getRegistrationId(context);
		if (regId.length() > 0) {
			postRegBackground(context, regId);
			return;
		}
		startC2dm(context, "com.google.android.c2dm.intent.UNREGISTER");
	}

	/** The intents carry the app's one push sender, whatever key the settings page hands on. */
	private static void startC2dm(Context context, String action) {
		Intent i = new Intent(action);
		i.setPackage("com.google.android.gsf");
		// The PendingIntent identifies this app to the push service; an empty Intent is enough for
		// that.
		i.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		i.putExtra("sender", "push-sender@app.example");
		context.startService(i);
	}

	public static String getRegistrationId(Context context) {
		// Never null: a missing id reads as "".
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(REG_ID, "");
	}

	public static void setRegistrationId(Context context, String regId) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(REG_ID, regId).commit();
	}

	public static void clearRegistrationId(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(REG_ID).commit();
	}

	/**
	 * Posts the id ("" when unregistered), the build id and the chosen alert types on a worker
	 * thread; failures are only logged.
	 */
	public static void postRegBackground(final Context context, final String regId) {
		// Preferences and SelMgr are read on the worker, so the post carries the settings as they
		// are when the thread runs, not when it was called.
		new Thread(new Runnable() {
			public void run() {
				SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(context);
				Alert alert = new Alert();
				alert.wh = flag(p, SMPreferencesPage.ALERT_WHISTLE);
				alert.gs = flag(p, SMPreferencesPage.ALERT_GOALS);
				alert.cs = flag(p, SMPreferencesPage.ALERT_CARDS);
				alert.sb = flag(p, SMPreferencesPage.ALERT_SUBS);
				alert.lup = flag(p, SMPreferencesPage.ALERT_LINEUPS);
				alert.wLg = flag(p, SMPreferencesPage.ALERT_WHISTLE_LEAGUE);
				alert.gLg = flag(p, SMPreferencesPage.ALERT_GOAL_LEAGUE);
				alert.bldId = SelMgr.getInstance().getBuildId(context);
				alert.regId = regId;
				try {
					SMJSCnxn.postRequest("http://cd.sportdata.example/services", "/c2dmReg.php", alert, "C2DM", null);
				} catch (Exception e) {
					Log.e("C2DM", "registration post failed", e);
				}
			}
		}).start();
	}

	/**
	 * Alert fields take 1 or 0; an unset preference counts as 0.
	 */
	private static int flag(SharedPreferences p, String key) {
		return p.getBoolean(key, false) ? 1 : 0;
	}
}
