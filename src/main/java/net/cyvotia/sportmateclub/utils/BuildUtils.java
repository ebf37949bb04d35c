package net.cyvotia.sportmateclub.utils;

import android.content.Context;
import android.database.Cursor;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.provider.Tables;

public final class BuildUtils {

	private BuildUtils() {
	}

	/**
	 * Reads the build id and reference from the settings row into SelMgr and returns the id;
	 * 0, with SelMgr left as it was, when there is no row.
	 */
	public static int getBuildId(Context context) {
		int buildId = 0;
		// Only the first row is read; a null cursor also gives 0.
		Cursor c = context.getContentResolver().query(Tables.Settings.CONTENT_URI,
				new String[] { "buildId", "buildRef" }, null, null, null);
		if (c != null) {
			if (c.moveToFirst()) {
				buildId = c.getInt(0);
				SelMgr.getInstance().buildId = buildId;
				SelMgr.getInstance().buildRef = c.getString(1);
			}
			// Closed whether or not a row was found.
			c.close();
		}
		return buildId;
	}
}
