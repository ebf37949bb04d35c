/*
 * UI-thread task posted by TweetSendThread after a successful send: it hides loading, shows a long
 * confirmation toast and finishes the tweet page.
 */
package unnamed;

import android.widget.Toast;

class TweetSendSuccessTask implements Runnable {
    final TweetSendThread sendThread;

    TweetSendSuccessTask(TweetSendThread sendThread) {
        this.sendThread = sendThread;
    }

    public void run() {
        sendThread.tweetPage.hideLoading();
        Toast.makeText(sendThread.tweetPage, "Tweet sent.", Toast.LENGTH_LONG).show();
        sendThread.tweetPage.finish();
    }
}
