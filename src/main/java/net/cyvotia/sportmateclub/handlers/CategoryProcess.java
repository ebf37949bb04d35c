package net.cyvotia.sportmateclub.handlers;

import android.content.Context;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.CategoryLoader;

/**
 * Loads the categories (countries) and hands them out as request type 5; state 4 means finished.
 */
public class CategoryProcess {
	/**
	 * 0 new, 1 initialised, 2 loading, 4 finished (by stop or by a result).
	 */
	private int currentState = 0;
	private CategoryLoader loader;

	public void initialiseProcess(Context context) {
		currentState = 1;
	}

	public void start() {
		currentState = 2;
		DataStateCtr.getInstance().fireLoading(DataState.REQ_CATEGORIES);
		loader = new CategoryLoader(this, null);
		loader.execute("COMPETITIONS");
	}

	public void stop() {
		if (loader != null)
			loader.cancel(true);
		currentState = 4;
	}

	public int getCurrentState() {
		return currentState;
	}

	/**
	 * Called by the loader on the UI thread; data is null after an error.
	 */
	public void handleProcessResult(Object[] data, int errorCode) {
		// Marked finished before the listeners are told.
		currentState = 4;
		DataState state = new DataState();
		state.requestType = DataState.REQ_CATEGORIES;
		// A nonzero errorCode or null data fires the failed state with no requestObject.
		if (errorCode == 0 && data != null) {
			state.requestObject = data;
			state.currentState = DataState.STATE_COMPLETED;
		} else {
			state.currentState = DataState.STATE_FAILED;
		}
		DataStateCtr.getInstance().fireDataStateChange(state);
	}
}
