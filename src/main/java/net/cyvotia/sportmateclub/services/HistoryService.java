/*
 * Each start command fires loading for REQ_TEAMMATCHES and hands the two team ids from the intent,
 * with a fresh DataState, to a HistoryThread.
 */
package net.cyvotia.sportmateclub.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.HistoryThread;

/**
 * Fetches the last matches of FIRST_TEAM, or those against SECOND_TEAM (request type 12).
 */
public class HistoryService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		DataStateCtr.getInstance().fireLoading(DataState.REQ_TEAMMATCHES);
		DataState state = new DataState();
		state.requestType = DataState.REQ_TEAMMATCHES;
		// A missing team extra comes through as 0.
		new HistoryThread(this, intent.getIntExtra("FIRST_TEAM", 0), intent.getIntExtra("SECOND_TEAM", 0), state).start();
		// Not sticky, so a killed service is not restarted with a null intent.
		return START_NOT_STICKY;
	}
}
