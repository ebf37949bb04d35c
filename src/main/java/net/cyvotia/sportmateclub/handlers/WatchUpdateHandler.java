package net.cyvotia.sportmateclub.handlers;

import android.os.AsyncTask;
import android.util.Log;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.SelMgr;

/**
 * Tells the server to start or stop alerts for one match, team or league of this build.
 * Parameters: {matchId, teamId, leagueId, 1 to watch or 0 to stop}; unused ids are 0.
 * The local watch table is written separately (QABuilder.postWatchUpdate).
 */
public class WatchUpdateHandler extends AsyncTask<Integer, Void, Object> {

	@Override
	protected Object doInBackground(Integer... params) {
		try {
			// The result is read as an Integer and the build id goes with every call. Any
			// exception, not only a network one, ends in null.
			return SMJSCnxn.createConnection("http://cd.sportdata.example/services",
					"/watchItem.php?matchId=" + params[0] + "&teamId=" + params[1] + "&leagueId=" + params[2]
							+ "&w=" + params[3] + "&bldId=" + SelMgr.getInstance().buildId,
					Integer.class, "WATCH");
		} catch (Exception e) {
			// Fire and forget: a failed call only leaves the server's subscription unchanged.
			Log.w("WATCH", "watch update failed: " + e);
			return null;
		}
	}
}
