package net.cyvotia.sportmateclub.services.stats;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.stats.StatsScoringVO;

/**
 * Loads the scoring stats of one league and stats type into SelMgr.tmScStats (request type 100).
 * The worker is not stopped with the service: the page stops it after every callback.
 */
public class TeamScoringStatsService extends Service {

	private static final String SCORING_KEY = "TEAM_SCORING";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Built before the worker starts; e.g. league 5 and type 1 give "?lgId=5&type=1". A
		// missing LEAGUE_ID becomes 0 and a missing TYPE 1.
		final String query = "?lgId=" + intent.getIntExtra("LEAGUE_ID", 0)
				+ "&type=" + intent.getIntExtra("TYPE", 1);

		DataStateCtr.getInstance().fireLoading(DataState.REQ_TEAMSCORINGSTATS);

		// Each start spawns its own thread, so results may finish out of order and the last to
		// finish stays in SelMgr.
		new Thread() {
			public void run() {
				DataState state = new DataState();
				state.requestType = DataState.REQ_TEAMSCORINGSTATS;
				try {
					// On failure the previous stats stay in SelMgr.
					SelMgr.getInstance().tmScStats = (StatsScoringVO[]) SMJSCnxn.getSimpleArray(
							"http://cd.sportdata.example/services", "/teamScoring.php" + query,
							StatsScoringVO[].class, SCORING_KEY);
					state.currentState = DataState.STATE_COMPLETED;
				} catch (Exception e) {
					state.currentState = DataState.STATE_FAILED;
					e.printStackTrace();
				}
				// Fired from the worker thread whether the fetch succeeded or failed.
				DataStateCtr.getInstance().fireDataStateChange(state);
			}
		}.start();
		return START_NOT_STICKY;
	}
}
