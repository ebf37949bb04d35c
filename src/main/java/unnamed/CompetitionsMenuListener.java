/*
 * Builds and shows a quick-action popup for one league in the competitions list. The popup is
 * stored on the adapter first. Entries are then added in order: fixtures; tables and stats when
 * the league has a table; symbols; and help. The fixtures and tables entries also get the
 * adapter's selected category id.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.adapters.CompetitionsListAdapter;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class CompetitionsMenuListener implements View.OnClickListener {
    final CompetitionsListAdapter adapter;
    private final LgOdds league;

    public CompetitionsMenuListener(final CompetitionsListAdapter compListAdapter, final LgOdds league) {
        this.adapter = compListAdapter;
        this.league = league;
    }

    @Override
    public void onClick(final View v) {
        // Each tap replaces the adapter's popup, so the items below go onto a fresh popup.
        this.adapter.quickAction = new QuickAction(v);
        this.adapter.quickAction.addActionItem(
                QABuilder.createFixtureItem(CompetitionsListAdapter.getContext(this.adapter),
                        "Fixtures", this.league, this.adapter.quickAction, null,
                        CompetitionsListAdapter.getSelectedCategory(this.adapter)));
        // The tables and stats entries depend on the same isTbl() check. A league without a table
        // gets only fixtures, symbols and help, which is three entries instead of five.
        if (this.league.isTbl()) {
            this.adapter.quickAction.addActionItem(
                    QABuilder.createTableItem(CompetitionsListAdapter.getContext(this.adapter),
                            "Tables", this.league, this.adapter.quickAction, null,
                            CompetitionsListAdapter.getSelectedCategory(this.adapter)));
        }
        if (this.league.isTbl()) {
            this.adapter.quickAction.addActionItem(
                    QABuilder.createStatsItem(CompetitionsListAdapter.getContext(this.adapter), "",
                            this.league.lgId, this.league.lgN, this.league.catId,
                            this.adapter.quickAction, null));
        }
        this.adapter.quickAction.addActionItem(QABuilder.createSymbolsItem(
                CompetitionsListAdapter.getContext(this.adapter), "", this.adapter.quickAction, null));
        this.adapter.quickAction.addActionItem(QABuilder.createHelpItem(
                CompetitionsListAdapter.getContext(this.adapter), "", this.adapter.quickAction, null));
        this.adapter.quickAction.setAnimStyle(1);
        this.adapter.quickAction.show();
    }
}
