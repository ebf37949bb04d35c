/*
 * Shows the popup action menu for the home team of a fixture in the quick-view list. Each click
 * creates a QuickAction anchored on the tapped view, stores it in the adapter, and fetches it back
 * for every item, so they all land in the same popup. Table and stats items appear only when the
 * league allows, and the other items follow in fixed order before the animation style is set and
 * the menu shown.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.QuickViewListAdapter;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class QuickViewFixtureMenuClickListener implements View.OnClickListener
{
	/**
	 * Both the popup and the context are reached only through this adapter's static accessors.
	 */
	final QuickViewListAdapter quickViewAdapter;
	private final FxOdds fxOdds;
	private final LgOdds lgOdds;
	
	public QuickViewFixtureMenuClickListener(QuickViewListAdapter adapter, FxOdds fixture, LgOdds league)
	{
		quickViewAdapter = adapter;
		fxOdds = fixture;
		lgOdds = league;		
	}
	
	@Override
	public void onClick(View v) {
		// The adds below read the popup back from the adapter, so setting it here first keeps them
		// out of any earlier popup.
		QuickViewListAdapter.setQuickAction(quickViewAdapter, new QuickAction(v));
		// The favourite check uses the home team id and runs on every tap.
		boolean isFav = FavouriteUtils.validateTeamFave(QuickViewListAdapter.getContext(quickViewAdapter), fxOdds.hTmUqId);
		
		// The table item uses the tbl field, while the stats item uses isTbl().
		if(lgOdds.tbl)
			QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createTableItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_table), lgOdds, QuickViewListAdapter.getQuickAction(quickViewAdapter), null, lgOdds.catId));
		// The favourite and alert items target hTmUqId and hTmN, and the alert item is seeded with
		// htWatching.
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createFavouriteQAItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_favourites), fxOdds.hTmUqId, fxOdds.hTmN, isFav, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createAlertQAItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_alerts), fxOdds.hTmUqId, fxOdds.hTmN, fxOdds.htWatching, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createHistoryItem(QuickViewListAdapter.getContext(quickViewAdapter), "Last 15", fxOdds.hTmUqId, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		// The head-to-head argument order, home then away, is the same in all the fixture menus.
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createHead2HeadItem(QuickViewListAdapter.getContext(quickViewAdapter), "Head 2 Head", fxOdds.hTmUqId, fxOdds.aTmUqId, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		if(lgOdds.isTbl())
			QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createStatsItem(QuickViewListAdapter.getContext(quickViewAdapter), "", lgOdds.lgId, lgOdds.lgN, lgOdds.catId, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createTweetItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_tweet), fxOdds, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createSymbolsItem(QuickViewListAdapter.getContext(quickViewAdapter), "", QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createHelpItem(QuickViewListAdapter.getContext(quickViewAdapter), "", QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		// Style 1 is used for the home menu, and style 2 for the away menu.
		QuickViewListAdapter.getQuickAction(quickViewAdapter).setAnimStyle(1);
		QuickViewListAdapter.getQuickAction(quickViewAdapter).show();
	}

}
