/*
 * Keeps a league id and the running LeagueTableTask. start launches a new task and stop cancels
 * the latest one, if there is one.
 */
package net.cyvotia.sportmateclub.handlers;

import unnamed.LeagueTableTask;

/**
 * Loads a league's table (request type 60).
 */
public class LeagueTableProcess {
	private int leagueId;
	private LeagueTableTask task;

	public static int getLeagueId(LeagueTableProcess p) {
		return p.leagueId;
	}

	/**
	 * Call this before start; otherwise the league id is 0.
	 */
	public void initialiseProcess(int leagueId) {
		this.leagueId = leagueId;
	}

	public void start() {
		task = new LeagueTableTask(this, null);
		task.execute();
	}

	public void stop() {
		if (task != null)
			task.cancel(true);
	}
}
