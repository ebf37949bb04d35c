/*
 * Builds the popup of league actions for a quick-view row. Fixtures, favourite and watch always
 * appear, while the table and stats entries appear only when the league reports tables. The popup
 * is anchored on the clicked view, stored on the adapter first and passed to every item it
 * contains.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.adapters.QuickViewListAdapter;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class QuickViewClickListener implements View.OnClickListener {private final LgOdds odds;
    final QuickViewListAdapter adapter;
    public QuickViewClickListener(QuickViewListAdapter adapter, LgOdds odds) {
        this.adapter = adapter;
		this.odds = odds;
	}

	@Override
	public void onClick(View view) {
        QuickViewListAdapter.setQuickAction(this.adapter, new QuickAction(view));

        // The league's category id is the last argument here, while the team-match menus pass 0
        // for their table item.
        QuickViewListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createFixtureItem(QuickViewListAdapter.getContext(this.adapter), "Fixtures", this.odds, QuickViewListAdapter.getQuickAction(this.adapter), null, odds.catId));
        if (this.odds.isTbl()) {
            QuickViewListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createTableItem(QuickViewListAdapter.getContext(this.adapter), "Tables", this.odds, QuickViewListAdapter.getQuickAction(this.adapter), null, odds.catId));
        }
        
        // Favourite and watch receive the whole league record rather than separate ids and names.
        QuickViewListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createFavouriteQAItem(QuickViewListAdapter.getContext(this.adapter), "Favourite", this.odds, QuickViewListAdapter.getQuickAction(this.adapter), null));
        QuickViewListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createWatchQAItem(QuickViewListAdapter.getContext(this.adapter), "Watch", this.odds, QuickViewListAdapter.getQuickAction(this.adapter), null));

        if (this.odds.isTbl()) {
            // Stats takes the league id, name and category id as separate values and has an empty
            // title.
            QuickViewListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createStatsItem(QuickViewListAdapter.getContext(this.adapter), "", this.odds.lgId, this.odds.lgN, this.odds.catId, QuickViewListAdapter.getQuickAction(this.adapter), null));
        }

        // Style 3 is shared with the match menu.
        QuickViewListAdapter.getQuickAction(this.adapter).setAnimStyle(3);
        QuickViewListAdapter.getQuickAction(this.adapter).show();
	}

}
