package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.QuickViewListAdapter;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;

/**
 * Builds the popup menu for a match row in the quick-view list. It first copies the league id,
 * name and table flag into the SelMgr singleton and, depending on match status, sets a default
 * page there. The menu then gets an optional match item, an optional table item, alerts for the
 * fixture, head-to-head, optional stats, tweet, symbols and help, and is shown with animation
 * style 3.
 */
public class QuickViewMatchMenuClickListener implements View.OnClickListener
{
	final QuickViewListAdapter quickViewAdapter;
	private final LgOdds lgOdds;
	private final FxOdds fxOdds;
	
	public QuickViewMatchMenuClickListener(QuickViewListAdapter adapter, LgOdds lgo, FxOdds fxo)
	{
		quickViewAdapter = adapter;
		lgOdds = lgo;
		fxOdds = fxo;
	}
	
	@Override
	public void onClick(View v) 
	{
		// SelMgr is updated before the popup is built, so any item acted on afterwards reads this
		// league.
		SelMgr.getInstance().lgId = lgOdds.lgId;
		SelMgr.getInstance().lgName = lgOdds.lgN;
		SelMgr.getInstance().lgHasTbl = lgOdds.tbl;
		QuickViewListAdapter.setQuickAction(quickViewAdapter, new QuickAction(v));
		boolean showMatch = false;
		
		// In progress, finished or half-time sets default page 1 and offers the match item;
		// otherwise only a fixture with tmList set gets the item, with page 2, and any other
		// fixture gets neither and leaves defCmtPg unchanged.
		if((fxOdds.getStat() == FxOdds.MATCH_INPROGRESS) || (fxOdds.getStat() == FxOdds.MATCH_FINISHED) || (fxOdds.getStat() == FxOdds.MATCH_HALFTIME))
		{
			SelMgr.getInstance().defCmtPg = 1;
			showMatch = true;
		}
		else
		{
			if(fxOdds.tmList)
			{
				SelMgr.getInstance().defCmtPg = 2;
				showMatch = true;
			}
		}
		
		// When present, the match item is the first one added.
		if(showMatch)
			QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createMatchQAItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_match), fxOdds, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		if(lgOdds.tbl)
			QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createTableItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_table), lgOdds, QuickViewListAdapter.getQuickAction(quickViewAdapter), null, lgOdds.catId));
		// These alerts cover the whole fixture, unlike the team menus, and the label here is a
		// literal rather than a string resource.
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createWatchMatchQAItem(QuickViewListAdapter.getContext(quickViewAdapter), "Alerts", fxOdds, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createHead2HeadItem(QuickViewListAdapter.getContext(quickViewAdapter), "Head 2 Head", fxOdds.hTmUqId, fxOdds.aTmUqId, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		// The table item above checks the tbl field, while this one uses isTbl().
		if(lgOdds.isTbl())
			QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createStatsItem(QuickViewListAdapter.getContext(quickViewAdapter), "", lgOdds.lgId, lgOdds.lgN, lgOdds.catId, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createTweetItem(QuickViewListAdapter.getContext(quickViewAdapter), QuickViewListAdapter.getContext(quickViewAdapter).getResources().getString(R.string.str_tweet), fxOdds, QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createSymbolsItem(QuickViewListAdapter.getContext(quickViewAdapter), "", QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		QuickViewListAdapter.getQuickAction(quickViewAdapter).addActionItem(QABuilder.createHelpItem(QuickViewListAdapter.getContext(quickViewAdapter), "", QuickViewListAdapter.getQuickAction(quickViewAdapter), null));
		// Style 3 is used here, while the quick-view team menus use 1 and 2.
		QuickViewListAdapter.getQuickAction(quickViewAdapter).setAnimStyle(3);
		QuickViewListAdapter.getQuickAction(quickViewAdapter).show();
	}

}
