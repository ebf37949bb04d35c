package net.cyvotia.sportmateclub.handlers;

import unnamed.HistoryLoader;

/**
 * Loads the matches of a team (second id 0) or between two teams (request type 12).
 */
public class HistoryProcess {
	private int firstTeamId;
	private int secondTeamId;

	public static int getFirstTeamId(HistoryProcess p) {
		return p.firstTeamId;
	}

	public static int getSecondTeamId(HistoryProcess p) {
		return p.secondTeamId;
	}

	/**
	 * A secondTeamId of 0 asks for all of the first team's matches. Call this before start.
	 */
	public void initialiseProcess(int firstTeamId, int secondTeamId) {
		this.firstTeamId = firstTeamId;
		this.secondTeamId = secondTeamId;
	}

	public void start() {
		// Builds a new loader on every start.
		new HistoryLoader(this, null).execute();
	}
}
