package net.cyvotia.sportmateclub.handlers;

import android.content.Context;

import unnamed.WatchValidationTask;

/**
 * Sends the active watch items to the services to be checked, on its own thread.
 */
public class WatchValidationHandler {
	private final Context context;

	public WatchValidationHandler(Context context) {
		this.context = context;
	}

	public static Context getContext(WatchValidationHandler handler) {
		return handler.context;
	}

	/**
	 * Each call starts a new thread with three fresh buffers, so runs share no buffers.
	 */
	public void run() {
		new Thread(new WatchValidationTask(this, new StringBuffer(), new StringBuffer(),
				new StringBuffer())).start();
	}
}
