/*
 * Closes the popup and builds an intent for SportMateHelpMenuPage carrying the int extra
 * "infoType" set to 5. The startActivity call is handed to a new HelpMenuStartThread, so it runs
 * off the click handler's thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.SportMateHelpMenuPage;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;

public class HelpMenuClickListener implements View.OnClickListener {
	
	
	private final QuickAction action;
	
	private final Context context;
	
	public HelpMenuClickListener(QuickAction action, Context context) {
		this.action = action;
		this.context = context;
	}

	public void onClick(View v) {
		action.dismiss();
	    
		Intent intent = new Intent(context, SportMateHelpMenuPage.class);
		intent.putExtra("infoType", 5);
		
		HelpMenuStartThread t = new HelpMenuStartThread(this, context, intent);
		t.start();
	}

}
