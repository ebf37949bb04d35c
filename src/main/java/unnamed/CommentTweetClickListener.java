/*
 * Handles the tweet action for a comment chosen in a quick-action popup. It closes the popup, then
 * stores the comment and message type 2 on the shared SelMgr singleton. It then opens TweetPage if
 * TwitterUtils finds Twitter authentication in the default shared preferences, and AuthTwitter if
 * not. The selection is written before either activity is started.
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
import net.cyvotia.sportmateclub.vo.CommentObject;

public class CommentTweetClickListener implements View.OnClickListener {
	
	private final QuickAction action;
	
	private final CommentObject comment;
	
	private final Context context;
	
	public CommentTweetClickListener(QuickAction action, CommentObject comment, Context context) {
		this.action = action;
		this.comment = comment;
		this.context = context;
	}

	public void onClick(View v) {
		action.dismiss();
		
		SelMgr.getInstance().cmntObj = comment;
		// Comment tweets set msgType 2, while the fixture-odds tweet listener sets 1 on the same
		// singleton field.
		SelMgr.getInstance().msgType = 2;
		
		if(TwitterUtils.isAuthenticated(PreferenceManager.getDefaultSharedPreferences(context))) {
			context.startActivity(new Intent(context, TweetPage.class));
		} else {
			context.startActivity(new Intent(context, AuthTwitter.class));
		}
		
	}

}
