/*
 * Popup click handler that flips whether a team is watched. The watching flag given at
 * construction decides the new state. That state is posted through QABuilder, sent by a
 * WatchUpdateHandler with a params array, and passed as an AlertObject to the shared
 * WatchNotificationController. A toast then confirms the change.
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

public class WatchToggleClickListener implements View.OnClickListener {
	
	private final Context context;
	private final int teamId;
	private final QuickAction popup;
	/**
	 * This is the state when the popup was built; onClick writes the opposite state and does not
	 * change this field.
	 */
	private final boolean watching;
	
	public WatchToggleClickListener(QuickAction popup, boolean watching, Context context, int teamId) {

			this.popup = popup;
			this.watching = watching;
			this.context = context;
			this.teamId = teamId;
			
		}

	@Override
	public void onClick(final View v) {

			popup.dismiss();
			AlertObject ao = new AlertObject();
			String message;
			int showAlerts;
			// The new state is the opposite of the stored one: watching true gives isWatching
			// false, showAlerts 0 and the no-longer-watched message, while false gives true, 1 and
			// the now-watched message.
			if(this.watching) {
				ao.isWatching = false;
				message = context.getResources().getText(R.string.teamNoLongerWatched).toString();
				showAlerts = 0;
			} else {
				ao.isWatching = true;
				message = context.getResources().getText(R.string.teamNowWatched).toString();
				showAlerts = 1;
			}
			ao.teamId = this.teamId;
			// Positions are fixed: team 42 being newly watched gives {0, 42, 0, 1}, and the same
			// team being unwatched gives {0, 42, 0, 0}.
			Integer[] params = new Integer[]{0,ao.teamId,0,showAlerts};
			QABuilder.postWatchUpdate(ao.teamId, 0, "teamid", 2, ao.isWatching, context);
			(new WatchUpdateHandler()).execute(params);
			// The AlertObject passed here carries the team id and the new watching state.
			WatchNotificationController.getInstance().fireStatusChange(ao);
			
			Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			
	}

}
