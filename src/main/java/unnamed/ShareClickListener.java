/*
 * Click handler that records the menu in SelMgr's actStatLnrs collection and shares a fixed
 * plain-text recommendation message; the chooser makes the user pick a target app rather than
 * using a default.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.InfoMenu;

public class ShareClickListener implements View.OnClickListener {
	final InfoMenu menu;
	
	public ShareClickListener(final InfoMenu menu) {
		this.menu = menu;
	}
	
	public void onClick(final View v) {
		SelMgr.getInstance().actStatLnrs.add(menu);
		
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "I'm using this great app called SportMate. Check it out at http://m.mobileapp.example");
		menu.startActivity(Intent.createChooser(shareIntent, "Share SportMateClub"));
	}
	
}
