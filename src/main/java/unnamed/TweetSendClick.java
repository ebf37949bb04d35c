/*
 * Send button handler for the tweet page: an authenticated user gets the loading indicator and a
 * send, and anyone else is sent to the authorisation page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.TweetPage;
import net.cyvotia.sportmateclub.twitter.AuthTwitter;
import net.cyvotia.sportmateclub.utils.TwitterUtils;

public class TweetSendClick implements View.OnClickListener {
    final TweetPage tweetPage;

    public TweetSendClick(TweetPage tweetPage) {
        this.tweetPage = tweetPage;
    }

    public void onClick(View v) {
        // Authentication is checked against the page's saved preferences each time the button is
        // clicked.
        if (TwitterUtils.isAuthenticated(TweetPage.getPreferences(tweetPage))) {
            tweetPage.showLoading();
            tweetPage.sendTweet();
        } else {
            Intent intent = new Intent(tweetPage.getApplicationContext(), AuthTwitter.class);
            // The typed text goes along as an extra, so the authorisation page receives the
            // message the user wrote.
            intent.putExtra("net.cyvotia.sportmateclub.TWITTER_MESSAGE",
                tweetPage.messageInput.getText().toString());
            tweetPage.startActivity(intent);
        }

    }
}
