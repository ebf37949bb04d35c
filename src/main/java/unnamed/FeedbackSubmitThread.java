/*
 * A background thread that runs FeedbackPage.sendFeedback for the page held by the listener that
 * created it.
 */
package unnamed;

import net.cyvotia.sportmateclub.pages.FeedbackPage;

class FeedbackSubmitThread extends Thread {
    final FeedbackSubmitListener listener;

    FeedbackSubmitThread(FeedbackSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        FeedbackPage.sendFeedback(this.listener.page);
    }
}
