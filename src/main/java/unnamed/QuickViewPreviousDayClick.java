package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.QuickView;

/**
 * Click handler that collapses the expanded fixtures view before moving back one day.
 */
public class QuickViewPreviousDayClick implements View.OnClickListener {
    final QuickView quickView;

    public QuickViewPreviousDayClick(QuickView quickView) {
        this.quickView = quickView;
    }

    /**
     * Any expanded state is collapsed first, so the previous day opens collapsed.
     */
    public void onClick(View v) {
        // to be sure the buttons are right let's clear
        // any expanded view choice
        if (QuickView.isShowAllFixtures(quickView)) {
            // Button two is hidden and button one shown again, so the button matches the collapsed
            // state.
            QuickView.getCollapseAllButton(quickView).setVisibility(View.GONE);
            QuickView.getExpandAllButton(quickView).setVisibility(View.VISIBLE);
            // The flag is reset after the buttons, so state and buttons agree before the day
            // changes.
            QuickView.setShowAllFixtures(quickView, false);
        }

        // go back one day.
        QuickView.goToPreviousDayFromListener(quickView);
    }
}
