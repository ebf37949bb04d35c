package net.cyvotia.sportmateclub.services;

import android.content.Intent;

import unnamed.GMatchScheduleTask;

/**
 * Fetches the match header (request type 300) now and on a timer while the match is live.
 */
public class GMatchService extends RefreshService {
	private int matchId;

	public static int getMatchId(GMatchService service) {
		return service.matchId;
	}

	@Override
	protected void startTask(Intent intent) {
		// Read before the task starts, so the task sees this start's match; a missing extra gives
		// 0.
		matchId = intent.getIntExtra("GMATCH_MATCHID", 0);
		new GMatchScheduleTask(this).execute();
	}
}
