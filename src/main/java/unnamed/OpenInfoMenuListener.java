/*
 * Opens InfoMenu from the Home screen. It passes infoType 34 as an extra and does not touch
 * SelMgr, unlike the other open listeners.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.Home;
import net.cyvotia.sportmateclub.pages.InfoMenu;

public class OpenInfoMenuListener implements View.OnClickListener
{
	final Home home;
	
	public OpenInfoMenuListener(Home home)
	{
		this.home = home;
	}

	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(home, InfoMenu.class);
		
		intent.putExtra("infoType", 34);
		
		home.startActivity(intent);
	}

}
