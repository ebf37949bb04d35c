package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.FeedbackPage;

/**
 * Sends the feedback off the UI thread and shows dialog 1 while it runs.
 */
public class FeedbackSubmitListener implements View.OnClickListener  {

    final FeedbackPage page;
    
    public FeedbackSubmitListener(FeedbackPage page2) {
        this.page = page2;
    }

    @Override
    public void onClick(View view) {
        // Send the feedback on a background thread
        Thread th = new FeedbackSubmitThread(this);
        th.start();
        // The dialog is shown after the thread starts, so sending may already be under way.
        page.showDialog(1);
    }

}
