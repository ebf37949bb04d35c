package net.cyvotia.sportmateclub.handlers;

import unnamed.PlayerTeamsTask;

/**
 * Loads the two teams of a match with their players (request type 310).
 */
public class PlayerProcess {
	private int matchId;
	private PlayerTeamsTask task;

	public static int getMatchId(PlayerProcess p) {
		return p.matchId;
	}

	public void initialiseProcess(int matchId) {
		this.matchId = matchId;
	}

	/**
	 * Builds a new task on every start. stop cancels only the latest one, and does nothing before
	 * any start.
	 */
	public void start() {
		task = new PlayerTeamsTask(this, null);
		task.execute();
	}

	public void stop() {
		if (task != null)
			task.cancel(true);
	}
}
