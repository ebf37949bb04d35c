package net.cyvotia.sportmateclub.services;

import java.util.Timer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import unnamed.TeamMatchRefreshTask;

/**
 * Refreshes the fixtures day page (request type 10) on a timer.
 */
public class TeamMatchService extends Service {
	private Timer timer = new Timer();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		timer.cancel();
		timer = new Timer();
		timer.scheduleAtFixedRate(new TeamMatchRefreshTask(this), 0, Integer.valueOf(PreferenceManager
				.getDefaultSharedPreferences(this).getString("net.cyvotia.sportmateclub.refresh_fix", "15000")).intValue());
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
