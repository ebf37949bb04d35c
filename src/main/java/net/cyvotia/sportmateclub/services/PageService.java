/*
 * Builds the getPage.php query from the intent extras, fires loading for REQ_PAGE_MENU and starts
 * a PageThread with the query and the page key.
 */
package net.cyvotia.sportmateclub.services;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.PageThread;

/**
 * Fetches a menu page (extras PG key, PN name, PT type) and hands it out as DataState 1100.
 */
public class PageService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent only returns, with nothing fired or started.
		if (intent != null) {
			String pg = intent.getStringExtra("PG");
			DataStateCtr.getInstance().fireLoading(DataState.REQ_PAGE_MENU);

			DataState state = new DataState();
			state.requestType = DataState.REQ_PAGE_MENU;
			// Uri.encode escapes the key and the name, and PT defaults to 1; PG "a b", PN "x" and
			// no PT give "/getPage.php?pg=a%20b&pn=x&pt=1".
			new PageThread(this, state, "/getPage.php?pg=" + Uri.encode(pg) + "&pn="
					+ Uri.encode(intent.getStringExtra("PN")) + "&pt=" + intent.getIntExtra("PT", 1), pg).start();
		}
		return START_NOT_STICKY;
	}
}
