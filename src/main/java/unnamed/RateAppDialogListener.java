/*
 * A dialog button handler for the rate prompt. It dismisses the prompt, stores -1 as START_COUNT
 * in Home's preferences and in Home's field, registers Home in actStatLnrs, and opens the app's
 * store page. A missing store app is logged instead of crashing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.Home;

public class RateAppDialogListener implements DialogInterface.OnClickListener
{
	final Home home;
	
	public RateAppDialogListener(Home home)
	{
		this.home = home;
	}

	@Override
	public void onClick(DialogInterface popup, int which)
	{
		popup.cancel();
		
		SharedPreferences.Editor editor = Home.getPrefs(home).edit();
        // Within one editor, the later putInt replaces the remove for the same key, so the
        // committed value is -1. ResetStartCountListener writes 0 instead.
        editor.remove("START_COUNT");
        Home.setStartCount(home, -1);
        // Reading back through getStartCount keeps the stored value identical to Home's field.
        // commit writes synchronously and its boolean result is ignored.
        editor.putInt("START_COUNT", Home.getStartCount(home));
        editor.commit();
        
		SelMgr.getInstance().actStatLnrs.add(home);
		
		// market: links need a store app to be installed; without one nothing opens.
		Intent i = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=net.cyvotia.sportmateclub"));
    	
    	try {
    		home.startActivity(i);
    	} catch (ActivityNotFoundException e) {
    		Log.w("RateApp", "No store app to open", e);
    	}
	}

}
