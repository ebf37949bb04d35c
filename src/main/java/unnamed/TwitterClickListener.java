/*
 * Click handler that records the menu in SelMgr's actStatLnrs collection and opens a fixed
 * social-profile web address with ACTION_VIEW, letting the system pick the app that shows it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.InfoMenu;

public class TwitterClickListener implements View.OnClickListener {
	final InfoMenu menu;
	
	public TwitterClickListener(final InfoMenu menu) {
		this.menu = menu;
	}
	
	public void onClick(final View v) {
		SelMgr.getInstance().actStatLnrs.add(menu);
						
		menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://twitter.com/#!/exampleapp")));
	}
	
}
