/*
 * refreshStats fires loading for REQ_STATS and runs MatchStatController.getPageData on the calling
 * thread. It then fires one DataState change: completed, carrying SelMgr's match stats as
 * requestObject, or failed. startTask schedules a MatchStatRefreshTask on the inherited timer,
 * running at once and then at a fixed rate.
 */
package net.cyvotia.sportmateclub.services;

import android.content.Intent;
import android.preference.PreferenceManager;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.MatchStatController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.MatchStatRefreshTask;

/**
 * Fetches the selected match's stats (request type 40) now and on a timer.
 */
public class MatchStatBGService extends RefreshService {

	public static void refreshStats(MatchStatBGService service) {
		DataStateCtr.getInstance().fireLoading(DataState.REQ_STATS);
		DataState state = new DataState();
		state.requestType = DataState.REQ_STATS;
		try {
			new MatchStatController().getPageData();
			state.requestObject = SelMgr.getInstance().matchStPg.getMatchStats();
			state.currentState = DataState.STATE_COMPLETED;
		} catch (Exception e) {
			state.currentState = DataState.STATE_FAILED;
		}
		DataStateCtr.getInstance().fireDataStateChange(state);
	}

	@Override
	protected void startTask(Intent intent) {
		// The period in ms comes from the string preference refresh_comments, default 15000; a
		// stored "30000" means every 30 s. A non-numeric value makes Integer.valueOf throw
		// NumberFormatException.
		getTimer(this).scheduleAtFixedRate(new MatchStatRefreshTask(this), 0, Integer.valueOf(PreferenceManager
				.getDefaultSharedPreferences(this).getString("refresh_comments", "15000")).intValue());
	}
}
