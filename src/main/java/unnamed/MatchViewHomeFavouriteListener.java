/*
 * Toggles the home team's favourite flag on MatchView, posts the new value with the current
 * match's home team id and name, then updates the icon to match.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;

public class MatchViewHomeFavouriteListener implements View.OnClickListener {
	final MatchView view;
			
	public MatchViewHomeFavouriteListener(final MatchView view) {
		this.view = view;
	}
	
	public void onClick(final View v) {
		// Flipped before posting so the posted value and the icon both show the new state.
		if(view.homeFavourite) {
			view.homeFavourite = false;
		} else {
			view.homeFavourite = true;
		}
		
		final int hTmUqId = SelMgr.getInstance().match.getHTmUqId();
		final String hTmN = SelMgr.getInstance().match.getHTmN();
		
		// Post update, then apply the icon
		QABuilder.postFavouriteTeamUpdate(view, hTmUqId, hTmN, view.homeFavourite);
		
		view.applyHomeFavIcon(view.homeFavourite);
	}
	
}
