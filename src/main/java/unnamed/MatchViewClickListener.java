/*
 * Closes the popup, records the fixture on SelMgr and opens MatchView with the match id under
 * "GMATCH_MATCHID". Unlike the menu listeners, it starts the activity directly on the calling
 * thread instead of through a start thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.FxOdds;

public class MatchViewClickListener implements View.OnClickListener {
	
	private final QuickAction action;
	
	private final FxOdds odds;
	
	private final Context context;
	
	public MatchViewClickListener(QuickAction action, FxOdds odds, Context context) {
		this.action = action;
		this.odds = odds;
		this.context = context;
	}

	public void onClick(View v) {
		action.dismiss();
	    
		// The selection is stored before the activity starts, so it is in place when MatchView is
		// created.
		SelMgr.getInstance().setMatch(odds);
		
		Intent intent = new Intent(context, MatchView.class);
		intent.putExtra("GMATCH_MATCHID", odds.matchId);
		
		context.startActivity(intent);
	}

}
