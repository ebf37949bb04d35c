package net.cyvotia.sportmateclub.services;

import java.util.Timer;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.MatchCommentScheduleTask;

/**
 * Fetches the selected match's commentary (request type 20) now and on a timer.
 */
public class MatchCommentBGService extends Service {
	private Timer timer = new RefreshTimer();
	private SharedPreferences preferences;
	private int refreshInterval;

	public static void setPreferences(MatchCommentBGService service, SharedPreferences preferences) {
		service.preferences = preferences;
	}

	public static SharedPreferences getPreferences(MatchCommentBGService service) {
		return service.preferences;
	}

	public static void setRefreshInterval(MatchCommentBGService service, int interval) {
		service.refreshInterval = interval;
	}

	public static int getRefreshInterval(MatchCommentBGService service) {
		return service.refreshInterval;
	}

	public static Timer getTimer(MatchCommentBGService service) {
		return service.timer;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		timer.cancel();
		timer = new RefreshTimer();
		new MatchCommentScheduleTask(this).execute();
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
