/*
 * A bound service whose binder returns the service instance itself, so a client in the same
 * process can call setCategoryId and fetchData on it directly. fetchData marks the service
 * running, announces a category load through DataStateCtr, and starts a thread that carries the
 * service and a DataState tagged with that request type.
 */
package net.cyvotia.sportmateclub.services;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.CategoryLeaguesThread;

/**
 * Bound by CompListPage: loads the leagues of one category (request type 5).
 */
public class CategoryLeaguesService extends Service {

	/**
	 * volatile makes a write on one thread visible to the others. Within this class, only
	 * fetchData writes it, setting it to true.
	 */
	public volatile boolean isRunning = false;
	private int categoryId = 0;
	private final IBinder binder = new CategoryLeaguesServiceBinder();

	public class CategoryLeaguesServiceBinder extends Binder {
		public CategoryLeaguesService getService() {
			return CategoryLeaguesService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	public static int getCategoryId(CategoryLeaguesService service) {
		return service.categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public void fetchData() {
		isRunning = true;
		DataStateCtr.getInstance().fireLoading(DataState.REQ_CATEGORIES);

		DataState state = new DataState();
		state.requestType = DataState.REQ_CATEGORIES;
		new CategoryLeaguesThread(this, state).start();
	}
}
