/*
 * Shows the popup action menu for the home team of a fixture in the day fixture list. A click
 * creates a new QuickAction anchored on the tapped view and stores it in the adapter, and every
 * later step fetches it from there, so all items end up in that popup. Items are added in a fixed
 * order, with table and stats only when the league permits, after which the animation style is set
 * and the menu shown.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.FixtureListDayAdapter;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class FixtureDayMenuClickListener implements View.OnClickListener
{
	/**
	 * The popup and the context are reached only through this adapter's static accessors.
	 */
	final FixtureListDayAdapter fixtureAdapter;
	private final FxOdds fxOdds;
	private final LgOdds lgOdds;
	
	public FixtureDayMenuClickListener(FixtureListDayAdapter adapter, FxOdds fixtureOdds, LgOdds leagueOdds)
	{
		fixtureAdapter = adapter;
		fxOdds = fixtureOdds;
		lgOdds = leagueOdds;		
	}
	
	@Override
	public void onClick(View v) {
		// This runs first, because every add below reads the popup from the adapter; without it
		// the items would go into the adapter's previous popup.
		FixtureListDayAdapter.setQuickAction(fixtureAdapter, new QuickAction(v));
		// The favourite state is checked for the home team id on each tap, so the favourite item
		// reflects the current stored state.
		boolean isFav = FavouriteUtils.validateTeamFave(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), fxOdds.hTmUqId);
		
		// The table item is gated on the tbl field, whereas the stats item below uses isTbl().
		if(lgOdds.tbl)
			FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createTableItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), FixtureListDayAdapter.getAdapterContext(fixtureAdapter).getResources().getString(R.string.str_table), lgOdds, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null, lgOdds.catId));
		// The favourite and alert items target the home team, hTmUqId and hTmN, and the alert item
		// is seeded with htWatching.
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createFavouriteQAItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), FixtureListDayAdapter.getAdapterContext(fixtureAdapter).getResources().getString(R.string.str_favourites), fxOdds.hTmUqId, fxOdds.hTmN, isFav, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createAlertQAItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), FixtureListDayAdapter.getAdapterContext(fixtureAdapter).getResources().getString(R.string.str_alerts), fxOdds.hTmUqId, fxOdds.hTmN, fxOdds.htWatching, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createHistoryItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), "Last 15", fxOdds.hTmUqId, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		// The head-to-head order is home id, then away id, which matches the away-team menu.
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createHead2HeadItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), "Head 2 Head", fxOdds.hTmUqId, fxOdds.aTmUqId, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		if(lgOdds.isTbl())
			FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createStatsItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), "", lgOdds.lgId, lgOdds.lgN, lgOdds.catId, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createTweetItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), FixtureListDayAdapter.getAdapterContext(fixtureAdapter).getResources().getString(R.string.str_tweet), fxOdds, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createSymbolsItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), "", FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createHelpItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), "", FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		// Style 1 is used here, while the away-team menu of the same list uses 2.
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).setAnimStyle(1);
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).show();
	}

}
