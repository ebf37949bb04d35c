package net.cyvotia.sportmateclub.services;

import java.util.Timer;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

/**
 * A service whose task loads now and then schedules its refreshes on the service's timer, at the
 * interval the task reads from the preferences. A new start replaces the previous refreshes.
 */
public abstract class RefreshService extends Service {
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

	/** Starts the service's task for this start. */
	protected abstract void startTask(Intent intent);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		timer.cancel();
		timer = new RefreshTimer();
		startTask(intent);
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
