package net.cyvotia.sportmateclub.services;

import java.util.Timer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.preference.PreferenceManager;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.MatchStatController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.MatchStatRefreshTask;

/**
 * Fetches the selected match's stats (request type 40) now and on a timer.
 */
public class MatchStatBGService extends Service {
	private Timer timer = new Timer();

	public static void refreshStats(MatchStatBGService service) {
		DataStateCtr.getInstance().fireLoading(40);
		DataState state = new DataState();
		state.requestType = 40;
		try {
			new MatchStatController().getPageData();
			state.requestObject = SelMgr.getInstance().matchStPg.getMatchStats();
			state.currentState = 50;
		} catch (Exception e) {
			state.currentState = 99;
		}
		DataStateCtr.getInstance().fireDataStateChange(state);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		timer.cancel();
		timer = new Timer();
		timer.scheduleAtFixedRate(new MatchStatRefreshTask(this), 0, Integer.valueOf(PreferenceManager
				.getDefaultSharedPreferences(this).getString("refresh_comments", "15000")).intValue());
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		timer.cancel();
		super.onDestroy();
	}
}
