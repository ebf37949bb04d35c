/*
 * Shows the popup action menu for the away team of a fixture in the day fixture list. Each click
 * builds a new QuickAction on the tapped view, stores it in the adapter and reads it back through
 * the adapter for every add, so all items join one popup. Items follow a fixed order, with table
 * and stats offered only when the league allows, and then the animation style is set and the popup
 * shown.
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

public class FixtureDayAwayMenuClickListener implements View.OnClickListener
{
	/**
	 * The adapter holds the shared popup slot and the context, and this listener reaches both only
	 * through the adapter's static accessors.
	 */
	final FixtureListDayAdapter fixtureAdapter;
	private final FxOdds fxOdds;
	private final LgOdds lgOdds;
	
	public FixtureDayAwayMenuClickListener(FixtureListDayAdapter adapter, FxOdds fixtureOdds, LgOdds leagueOdds)
	{
		fixtureAdapter = adapter;
		fxOdds = fixtureOdds;
		lgOdds = leagueOdds;		
	}
	
	@Override
	public void onClick(View v) {
		// This must come before any add, because the adds read the popup back from the adapter and
		// would otherwise target whatever popup it held before.
		FixtureListDayAdapter.setQuickAction(fixtureAdapter, new QuickAction(v));
		// The favourite state for the away team id is read at click time, so the favourite item
		// gets the state stored now and not the state from when the row was bound.
		boolean isFav = FavouriteUtils.validateTeamFave(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), fxOdds.aTmUqId);
		
		// The table item depends on the public tbl field, while the stats item further down checks
		// isTbl().
		if(lgOdds.tbl)
			FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createTableItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), FixtureListDayAdapter.getAdapterContext(fixtureAdapter).getResources().getString(R.string.str_table), lgOdds, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null, lgOdds.catId));
		// The favourite and alert items both use the away team's id aTmUqId and name aTmN, and the
		// alert item starts from atWatching.
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createFavouriteQAItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), FixtureListDayAdapter.getAdapterContext(fixtureAdapter).getResources().getString(R.string.str_favourites), fxOdds.aTmUqId, fxOdds.aTmN, isFav, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createAlertQAItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), FixtureListDayAdapter.getAdapterContext(fixtureAdapter).getResources().getString(R.string.str_alerts), fxOdds.aTmUqId, fxOdds.aTmN, fxOdds.atWatching, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createHistoryItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), "Last 15", fxOdds.aTmUqId, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		// Head-to-head passes the home id before the away id, the same order the home-team menu
		// uses.
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createHead2HeadItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), "Head 2 Head", fxOdds.hTmUqId, fxOdds.aTmUqId, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		if(lgOdds.isTbl())
			FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createStatsItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), "", lgOdds.lgId, lgOdds.lgN, lgOdds.catId, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createTweetItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), FixtureListDayAdapter.getAdapterContext(fixtureAdapter).getResources().getString(R.string.str_tweet), fxOdds, FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createSymbolsItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), "", FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).addActionItem(QABuilder.createHelpItem(FixtureListDayAdapter.getAdapterContext(fixtureAdapter), "", FixtureListDayAdapter.getQuickAction(fixtureAdapter), null));
		// Style 2 is used here, while the home-team menu on the same adapter uses 1.
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).setAnimStyle(2);
		FixtureListDayAdapter.getQuickAction(fixtureAdapter).show();
	}

}
