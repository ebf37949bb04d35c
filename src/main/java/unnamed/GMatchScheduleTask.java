/*
 * Starts periodic match-header refreshes from a background AsyncTask. It schedules
 * GMatchRefreshTask on the service's timer, with the refresh_comments preference as the period.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import net.cyvotia.sportmateclub.services.GMatchService;

/**
 * Performs initial load & refreshes of data in period
 */
public class GMatchScheduleTask extends AsyncTask<Void, Integer, Boolean> {

	final GMatchService service;
	
	public GMatchScheduleTask(GMatchService matchService) {
		this.service = matchService;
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
		GMatchService.setRefreshInterval(service, Integer.valueOf(p.getString("refresh_comments", "15000")).intValue());
		// A zero initial delay makes the first header fetch happen at once. With the default
		// "15000", later fetches follow every 15 s until GMatchRefreshTask cancels the timer.
		GMatchService.getTimer(service).scheduleAtFixedRate(new GMatchRefreshTask(GMatchScheduleTask.this), 0, GMatchService.getRefreshInterval(service));
    }

}
