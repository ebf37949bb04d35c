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
			 * @param activity the activity to close
			 * @param intent the service intent to stop, may be null
			 */
			public BKClkLnr(Activity activity, Intent intent){
				
				this.activity = activity;
			
				if(intent!=null)
					this.intent = intent;
				
			}
	
			@Override
			public void onClick(View v) {
				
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
