/*
 * Moves a FixturesViewDay back to the previous day when the button is clicked, by delegating to
 * the page's showPreviousDay.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.FixturesViewDay;

public class FixturesPreviousDayListener implements View.OnClickListener {

    final FixturesViewDay day;
    
    public FixturesPreviousDayListener(FixturesViewDay fixturesViewDay) {
        this.day = fixturesViewDay;
    }
    
    @Override
    public void onClick(View v) {
        FixturesViewDay.showPreviousDay(day);
    }

}
