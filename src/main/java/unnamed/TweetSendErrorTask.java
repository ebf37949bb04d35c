/*
 * UI-thread task posted by TweetSendThread when sending fails: it hides the loading indicator and
 * shows a long error toast, leaving the page open.
 */
package unnamed;

import android.widget.Toast;

class TweetSendErrorTask implements Runnable {
    final TweetSendThread sendThread;

    TweetSendErrorTask(TweetSendThread sendThread) {
        this.sendThread = sendThread;
    }

    public void run() {
        sendThread.tweetPage.hideLoading();
        Toast.makeText(sendThread.tweetPage, "Error sending message.", Toast.LENGTH_LONG).show();
    }
}
