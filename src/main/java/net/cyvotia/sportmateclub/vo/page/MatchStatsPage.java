/*
 * Pairs a fixture with its list of match statistics. Both start non-null, an empty array and a new
 * FxOdds, so a page with no data still returns objects rather than null.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.MatchStat;

public class MatchStatsPage {
    public MatchStat[] matchStats = new MatchStat[]{};
    public FxOdds fixture = new FxOdds();

    public FxOdds getFixture() {
        return fixture;
    }

    public void setFixture(FxOdds fixture) {
        this.fixture = fixture;
    }

    public MatchStat[] getMatchStats() {
        return matchStats;
    }

    public void setMatchStats(MatchStat[] matchStats) {
        this.matchStats = matchStats;
    }
}
