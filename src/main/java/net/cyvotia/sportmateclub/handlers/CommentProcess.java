package net.cyvotia.sportmateclub.handlers;

import java.util.TimerTask;

import unnamed.CommentRefreshTask;

/**
 * Loads a match's commentary now and again every interval (request type 20).
 */
public class CommentProcess extends TimedMatchProcess {

	public static int getMatchId(CommentProcess p) {
		return p.matchId;
	}

	/**
	 * Returns a fresh task on every call, since a TimerTask can be scheduled only once.
	 */
	TimerTask newTask() {
		return new CommentRefreshTask(this);
	}
}
