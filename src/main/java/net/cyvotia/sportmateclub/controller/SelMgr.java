/*
 * Keeps the app's shared selection state in one lazily created instance: the chosen league, match,
 * date, commentary page, news and stats ids, device and build details, and assorted flags. The
 * process, league, match and date setters store the value and then call onProcChgd on every
 * ProcLnr registered through addLnr. Switching to a league or match with a different id also drops
 * the league table or commentary page cached for the old one. getBuildId reads the build id once
 * from the settings content provider and then serves it from the field.
 */
package net.cyvotia.sportmateclub.controller;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import net.cyvotia.sportmateclub.listeners.ProcLnr;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.vo.BaseObject;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LeagueTableObject;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.UpdateObj;
import net.cyvotia.sportmateclub.vo.news.NewsItemObject;
import net.cyvotia.sportmateclub.vo.page.CommentaryPage;
import net.cyvotia.sportmateclub.vo.page.FxOdDyPg;
import net.cyvotia.sportmateclub.vo.page.LgOdPg;
import net.cyvotia.sportmateclub.vo.page.MatchStatsPage;
import net.cyvotia.sportmateclub.vo.page.NewsFeedPage;
import net.cyvotia.sportmateclub.vo.page.NewsSourcePage;
import net.cyvotia.sportmateclub.vo.page.PageObj;
import net.cyvotia.sportmateclub.vo.stats.StatsScoringVO;

public class SelMgr {
	// CONST
	public static final int QUICK_VIEW = 1;
	/**
	 * SPORTS through ABOUT are a separate run numbered 1 to 8, so their values overlap the view
	 * constants around them and only differ from each other within this group.
	 */
	public static final int SPORTS = 1;
	public static final int FEEDBACK = 2;
	public static final int TELL = 3;
	public static final int SETTINGS = 4;
	public static final int HELP = 5;
	public static final int LICENSE = 6;
	public static final int CONTACTUS = 7;
	public static final int ABOUT = 8;
	public static final int COMPETITIONS_VIEW = 2;
	public static final int LEAGUE_TABLE_VIEW = 3;
	public static final int NEWS_VIEW = 4;
	public static final int PREFERENCES_VIEW = 5;
	public static final String VERSION_TYPE = "SMCA";
	public static final String INFOKEY = "infoType";
	public static final int MSG_FIX = 1;
	public static final int MSG_EVENT = 2;
	public static final int FIXTURES_INIT = 1;
	public static final int FIXTURES_NEXT = 2;
	public static final int FIXTURES_PREV = 3;
	public static final int FIXTURES_REFRESH = 4;
	public static final int FIXTURES_RELOAD = 5;
	public static final int FIXTURES_REFRESH_ALL = 6;
	public static final int QV_PAGE_PRES = 1;
	public static final int QV_PAGE_PAST = 2;
	public static final int QV_PAGE_FUTURE = 3;
	public static final int QV_LEAGUES = 1;
	public static final int QV_MATCHES = 2;
	/**
	 * These item codes use 20 to 39, and 35 and 36 are not assigned.
	 */
	public static final int LIVE_COMMENTARY = 29;
	public static final int PREFERENCES = 28;
	public static final int SHARING = 27;
	public static final int LATESTNEWS = 26;
	public static final int ALERTS_ENABLE = 25;
	public static final int WATCH = 24;
	public static final int COMPETITIONS = 23;
	public static final int QUICKVIEW = 22;
	public static final int MYFAVOURITES = 21;
	public static final int GETTING_STARTED = 20;
	public static final int ALERTS_GAMES = 38;
	public static final int ALERTS_LEAGUES = 39;
	public static final int VIRTUALVIEW = 37;
	public static final int DAB = 30;
	public static final int SYMBOLS = 31;
	public static final int COLOUR_CODES = 32;
	public static final int UPDATES = 33;
	public static final int FAQ = 34;

	
	// FIELDS
	
	public FxOdds match;
	public CommentObject cmntObj;
	public CommentaryPage cmntPg;
	public MatchStatsPage matchStPg;
	public NewsSourcePage nsItems;
	
	public NewsFeedPage fds;
	public NewsItemObject nsItem;
	public FxOdDyPg fxDayPg;
	public StatsScoringVO[] tmScStats;
	private BaseObject intlComp;
	private LgOdds lg;
	public int msgType = 0;
	public Intent hInt;
	public String androidId = "";
	public String deviceName = "";
	/**
	 * Zero means the build id has not been loaded yet; getBuildId fills it from the settings table
	 * on first success.
	 */
	public int buildId = 0;
	public String buildRef = "";

	public String sesnId = "";
	public int showAds = 1;
	public String language = "en";

	public String cty = "";
	/**
	 * Whole hours from UTC, set by setTimeZone.
	 */
	public int tZone = 0;
	public boolean registered = false;
	public boolean checkedReg = false;

	public int versionCode = 0;
	public boolean initsd = false;
	public LgOdPg lgPage;
	public LeagueTableObject[] lgTblD;
	public int process = 0;
	public boolean betEbld = false; // is betting externally enabled.
	public boolean odEbld = false; // is betting enabled and with odds.
	
	/**
	 * Stays null until setSelDate is called.
	 */
	public Date selDt;

	public int compType = 0;
	public int fxProc = 0;
	public boolean fxRef = false;
	public boolean qvRef = false;
	public String homeTicker = "";
	public PageObj homePage;
	public boolean chkUp = true;
	public UpdateObj upDtls;

	public boolean tmMatchRef = false;
	public int tmMatchTmId = 0;
	public int tmMatchOppId = 0;

	public int lgId = 0;
	public String lgName = "";
	public boolean lgHasTbl = false;

	

	public LgOdds[] qvList;
	
	
	/**
	 * Holds ProcLnr objects in registration order; addLnr does not check for duplicates, so a
	 * listener added twice is notified twice.
	 */
	public ArrayList lnrs;
	// news info
	public int nsProc = 0;
	public int nsSetId = 0;
	public int nsCatId = 0;
	public String nsCatN = "";

	public int nsFdId = 0;
	public String nsFdN = "";
	public int nsItemCt = 30;
	public boolean nsInclImgs = false;
	public int nsItemId = 0;

	// stats for scoring
	public int statsLgId = 0;
	public int statsSnId = 0;

	// commentary default tab
	public int defCmtPg = 1;
	private static SelMgr instance = null;

	public Collection actStatLnrs;
	/**
	 * 3,600,000 ms, used to turn the time zone offset into hours.
	 */
	private static final int HOUR_MILLIS = 1000 * 60 * 60;
	
	
	/**
	 * Every object the setters compare against starts non-null, so the first setLg or setMatch can
	 * read the current league or match id.
	 */
	private SelMgr(){
		match = new FxOdds();	
		cmntObj = new CommentObject();
		lnrs = new ArrayList();
		intlComp = new BaseObject();
		lg = new LgOdds();
		selDt = null;
		actStatLnrs = new ArrayList();
		tmScStats = new StatsScoringVO[0];
		fxDayPg = new FxOdDyPg();
		homePage = null;
		upDtls = new UpdateObj();
	}

	/**
	 * Created on the first call and the same instance is returned afterwards.
	 */
	public static SelMgr getInstance(){
		if(instance==null){
			instance = new SelMgr();
		}
		return instance;
	}
	

	/**
	 * A positive cached buildId is returned without a query. Otherwise the first row of the
	 * buildId column is read. If the cursor is null or empty, 0 is returned and nothing is cached,
	 * so the next call queries again.
	 */
	public int getBuildId(Context cx){
		int bId = 0;
		if (this.buildId > 0){
			bId = this.buildId;
		}else{
			Uri u = Tables.Settings.CONTENT_URI;
			// TODO handle query error
			Cursor c = cx.getContentResolver().query(u,
					new String[] { "buildId" }, null, null,
					null);
			if (c != null) {
				if (c.getCount() > 0){
					c.moveToFirst();
					bId = c.getInt(0);
					// Caches the value so later calls skip the content provider.
					this.buildId = bId;
				}
				// Closed whether or not a row was read.
				c.close();
			}
		}
		return bId;
	}
	
	public int getProcess() {
		return process;
	}
	public void setProcess(int process) {
		this.process = process;
		this.notifyProcListeners();
	}
	
	public LgOdds getLg() {
		return lg;
	}
	/**
	 * A null argument throws NullPointerException when its lgId is read. The listeners are
	 * notified only after the new league is stored, so they see the new value.
	 */
	public void setLg(LgOdds lg) {
		if (lg.lgId!=this.lg.lgId){
			// diff league
			this.lgTblD = null;
		}
		this.lg = lg;
		this.notifyProcListeners();
	}
	public BaseObject getIntlComp() {
		return intlComp;
	}

	public FxOdds getMatch() {
		return match;
	}
	public void setMatch(FxOdds match) {
		if (match.getMatchId()!=this.match.getMatchId()){
			// The commentary page is tied to the previous match, so it is dropped when the match
			// id changes.
			this.cmntPg = null;
		}
		this.match = match;
		this.notifyProcListeners();
	}
	
	public Date getSelDate() {
		return selDt;
	}
	public void setSelDate(Date selDt) {
		this.selDt = selDt;
		this.notifyProcListeners();
	}
	
	public CommentaryPage getCmntPg() {
		return cmntPg;
	}
	/**
	 * Replaces match with the page's fixture directly instead of going through setMatch, so no
	 * listener is notified and cmntPg is not cleared.
	 */
	public void setCmntPg(CommentaryPage cmntPg) {
		this.cmntPg = cmntPg;
		this.match = this.cmntPg.getFixture();		
	}
	
	/**
	 * getRawOffset leaves out daylight saving, and the int division truncates toward zero. For
	 * example, +5:30 is 19,800,000 / 3,600,000 = 5, and -3:30 becomes -3.
	 */
	public void setTimeZone(){
		// local computer
		TimeZone tz = TimeZone.getDefault();
		int offs = tz.getRawOffset();
		tZone = offs / HOUR_MILLIS;
	}

    //--------------------------------------
    //----   proc listener

	public void addLnr(ProcLnr pl){
		lnrs.add(pl);
	}

	/**
	 * Listeners are called in the order they were added. A callback that calls addLnr while this
	 * loop runs makes the ArrayList iterator throw ConcurrentModificationException.
	 */
	private void notifyProcListeners(){
		for (Iterator iterator = lnrs.iterator(); iterator.hasNext();) {
			ProcLnr lnr = (ProcLnr) iterator.next();
			lnr.onProcChgd();
		}
	}

}
