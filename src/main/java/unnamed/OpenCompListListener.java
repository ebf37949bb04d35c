/*
 * Opens the competition list from the Home screen. It first registers Home in SelMgr's actStatLnrs
 * and then starts CompListPage with extra SOURCE_LINK set to 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.CompListPage;
import net.cyvotia.sportmateclub.pages.Home;

public class OpenCompListListener implements View.OnClickListener
{
	final Home home;
	
	public OpenCompListListener(Home home)
	{
		this.home = home;
	}

	@Override
	public void onClick(View view)
	{
		// Home is added to actStatLnrs before the new activity starts.
		SelMgr.getInstance().actStatLnrs.add(home);
		
		Intent myIntent = new Intent();
	    
	    myIntent.setClass(home, CompListPage.class);
        
        myIntent.putExtra("SOURCE_LINK", 1);
        
        home.startActivity(myIntent);
	}

}
