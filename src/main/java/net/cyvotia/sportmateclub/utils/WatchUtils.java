package net.cyvotia.sportmateclub.utils;

import android.content.Context;

import net.cyvotia.sportmateclub.provider.Tables;

/**
 * Reads the watch table. Each row sets one of leagueid, teamid and matchid and leaves the others
 * 0, so ids of 0 or less never match.
 */
public final class WatchUtils {

	private WatchUtils() {
	}

	/**
	 * True when any watch row has this team; the same holds for the league and match checks below.
	 */
	public static boolean validateTeamWatch(Context context, int teamUqId) {
		return checkWatchItem(context, teamUqId, "teamid") > 0;
	}

	public static boolean validateLeagueWatch(Context context, int lgId) {
		return checkWatchItem(context, lgId, "leagueid") > 0;
	}

	public static boolean validateMatchWatch(Context context, int matchId) {
		return checkWatchItem(context, matchId, "matchid") > 0;
	}

	/**
	 * The _id of the watch row whose column key equals id, or 0 when there is none.
	 */
	public static int checkWatchItem(Context context, int id, String key) {
		// Uses FavouriteUtils' lookup, so key is spliced into the SQL and must be a fixed column
		// name, and ids of 0 or less give 0.
		return FavouriteUtils.rowId(context, Tables.WatchDB.CONTENT_URI, id, key);
	}
}
