package net.cyvotia.sportmateclub.controller;

import java.util.concurrent.CopyOnWriteArrayList;

import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Hands each data state to every registered listener, on the thread that fires it.
 */
public class DataStateCtr {

	private static final DataStateCtr instance = new DataStateCtr();

	/**
	 * Copy-on-write, so a listener may add or remove listeners during a fire; the loop walks the
	 * list as it was when the fire began.
	 */
	private final CopyOnWriteArrayList<DataStateListener> listeners = new CopyOnWriteArrayList<DataStateListener>();

	public static DataStateCtr getInstance() {
		return instance;
	}

	public void setDataStateListener(DataStateListener listener) {
		// A listener registered twice is still told only once.
		listeners.addIfAbsent(listener);
	}

	public void removeDataStateListener(DataStateListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Tells the listeners that a request of this type is loading (state 2), with a state object of
	 * its own, since the worker changes the one it is given.
	 */
	public void fireLoading(int requestType) {
		DataState loading = new DataState();
		loading.requestType = requestType;
		loading.currentState = DataState.STATE_IN_PROGRESS;
		fireDataStateChange(loading);
	}

	public void fireDataStateChange(DataState state) {
		for (DataStateListener listener : listeners)
			listener.onDataStateChanged(state);
	}
}
