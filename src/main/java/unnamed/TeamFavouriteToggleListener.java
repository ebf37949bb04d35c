/*
 * Toggles a team as favourite and followed from a popup, taking the current state from the active
 * flag given at construction rather than from a data object. It updates the local favourites
 * through QABuilder and posts the team watch row. It then starts a WatchUpdateHandler and fires a
 * watch status change, so the team's favourite and watch states change together.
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

public class TeamFavouriteToggleListener implements View.OnClickListener {
	
	private final QuickAction action;
	
	private final boolean active;
	
	private final Context context;
	
	private final int teamId;
	
	private final String teamName;
	
	public TeamFavouriteToggleListener(QuickAction action, boolean active, Context context, int teamId, String teamName) {
		this.action = action;
		this.active = active;
		this.context = context;
		this.teamId = teamId;
		this.teamName = teamName;
	}

	public void onClick(View v) {
		action.dismiss();
	    
		// active true means the team is already a favourite, so this click removes it; the message
		// and the new state both invert active.
		String message = (active) ? context.getResources().getText(R.string.favouriteRemoved).toString() : context.getResources().getText(R.string.favouriteAdded).toString();
		
		//create the team follow alert
		boolean watch = active;
		// watch and isFollow are the inverse of active; active false gives watch true and isFollow
		// 1.
		int isFollow = 0;
		if(active) {
			watch = false;
			isFollow = 0;
		} else {
			watch = true;
			isFollow = 1;
		}
		
		//update the favourites in the local database
		QABuilder.postFavouriteTeamUpdate(context, teamId, teamName, watch);
	    
		//create the update alarm alert
		AlertObject ao = new AlertObject();
		ao.teamId = teamId;
		ao.isWatching = watch;
		
		// Team ids go in the second slot; team 7 being followed gives {0, 7, 0, 1}.
		Integer[] params = new Integer[] {0, ao.teamId, 0, isFollow};
		
		//create or delete the watch items
		QABuilder.postWatchUpdate(ao.teamId, 0L, "teamid", 2, ao.isWatching, context);
		
		//create the update watch alarm alert
		new WatchUpdateHandler().execute(params);
		
		// notify the elements that a subscription has changed
		WatchNotificationController.getInstance().fireStatusChange(ao);
		
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

}
