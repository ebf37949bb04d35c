package net.cyvotia.sportmateclub.services;

import java.util.Timer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.GMatchScheduleTask;

/**
 * Fetches the match header (request type 300) now and on a timer while the match is live.
 */
public class GMatchService extends Service {
	private Timer timer = new RefreshTimer();
	private int refreshInterval;
	private int matchId;

	public static int getMatchId(GMatchService service) {
		return service.matchId;
	}

	public static Timer getTimer(GMatchService service) {
		return service.timer;
	}

	public static void setRefreshInterval(GMatchService service, int interval) {
		service.refreshInterval = interval;
	}

	public static int getRefreshInterval(GMatchService service) {
		return service.refreshInterval;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		matchId = intent.getIntExtra("GMATCH_MATCHID", 0);
		timer.cancel();
		timer = new RefreshTimer();
		new GMatchScheduleTask(this).execute();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
