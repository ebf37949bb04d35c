package net.cyvotia.sportmateclub.controller;

import java.util.Date;

import net.cyvotia.sportmateclub.vo.page.FxOdDyPg;

/**
 * Loads the selected league's fixtures page into SelMgr.fxDayPg: fxProc 1 the whole page, 2 the
 * next day, 3 the previous day, 4 the present day again.
 */
public class FixtureViewCtr extends BaseController {
	private static final String FIXTURES_KEY = "FIXTURES";

	@Override
	public Object getPageData() {
		SelMgr sm = SelMgr.getInstance();
		FxOdDyPg pg = sm.fxDayPg;
		int proc = sm.fxProc;
		// The server answers with dt's league day as present (1 and 4), or with the day that has
		// fixtures after (2) or before (3) it.
		long dt = proc == SelMgr.FIXTURES_NEXT || proc == SelMgr.FIXTURES_PREV || proc == SelMgr.FIXTURES_REFRESH ? pg.dtPresLgSt.longValue() : new Date().getTime();
		FxOdDyPg fx = (FxOdDyPg) this.callService("http://cd.sportdata.example/services",
				"/fxDay.php?lgId=" + sm.getLg().getLgId() + "&proc=" + proc + "&dt=" + dt,
				FxOdDyPg.class, FIXTURES_KEY);

		// Procs 2 to 4 patch one day into the page held in SelMgr. Any other value replaces that
		// page, so sm.fxDayPg is what comes back either way.
		switch (proc) {
		case SelMgr.FIXTURES_NEXT:
			pg.fxNext = fx.fxPres;
			pg.dtNxt = fx.dtPres;
			pg.dtNxLgSt = fx.dtPresLgSt;
			pg.dtNxLgEnd = fx.dtPresLgEnd;
			break;
		case SelMgr.FIXTURES_PREV:
			pg.fxPrev = fx.fxPres;
			pg.dtPrev = fx.dtPres;
			pg.dtPrevLgSt = fx.dtPresLgSt;
			pg.dtPrevLgEnd = fx.dtPresLgEnd;
			break;
		case SelMgr.FIXTURES_REFRESH:
			pg.fxPres = fx.fxPres;
			pg.dtPres = fx.dtPres;
			pg.dtPresLgSt = fx.dtPresLgSt;
			pg.dtPresLgEnd = fx.dtPresLgEnd;
			break;
		default:
			sm.fxDayPg = fx;
		}
		return sm.fxDayPg;
	}
}
