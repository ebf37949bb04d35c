package net.cyvotia.sportmateclub.utils;

import java.util.HashSet;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.vo.LgOdds;

/**
 * Reads the favourites table (and the watched matches) for the list pages and the quick view
 * calls. A league favourite has teamid 0 and a team favourite leagueid 0, so ids of 0 or less
 * never match.
 */
public final class FavouriteUtils {

	private FavouriteUtils() {
	}

	public static boolean validateTeamFave(Context context, int teamUqId) {
		return checkFavouriteItem(context, teamUqId, "teamid") > 0;
	}

	/**
	 * Sets isFv on each league of the given array and returns the same array.
	 */
	public static LgOdds[] validateLeagueFave(Context context, LgOdds[] leagues) {
		if (leagues == null)
			return null;
		// With no favourites, "".split(":") gives [""], which matches no league, so every league
		// gets isFv false.
		String[] ids = idList(context, Tables.FavouritesDB.CONTENT_URI, "leagueid", "leagueid > 0", null).split(":");
		HashSet faves = new HashSet();
		for (String id : ids)
			faves.add(id);
		// lgId is compared as a string, matching the plain digits idList writes.
		for (LgOdds lg : leagues)
			lg.isFv = faves.contains(String.valueOf(lg.lgId));
		return leagues;
	}

	/**
	 * The _id of the favourite row whose column equals id, or 0 when there is none.
	 */
	public static int checkFavouriteItem(Context context, int id, String column) {
		return rowId(context, Tables.FavouritesDB.CONTENT_URI, id, column);
	}

	/**
	 * "&leagueIds=a:b&teamIds=c:d", each part only when it has ids; "" with no favourites.
	 */
	public static String getFavouritesParams(Context context) {
		// E.g. leagues 3 and 17 and no teams give "&leagueIds=3:17".
		String leagues = idList(context, Tables.FavouritesDB.CONTENT_URI, "leagueid", "leagueid > 0", null);
		String teams = idList(context, Tables.FavouritesDB.CONTENT_URI, "teamid", "teamid > 0", null);
		return (leagues.length() > 0 ? "&leagueIds=" + leagues : "")
				+ (teams.length() > 0 ? "&teamIds=" + teams : "");
	}

	/**
	 * "&matchIds=a:b" for the active watched matches that start within [start, end], else "".
	 */
	public static String getMatchWatchParams(Context context, long start, long end) {
		// The dates are bound as arguments, not spliced into the SQL.
		String matches = idList(context, Tables.WatchDB.CONTENT_URI, "matchid",
				"matchid > 0 AND active = 1 AND matchdate >= ? AND matchdate <= ?",
				new String[] { String.valueOf(start), String.valueOf(end) });
		return matches.length() > 0 ? "&matchIds=" + matches : "";
	}

	static int rowId(Context context, Uri uri, int id, String column) {
		// Ids of 0 or less return 0 without a query, since unused id columns hold 0.
		if (id <= 0)
			return 0;
		int rowId = 0;
		// column is spliced into the SQL, so pass only fixed column names.
		Cursor c = context.getContentResolver().query(uri, new String[] { "_id" }, column + " = ?",
				new String[] { String.valueOf(id) }, null);
		if (c != null) {
			// With several matching rows the first returned wins; no order is given.
			if (c.moveToFirst())
				rowId = c.getInt(0);
			c.close();
		}
		return rowId;
	}

	// The column's values joined with colons, e.g. "3:17:42"; "" when no row matches.
	private static String idList(Context context, Uri uri, String column, String selection, String[] args) {
		StringBuilder ids = new StringBuilder();
		// Ordered by _id so repeated calls list the ids in the same order.
		Cursor c = context.getContentResolver().query(uri, new String[] { column }, selection, args, "_id ASC");
		if (c != null) {
			while (c.moveToNext()) {
				if (ids.length() > 0)
					ids.append(":");
				// Read as int, so the list holds plain digits.
				ids.append(c.getInt(0));
			}
			c.close();
		}
		return ids.toString();
	}
}
