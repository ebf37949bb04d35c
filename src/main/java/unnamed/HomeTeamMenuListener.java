/*
 * Shows the action popup for the home team of a match row, anchored on the tapped view and kept on
 * the adapter while its items are built. Favourite and history entries refer to the home team's id
 * and name, and head-to-head gets both ids with home first. Up to six items are added in order:
 * table when available, then favourite, history, head-to-head, symbols and help.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.TeamMatchListAdapter;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class HomeTeamMenuListener implements View.OnClickListener {
	private final FxOdds fxOdds;
	private final LgOdds lgOdds;
    final TeamMatchListAdapter adapter;

    public HomeTeamMenuListener(TeamMatchListAdapter adapter, FxOdds fxObj, LgOdds lgObj) {
        this.adapter = adapter;
		this.fxOdds = fxObj;
		this.lgOdds = lgObj;
	}

	@Override
	public void onClick(View view) {
        // Stored first because every item below is given the adapter's current popup as its owner.
        TeamMatchListAdapter.setQuickAction(this.adapter, new QuickAction(view));
		
		// Computed once per click from the adapter's context and passed to the favourite item for
		// the home team id.
		boolean validFav = FavouriteUtils.validateTeamFave(this.adapter.getContext(), this.fxOdds.hTmUqId);
        if (this.lgOdds.tbl) {
            TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createTableItem(this.adapter.getContext(), this.adapter.getContext().getResources().getString(R.string.qa_table), this.lgOdds, TeamMatchListAdapter.getQuickAction(this.adapter), null, 0));
        }
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createFavouriteQAItem(this.adapter.getContext(), this.adapter.getContext().getResources().getString(R.string.qa_favourite), this.fxOdds.hTmUqId, this.fxOdds.hTmN, validFav, TeamMatchListAdapter.getQuickAction(this.adapter), null));
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createHistoryItem(this.adapter.getContext(), "Last 15", this.fxOdds.hTmUqId, TeamMatchListAdapter.getQuickAction(this.adapter), null));
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createHead2HeadItem(this.adapter.getContext(), "Head 2 Head", this.fxOdds.hTmUqId, this.fxOdds.aTmUqId, TeamMatchListAdapter.getQuickAction(this.adapter), null));
	    
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createSymbolsItem(this.adapter.getContext(), "", TeamMatchListAdapter.getQuickAction(this.adapter), null));
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createHelpItem(this.adapter.getContext(), "", TeamMatchListAdapter.getQuickAction(this.adapter), null));
		
        // Animation style 1 is used here; the away-team menu passes 2.
        TeamMatchListAdapter.getQuickAction(this.adapter).setAnimStyle(1);
        TeamMatchListAdapter.getQuickAction(this.adapter).show();
	}

}
