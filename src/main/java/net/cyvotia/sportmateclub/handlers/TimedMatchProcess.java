package net.cyvotia.sportmateclub.handlers;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Loads a match's data now and again every interval; the subclass gives the task.
 */
abstract class TimedMatchProcess {
	int matchId;
	private int interval;
	private Timer timer;

	abstract TimerTask newTask();

	/**
	 * Must come before start(). interval is the period in ms and must be positive, or scheduling
	 * throws.
	 */
	public void initialiseProcess(int matchId, int interval) {
		this.matchId = matchId;
		this.interval = interval;
	}

	public void start() {
		stop();
		// A cancelled Timer cannot be reused, so each start builds a new one; delay 0 runs the
		// first load at once.
		timer = new Timer();
		timer.scheduleAtFixedRate(newTask(), 0, interval);
	}

	public void stop() {
		if (timer != null)
			timer.cancel();
	}
}
