/*
 * On submit, starts a FeedbackSubmitThread to send the answers off the UI thread and immediately
 * shows dialog 1, which FeedbackDismissListener later dismisses.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.FeedbackPage;

public class FeedbackSubmitListener implements View.OnClickListener  {

    final FeedbackPage page;
    
    public FeedbackSubmitListener(FeedbackPage feedbackPage) {
        this.page = feedbackPage;
    }

    @Override
    public void onClick(View view) {
        // Send the feedback on a background thread
        new FeedbackSubmitThread(this).start();
        // The dialog is shown right after start(), without waiting for the send to finish.
        page.showDialog(1);
    }

}
