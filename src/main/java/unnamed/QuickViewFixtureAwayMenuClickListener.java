/*
 * Shows the popup action menu for the away team of a fixture in the quick-view list. A new
 * QuickAction is built on the tapped view and kept in the adapter, and every add fetches it back
 * through the adapter, so all items go into one popup. The order is fixed: an optional table item,
 * favourite, alerts, history, head-to-head, optional stats, tweet, symbols and help, after which
 * the animation style is set and the popup shown.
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

public class QuickViewFixtureAwayMenuClickListener implements View.OnClickListener
{
	/**
	 * The adapter owns the popup slot and the context, and this listener uses its static accessors
	 * for both.
	 */
	final QuickViewListAdapter quickViewAdapter;
	private final FxOdds fxOdds;
	private final LgOdds lgOdds;
	
	public QuickViewFixtureAwayMenuClickListener(QuickViewListAdapter adapter, FxOdds fixture, LgOdds league)
	{
		quickViewAdapter = adapter;
		fxOdds = fixture;
		lgOdds = league;		
	}
	
	@Override
	public void onClick(View v) {
		// This must precede the adds, which all read the popup from the adapter; without it they
		// would land in an earlier popup.
		QuickViewListAdapter.setQuickAction(quickViewAdapter, new QuickAction(v));
		// The favourite state is looked up for the away team id at tap time.
		boolean isFav = FavouriteUtils.validateTeamFave(QuickViewListAdapter.getContext(quickViewAdapter), fxOdds.aTmUqId);
		
		// The table item is gated on the tbl field, but the stats item below is gated on isTbl().
		if(lgOdds.tbl)
			QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createTableItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_table), lgOdds, QuickViewListAdapter.getQuickAction(quickViewAdapter), null, lgOdds.catId));
		// The favourite and alert items use the away team id and name, and the alert item starts
		// from atWatching.
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createFavouriteQAItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_favourites), fxOdds.aTmUqId, fxOdds.aTmN, isFav, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createAlertQAItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_alerts), fxOdds.aTmUqId, fxOdds.aTmN, fxOdds.atWatching, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createHistoryItem(QuickViewListAdapter.getContext(quickViewAdapter), "Last 15", fxOdds.aTmUqId, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		// Head-to-head takes the home id first and the away id second.
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createHead2HeadItem(QuickViewListAdapter.getContext(quickViewAdapter), "Head 2 Head", fxOdds.hTmUqId, fxOdds.aTmUqId, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		if(lgOdds.isTbl())
			QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createStatsItem(QuickViewListAdapter.getContext(quickViewAdapter), "", lgOdds.lgId, lgOdds.lgN, lgOdds.catId, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createTweetItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_tweet), fxOdds, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createSymbolsItem(QuickViewListAdapter.getContext(quickViewAdapter), "", QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createHelpItem(QuickViewListAdapter.getContext(quickViewAdapter), "", QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		// Style 2 is used for the away menu, while the home menu of this adapter uses 1.
		QuickViewListAdapter.getQuickAction(quickViewAdapter).setAnimStyle(2);
		QuickViewListAdapter.getQuickAction(quickViewAdapter).show();	
	}

}
