/*
 * Opens QuickView from the Home screen. It first adds Home to SelMgr's actStatLnrs and sets
 * SelMgr's process to QUICK_VIEW.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.Home;
import net.cyvotia.sportmateclub.pages.QuickView;

public class OpenQuickViewListener implements View.OnClickListener
{
	final Home home;
	
	public OpenQuickViewListener(Home home)
	{
		this.home = home;
	}

	@Override
	public void onClick(View v)
	{
		SelMgr.getInstance().actStatLnrs.add(home);
		
		// The process is set before startActivity, so it is already in place when QuickView
		// starts.
		SelMgr.getInstance().setProcess(SelMgr.QUICK_VIEW);
		
		Intent intent = new Intent(home, QuickView.class);
        
        home.startActivity(intent);
	}

}
