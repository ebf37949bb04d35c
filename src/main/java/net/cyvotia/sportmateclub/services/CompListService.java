/*
 * Provides a bound service: the binder hands the caller the service itself. Through it the caller
 * sets the favourites flag and calls fetchData. fetchData fires loading for REQ_CATEGORIES and
 * starts a CompListLoadThread with this service and a fresh DataState.
 */
package net.cyvotia.sportmateclub.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.CompListLoadThread;

/**
 * Bound by CompListPage: loads the favourite leagues by country, or all countries (request type 5).
 */
public class CompListService extends Service {

	/**
	 * Volatile so that a write on one thread is seen by readers on others; fetchData sets it true
	 * before the load thread starts.
	 */
	public volatile boolean isRunning = false;
	private boolean usingFavourites = false;
	private final IBinder binder = new CompListServiceBinder();

	public class CompListServiceBinder extends Binder {
		public CompListService getService() {
			return CompListService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	/**
	 * Static accessor taking the service, so code holding only the instance can read the flag set
	 * through useFavourites.
	 */
	public static boolean isUsingFavourites(CompListService service) {
		return service.usingFavourites;
	}

	public void useFavourites(boolean favourites) {
		usingFavourites = favourites;
	}

	/**
	 * Loading is fired before the thread is created, so the event goes out before the thread can
	 * begin.
	 */
	public void fetchData() {
		isRunning = true;
		DataStateCtr.getInstance().fireLoading(DataState.REQ_CATEGORIES);

		DataState state = new DataState();
		state.requestType = DataState.REQ_CATEGORIES;
		new CompListLoadThread(this, state).start();
	}
}
