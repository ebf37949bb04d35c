/*
 * Closes the popup and opens TeamMatchView for a pair of teams, passing the ids as the FIRST_TEAM
 * and SECOND_TEAM extras. The startActivity call runs on a new TeamMatchStartThread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.TeamMatchView;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;

public class TeamMatchClickListener implements View.OnClickListener {
	
	private final QuickAction action;
	
	private final int firstTeamId;
	
	private final int secondTeamId;
	
	private final Context context;
	
	/**
	 * Context comes before the two team ids, and their order sets which team is passed as
	 * FIRST_TEAM.
	 */
	public TeamMatchClickListener(QuickAction action, Context context, int firstTeamId, int secondTeamId) {
		this.action = action;
		this.context = context;
		this.firstTeamId = firstTeamId;
		this.secondTeamId = secondTeamId;
	}

	public void onClick(View v) {
		action.dismiss();
	    
		Intent intent = new Intent(context, TeamMatchView.class);
		intent.putExtra("FIRST_TEAM", firstTeamId);
		intent.putExtra("SECOND_TEAM", secondTeamId);
		
		new TeamMatchStartThread(this, context, intent).start();
	}

}
