/*
 * Background thread that sends the tweet page's text using the page's saved preferences, then
 * reports back by posting a success or error task to the UI thread.
 */
package unnamed;

import android.app.Service;
import android.view.inputmethod.InputMethodManager;

import net.cyvotia.sportmateclub.pages.TweetPage;
import net.cyvotia.sportmateclub.utils.TwitterUtils;

public class TweetSendThread extends Thread {
    final TweetPage tweetPage;

    public TweetSendThread(TweetPage tweetPage) {
        this.tweetPage = tweetPage;
    }

    public void run() {

        try {

            InputMethodManager imm = (InputMethodManager) tweetPage.getSystemService(Service.INPUT_METHOD_SERVICE);
            // The soft keyboard is asked to close before the send starts.
            imm.hideSoftInputFromWindow(tweetPage.messageInput.getWindowToken(),
                InputMethodManager.HIDE_IMPLICIT_ONLY);
            TwitterUtils.sendTweet(TweetPage.getPreferences(tweetPage),
                tweetPage.messageInput.getText().toString());
            // Success is posted only if every step above finished without throwing; any exception,
            // including one from the keyboard call, posts the error task instead.
            tweetPage.runOnUiThread(new TweetSendSuccessTask(this));
        } catch (Exception e) {
            tweetPage.runOnUiThread(new TweetSendErrorTask(this));
            e.printStackTrace();
        }
    }
}
