/*
 * Builds a MatchStatsPage for the selected match, stores it in SelMgr.matchStPg, then requests the
 * stats and fills them in.
 */
package net.cyvotia.sportmateclub.controller;

import java.net.ConnectException;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.vo.MatchStat;
import net.cyvotia.sportmateclub.vo.page.MatchStatsPage;

/**
 * Fetches the selected match's stats into SelMgr.matchStPg.
 */
public class MatchStatController extends BaseController {

	@Override
	public Object getPageData() throws ConnectException {
		MatchStatsPage page = new MatchStatsPage();
		page.fixture = SelMgr.getInstance().getMatch();
		// The page is stored before the request, so if the call throws, SelMgr still holds a page
		// with the fixture but no stats.
		SelMgr.getInstance().matchStPg = page;
		Object[] stats = SMJSCnxn.getSimpleArray("http://cd.sportdata.example/services",
				"/getStats.php?match=" + SelMgr.getInstance().getMatch().matchId, MatchStat[].class, "MATCH_STATS");
		// An empty reply gives null, which leaves matchStats as the new page set it.
		if (stats != null)
			page.matchStats = (MatchStat[]) stats;
		return page;
	}
}
