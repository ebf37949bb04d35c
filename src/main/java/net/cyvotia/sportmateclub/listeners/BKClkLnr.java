package net.cyvotia.sportmateclub.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;

/**
 *  Listener utilised for clicking the back button
 */
public class BKClkLnr implements View.OnClickListener{

			Activity activity;
		
			Intent intent;
		
			/**
			 * 
			 * @param axty the activity to close
			 * @param int_ the service intent to stop, may be null
			 */
			public BKClkLnr(Activity axty, Intent int_){
				
				activity = axty;
			
				if(int_!=null)
					intent = int_;
				
			}
	
			@Override
			public void onClick(View arg0) {
				
				// Unregister before finishing so the manager no longer holds the activity once
				// it is gone.
				SelMgr.getInstance().actStatLnrs.remove(activity);
				
				//stop the given service
				if(intent!=null)
					activity.stopService(intent);
				
				//manage lifecycle
		        activity.finish();
				// Called after finish(); the activity is already finishing, so this only completes
				// the back navigation.
				activity.onBackPressed();
			
		}

}
