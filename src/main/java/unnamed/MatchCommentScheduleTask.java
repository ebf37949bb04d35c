/*
 * Schedules repeating commentary refreshes from an AsyncTask. It reads the refresh_qv preference,
 * stores both the preferences and the interval on the service, and runs MatchCommentRefreshTask on
 * the service's timer.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import net.cyvotia.sportmateclub.services.MatchCommentBGService;

/**
 * Performs initial load & refreshes of data in period
 */
public class MatchCommentScheduleTask extends AsyncTask<Void, Integer, Boolean> {

	final MatchCommentBGService service;
	
	public MatchCommentScheduleTask(MatchCommentBGService bgs) {
		this.service = bgs;
	}
    
    @Override
    protected Boolean doInBackground(Void... p) {
    	return refreshInBackground(p);
    }

    protected Boolean refreshInBackground(Void... params) {
    	//schedule a refresh w/ interval
    	schedulePeriodicRefresh();
		return true;
    }
    
    void schedulePeriodicRefresh() {
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(service);
		MatchCommentBGService.setPreferences(service, p);
		MatchCommentBGService.setRefreshInterval(service, Integer.valueOf(MatchCommentBGService.getPreferences(service).getString("refresh_qv", "30000")).intValue());
		// With no initial delay the first refresh runs at once, and with the default "30000" it
		// repeats every 30 s. Scheduling on a Timer that has already been cancelled throws
		// IllegalStateException, and a non-numeric preference makes Integer.valueOf throw.
		MatchCommentBGService.getTimer(service).scheduleAtFixedRate(new MatchCommentRefreshTask(MatchCommentScheduleTask.this), 0, MatchCommentBGService.getRefreshInterval(service));
    }

}
