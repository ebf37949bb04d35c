package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.FixturesViewDay;

/**
 * Moves the fixtures view to the previous day.
 */
public class FixturesActionTwoListener implements View.OnClickListener {

    final FixturesViewDay day;
    
    public FixturesActionTwoListener(FixturesViewDay fixturesViewDay) {
        this.day = fixturesViewDay;
    }
    
    @Override
    public void onClick(View v) {
        FixturesViewDay.showPreviousDay(day);
    }

}
