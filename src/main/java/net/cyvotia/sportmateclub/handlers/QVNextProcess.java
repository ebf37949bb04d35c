package net.cyvotia.sportmateclub.handlers;

import android.content.Context;

import net.cyvotia.sportmateclub.controller.SelMgr;

import unnamed.QVNextTask;

/** Loads the quick view's day after a move to the next day. */
public class QVNextProcess extends QVProcess {

	/**
	 * Results go to the future page marked FIXTURES_NEXT, and start() fires the loading state
	 * first.
	 */
	public QVNextProcess(Context context) {
		super(context, SelMgr.FIXTURES_NEXT, SelMgr.QV_PAGE_FUTURE, true);
	}

	void execute(String[] params) {
		new QVNextTask(this, null).execute(params);
	}
}
