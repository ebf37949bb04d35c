package net.cyvotia.sportmateclub.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.Timer;

import unnamed.FixturesDayRefreshTask;

/**
 * Loads the fixtures day page as SelMgr.fxProc says (request type 10); on the live day the task
 * schedules refreshes on this service's timer.
 */
public class FixturesDayService extends Service {

	private SharedPreferences preferences;
	private int refreshInterval = 15000;
	private Timer timer = new RefreshTimer();

	public static void setPreferences(FixturesDayService s, SharedPreferences p) {
		s.preferences = p;
	}

	public static SharedPreferences getPreferences(FixturesDayService s) {
		return s.preferences;
	}

	public static void setRefreshInterval(FixturesDayService s, int interval) {
		s.refreshInterval = interval;
	}

	public static int getRefreshInterval(FixturesDayService s) {
		return s.refreshInterval;
	}

	public static Timer getTimer(FixturesDayService s) {
		return s.timer;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A new start replaces any periodic refresh of the previous one.
		timer.cancel();
		timer = new RefreshTimer();
		new FixturesDayRefreshTask(this).execute();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
