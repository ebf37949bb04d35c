/*
 * Popup click handler that opens TeamMatchView for one team. It dismisses the popup, sets
 * FIRST_TEAM to the team id and SECOND_TEAM to 0, and starts the activity from a
 * TeamHistoryLaunchThread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.TeamMatchView;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;

public class TeamHistoryClickListener implements View.OnClickListener {
	
	private final Context context;
	private final int teamId;
	private final QuickAction popup;
	
	public TeamHistoryClickListener(QuickAction popup, Context context, int teamId) {

			this.popup = popup;
			this.context = context;
			this.teamId = teamId;
			
		}

	@Override
	public void onClick(final View v) {

			popup.dismiss();
			Intent intent = new Intent(context, TeamMatchView.class);
			intent.putExtra("FIRST_TEAM", teamId);
			intent.putExtra("SECOND_TEAM", 0);
			(new TeamHistoryLaunchThread(this, context, intent)).start();
			
		}

}
