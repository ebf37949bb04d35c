/*
 * Toggles the away team's favourite flag on MatchView, then posts the new state with the current
 * match's away team id and name, and redraws the icon from that same flag.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;

public class MatchViewAwayFavouriteListener implements View.OnClickListener {
	final MatchView view;
			
	public MatchViewAwayFavouriteListener(final MatchView view) {
		this.view = view;
	}
	
	public void onClick(final View v) {
		if(view.awayFavourite) {
			view.awayFavourite = false;
		} else {
			view.awayFavourite = true;
		}
		
		// Read from SelMgr's current match, not from the view.
		final int aTmUqId = SelMgr.getInstance().match.getATmUqId();
		final String aTmN = SelMgr.getInstance().match.getATmN();
		
		// Post update, then apply the icon
		QABuilder.postFavouriteTeamUpdate(view, aTmUqId, aTmN, view.awayFavourite);
		
		view.applyAwayFavIcon(view.awayFavourite);
	}
	
}
