/*
 * Runnable that posts the build to the register service and parses the reply text with Gson. When
 * the reply carries a positive build id, it copies the id and reference into the build and into
 * the settings row. Whether or not the call succeeds, SelMgr then takes the build's id and
 * reference, so a failure leaves SelMgr with the values the build came in with. A build that
 * started without an id and ends with one gets a NotificationPrefsWriter, run on this same thread.
 */
package net.cyvotia.sportmateclub.handlers;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.vo.posts.SportMateObject;

import unnamed.NotificationPrefsWriter;

/**
 * Registers (or refreshes) this install's build with the services and keeps the build id and
 * reference in the settings row and SelMgr. A new build gets the default notification prefs.
 */
public class BuildHandler implements Runnable {
	private final Context context;
	private final SportMateObject build;

	/**
	 * The type argument is not stored.
	 */
	public BuildHandler(Context context, SportMateObject build, int type) {
		this.context = context;
		this.build = build;
	}

	public static SharedPreferences getPreferences(BuildHandler handler) {
		return PreferenceManager.getDefaultSharedPreferences(handler.context);
	}

	public void run() {
		// This is taken before the call because a successful registration overwrites buildId.
		boolean newBuild = build.buildId <= 0;
		try {
			Object reply = SMJSCnxn.postRequest("http://cd.sportdata.example/services", "/register.php",
					build, "BUILD", null);
			SportMateObject registered = new Gson().fromJson((String) reply, SportMateObject.class);
			// A null reply or a non-positive id leaves both the build and the settings row
			// unchanged.
			if (registered != null && registered.buildId > 0) {
				build.buildId = registered.buildId;
				build.buildRef = registered.buildRef;
				ContentValues values = new ContentValues();
				values.put(Tables.Settings.BUILDID, build.buildId);
				values.put(Tables.Settings.BUILDREF, build.buildRef);
				// With no selection, every row of the settings table is updated.
				context.getContentResolver().update(Tables.Settings.CONTENT_URI, values, null, null);
			}
		} catch (Exception e) {
			// Any failure, network or parsing, is only printed, so the SelMgr values below are
			// still set.
			e.printStackTrace();
		}
		SelMgr.getInstance().buildId = build.buildId;
		SelMgr.getInstance().buildRef = build.buildRef;
		if (newBuild && build.buildId > 0) {
			new NotificationPrefsWriter(this).run();
		}
	}
}
