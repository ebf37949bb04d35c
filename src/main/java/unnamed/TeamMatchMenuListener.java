/*
 * Builds the action popup for a whole match row, where the comment entry and the page it opens on
 * depend on match status. The popup is created on the clicked view and stored on the adapter
 * before any items are added. The table entry appears only when the league has tables, while
 * head-to-head, symbols and help always appear.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.TeamMatchListAdapter;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class TeamMatchMenuListener implements View.OnClickListener {
	private final FxOdds fxOdds;
	private final LgOdds lgOdds;
	final TeamMatchListAdapter adapter;

    public TeamMatchMenuListener(TeamMatchListAdapter adapter, FxOdds fxOdds, LgOdds lgObj) {
        this.adapter = adapter;
		this.fxOdds = fxOdds;
		this.lgOdds = lgObj;
	}

	@Override
	public void onClick(View view) {
        TeamMatchListAdapter.setQuickAction(this.adapter, new QuickAction(view));
		boolean add = false;
		// Live, half-time or finished matches get the comment item with default page 1. Otherwise
		// a match with tmList true gets it with page 2, so an unstarted match with a team list
		// opens on page 2.
		if (this.fxOdds.getStat() == FxOdds.MATCH_INPROGRESS || this.fxOdds.getStat() == FxOdds.MATCH_FINISHED || this.fxOdds.getStat() == FxOdds.MATCH_HALFTIME) {
			add = true;
			SelMgr.getInstance().defCmtPg = 1;
		} else if (this.fxOdds.tmList) {
			add = true;
			SelMgr.getInstance().defCmtPg = 2;
		} else {
			add = false;
		}
        if (add) {
            TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createMatchQAItem(this.adapter.getContext(), this.adapter.getContext().getResources().getString(R.string.qa_comment), this.fxOdds, TeamMatchListAdapter.getQuickAction(this.adapter), null));
        }

		if (this.lgOdds.tbl) {
            TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createTableItem(this.adapter.getContext(), this.adapter.getContext().getResources().getString(R.string.qa_table), this.lgOdds, TeamMatchListAdapter.getQuickAction(this.adapter), null, 0));
		}
		
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createHead2HeadItem(this.adapter.getContext(), "Head 2 Head", this.fxOdds.hTmUqId, this.fxOdds.aTmUqId, TeamMatchListAdapter.getQuickAction(this.adapter), null));
	    
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createSymbolsItem(this.adapter.getContext(), "", TeamMatchListAdapter.getQuickAction(this.adapter), null));
        TeamMatchListAdapter.getQuickAction(this.adapter).addActionItem(QABuilder.createHelpItem(this.adapter.getContext(), "", TeamMatchListAdapter.getQuickAction(this.adapter), null));
		
        TeamMatchListAdapter.getQuickAction(this.adapter).setAnimStyle(3);
        TeamMatchListAdapter.getQuickAction(this.adapter).show();
	}

}
