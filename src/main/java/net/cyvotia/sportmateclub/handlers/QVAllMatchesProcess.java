/*
 * Quick-view process fixed to refresh-all mode on the present page; each call to execute hands its
 * params to a new QVAllMatchesTask.
 */
package net.cyvotia.sportmateclub.handlers;

import android.content.Context;

import net.cyvotia.sportmateclub.controller.SelMgr;

import unnamed.QVAllMatchesTask;

/** Loads every match of the quick view's day. */
public class QVAllMatchesProcess extends QVProcess {

	public QVAllMatchesProcess(Context context) {
		super(context, SelMgr.FIXTURES_REFRESH_ALL, SelMgr.QV_PAGE_PRES, false);
	}

	void execute(String[] params) {
		new QVAllMatchesTask(this, null).execute(params);
	}
}
