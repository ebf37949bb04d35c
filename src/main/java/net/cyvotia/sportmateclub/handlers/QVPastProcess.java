package net.cyvotia.sportmateclub.handlers;

import android.content.Context;

import net.cyvotia.sportmateclub.controller.SelMgr;

import unnamed.QVPastTask;

/** Loads the quick view's day after a move to the previous day. */
public class QVPastProcess extends QVProcess {

	/**
	 * Results go to the past page marked FIXTURES_PREV, and start() fires the loading state first.
	 */
	public QVPastProcess(Context context) {
		super(context, SelMgr.FIXTURES_PREV, SelMgr.QV_PAGE_PAST, true);
	}

	void execute(String[] params) {
		new QVPastTask(this, null).execute(params);
	}
}
