/*
 * A dialog button handler that turns off the chkUp flag on the SelMgr singleton and then dismisses
 * the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.Home;

public class DisableUpdateCheckListener implements DialogInterface.OnClickListener
{
	final Home home;
	
	public DisableUpdateCheckListener(Home home)
	{
		this.home = home;
	}

	@Override
	public void onClick(DialogInterface popup, int which)
	{
		SelMgr.getInstance().chkUp = false;
		
		popup.cancel();
	}

}
