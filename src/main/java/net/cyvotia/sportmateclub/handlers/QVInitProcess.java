/*
 * Starts the quick view's first load for the present-day page through QVInitTask.
 */
package net.cyvotia.sportmateclub.handlers;

import android.content.Context;

import net.cyvotia.sportmateclub.controller.SelMgr;

import unnamed.QVInitTask;

/** First load of the quick view's day. */
public class QVInitProcess extends QVProcess {

	public QVInitProcess(Context context) {
		// Init results are tagged as FIXTURES_INIT for the present-day page, and QVProcess fires
		// the loading state itself.
		super(context, SelMgr.FIXTURES_INIT, SelMgr.QV_PAGE_PRES, true);
	}

	public static Context contextOf(QVInitProcess p) {
		return p.context;
	}

	void execute(String[] params) {
		new QVInitTask(this, null).execute(params);
	}
}
