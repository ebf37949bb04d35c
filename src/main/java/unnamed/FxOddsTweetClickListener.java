/*
 * Handles the tweet action for a fixture chosen in a quick-action popup. It closes the popup,
 * records the fixture with SelMgr.setMatch and sets message type 1 on the shared singleton. It
 * then opens TweetPage when TwitterUtils finds Twitter authentication in the default shared
 * preferences, and AuthTwitter otherwise.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.TweetPage;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.twitter.AuthTwitter;
import net.cyvotia.sportmateclub.utils.TwitterUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;

public class FxOddsTweetClickListener implements View.OnClickListener {
	
	private final QuickAction action;
	
	private final FxOdds odds;
	
	private final Context context;
	
	public FxOddsTweetClickListener(QuickAction action, FxOdds odds, Context context) {
		this.action = action;
		this.odds = odds;
		this.context = context;
	}

	public void onClick(View v) {
		action.dismiss();
		
		SelMgr.getInstance().setMatch(odds);
		SelMgr.getInstance().msgType = 1;
		
		// Authentication is checked on every click, so a user who is not signed in is sent to
		// AuthTwitter instead of the tweet page.
		if(TwitterUtils.isAuthenticated(PreferenceManager.getDefaultSharedPreferences(context))) {
			context.startActivity(new Intent(context, TweetPage.class));
		} else {
			context.startActivity(new Intent(context, AuthTwitter.class));
		}
	}

}
