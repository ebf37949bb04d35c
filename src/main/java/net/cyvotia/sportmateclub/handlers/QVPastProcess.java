package net.cyvotia.sportmateclub.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.cyvotia.sportmateclub.controller.SelMgr;

import unnamed.QVPastTask;

/** Loads the quick view's day after a move to the previous day. */
public class QVPastProcess extends QVProcess {

	public QVPastProcess(Context context) {
		super(context, SelMgr.FIXTURES_PREV, SelMgr.QV_PAGE_PAST, true);
	}

	public static Context getContext(QVPastProcess p) {
		return p.context;
	}

	public static SharedPreferences getPreferences(QVPastProcess p) {
		return PreferenceManager.getDefaultSharedPreferences(p.context);
	}

	void execute(String[] params) {
		new QVPastTask(this, null).execute(params);
	}
}
