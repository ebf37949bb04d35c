package net.cyvotia.sportmateclub.handlers;

import java.util.TimerTask;

import unnamed.StatsRefreshTimerTask;

/**
 * Loads a match's stats now and again every interval (request type 40).
 */
public class StatsProcess extends TimedMatchProcess {

	public static int getMatchId(StatsProcess p) {
		return p.matchId;
	}

	/**
	 * Called on every start, since a TimerTask that was scheduled once cannot be scheduled again.
	 */
	TimerTask newTask() {
		return new StatsRefreshTimerTask(this);
	}
}
