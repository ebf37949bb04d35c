/*
 * Closes the popup and builds an intent for InfoMenu carrying the int extra "infoType" set to 31.
 * The startActivity call runs on a new InfoMenuStartThread rather than in the click handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.InfoMenu;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;

public class InfoMenuClickListener implements View.OnClickListener {
	
	
	private final QuickAction action;
	
	private final Context context;
	
	public InfoMenuClickListener(QuickAction action, Context context) {
		this.action = action;
		this.context = context;
	}

	public void onClick(View v) {
		action.dismiss();
	    
		Intent intent = new Intent(context, InfoMenu.class);
		intent.putExtra("infoType", 31);
		
		InfoMenuStartThread t = new InfoMenuStartThread(this, context, intent);
		t.start();
	}

}
