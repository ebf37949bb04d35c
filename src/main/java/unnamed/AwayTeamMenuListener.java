/*
 * Builds and shows a popup menu of actions for the away team of one match row when that row's view
 * is clicked. A new QuickAction anchored on the clicked view is stored on the adapter first. Each
 * item is then created with that same popup and added to it, and the popup is shown last. The
 * favourite and history items use the away team's id and name, while head-to-head always passes
 * the home id first and the away id second.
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

public class AwayTeamMenuListener implements View.OnClickListener {
	private final FxOdds fxOdds;
	private final LgOdds lgOdds;
	final TeamMatchListAdapter adapter;

    public AwayTeamMenuListener(TeamMatchListAdapter adapter, FxOdds fxObj, LgOdds lgObj) {
        this.adapter = adapter;
		this.fxOdds = fxObj;
		this.lgOdds = lgObj;
	}
	
	@Override
	public void onClick(View view) {
        TeamMatchListAdapter.setQuickAction(this.adapter, new QuickAction(view));
		
		// Computed once per click for the away team id and handed to the favourite item.
		boolean validFav = FavouriteUtils.validateTeamFave(this.adapter.getContext(), this.fxOdds.aTmUqId);
        // The table item appears only when the league record says tables exist; its last argument
        // is 0 here.
        if (lgOdds.tbl) {
            TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createTableItem(this.adapter.getContext(), this.adapter.getContext().getResources().getString(R.string.qa_table), this.lgOdds, TeamMatchListAdapter.getQuickAction(this.adapter), null, 0));
        }
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createFavouriteQAItem(this.adapter.getContext(), this.adapter.getContext().getResources().getString(R.string.qa_favourite), this.fxOdds.aTmUqId, this.fxOdds.aTmN, validFav, TeamMatchListAdapter.getQuickAction(this.adapter), null));
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createHistoryItem(this.adapter.getContext(), "Last 15", this.fxOdds.aTmUqId, TeamMatchListAdapter.getQuickAction(this.adapter), null));
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createHead2HeadItem(adapter.getContext(), "Head 2 Head", this.fxOdds.hTmUqId, this.fxOdds.aTmUqId, TeamMatchListAdapter.getQuickAction(this.adapter), null));
	    
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createSymbolsItem(this.adapter.getContext(), "", TeamMatchListAdapter.getQuickAction(this.adapter), null));
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createHelpItem(this.adapter.getContext(), "", TeamMatchListAdapter.getQuickAction(this.adapter), null));
		
        // Style 2 differs from the home-team menu, which uses 1, and from the match menu, which
        // uses 3.
        TeamMatchListAdapter.getQuickAction(this.adapter).setAnimStyle(2);
        TeamMatchListAdapter.getQuickAction(this.adapter).show();
	}
}
