/*
 * Toggles a league's favourite flag from a popup and keeps the league's watch state in step with
 * it. After flipping isFv and choosing the toast text, it stores the league on SelMgr and posts
 * the favourite change through QABuilder. It then copies the new flag into watching, starts a
 * WatchUpdateHandler, posts the watch row update and fires a WatchNotificationController status
 * change, in that order, before showing the toast.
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

public class LeagueFavouriteClickListener implements View.OnClickListener {
	
	private final QuickAction action;
	
	private final LgOdds odds;
	
	private final Context context;
	
	public LeagueFavouriteClickListener(QuickAction action, LgOdds odds, Context context) {
		this.action = action;
		this.odds = odds;
		this.context = context;
	}

	public void onClick(View v) {
		action.dismiss();
	    
		String message = "";
		// isWatching carries the new state as 1 or 0 because the handler takes Integer parameters.
		int isWatching = 0;
		
		if(odds.isFv) {
			odds.isFv = false;
			message = context.getResources().getText(R.string.favouriteRemoved).toString();
			isWatching = 0;
		} else {
			odds.isFv = true;
			message = context.getResources().getText(R.string.favouriteAdded).toString();
			isWatching = 1;
		}
	    
	    SelMgr.getInstance().setLg(odds);
	    QABuilder.postFavouriteUpdate(odds, context);
		
	    // watching is overwritten with the favourite flag, so favouriting a league also watches it
	    // and unfavouriting stops watching, whatever watching held before.
	    odds.watching = odds.isFv;
	    
	    AlertObject ao = new AlertObject();
		ao.leagueId = odds.lgId;
		ao.isWatching = odds.watching;
		
		//create the update alarm alert
		Integer[] alrtArray = new Integer[] {0, 0, ao.leagueId, isWatching};
		// The parameters are {0, 0, leagueId, flag}, with the league id in the third slot; league
		// 42 being added gives {0, 0, 42, 1}.
		WatchUpdateHandler watch = new WatchUpdateHandler();
		watch.execute(alrtArray);
		
		//create or delete the watch items
		QABuilder.postWatchUpdate(odds.lgId, 0L, "leagueid", AlertObject.ALERT_LEAGUE, odds.watching, context);
		
		// notify the elements that a subscription has changed
		WatchNotificationController.getInstance().fireStatusChange(ao);
      	
	    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
