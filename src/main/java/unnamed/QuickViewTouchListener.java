/*
 * Sends every touch on the attached view to the quick view's gesture detector.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.QuickView;

public class QuickViewTouchListener implements View.OnTouchListener {
    final QuickView quickView;

    public QuickViewTouchListener(QuickView quickView) {
        this.quickView = quickView;
    }

    public boolean onTouch(View v, MotionEvent event) {

        // Returns the detector's answer, so a touch counts as consumed only when the detector
        // handled it.
        return QuickView.getGestureDetector(quickView).onTouchEvent(event);
    }
}
