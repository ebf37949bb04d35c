package net.cyvotia.sportmateclub.services;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A service's refresh timer: the schedule tasks add to it from a worker thread, which may come
 * after the service has stopped, so a cancelled timer takes no more tasks.
 */
class RefreshTimer extends Timer {
	private boolean cancelled;

	@Override
	public synchronized void cancel() {
		// Set under the same lock as scheduling, so no schedule can slip in after cancel.
		cancelled = true;
		super.cancel();
	}

	@Override
	public synchronized void scheduleAtFixedRate(TimerTask task, long delay, long period) {
		// Dropped silently where a cancelled Timer would throw.
		if (!cancelled)
			super.scheduleAtFixedRate(task, delay, period);
	}
}
