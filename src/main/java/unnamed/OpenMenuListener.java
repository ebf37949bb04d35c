/*
 * Opens SportMateMenuPage from the Home screen. It first adds Home to SelMgr's actStatLnrs, then
 * starts the activity with no extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.Home;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;

public class OpenMenuListener implements View.OnClickListener
{
	final Home home;
	
	public OpenMenuListener(Home home)
	{
		this.home = home;
	}

	@Override
	public void onClick(View v)
	{
		SelMgr.getInstance().actStatLnrs.add(home);
		
		Intent myIntent = new Intent();
	    
	    myIntent.setClass(home, SportMateMenuPage.class);
        
        home.startActivity(myIntent);
	}

}
