package net.cyvotia.sportmateclub.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.Home;

/**
 *  Listener utilised for clicking the home button
 */
public class HClkLnr implements View.OnClickListener{

		Activity activity;
		
		Intent intent;
		
		/**
		 * 
		 * @param activity the activity to close
		 * @param intent the service intent to stop, may be null
		 */
		public HClkLnr(Activity activity, Intent intent){
			
			this.activity = activity;
		
			if(intent!=null)
				this.intent = intent;
			
		}
	
		@Override
		public void onClick(View v) {
			
			// Unregister first so the manager no longer references the activity after it
			// closes.
			SelMgr.getInstance().actStatLnrs.remove(activity);
			
			//stop the given service
			if(intent!=null)
				activity.stopService(intent);
			
			//go home
			if(SelMgr.getInstance().hInt==null)
				SelMgr.getInstance().hInt = new Intent(activity, Home.class);
	    	
			// The home intent is built once and cached in SelMgr, then reused for every later home
			// click.
			activity.startActivity(SelMgr.getInstance().hInt);
	        activity.setIntent(SelMgr.getInstance().hInt);
				        
	        //manage lifecycle
	        activity.finish();
			// Runs after finish(), once Home has already been started.
			activity.onBackPressed();
			
		}

}
