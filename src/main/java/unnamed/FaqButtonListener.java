/*
 * On click, adds the InfoMenu to SelMgr's actStatLnrs list and then starts SportMateHelpMenuPage
 * from that menu with an infoType extra of 5.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.InfoMenu;
import net.cyvotia.sportmateclub.pages.SportMateHelpMenuPage;

/**
 * Opens the help menu from the FAQ page.
 */
public class FaqButtonListener implements View.OnClickListener {
	final InfoMenu menu;

	public FaqButtonListener(final InfoMenu menu) {
		this.menu = menu;
	}

	public void onClick(final View v) {
		SelMgr.getInstance().actStatLnrs.add(menu);

		// The InfoMenu is both the Context for the Intent and the activity that starts it.
		Intent i = new Intent(menu, SportMateHelpMenuPage.class);
		i.putExtra("infoType", 5);
		menu.startActivity(i);
	}

}
