/*
 * Builds and shows a quick-action popup for one fixture in the day's fixture list. The fixture's
 * status decides whether a match entry is offered. It also decides which commentary page the
 * shared selection manager records as the default. The league decides whether table and stats
 * entries appear. Alerts, head-to-head, tweet, symbols and help entries are always added. The
 * popup is stored on the adapter before any items are added, and every item gets that same popup.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.FixtureListDayAdapter;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class FixtureMenuListener implements View.OnClickListener {
    final FixtureListDayAdapter adapter;
    private final FxOdds fixture;
    private final LgOdds league;

    public FixtureMenuListener(final FixtureListDayAdapter fixtureListDayAdapter,
                               final FxOdds fixture, final LgOdds league) {
        this.adapter = fixtureListDayAdapter;
        this.fixture = fixture;
        this.league = league;
    }

    @Override
    public void onClick(final View v) {
        // The match entry is shown for an in-progress, finished or half-time fixture, with default
        // commentary page 1. It is also shown for a fixture whose tmList flag is set, with page 2.
        // For any other fixture, defCmtPg is left as it was and no match entry is added.
        boolean showMatch = false;
        // A new popup replaces the adapter's previous one on each tap, and every getter call below
        // reads this new instance.
        FixtureListDayAdapter.setQuickAction(this.adapter, new QuickAction(v));
        if (this.fixture.getStat() == FxOdds.MATCH_INPROGRESS || this.fixture.getStat() == FxOdds.MATCH_FINISHED
                || this.fixture.getStat() == FxOdds.MATCH_HALFTIME) {
            SelMgr.getInstance().defCmtPg = 1;
            showMatch = true;
        } else if (this.fixture.tmList) {
            SelMgr.getInstance().defCmtPg = 2;
            showMatch = true;
        }
        if (showMatch) {
            FixtureListDayAdapter.getQuickAction(this.adapter).addActionItem(
                    QABuilder.createMatchQAItem(FixtureListDayAdapter.getAdapterContext(this.adapter),
                            FixtureListDayAdapter.getAdapterContext(this.adapter).getResources().getString(
                                    R.string.showMatch), this.fixture,
                            FixtureListDayAdapter.getQuickAction(this.adapter), null));
        }
        // The table entry reads the league's tbl field and carries the adapter's country id.
        if (this.league.tbl) {
            FixtureListDayAdapter.getQuickAction(this.adapter).addActionItem(
                    QABuilder.createTableItem(FixtureListDayAdapter.getAdapterContext(this.adapter),
                            FixtureListDayAdapter.getAdapterContext(this.adapter).getResources().getString(
                                    R.string.showTable), this.league,
                            FixtureListDayAdapter.getQuickAction(this.adapter), null,
                            FixtureListDayAdapter.getCountryId(this.adapter)));
        }
        FixtureListDayAdapter.getQuickAction(this.adapter)
                .addActionItem(
                        QABuilder.createWatchMatchQAItem(FixtureListDayAdapter.getAdapterContext(this.adapter),
                                "Alerts", this.fixture,
                                FixtureListDayAdapter.getQuickAction(this.adapter), null));
        // Head to head is built from the fixture's home and away team unique ids.
        FixtureListDayAdapter.getQuickAction(this.adapter).addActionItem(
                QABuilder.createHead2HeadItem(FixtureListDayAdapter.getAdapterContext(this.adapter),
                        "Head 2 Head", this.fixture.hTmUqId, this.fixture.aTmUqId,
                        FixtureListDayAdapter.getQuickAction(this.adapter), null));
        // For example, a finished fixture whose league passes both table checks gets eight
        // entries, in order: match, table, alerts, head to head, stats, tweet, symbols and help.
        if (this.league.isTbl()) {
            FixtureListDayAdapter.getQuickAction(this.adapter).addActionItem(
                    QABuilder.createStatsItem(FixtureListDayAdapter.getAdapterContext(this.adapter), "",
                            this.league.lgId, this.league.lgN, this.league.catId,
                            FixtureListDayAdapter.getQuickAction(this.adapter), null));
        }
        // The match, table and tweet labels come from string resources. Alerts and head to head
        // use fixed text, and stats, symbols and help get empty labels.
        FixtureListDayAdapter.getQuickAction(this.adapter)
                .addActionItem(
                        QABuilder.createTweetItem(FixtureListDayAdapter.getAdapterContext(this.adapter),
                                FixtureListDayAdapter.getAdapterContext(this.adapter).getResources().getString(
                                        R.string.tweetThis), this.fixture,
                                FixtureListDayAdapter.getQuickAction(this.adapter), null));
        FixtureListDayAdapter.getQuickAction(this.adapter).addActionItem(
                QABuilder.createSymbolsItem(FixtureListDayAdapter.getAdapterContext(this.adapter), "",
                        FixtureListDayAdapter.getQuickAction(this.adapter), null));
        FixtureListDayAdapter.getQuickAction(this.adapter).addActionItem(
                QABuilder.createHelpItem(FixtureListDayAdapter.getAdapterContext(this.adapter), "",
                        FixtureListDayAdapter.getQuickAction(this.adapter), null));
        // Style 3 is used here, while the comment and competitions menus use style 1.
        FixtureListDayAdapter.getQuickAction(this.adapter).setAnimStyle(3);
        FixtureListDayAdapter.getQuickAction(this.adapter).show();
    }
}
