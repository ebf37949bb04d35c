/*
 * Each start schedules a TeamMatchRefreshTask on the inherited timer, running at once and then at
 * a fixed rate.
 */
package net.cyvotia.sportmateclub.services;

import android.content.Intent;
import android.preference.PreferenceManager;

import unnamed.TeamMatchRefreshTask;

/**
 * Refreshes the fixtures day page (request type 10) on a timer.
 */
public class TeamMatchService extends RefreshService {

	@Override
	protected void startTask(Intent intent) {
		// The period in ms is read from a string preference, default 15000; a non-numeric value
		// makes Integer.valueOf throw.
		getTimer(this).scheduleAtFixedRate(new TeamMatchRefreshTask(this), 0, Integer.valueOf(PreferenceManager
				.getDefaultSharedPreferences(this).getString("net.cyvotia.sportmateclub.refresh_fix", "15000")).intValue());
	}
}
