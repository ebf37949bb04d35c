/*
 * Feeds every touch on the view to the FixturesViewDay's gesture detector.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import net.cyvotia.sportmateclub.pages.FixturesViewDay;

public class FixturesTouchListener implements View.OnTouchListener {

    final FixturesViewDay day;
    
    public FixturesTouchListener(FixturesViewDay fixturesViewDay) {
        this.day = fixturesViewDay;
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning the detector's result consumes the event only when a gesture was recognised,
        // so other touches still reach the view.
        if (FixturesViewDay.getGestureDetector(day).onTouchEvent(event)) {
            return true;
        }
        return false;
    }

}
