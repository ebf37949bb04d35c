package net.cyvotia.sportmateclub.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.vo.QVDataResult;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Common part of the quick-view processes: runs one task per request and passes its result on as
 * request type 50 with a QVDataResult, on failure too.
 */
public abstract class QVProcess {

	final Context context;
	private final int serviceType;
	private final int pageDataTarget;
	private final boolean firesLoading;
	private long start;
	private long end;
	/**
	 * Raised by each start(). A result counts only if it still carries the latest id, e.g. after
	 * two starts only id 2 gets through.
	 */
	private int requestId = 0;

	QVProcess(Context context, int serviceType, int pageDataTarget, boolean firesLoading) {
		this.context = context;
		this.serviceType = serviceType;
		this.pageDataTarget = pageDataTarget;
		this.firesLoading = firesLoading;
	}

	public static Context getContext(QVProcess p) {
		return p.context;
	}

	public static SharedPreferences getPreferences(QVProcess p) {
		return PreferenceManager.getDefaultSharedPreferences(p.context);
	}

	/** Loads kind (SelMgr.QV_LEAGUES or QV_MATCHES) for the window [start, end). */
	public void start(long start, long end, int kind) {
		// start and end are overwritten per request, so a result is stamped with the newest
		// window; older results are dropped before they read it.
		this.start = start;
		this.end = end;
		requestId++;
		// the tasks of init, next, past and reload fire no loading state themselves
		if (firesLoading) {
			DataStateCtr.getInstance().fireLoading(DataState.REQ_QUICKVIEW);
		}
		// Task parameters in order: start, end, "0", kind, request id, process class name; the
		// task hands the request id back with its result.
		execute(new String[] { String.valueOf(start), String.valueOf(end), "0", String.valueOf(kind),
				String.valueOf(requestId), getClass().getSimpleName() });
	}

	abstract void execute(String[] params);

	public void handleProcessResult(int leagueId, int kind, int requestId, Object[] data, int errorCode) {
		// a result overtaken by a later request is dropped
		if (requestId != this.requestId)
			return;
		QVDataResult result = new QVDataResult();
		result.data = data;
		result.startDateLong = start;
		result.endDateLong = end;
		result.pageDataTarget = pageDataTarget;
		result.requestType = kind;
		result.serviceType = serviceType;
		result.errorType = errorCode;
		DataState ds = new DataState();
		ds.requestType = DataState.REQ_QUICKVIEW;
		// A non-zero errorCode still sends the result, marked failed, with the code in errorType.
		ds.currentState = errorCode == 0 ? DataState.STATE_COMPLETED : DataState.STATE_FAILED;
		ds.requestObject = result;
		DataStateCtr.getInstance().fireDataStateChange(ds);
	}
}
