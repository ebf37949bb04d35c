/*
 * Runs the first fixtures fetch in the background, announcing it with fireLoading and reporting it
 * with one fireDataStateChange whatever the outcome. Only when the current time falls inside the
 * window held on SelMgr's fxDayPg does it start a repeating FixturesRefreshTask on the service's
 * timer. The refresh interval is read from the default shared preferences and stored on the
 * service along with the preferences.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;

import java.util.Date;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.FixtureViewCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.services.FixturesDayService;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Performs initial load & refreshes of data on a PERIOD
 */
public class FixturesDayRefreshTask extends AsyncTask<Void, Integer, Boolean> {

	final FixturesDayService service;
	
	public FixturesDayRefreshTask(FixturesDayService s) {
		this.service = s;
	}
    
    @Override
    protected Boolean doInBackground(Void... p) {
    	return refreshInBackground(p);
    }

    protected Boolean refreshInBackground(Void... params) {
    	//initial fetch, schedules a refresh w/ interval when applicable
    	refreshFixtures();
		return true;
    }
    
    void refreshFixtures() {
		// The flag is set before fetching and then overwritten after it: true inside the window,
		// false outside.
		SelMgr.getInstance().fxRef = true;
		DataState state = new DataState();
        state.requestType = DataState.REQ_FIXTURES;
		state.currentState = DataState.STATE_IN_PROGRESS;
		//pre fetch callback
		DataStateCtr.getInstance().fireLoading(DataState.REQ_FIXTURES);
        FixtureViewCtr fmv = new FixtureViewCtr();
    	try {
    		fmv.getPageData();
    		state.currentState = DataState.STATE_COMPLETED;
    	} catch (NetworkConnectionException e) {
    		state.currentState = DataState.STATE_FAILED;
            e.printStackTrace();
    	} catch (Exception e) { 
    		state.currentState = DataState.STATE_FAILED;
            e.printStackTrace();
    	}
    	//post fetch, do stuff based on data
    	Date time = new Date();
    	// The window is open at its start and closed at its end, so a time equal to dtPresLgSt
    	// stays outside and one equal to dtPresLgEnd is inside. The check runs even when the fetch
    	// failed.
    	if(time.getTime() <= SelMgr.getInstance().fxDayPg.dtPresLgEnd &&
    			time.getTime() > SelMgr.getInstance().fxDayPg.dtPresLgSt) {
			SelMgr.getInstance().fxRef = true;
			SelMgr.getInstance().fxProc = 4;
    		//schedule periodic updates
    		schedulePeriodicRefresh();
    	} else {
    		SelMgr.getInstance().fxRef = false;
    	}
    	//post fetch callback
		DataStateCtr.getInstance().fireDataStateChange(state);
    }
    
    void schedulePeriodicRefresh() {
		/* periodically fetch data */
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(service);
		FixturesDayService.setPreferences(service, p);
		FixturesDayService.setRefreshInterval(service, Integer.valueOf(
				FixturesDayService.getPreferences(service).getString(
						"net.cyvotia.sportmateclub.refresh_fix", "15000"))
				.intValue());
		// The initial delay equals the period because this task has just fetched. With the default
		// "15000" the next fetch comes 15 s later and then every 15 s. A non-numeric preference
		// makes Integer.valueOf throw, and Timer rejects a period of zero or less.
		FixturesDayService.getTimer(service).scheduleAtFixedRate(new FixturesRefreshTask(FixturesDayRefreshTask.this), FixturesDayService.getRefreshInterval(service), FixturesDayService.getRefreshInterval(service));
    }

}
