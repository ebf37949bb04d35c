/*
 * Each start reads the request type from SelMgr.nsProc and fires loading for it. It then starts a
 * NewsThread with that type and a DataState of the same type; the intent itself is not used.
 */
package net.cyvotia.sportmateclub.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.NewsThread;

/**
 * Loads the news categories (70) or the items of the chosen source (73), as SelMgr.nsProc says.
 */
public class NewsService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// Read once per start, so the announced type, the state's type and the thread's type
		// always agree.
		int type = SelMgr.getInstance().nsProc;

		DataStateCtr.getInstance().fireLoading(type);

		DataState state = new DataState();
		state.requestType = type;
		new NewsThread(this, type, state).start();

		return START_NOT_STICKY;
	}
}
