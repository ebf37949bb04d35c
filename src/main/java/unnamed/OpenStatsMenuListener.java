/*
 * Opens StatsMenu from the Home screen. It first adds Home to SelMgr's actStatLnrs.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.Home;
import net.cyvotia.sportmateclub.pages.stats.StatsMenu;

public class OpenStatsMenuListener implements View.OnClickListener
{
	final Home home;
	
	public OpenStatsMenuListener(Home home)
	{
		this.home = home;
	}

	@Override
	public void onClick(View view)
	{
		SelMgr.getInstance().actStatLnrs.add(home);
		
		Intent myIntent = new Intent();
	    
	    // A league id of 0 and an empty league name are passed as the two extras StatsMenu
	    // receives.
	    myIntent.putExtra("STATS_LEAGUE_ID", 0);
        myIntent.putExtra("STATS_LEAGUE_NAME", "");
        myIntent.setClass(home,StatsMenu.class);
        
        home.startActivity(myIntent);
	}

}
