/*
 * Robolectric tests of the competitions pages against the stub server. They cover the country and
 * league lists, a league's teams, the day-by-day fixtures, the league table, and the buttons that
 * write the favourites and watch tables and post to watchItem.php. Helpers read drawn list rows,
 * count table rows for a where clause, count matching server posts and tap items in the latest
 * popup. Robolectric does not run services, so bindable and runStarted build them and keep them in
 * a map that the @After method destroys. Tests that edit the stub data restore it in finally.
 */
package net.cyvotia.sportmateclub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.*;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import com.google.gson.*;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewGroup;

import net.cyvotia.sportmateclub.controller.FavouritesController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.controller.WatchNotificationController;
import net.cyvotia.sportmateclub.pages.*;
import net.cyvotia.sportmateclub.pages.popups.*;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.services.*;
import net.cyvotia.sportmateclub.vo.*;
import stubserver.StubServer;

public class CompetitionJobsTest extends AppTestBase {
	/**
	 * FAV and WATCH are the content URIs that count queries; PL is the label of league id 1, as
	 * used by teams() and fromPopup.
	 */
	static final Uri FAV = Tables.FavouritesDB.CONTENT_URI, WATCH = Tables.WatchDB.CONTENT_URI;
	static final String PL = "England - Premier League", LGID = "net.cyvotia.sportmateclub.LEAGUEID";
	/**
	 * One live controller per service class; runStarted replaces and destroys an earlier one of
	 * the same class.
	 */
	private final Map<Class<?>, ServiceController<?>> services = new HashMap<>();

	@After
	public void stopServices() {
		// Destroys every service built by bindable or runStarted, so none keeps running into the
		// next test.
		for (ServiceController<?> s : services.values())
			s.destroy();
	}

	/** Lets pages bind cls, as the system would. */
	private void bindable(Class<? extends Service> cls) {
		Application app = RuntimeEnvironment.getApplication();
		ServiceController<? extends Service> c = Robolectric.buildService(cls).create();
		services.put(cls, c);
		// Registers the service's binder for an Intent naming cls, so a page's bindService for it
		// connects. onBind(null) gets that binder without a real bind intent.
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, cls), new ComponentName(app, cls), c.get().onBind(null));
	}

	/** Runs the services started, as the system would; a new start replaces the old. */
	private void runStarted(Activity page) throws Exception {
		// Drains the page's started-service queue in order until the shadow returns null.
		for (Intent i; (i = shadowOf(page).getNextStartedService()) != null;) {
			Class<? extends Service> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
			// Each start is created and given onStartCommand with start id 1, as a first start
			// would be.
			ServiceController<?> old = services.put(cls, Robolectric.buildService(cls, i).create().startCommand(0, 1));
			if (old != null)
				old.destroy();
		}
	}

	static List<View> rows(ListView list) {
		// populateItems makes the ListView lay out its adapter's rows, so getChildCount counts
		// them without a real layout pass.
		shadowOf(list).populateItems();
		List<View> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++)
			rows.add(list.getChildAt(i));
		return rows;
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the first drawn row whose view with that id reads exactly label, or null. Rows
	 * lacking that id are skipped, so group and child rows of an expandable list can be searched
	 * together.
	 */
	static View row(ListView list, int id, String label) {
		for (View r : rows(list))
			if (r.findViewById(id) != null && label.equals(text(r, id)))
				return r;
		return null;
	}

	static boolean shows(View v, int drawable) {
		// Compares the resource id that the background drawable was created from, as recorded by
		// its shadow.
		return shadowOf(v.getBackground()).getCreatedFromResId() == drawable;
	}

	static int count(Uri uri, String where) {
		// The cursor is closed by try-with-resources; where is raw SQL, such as "leagueid = 1".
		try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, null, null)) {
			return c.getCount();
		}
	}

	static int posts(String part) {
		int n = 0;
		// Counts posts to watchItem.php whose body contains part; for example, "leagueId=1&w=1"
		// counts watch-on posts for league 1.
		for (String q : StubServer.posts("/services/watchItem.php"))
			n += q.contains(part) ? 1 : 0;
		return n;
	}

	static void favourite(int lgId) {
		ContentValues v = new ContentValues();
		v.put("leagueid", lgId);
		// Team id 0, so the row names only the league; the team-only row in the test below sets
		// teamid alone.
		v.put("teamid", 0);
		RuntimeEnvironment.getApplication().getContentResolver().insert(FAV, v);
	}

	static List<String> teamsOf(int lgId) {
		List<String> names = new ArrayList<>();
		// Names of the stub teams whose lgs array holds lgId; for league 1, this is both the
		// expected team set and the table length.
		for (JsonElement t : StubServer.data().getAsJsonArray("teams"))
			for (JsonElement l : t.getAsJsonObject().getAsJsonArray("lgs"))
				if (l.getAsInt() == lgId)
					names.add(t.getAsJsonObject().get("name").getAsString());
		return names;
	}

	static void tapItem(String label) {
		// The most recent popup window, the quick-action menu, and its tracks container of items.
		ViewGroup tracks = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tracks);
		for (int i = 0; i < tracks.getChildCount(); i++)
			if (label.equals(text(tracks.getChildAt(i), R.id.qa_text))) {
				tracks.getChildAt(i).performClick();
				return;
			}
		fail("no item " + label);
	}

	/** Taps a country of a competitions list and waits for its leagues. */
	static ExpandableListView open(ExpandableListView list, String country) throws Exception {
		waitFor(() -> row(list, R.id.label, country) != null);
		int g = 0;
		// Finds the group index by the CategoryObject's name, so the expansion can be checked by
		// index.
		while (!country.equals(((CategoryObject) list.getExpandableListAdapter().getGroup(g)).name))
			g++;
		// Copied to an effectively final local so the lambda below can use it.
		int group = g;
		row(list, R.id.label, country).performClick();
		// The group has to be both expanded and filled with children before its leagues can be
		// searched.
		waitFor(() -> list.isGroupExpanded(group) && list.getExpandableListAdapter().getChildrenCount(group) > 0);
		return list;
	}

	/** Competitions, England, the Premier League's popup, then item: what it opens. */
	private Intent fromPopup(String item) throws Exception {
		CompetitionsListPage page = start(CompetitionsListPage.class, new Intent());
		// On this page, clicking a league's label opens its popup rather than a page.
		row(open(page.getExpandableListView(), "England"), R.id.label, PL).findViewById(R.id.label).performClick();
		tapItem(item);
		// A one-slot array lets the lambda hand back the intent it found.
		Intent[] next = new Intent[1];
		waitFor(() -> (next[0] = nextStarted(page)) != null);
		return next[0];
	}

	@Test
	public void countriesListAndATappedCountryShowsItsLeagues() throws Exception {
		CompetitionsListPage page = start(CompetitionsListPage.class, new Intent());
		ExpandableListView list = open(page.getExpandableListView(), "England");
		// Every category in the stub data becomes one group.
		assertEquals(StubServer.data().getAsJsonArray("categories").size(), list.getExpandableListAdapter().getGroupCount());
		assertNotNull(row(list, R.id.label, PL));
		assertNotNull(row(list, R.id.label, "England - FA Cup"));
	}

	@Test
	public void myLeaguesListsTheFavouritesByCountryAndTheToggleShowsAll() throws Exception {
		favourite(1);
		favourite(33);
		// a followed team brings no countries of its own leagues
		ContentValues bayern = new ContentValues();
		bayern.put("teamid", 301);
		RuntimeEnvironment.getApplication().getContentResolver().insert(FAV, bayern);
		// CompListPage binds these two services, so their binders are registered before it starts.
		bindable(CompListService.class);
		bindable(CategoryLeaguesService.class);
		CompListPage page = start(CompListPage.class, new Intent().putExtra("SOURCE_LINK", 1));
		ExpandableListView list = page.getExpandableListView();
		// Two groups, one per favourite league's country, England and Italy, as the checks below
		// confirm.
		waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 2);
		open(list, "England");
		assertNotNull(row(list, R.id.label, "Italy"));
		// Inside a country, only favourite leagues are listed, so the FA Cup is absent.
		assertNull(row(list, R.id.label, "England - FA Cup"));
		// Here a label tap starts TeamListPage for the league, carrying its id in LGID.
		row(list, R.id.label, PL).findViewById(R.id.label).performClick();
		Intent teams = nextStarted(page);
		assertEquals(TeamListPage.class.getName(), teams.getComponent().getClassName());
		assertEquals(1, teams.getIntExtra(LGID, 0));
		// unstarring a country's only favourite empties it; its box then shows all its leagues
		row(list, R.id.label, PL).findViewById(R.id.fav_icon).performClick();
		waitFor(() -> row(list, R.id.label, PL) == null);
		row(list, R.id.label, "England").findViewById(R.id.lgFave).performClick();
		waitFor(() -> row(list, R.id.label, "England - FA Cup") != null);
		// chk_favourites switches to all countries, so the group count grows to the full category
		// list.
		page.findViewById(R.id.chk_favourites).performClick();
		waitFor(() -> list.getExpandableListAdapter().getGroupCount() == StubServer.data().getAsJsonArray("categories").size());
	}

	private TeamListPage teams() throws Exception {
		// League 1 with PL as its name, which the title check below reads; returns once a row is
		// drawn.
		TeamListPage page = start(TeamListPage.class, new Intent().putExtra(LGID, 1)
				.putExtra("net.cyvotia.sportmateclub.LEAGUENAME", PL));
		waitFor(() -> rows(page.getListView()).size() > 0);
		return page;
	}

	@Test
	public void aLeaguesTeamsComeFromTheServer() throws Exception {
		TeamListPage page = teams();
		// Compared as sets, so row order does not matter.
		Set<String> shown = new HashSet<>();
		for (View r : rows(page.getListView()))
			shown.add(text(r, R.id.toggle_text_1));
		assertEquals(new HashSet<>(teamsOf(1)), shown);
		assertEquals(PL, ((TextView) page.findViewById(R.id.page_title_text)).getText().toString());
	}

	/**
	 * Checks the drawn rows against a FxOdds array from SelMgr: the same count, tId 1 and team
	 * names. Then, by stat, an hh:mm time for 1, or the home and away scores for 2, 3 and 9.
	 */
	private static void assertDay(ListView list, FxOdds[] day) {
		List<View> rows = rows(list);
		assertEquals(day.length, rows.size());
		for (int i = 0; i < day.length; i++) {
			FxOdds f = day[i];
			View r = rows.get(i);
			assertEquals(1, f.tId);
			assertEquals(f.hTmN, text(r, R.id.homeTeam));
			assertEquals(f.aTmN, text(r, R.id.awayTeam));
			if (f.stat == 1)
				assertTrue(text(r, R.id.time).matches("\\d\\d:\\d\\d"));
			else if (f.stat == 2 || f.stat == 3 || f.stat == 9)
				assertEquals(f.hTmS + "-" + f.aTmS, text(r, R.id.homeScore) + "-" + text(r, R.id.awayScore));
		}
	}

	/** Runs ViewAnimator's real code: Robolectric's shadow keeps its own current child, so TextSwitcher.setText wrote beside the one shown. */
	@Implements(ViewAnimator.class)
	public static class RealViewAnimator extends ShadowViewGroup {
	}

	@Test
	@Config(shadows = RealViewAnimator.class)
	public void fixturesShowTheDaysMatchesAndTheArrowsMoveToTheNeighbouringDays() throws Exception {
		// The Fixtures item of the Premier League popup gives the intent for the fixtures day
		// page.
		Intent intent = fromPopup("Fixtures");
		FixturesViewDay page = start(FixturesViewDay.class, intent);
		// Runs the services the page started, so its data loads.
		runStarted(page);
		ListView top = (ListView) page.findViewById(R.id.top_list), bottom = (ListView) page.findViewById(R.id.bottom_list);
		// Once button02 is visible and rows are drawn, the first day has loaded.
		waitFor(() -> page.findViewById(R.id.button02).getVisibility() == View.VISIBLE && rows(top).size() > 0);
		// Read now, so they can be compared after the arrows move.
		FxOdds[] today = SelMgr.getInstance().fxDayPg.fxPres, next = SelMgr.getInstance().fxDayPg.fxNext;
		long nextDay = SelMgr.getInstance().fxDayPg.dtNxLgSt;
		assertDay(top, today);
		assertEquals(View.VISIBLE, page.findViewById(R.id.button01).getVisibility());
		// button02 moves forward; the start it triggers must be run too.
		page.findViewById(R.id.button02).performClick();
		runStarted(page);
		// The next day's rows go to the bottom list.
		assertDay(bottom, next);
		// The shown date is the TextSwitcher's current child, formatted EEE dd MMM yyyy in the
		// default locale from the dtNxLgSt read earlier.
		TextView date = (TextView) ((TextSwitcher) page.findViewById(R.id.dateSwitcher)).getCurrentView();
		assertEquals(new SimpleDateFormat("EEE dd MMM yyyy", Locale.getDefault()).format(new Date(nextDay)), date.getText().toString());
		// Waits for the next-day data and the forward button to be back before moving again.
		waitFor(() -> SelMgr.getInstance().fxDayPg.fxNext.length > 0 && page.findViewById(R.id.button02).getVisibility() == View.VISIBLE);

		// button01 moves back, and today's rows are drawn in the top list again.
		page.findViewById(R.id.button01).performClick();
		runStarted(page);
		assertDay(top, today);
		// a row's popup watches its match
		int matchId = today[0].matchId;
		// Clicking the first row's fixtureLayout opens its popup, and Alerts then adds one watch
		// row and a post with zero team and league ids.
		rows(top).get(0).findViewById(R.id.fixtureLayout).performClick();
		tapItem("Alerts");
		waitFor(() -> count(WATCH, "matchid = " + matchId) == 1 && posts("matchId=" + matchId + "&teamId=0&leagueId=0&w=1") > 0);
	}

	@Test
	public void onTheLiveDayTheFixturesRefreshThemselves() throws Exception {
		// A small refresh_fix value, so the page polls again within waitFor's 8 s limit.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("net.cyvotia.sportmateclub.refresh_fix", "200").commit();
		JsonObject live = null;
		// Picks the last stub match with stat 2 and tId 1; its home score is edited below.
		for (JsonElement m : StubServer.data().getAsJsonArray("matches"))
			if (m.getAsJsonObject().get("stat").getAsInt() == 2 && m.getAsJsonObject().get("tId").getAsInt() == 1)
				live = m.getAsJsonObject();
		int score = live.get("hTmS").getAsInt();
		String home = null;
		// Looks up the home team's name by hTmUqId, to find its row.
		for (JsonElement t : StubServer.data().getAsJsonArray("teams"))
			if (t.getAsJsonObject().get("id").getAsInt() == live.get("hTmUqId").getAsInt())
				home = t.getAsJsonObject().get("name").getAsString();
		// Copied to a final local for the lambdas.
		String name = home;
		FixturesViewDay page = start(FixturesViewDay.class, fromPopup("Fixtures"));
		runStarted(page);
		ListView top = (ListView) page.findViewById(R.id.top_list);
		// Waits for SelMgr.fxProc to reach 4 and for the team's row to be drawn before editing the
		// data.
		waitFor(() -> SelMgr.getInstance().fxProc == 4 && row(top, R.id.homeTeam, name) != null);
		try {
			// A score raised by 3 on the server must reach the row with no user action, only
			// through the page's own refresh.
			live.addProperty("hTmS", score + 3);
			waitFor(() -> text(row(top, R.id.homeTeam, name), R.id.homeScore).equals(String.valueOf(score + 3)));
		} finally {
			live.addProperty("hTmS", score);
		}
	}

	@Test
	public void aFailedLoadOfTheFixturesOrTheTeamsShowsItsErrorOnce() throws Exception {
		FixturesViewDay day = start(FixturesViewDay.class, fromPopup("Fixtures"));
		// Everything inside runs with the proxy port pointed at a closed socket, so every request
		// fails.
		offline(() -> {
			runStarted(day);
			// One toast for the failed fixtures load.
			waitFor(() -> ShadowToast.shownToastCount() == 1);
			start(TeamListPage.class, new Intent().putExtra(LGID, 1).putExtra("net.cyvotia.sportmateclub.LEAGUENAME", PL));
			// One more for the failed teams load.
			waitFor(() -> ShadowToast.shownToastCount() == 2);
			return null;
		});
		// Half a second more, with the network back, must bring no repeated toast.
		idle(500);
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void pagesLeftByHomeOrBackOrClosedDropTheirListeners() throws Exception {
		Intent fixtures = fromPopup("Fixtures");
		ActivityController<FixturesViewDay> day = Robolectric.buildActivity(FixturesViewDay.class, fixtures).setup();
		ActivityController<TeamListPage> teams = Robolectric.buildActivity(TeamListPage.class, new Intent().putExtra(LGID, 1)).setup();
		// Closing through pause, stop and destroy must remove each page from actStatLnrs and from
		// both controllers' listener lists.
		day.pause().stop().destroy();
		teams.pause().stop().destroy();
		assertFalse(SelMgr.getInstance().actStatLnrs.contains(day.get()));
		for (Object bus : new Object[] { WatchNotificationController.getInstance(), FavouritesController.getInstance() })
			assertFalse(listeners(bus).contains(day.get()) || listeners(bus).contains(teams.get()));
		FixturesViewDay home = start(FixturesViewDay.class, fixtures), back = start(FixturesViewDay.class, fixtures);
		// Leaving by the home or back button must also drop the page from actStatLnrs.
		home.findViewById(R.id.sm_page_home_button).performClick();
		back.findViewById(R.id.sm_page_back_button).performClick();
		assertFalse(SelMgr.getInstance().actStatLnrs.contains(home) || SelMgr.getInstance().actStatLnrs.contains(back));
	}

	@Test
	public void tableShowsTheLeaguesRowsInOrder() throws Exception {
		LeagueTableView page = start(LeagueTableView.class, fromPopup("Tables"));
		runStarted(page);
		waitFor(() -> rows(page.getListView()).size() > 0);
		List<View> rows = rows(page.getListView());
		// One row for each team of league 1.
		assertEquals(teamsOf(1).size(), rows.size());
		for (int i = 0; i < rows.size(); i++) {
			// Positions count from 1, and points never rise going down the table.
			assertEquals(String.valueOf(i + 1), text(rows.get(i), R.id.league_list_position_txt));
			if (i > 0)
				assertTrue(Integer.parseInt(text(rows.get(i), R.id.league_list_points_txt)) <= Integer.parseInt(text(rows.get(i - 1), R.id.league_list_points_txt)));
		}
		assertEquals(PL, ((TextView) page.findViewById(R.id.league_table_title)).getText().toString());
	}

	@Test
	public void starAndBellOnALeagueWriteFavouritesAndWatchAndASecondTapUndoes() throws Exception {
		CompetitionsListPage page = start(CompetitionsListPage.class, new Intent());
		View row = row(open(page.getExpandableListView(), "England"), R.id.label, PL);
		// firstButton is the star and thirdButton the bell, going by the icons checked below.
		View star = row.findViewById(R.id.firstButton), bell = row.findViewById(R.id.thirdButton);
		// The post counts are taken before the clicks, so exactly one new on post, and later one
		// off post, is expected.
		int on = posts("leagueId=1&w=1"), off = posts("leagueId=1&w=0");
		star.performClick();
		bell.performClick();
		// The icons change at once, before the database and server writes that waitFor then
		// checks.
		assertTrue(shows(star, R.drawable.favon_icon) && shows(bell, R.drawable.notifyon_icon));
		waitFor(() -> count(FAV, "leagueid = 1") == 1 && count(WATCH, "leagueid = 1") == 1 && posts("leagueId=1&w=1") == on + 1);
		star.performClick();
		bell.performClick();
		assertTrue(shows(star, R.drawable.favoff_icon) && shows(bell, R.drawable.notify_icon));
		waitFor(() -> count(FAV, "leagueid = 1") == 0 && count(WATCH, "leagueid = 1") == 0 && posts("leagueId=1&w=0") == off + 1);
	}

	/** The row as the list draws it next. */
	static View drawn(ListView list, String team) {
		// Asks the adapter for new views, position by position, rather than recycled ones, so the
		// icons shown reflect the current state.
		for (int i = 0;; i++) {
			View v = list.getAdapter().getView(i, null, list);
			if (team.equals(text(v, R.id.toggle_text_1)))
				return v;
		}
	}

	@Test
	public void starAndEyeOnATeamWriteFavouritesAndWatchAndASecondTapUndoes() throws Exception {
		ListView list = teams().getListView();
		int on = posts("teamId=101&leagueId=0&w=1"), off = posts("teamId=101&leagueId=0&w=0");
		// The first pass sets both buttons, expecting one row each and an on post; the second
		// clears them, expecting zero rows and an off post.
		for (int i = 0; i < 2; i++) {
			boolean set = i == 0;
			// Each click goes to a freshly drawn row, since the list may redraw after the previous
			// click.
			drawn(list, "Arsenal").findViewById(R.id.row_team_fav_btn).performClick();
			drawn(list, "Arsenal").findViewById(R.id.row_team_watch_btn).performClick();
			waitFor(() -> count(FAV, "teamid = 101") == (set ? 1 : 0) && count(WATCH, "teamid = 101") == (set ? 1 : 0)
					&& posts("teamId=101&leagueId=0&w=" + (set ? 1 : 0)) == (set ? on : off) + 1);
			View row = drawn(list, "Arsenal");
			assertTrue(shows(row.findViewById(R.id.row_team_fav_btn), set ? R.drawable.ic_fav_on : R.drawable.ic_fav_off));
			assertTrue(shows(row.findViewById(R.id.row_team_watch_btn), set ? R.drawable.ic_watch_on : R.drawable.ic_watch_off));
		}
	}

	@Test
	public void aLeagueMadeFavouriteFromAPopupIsAlsoWatched() throws Exception {
		Activity page = start(CompetitionsListPage.class, new Intent());
		LgOdds lg = new LgOdds();
		lg.lgId = 42;
		// Builds the favourite quick-action item for league 42 directly and takes its click
		// listener.
		View.OnClickListener item = QABuilder.createFavouriteQAItem(page, "", lg, new QuickAction(page.findViewById(android.R.id.list)), null).actLnr;
		int on = posts("leagueId=42&w=1");
		item.onClick(null);
		// One click adds both a favourite row and a watch row and posts a watch-on.
		waitFor(() -> count(FAV, "leagueid = 42") == 1 && count(WATCH, "leagueid = 42") == 1 && posts("leagueId=42&w=1") == on + 1);
		item.onClick(null);
		// A second click removes both rows.
		waitFor(() -> count(FAV, "leagueid = 42") == 0 && count(WATCH, "leagueid = 42") == 0);
	}

	@Test
	public void unfollowingATeamNeverDeletesALeaguesRows() throws Exception {
		Activity page = start(CompetitionsListPage.class, new Intent());
		QuickAction qa = new QuickAction(page.findViewById(android.R.id.list));
		LgOdds lg = new LgOdds();
		lg.lgId = 1;
		// Watches league 1 first.
		QABuilder.createWatchQAItem(page, "", lg, qa, null).actLnr.onClick(null);
		waitFor(() -> count(WATCH, "leagueid = 1") == 1);
		// Following team 101 with flag false adds its favourite and watch rows.
		QABuilder.createFavouriteQAItem(page, "", 101, "Arsenal", false, qa, null).actLnr.onClick(null);
		waitFor(() -> count(FAV, "teamid = 101") == 1 && count(WATCH, "teamid = 101") == 1);
		// A league-1 favourite row is added directly.
		favourite(1);
		// Unfollowing with flag true must delete only team 101's rows, leaving league 1's
		// favourite and watch rows.
		QABuilder.createFavouriteQAItem(page, "", 101, "Arsenal", true, qa, null).actLnr.onClick(null);
		waitFor(() -> count(FAV, "teamid = 101") == 0 && count(WATCH, "teamid = 101") == 0);
		assertEquals(1, count(FAV, "leagueid = 1"));
		assertEquals(1, count(WATCH, "leagueid = 1"));
	}
}
