/*
 * Robolectric tests of the QuickView activity against the stub server. The @Before method builds
 * eight matches spread over yesterday, today and tomorrow. It swaps them in for the server's
 * "matches" data and stores one favourite league and one favourite team. open() starts the
 * activity and polls until shown() reads an expected string; shown() flattens the visible
 * expandable list into league and match ids. @After tears the activity down and puts the server's
 * own matches back.
 */
package net.cyvotia.sportmateclub;

import static org.junit.Assert.*;

import java.util.Calendar;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import net.cyvotia.sportmateclub.adapters.QuickViewListAdapter;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.FixturesViewDay;
import net.cyvotia.sportmateclub.pages.QuickView;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;
import stubserver.StubServer;
import unnamed.QVRefreshTimerTask;

/** Quick View (job 10): the day's matches by league, favourites or all, by day, refreshed. */
public class QuickViewTest extends AppTestBase {

	private ActivityController<QuickView> controller;
	private JsonElement savedMatches;
	private JsonArray matches = new JsonArray();

	/** Today: 9001-9004 in leagues 1, 4, 42, 33; tomorrow 9005 (1), 9006 (36); yesterday 9007 (42), 9008 (33). */
	@Before
	public void data() {
		match(9001, 1, 101, 102, 0);
		match(9002, 4, 201, 202, 0);
		match(9003, 42, 301, 302, 0);
		match(9004, 33, 401, 402, 0);
		match(9005, 1, 103, 104, 1);
		match(9006, 36, 501, 502, 1);
		match(9007, 42, 303, 301, -1);
		match(9008, 33, 403, 404, -1);
		// Read before the add below, because JsonObject.add replaces the entry under the same
		// name.
		savedMatches = StubServer.data().get("matches");
		StubServer.data().add("matches", matches);
		// favourite league 1 and team 301 (a Bundesliga side)
		fave(1, 0);
		fave(0, 301);
	}

	@After
	public void restore() {
		if (controller != null)
			controller.pause().stop().destroy();
		StubServer.data().add("matches", savedMatches);
	}

	/**
	 * Local noon shifted by whole days, so each kick-off sits well inside its day; Calendar.add
	 * rolls over months, so noon(-1) on the 1st gives the previous month's last day.
	 */
	private static long noon(int days) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 12);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}

	private void match(int id, int league, int home, int away, int days) {
		JsonObject m = new JsonObject();
		m.addProperty("matchId", id);
		m.addProperty("tId", league);
		m.addProperty("hTmUqId", home);
		m.addProperty("aTmUqId", away);
		// Kick-off in minutes after StubServer.startTime(), as a double: if the server started at
		// 10:00 today, today's noon gives 120.0, and yesterday's gives a negative value.
		m.addProperty("ko", (noon(days) - StubServer.startTime()) / 60000.0);
		// Today's matches get "stat" 2 and a "hTmS" of 1; other days get 1 and 0.
		m.addProperty("stat", days == 0 ? 2 : 1);
		m.addProperty("minGn", 30);
		m.addProperty("hTmS", days == 0 ? 1 : 0);
		m.addProperty("aTmS", 0);
		m.addProperty("tmList", false);
		matches.add(m);
	}

	/**
	 * Each call stores one row: a league with team 0, or a team with league 0; names are left
	 * empty.
	 */
	private static void fave(int league, int team) {
		ContentValues v = new ContentValues();
		v.put("leagueid", league);
		v.put("leaguename", "");
		v.put("teamid", team);
		v.put("teamname", "");
		v.put("created", System.currentTimeMillis());
		v.put("updated", System.currentTimeMillis());
		RuntimeEnvironment.getApplication().getContentResolver().insert(Tables.FavouritesDB.CONTENT_URI, v);
	}

	/** Opens Quick View as Home's quick-view button does, and waits for the shown list to read want. */
	private QuickView open(String want) throws Exception {
		// Set before setup() runs the activity's lifecycle.
		SelMgr.getInstance().setProcess(1);
		controller = Robolectric.buildActivity(QuickView.class,
				new Intent(RuntimeEnvironment.getApplication(), QuickView.class)).setup();
		QuickView qv = controller.get();
		// The list fills after fetching, so this polls rather than reading once.
		waitFor(() -> shown(qv).equals(want));
		return qv;
	}

	private static ExpandableListView list(QuickView qv) {
		// After a day change the second page is shown (see the day test), so the list is read from
		// whichever page is up.
		return qv.isFirstPageShown() ? qv.getFirstPageList() : qv.getSecondPageList();
	}

	/** The shown list as "leagueId=matchId,matchId leagueId=..." */
	private static String shown(QuickView qv) {
		// A group whose children are not loaded yet still appears, as "4=" with nothing after it.
		ExpandableListAdapter a = list(qv).getExpandableListAdapter();
		StringBuilder s = new StringBuilder();
		for (int g = 0; g < a.getGroupCount(); g++) {
			s.append(g > 0 ? " " : "").append(((LgOdds) a.getGroup(g)).lgId).append("=");
			for (int c = 0; c < a.getChildrenCount(g); c++)
				s.append(c > 0 ? "," : "").append(((FxOdds) a.getChild(g, c)).matchId);
		}
		return s.toString();
	}

	@Test
	public void favouritesViewListsFavouriteLeaguesAndTeamsMatchesOfTheDay() throws Exception {
		// League 1 brings 9001 and team 301 brings 9003 as home side; 9002 and 9004 match neither
		// favourite, and 9007 has 301 but is yesterday's.
		QuickView qv = open("1=9001 42=9003");
		ExpandableListView list = list(qv);
		assertTrue(list.isGroupExpanded(0));
		// Group 1, child 0 is 9003.
		View row = list.getExpandableListAdapter().getChildView(1, 0, false, null, list);
		String home = ((TextView) row.findViewById(R.id.h_team)).getText().toString();
		assertTrue(home.length() > 0);
		assertEquals(((FxOdds) list.getExpandableListAdapter().getChild(1, 0)).hTmN, home);
		// Comes from "minGn" 30 set in match().
		assertEquals("30'", ((TextView) row.findViewById(R.id.left_value_background_ft)).getText().toString());
		assertEquals(View.VISIBLE, qv.getAllModeButton().getVisibility());
	}

	@Test
	public void toggleShowsEveryLeagueLoadingGroupsOnDemand() throws Exception {
		QuickView qv = open("1=9001 42=9003");
		qv.getAllModeButton().performClick();
		// All mode lists today's four leagues in the stub's order, with no matches loaded yet.
		waitFor(() -> shown(qv).equals("1= 4= 42= 33="));
		// opening a group loads its matches
		ExpandableListView list = list(qv);
		// Group 1 is league 4; clicking its header loads 9002 alone.
		list.getExpandableListAdapter().getGroupView(1, false, null, list).performClick();
		waitFor(() -> shown(qv).equals("1= 4=9002 42= 33="));
		assertTrue(list.isGroupExpanded(1));
		// "show all" loads every match of the day
		qv.getExpandAllButton().performClick();
		waitFor(() -> shown(qv).equals("1=9001 4=9002 42=9003 33=9004"));
		assertEquals(View.VISIBLE, qv.getCollapseAllButton().getVisibility());
		// and the favourites button brings the favourites back
		qv.getFavouritesModeButton().performClick();
		waitFor(() -> shown(qv).equals("1=9001 42=9003"));
	}

	@Test
	public void nextAndPreviousDayShowThoseDaysMatches() throws Exception {
		QuickView qv = open("1=9001 42=9003");
		qv.findViewById(R.id.dateRight).performClick();
		waitFor(() -> shown(qv).equals("1=9005"));
		assertFalse(qv.isFirstPageShown());
		// The midpoint of the fetched window must fall within one hour (3600000 ms) of tomorrow's
		// noon.
		assertEquals(noon(1), (QuickView.getWindowStart(qv) + QuickView.getWindowEnd(qv)) / 2, 3600000);
		qv.findViewById(R.id.dateLeft).performClick();
		waitFor(() -> shown(qv).equals("1=9001 42=9003"));
		qv.findViewById(R.id.dateLeft).performClick();
		// Two steps back from tomorrow is yesterday: 9007 stays through team 301, and 9008 (league
		// 33) has no favourite.
		waitFor(() -> shown(qv).equals("42=9007"));
	}

	@Test
	public void refreshTimerFetchesTheDayAgain() throws Exception {
		QuickView qv = open("1=9001 42=9003");
		assertEquals(10, QuickView.getRefreshProcess(qv).getCurrentState());
		matches.get(0).getAsJsonObject().addProperty("hTmS", 3);
		// Runs the refresh task directly instead of waiting for a timer.
		new QVRefreshTimerTask(QuickView.getRefreshProcess(qv)).run();
		ExpandableListView list = list(qv);
		waitFor(() -> ((FxOdds) list.getExpandableListAdapter().getChild(0, 0)).hTmS == 3);
		View row = list.getExpandableListAdapter().getChildView(0, 0, false, null, list);
		assertEquals("3", ((TextView) row.findViewById(R.id.h_score_view)).getText().toString());
		// A refresh changes the score only, not the grouping.
		assertEquals("1=9001 42=9003", shown(qv));
	}

	@Test
	public void leaguePopupOpensTheLeaguesFixtures() throws Exception {
		// League 1 is marked as watched, so group 0 should report watching.
		ContentValues watched = new ContentValues();
		watched.put("leagueid", 1);
		watched.put("active", 1);
		RuntimeEnvironment.getApplication().getContentResolver().insert(Tables.WatchDB.CONTENT_URI, watched);
		QuickView qv = open("1=9001 42=9003");
		ExpandableListView list = list(qv);
		int exactly = View.MeasureSpec.EXACTLY;
		// A list that has not been measured and laid out has no child rows for getChildAt to
		// return.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(800, exactly));
		list.layout(0, 0, 480, 800);
		assertTrue(((LgOdds) list.getExpandableListAdapter().getGroup(0)).watching);
		list.getChildAt(0).findViewById(R.id.league_name).performClick();
		QuickAction qa = QuickViewListAdapter.getQuickAction((QuickViewListAdapter) list.getExpandableListAdapter());
		click(qa.window.getContentView(), "Fixtures");
		// A one-slot array, because the lambda may only capture effectively final locals.
		Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = nextStarted(qv)) != null);
		assertEquals(FixturesViewDay.class.getName(), started[0].getComponent().getClassName());
		// The league id is passed both as the COUNTRYID extra and through SelMgr.
		assertEquals(1, started[0].getIntExtra("COUNTRYID", 0));
		assertEquals(1, SelMgr.getInstance().getLg().lgId);
	}

	/**
	 * Searches depth-first for a TextView with exactly that text. It then climbs to the nearest
	 * view with a click listener, clicks it, and returns true at the first match.
	 */
	private static boolean click(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
			while (!v.hasOnClickListeners())
				v = (View) v.getParent();
			return v.performClick();
		}
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				if (click(((ViewGroup) v).getChildAt(i), text))
					return true;
		return false;
	}

	@Test
	public void favouritesModeAlsoKeepsWatchedMatches() throws Exception {
		ContentValues v = new ContentValues();
		v.put("matchid", 9004);
		v.put("matchdate", noon(0));
		v.put("active", 1);
		RuntimeEnvironment.getApplication().getContentResolver().insert(Tables.WatchDB.CONTENT_URI, v);
		// 9004 is in league 33 with no favourite; its active watch row alone adds group 33.
		open("1=9001 42=9003 33=9004");
	}

	@Test
	public void failedFetchShowsTheErrorAndKeepsTheList() throws Exception {
		QuickView qv = open("1=9001 42=9003");
		// A plain string where the match list belongs makes the next fetch fail.
		StubServer.data().add("matches", new JsonPrimitive("broken"));
		new QVRefreshTimerTask(QuickView.getRefreshProcess(qv)).run();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast(),
				ShadowToast.getTextOfLatestToast().matches("Unable to connect to server\\.|Network connection not available\\."));
		assertEquals("1=9001 42=9003", shown(qv));
	}
}
