/*
 * Stores a league id, starts a LeagueTeamsTask on start and cancels it on stop. A second start
 * replaces the reference, so stop cancels only the newest task.
 */
package net.cyvotia.sportmateclub.handlers;

import unnamed.LeagueTeamsTask;

/**
 * Loads the teams of one league (request type 6).
 */
public class LeagueTeamsProcess {
	private int leagueId;
	private LeagueTeamsTask task;

	public static int getLeagueId(LeagueTeamsProcess p) {
		return p.leagueId;
	}

	public void initialiseProcess(int leagueId) {
		this.leagueId = leagueId;
	}

	public void start() {
		task = new LeagueTeamsTask(this, null);
		task.execute();
	}

	public void stop() {
		if (task != null)
			task.cancel(true);
	}
}
