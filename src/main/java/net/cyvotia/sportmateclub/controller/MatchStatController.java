package net.cyvotia.sportmateclub.controller;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.vo.MatchStat;
import net.cyvotia.sportmateclub.vo.page.MatchStatsPage;

/**
 * Fetches the selected match's stats into SelMgr.matchStPg. The call runs on its own thread,
 * since the stats tab asks from the UI thread, and is waited for.
 */
public class MatchStatController extends BaseController {

	@Override
	public Object getPageData() {
		final int matchId = SelMgr.getInstance().getMatch().matchId;
		FutureTask<Object[]> fetch = new FutureTask<Object[]>(new Callable<Object[]>() {
			public Object[] call() throws Exception {
				return SMJSCnxn.getSimpleArray("http://cd.sportdata.example/services",
						"/getStats.php?match=" + matchId, MatchStat[].class, "MATCH_STATS");
			}
		});
		new Thread(fetch).start();
		MatchStatsPage page = new MatchStatsPage();
		try {
			Object[] stats = fetch.get();
			if (stats != null)
				page.matchStats = (MatchStat[]) stats;
		} catch (ExecutionException e) {
			throw new NetworkConnectionException("MATCH_STATS", e.getCause());
		} catch (InterruptedException e) {
			throw new NetworkConnectionException("MATCH_STATS", e);
		}
		page.fixture = SelMgr.getInstance().getMatch();
		SelMgr.getInstance().matchStPg = page;
		return page;
	}
}
