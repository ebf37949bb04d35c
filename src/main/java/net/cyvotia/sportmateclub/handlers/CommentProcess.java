package net.cyvotia.sportmateclub.handlers;

import java.util.Timer;

import unnamed.CommentRefreshTask;

/**
 * Loads a match's commentary now and again every interval (request type 20).
 */
public class CommentProcess {
	private int matchId;
	private int interval;
	private Timer timer;

	public static int getCommentId(CommentProcess p) {
		return p.matchId;
	}

	public void initialiseProcess(int matchId, int interval) {
		this.matchId = matchId;
		this.interval = interval;
	}

	public void start() {
		stop();
		timer = new Timer();
		timer.scheduleAtFixedRate(new CommentRefreshTask(this), 0, interval);
	}

	public void stop() {
		if (timer != null)
			timer.cancel();
	}
}
