/*
 * Re-fetches the quick view's matches on a fixed-rate timer whose period is the "refresh_qv"
 * preference in milliseconds, 30000 by default. It fires no loading state itself and adds
 * updateStamp, the send time of the last successful request, as a seventh task parameter.
 * triggerAdvance starts a request only while step is 0, so setStep must set it back to 0 before
 * another can run.
 */
package net.cyvotia.sportmateclub.handlers;

import java.util.Timer;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.QuickView;

import unnamed.QVRefreshTask;
import unnamed.QVRefreshTimerTask;

/**
 * Refetches the quick view's live day on a timer (pref "refresh_qv", ms); state 10 while the timer
 * runs.
 */
public class QVRefreshProcess extends QVProcess {

	private final QuickView quickView;
	private Timer timer;
	private int step = 0;
	private int state = 0;
	private long updateStamp = 0;
	private long requestTime = 0;

	public QVRefreshProcess(QuickView quickView) {
		super(quickView, SelMgr.FIXTURES_REFRESH, SelMgr.QV_PAGE_PRES, false);
		this.quickView = quickView;
	}

	/**
	 * Puts a ':' after every id, e.g. 3 and 7 give "3:7:"; no ids give an empty string.
	 */
	public static String getLeagueIdsString(QVRefreshProcess p) {
		StringBuilder ids = new StringBuilder();
		for (Integer id : QuickView.getLeagueIds(p.quickView))
			ids.append(id).append(":");
		return ids.toString();
	}

	public static void setStep(QVRefreshProcess p, int step) {
		p.step = step;
	}

	public static void triggerAdvance(QVRefreshProcess p) {
		if (p.step == 0) {
			p.step = 1;
			p.start(QuickView.getWindowStart(p.quickView), QuickView.getWindowEnd(p.quickView), SelMgr.QV_MATCHES);
		}
	}

	public int getCurrentState() {
		return state;
	}

	public void restart() {
		stop();
		// A non-numeric preference makes parseLong throw.
		long interval = Long.parseLong(getPreferences(this).getString("refresh_qv", "30000"));
		timer = new Timer();
		// The first run comes one interval after restart, not at once.
		timer.scheduleAtFixedRate(new QVRefreshTimerTask(this), interval, interval);
		state = 10;
	}

	public void stop() {
		if (timer != null)
			timer.cancel();
		timer = null;
		state = 0;
	}

	void execute(String[] params) {
		// Taken when the request is sent, not when its answer arrives.
		requestTime = System.currentTimeMillis();
		new QVRefreshTask(this, null).execute(params[0], params[1], params[2], params[3], params[4], params[5],
				String.valueOf(updateStamp));
	}

	public void handleProcessResult(int leagueId, int kind, int requestId, Object[] data, int errorCode) {
		// the next refresh asks for what changed since this one was sent
		if (errorCode == 0)
			updateStamp = requestTime;
		super.handleProcessResult(leagueId, kind, requestId, data, errorCode);
	}
}
