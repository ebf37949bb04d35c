package net.cyvotia.sportmateclub.handlers;

import java.util.Timer;

import unnamed.StatsRefreshTimerTask;

/**
 * Loads a match's stats now and again every interval (request type 40).
 */
public class StatsProcess {
	private int matchId;
	private int interval;
	private Timer timer;

	public static int getMode(StatsProcess p) {
		return p.matchId;
	}

	public void initialiseProcess(int matchId, int interval) {
		this.matchId = matchId;
		this.interval = interval;
	}

	public void start() {
		stop();
		timer = new Timer();
		timer.scheduleAtFixedRate(new StatsRefreshTimerTask(this), 0, interval);
	}

	public void stop() {
		if (timer != null)
			timer.cancel();
	}
}
