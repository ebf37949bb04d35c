/*
 * Toggles whether a league is watched, without touching its favourite flag. It flips watching and
 * builds an AlertObject holding the league id and the new state. It then starts a
 * WatchUpdateHandler with the alert parameters, records the league on SelMgr, posts the watch row
 * change through QABuilder and notifies WatchNotificationController listeners. Last, it shows an
 * added or removed toast.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.controller.WatchNotificationController;
import net.cyvotia.sportmateclub.handlers.WatchUpdateHandler;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.AlertObject;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class LeagueWatchClickListener implements View.OnClickListener {
	
	private final QuickAction action;
	
	private final LgOdds odds;
	
	private final Context context;
	
	public LeagueWatchClickListener(QuickAction action, LgOdds odds, Context context) {
		this.action = action;
		this.odds = odds;
		this.context = context;
	}

	public void onClick(View v) {
		action.dismiss();
	    
		String message = "";
		// Kept as 1 or 0 alongside the boolean because the handler is given Integer values.
		int isWatching = 0;
		if(odds.watching) {
			odds.watching = false;
			message = context.getResources().getText(R.string.alertRemoved).toString();
			isWatching = 0;
		} else {
			odds.watching = true;
			message = context.getResources().getText(R.string.alertAdded).toString();
			isWatching = 1;
		}
		
		//create the alert
		AlertObject ao = new AlertObject();
		ao.leagueId = odds.lgId;
		ao.isWatching = odds.watching;
		
		//create the update alarm alert
		Integer[] alrtArray = new Integer[] {0, 0, ao.leagueId, isWatching};
		// Same layout as the favourite listener, with the league id in the third slot; league 42
		// being removed gives {0, 0, 42, 0}.
		WatchUpdateHandler watch = new WatchUpdateHandler();
		watch.execute(alrtArray);
		
		// SelMgr receives the league only after watching has been flipped, so it holds the new
		// state.
		SelMgr.getInstance().setLg(odds);
		
		//create or delete the watch items
		QABuilder.postWatchUpdate(ao.leagueId, 0L, "leagueid", AlertObject.ALERT_LEAGUE, odds.watching, context);
		
		// notify the elements that a subscription has changed
		WatchNotificationController.getInstance().fireStatusChange(ao);
		
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
