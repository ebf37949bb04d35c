/*
 * Shows or hides the lineup panel of a GMatchPage on click. Showing it first hides the stats and
 * table panels, so this path never leaves all three visible together.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.GMatchPage;

public class LineupPanelToggleListener implements View.OnClickListener {

    final GMatchPage page;
    
    public LineupPanelToggleListener(GMatchPage gMatchPage) {
        this.page = gMatchPage;
    }
    
    @Override
    public void onClick(View v) {
        // Only INVISIBLE counts as hidden. A VISIBLE or GONE lineup panel is set INVISIBLE on
        // click, and the stats and table panels stay as they were.
        if(GMatchPage.getLineupPanel(page).getVisibility() == View.INVISIBLE) {
            GMatchPage.getStatsPanel(page).setVisibility(View.INVISIBLE);
            GMatchPage.getTablePanel(page).setVisibility(View.INVISIBLE);
            GMatchPage.getLineupPanel(page).setVisibility(View.VISIBLE);
        }
        else {
            GMatchPage.getLineupPanel(page).setVisibility(View.INVISIBLE);
        }
    }

}
