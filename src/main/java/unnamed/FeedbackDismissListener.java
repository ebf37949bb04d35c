/*
 * Closes the feedback page by dismissing dialog 1, the dialog FeedbackSubmitListener shows while
 * sending, and then finishing the activity.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.FeedbackPage;

public class FeedbackDismissListener implements View.OnClickListener {

    final FeedbackPage page;
    
    public FeedbackDismissListener(FeedbackPage feedbackPage) {
        this.page = feedbackPage;
    }
    
    @Override
    public void onClick(View v) {
        page.dismissDialog(1);
        page.finish();
    }

}
