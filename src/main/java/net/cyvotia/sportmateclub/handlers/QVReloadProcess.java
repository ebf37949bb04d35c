package net.cyvotia.sportmateclub.handlers;

import android.content.Context;

import net.cyvotia.sportmateclub.controller.SelMgr;

import unnamed.FixturesOddsTask;

/** Reloads the quick view's day after a mode or favourite change. */
public class QVReloadProcess extends QVProcess {

	/**
	 * Same page target as init, but results carry FIXTURES_RELOAD as their service type.
	 */
	public QVReloadProcess(Context context) {
		super(context, SelMgr.FIXTURES_RELOAD, SelMgr.QV_PAGE_PRES, true);
	}

	void execute(String[] params) {
		new FixturesOddsTask(this, null).execute(params);
	}
}
