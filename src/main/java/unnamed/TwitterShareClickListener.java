package unnamed;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.InfoMenu;
import net.cyvotia.sportmateclub.pages.TweetPage;
import net.cyvotia.sportmateclub.twitter.AuthTwitter;
import net.cyvotia.sportmateclub.utils.TwitterUtils;

/**
 * Tweets about the app: message type 0 starts the tweet page with just the app link and tags.
 * Without stored auth, the sign-in page opens first.
 */
public class TwitterShareClickListener implements View.OnClickListener {
	final InfoMenu menu;

	public TwitterShareClickListener(final InfoMenu menu) {
		this.menu = menu;
	}

	public void onClick(final View v) {
		SelMgr.getInstance().actStatLnrs.add(menu);
		// msgType 0 is set before either page opens, so it is already in place when sign-in comes
		// first.
		SelMgr.getInstance().msgType = 0;

		// The auth check reads the default shared preferences of the menu's context.
		if (TwitterUtils.isAuthenticated(PreferenceManager.getDefaultSharedPreferences(menu))) {
			menu.startActivity(new Intent(menu, TweetPage.class));
		} else {
			menu.startActivity(new Intent(menu, AuthTwitter.class));
		}
	}

}
