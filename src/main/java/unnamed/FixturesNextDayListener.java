/*
 * Moves a FixturesViewDay to the next day when the button is clicked, by delegating to the page's
 * showNextDay.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.FixturesViewDay;

public class FixturesNextDayListener implements View.OnClickListener {

    final FixturesViewDay day;
    
    public FixturesNextDayListener(FixturesViewDay fixturesViewDay) {
        this.day = fixturesViewDay;
    }
    
    @Override
    public void onClick(View view) {
        FixturesViewDay.showNextDay(day);
    }

}
