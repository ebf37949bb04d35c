/*
 * Records the rating for the first feedback question: the clicked view's tag is parsed to an int
 * and stored in the page's answers map under key 1.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.FeedbackPage;

public class FeedbackFirstRatingListener implements View.OnClickListener {

    final FeedbackPage page;
    
    public FeedbackFirstRatingListener(FeedbackPage feedbackPage) {
        this.page = feedbackPage;
    }
    
    @Override
    public void onClick(View v) {
        String rating = (String)v.getTag();
        // The tag must be a String holding an integer, or the cast or parse throws. A later click
        // replaces the earlier value under key 1.
        int ratingInt = Integer.valueOf(rating);
        FeedbackPage.getAnswers(page).put(1, ratingInt);
    }

}
