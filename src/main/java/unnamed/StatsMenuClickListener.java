/*
 * Closes the popup and opens StatsMenu for one league, passing the league id, name and category id
 * as extras. The startActivity call runs on a new StatsMenuStartThread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.pages.stats.StatsMenu;

public class StatsMenuClickListener implements View.OnClickListener {
	
	private final QuickAction action;
	
	private final int leagueId;
	
	private final String leagueName;
	
	private final int categoryId;
	
	private final Context context;
	
	/**
	 * The constructor takes context before the league values, which differs from the field order,
	 * so callers must match this signature.
	 */
	public StatsMenuClickListener(QuickAction action, Context context, int leagueId, String leagueName, int categoryId) {
		this.action = action;
		this.context = context;
		this.leagueId = leagueId;
		this.leagueName = leagueName;
		this.categoryId = categoryId;
	}

	public void onClick(View v) {
		action.dismiss();
	    
		Intent intent = new Intent(context, StatsMenu.class);
		intent.putExtra("STATS_LEAGUE_ID", leagueId);
		intent.putExtra("STATS_LEAGUE_NAME", leagueName);
		intent.putExtra("STATS_CATEGORYID", categoryId);
		
		new StatsMenuStartThread(this, context, intent).start();
	}

}
