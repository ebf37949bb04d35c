package net.cyvotia.sportmateclub.services;

import java.util.Timer;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

/**
 * A service that refreshes on its own timer: each start runs its task, which schedules the
 * refreshes; a new start replaces the previous ones and the timer stops with the service.
 */
public abstract class RefreshService extends Service {
	/**
	 * Replaced on every start, so schedule through getTimer at the moment of scheduling rather
	 * than keeping a reference.
	 */
	private Timer timer = new RefreshTimer();
	private SharedPreferences preferences;
	private int refreshInterval;

	public static void setPreferences(RefreshService service, SharedPreferences preferences) {
		service.preferences = preferences;
	}

	public static SharedPreferences getPreferences(RefreshService service) {
		return service.preferences;
	}

	public static void setRefreshInterval(RefreshService service, int interval) {
		service.refreshInterval = interval;
	}

	public static int getRefreshInterval(RefreshService service) {
		return service.refreshInterval;
	}

	public static Timer getTimer(RefreshService service) {
		return service.timer;
	}

	protected abstract void startTask(Intent intent);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Cancel before replacing so the previous start's refreshes stop; a task still holding the
		// old timer can add nothing more to it.
		timer.cancel();
		timer = new RefreshTimer();
		startTask(intent);
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// Stops the refreshes; later schedule calls on this timer are ignored.
		timer.cancel();
		super.onDestroy();
	}
}
