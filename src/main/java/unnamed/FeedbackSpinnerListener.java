/*
 * Stores the text of the spinner's selected item as feedback answer 5. That key therefore holds a
 * String, while keys 1 to 4 hold ints from the rating listeners.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import net.cyvotia.sportmateclub.pages.FeedbackPage;

public class FeedbackSpinnerListener implements AdapterView.OnItemSelectedListener {

    final FeedbackPage page;
    
    public FeedbackSpinnerListener(FeedbackPage feedbackPage) {
        this.page = feedbackPage;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // toString() is applied to whatever object the adapter holds at that position.
        String item = parent.getItemAtPosition(position).toString();
        FeedbackPage.getAnswers(page).put(5, item);
    }

    /**
     * Clearing the selection leaves the last stored answer 5 in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        
    }

}
