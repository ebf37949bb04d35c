package net.cyvotia.sportmateclub.services;

import android.content.Intent;

import unnamed.FixturesDayRefreshTask;

/**
 * Loads the fixtures day page as SelMgr.fxProc says (request type 10); on the live day the task
 * schedules refreshes on this service's timer.
 */
public class FixturesDayService extends RefreshService {

	/**
	 * The timer has already been replaced when this runs, so the task schedules on a fresh one.
	 */
	@Override
	protected void startTask(Intent intent) {
		new FixturesDayRefreshTask(this).execute();
	}
}
