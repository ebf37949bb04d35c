/*
 * Toggles the mWatching flag of a fixture and shows an added or removed toast. It posts the watch
 * row change, including the match date, through QABuilder. It then starts a WatchUpdateHandler and
 * notifies watch listeners. Unlike the league listeners, it posts the watch row before starting
 * the handler, and it does not touch SelMgr.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.WatchNotificationController;
import net.cyvotia.sportmateclub.handlers.WatchUpdateHandler;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.AlertObject;
import net.cyvotia.sportmateclub.vo.FxOdds;

public class MatchWatchClickListener implements View.OnClickListener {
	
	private final QuickAction action;
	
	private final FxOdds odds;
	
	private final Context context;
	
	public MatchWatchClickListener(QuickAction action, FxOdds odds, Context context) {
		this.action = action;
		this.odds = odds;
		this.context = context;
	}

	public void onClick(View v) {
		action.dismiss();
	    
		String message = "";
		// Holds the new state as 1 or 0 for the Integer handler parameters.
		int isWatching = 0;
		if(odds.mWatching) {
			odds.mWatching = false;
			message = context.getResources().getText(R.string.alertRemoved).toString();
			isWatching = 0;
		} else {
			odds.mWatching = true;
			message = context.getResources().getText(R.string.alertAdded).toString();
			isWatching = 1;
		}
		
		//create the alert
		AlertObject ao = new AlertObject();
		ao.matchId = odds.matchId;
		ao.isWatching = odds.mWatching;
		
		//create or delete the watch items
		QABuilder.postWatchUpdate(ao.matchId, odds.matchDate, "matchid", AlertObject.ALERT_MATCH, ao.isWatching, context);
		
		// Match ids go in the first slot; match 1001 being watched gives {1001, 0, 0, 1}.
		Integer[] alrtArray = new Integer[] {ao.matchId, 0, 0, isWatching};
		WatchUpdateHandler watch = new WatchUpdateHandler();
		watch.execute(alrtArray);
		
		// notify the elements that a subscription has changed
		WatchNotificationController.getInstance().fireStatusChange(ao);
		
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
