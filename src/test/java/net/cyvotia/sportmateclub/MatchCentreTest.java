/*
 * Checks the match centre pages against the stub server's JSON: the match and GMatch pages, their
 * commentary, stats and line-up tabs, and the history lists opened from a popup. A page is opened
 * by running a match row's click listener and building the activity from the intent it starts. Any
 * service a page asks for is built and started by hand, because Robolectric does not run started
 * services itself. Every controller is kept so the After method can destroy the services and then
 * tear the pages down in reverse order of opening. Tests that edit the stub data to simulate a
 * score change or a missing team sheet restore it in finally, so later tests see the original
 * values.
 */
package net.cyvotia.sportmateclub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import net.cyvotia.sportmateclub.adapters.TeamMatchListAdapter;
import net.cyvotia.sportmateclub.pages.GMatchPage;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.pages.TeamMatchView;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.pages.popups.QuickAction;
import net.cyvotia.sportmateclub.pages.subpages.MatchCommentaryViewPage;
import net.cyvotia.sportmateclub.pages.subpages.MatchGameStatsViewPage;
import net.cyvotia.sportmateclub.pages.subpages.MatchPlayerListViewPage;
import net.cyvotia.sportmateclub.services.GMatchService;
import net.cyvotia.sportmateclub.services.HistoryService;
import net.cyvotia.sportmateclub.services.MatchCommentBGService;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.HistoryObject;
import stubserver.StubServer;
import unnamed.MatchClickListener;

public class MatchCentreTest extends AppTestBase {

	/**
	 * Controllers in the order they were opened. A tab page is opened after its match view, so
	 * walking this list backwards tears tabs down before their parent.
	 */
	private final List<ActivityController<?>> pages = new ArrayList<>();
	private final List<ServiceController<?>> services = new ArrayList<>();

	@After
	public void close() {
		// Services are destroyed first, then pages from last to first, each taken through pause,
		// stop and destroy.
		for (ServiceController<?> s : services)
			s.destroy();
		for (int i = pages.size() - 1; i >= 0; i--)
			pages.get(i).pause().stop().destroy();
	}

	/** Starts a page; a tab page gets the match view as its parent, as the tab host gives it. */
	private <T extends Activity> T open(Class<T> page, Intent intent, Activity parent) {
		// The parent must be set before setup so that getParent already returns the match view
		// while the tab is created. Every controller is recorded for close().
		ActivityController<T> c = Robolectric.buildActivity(page, intent);
		if (parent != null)
			shadowOf(c.get()).setParent(parent);
		pages.add(c);
		return c.setup().get();
	}

	/** Opens a match from a (compact) match row; sm_gmatch picks the page. */
	private Activity openMatch(int id, int home, int away, int stat, boolean gmatch) {
		// A throwaway host activity receives the intent the click starts. Both preferences are
		// committed synchronously so they are in place before the click.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		PreferenceManager.getDefaultSharedPreferences(host).edit().putBoolean("sm_gmatch", gmatch)
				.putString("refresh_comments", "300").commit();
		FxOdds fx = new FxOdds();
		fx.matchId = id;
		fx.hTmUqId = home;
		fx.aTmUqId = away;
		fx.stat = stat;
		// The adapter is built with an empty row array. The match id, team ids and status reach
		// the listener only through fx.
		new MatchClickListener(new TeamMatchListAdapter(host, 0, new HistoryObject[0], TeamMatchListAdapter.HEAD, 0, true), fx)
				.onClick(null);
		Intent intent = nextStarted(host);
		// sm_gmatch decides which page class the started intent is used for, so the cast at each
		// call must match the flag passed in.
		return gmatch ? open(GMatchPage.class, intent, null) : open(MatchView.class, intent, null);
	}

	/** Runs the service a page asked for, as the system would. */
	private void runService(Class<? extends Service> service) {
		// nextService takes the page's pending request for that service class, startCommand
		// delivers it with flags 0 and start id 1, and the controller is kept so close() destroys
		// it.
		services.add(Robolectric.buildService(service, nextService(service)).create().startCommand(0, 1));
	}

	private static String text(Activity page, int id) {
		return text(page.getWindow().getDecorView(), id);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static int icon(View v, int id) {
		// Resolves the drawable an image shows through Robolectric's record of the resource id it
		// was created from.
		return shadowOf(((ImageView) v.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** The event icons of a player row. */
	private static ViewGroup icons(ListView list, int position) {
		// Builds a fresh row view (no convert view) and returns its icon container, so each call
		// reflects the adapter's current data.
		return (ViewGroup) list.getAdapter().getView(position, null, list).findViewById(R.id.imageContainer);
	}

	static JsonObject match(int id) {
		// Returns a match object from StubServer.data() itself, which is why tests can edit it in
		// place. It returns null when no match has the id.
		for (JsonElement m : StubServer.data().getAsJsonArray("matches"))
			if (m.getAsJsonObject().get("matchId").getAsInt() == id)
				return m.getAsJsonObject();
		return null;
	}

	@Test
	public void matchPageShowsTeamsAndScoreAndFollowsALiveMatch() throws Exception {
		// The GMatch page fills in only after GMatchService runs, so the score is polled until it
		// appears.
		final GMatchPage page = (GMatchPage) openMatch(1014, 103, 104, 2, true);
		runService(GMatchService.class);
		waitFor(() -> "1 - 0".equals(text(page, R.id.gmatch_score)));
		assertEquals("Liverpool", text(page, R.id.gmatch_home_name));
		assertEquals("Everton", text(page, R.id.gmatch_away_name));
		assertEquals("40'", text(page, R.id.gmatch_status));
		// Raising the stub's home score checks that the page fetches a match in progress again.
		// The old score is restored even if the wait times out.
		match(1014).addProperty("hTmS", 2);
		try {
			waitFor(() -> "2 - 0".equals(text(page, R.id.gmatch_score)));
		} finally {
			match(1014).addProperty("hTmS", 1);
		}
	}

	@Test
	public void finishedMatchIsNotFetchedAgain() throws Exception {
		final GMatchPage page = (GMatchPage) openMatch(1013, 101, 102, 3, true);
		runService(GMatchService.class);
		waitFor(() -> "2 - 1".equals(text(page, R.id.gmatch_score)));
		// The stub score is changed only after the first score shows. The page must still read 2 -
		// 1 after idling, so no later fetch updated it.
		match(1013).addProperty("hTmS", 5);
		try {
			idle(1500);
		} finally {
			match(1013).addProperty("hTmS", 2);
		}
		assertEquals("2 - 1", text(page, R.id.gmatch_score));
	}

	@Test
	public void commentaryListsEventsWithMinutesAndIcons() throws Exception {
		// With sm_gmatch off, the click opens MatchView. The commentary tab is opened with it as
		// parent, and both the match and commentary services are run.
		final MatchView view = (MatchView) openMatch(1013, 101, 102, 3, false);
		MatchCommentaryViewPage tab = open(MatchCommentaryViewPage.class, new Intent(), view);
		runService(GMatchService.class);
		runService(MatchCommentBGService.class);
		waitFor(() -> "2 - 1".equals(text(view, R.id.match_score)));
		assertEquals("Arsenal", text(view, R.id.home_team_name));
		final ListView list = tab.getListView();
		// Eleven entries are expected, newest first. Row 0 is the end-of-match entry at 90' with
		// the whistle icon, and row 1 is the goal at 88'.
		waitFor(() -> list.getAdapter().getCount() == 11);
		View last = list.getAdapter().getView(0, null, list);
		assertEquals("90'", text(last, R.id.comment_time));
		assertEquals(tab.getString(R.string.comment_finished), text(last, R.id.comment_title));
		assertEquals(R.drawable.ic_whistleend, icon(last, R.id.comment_icon));
		View goal = list.getAdapter().getView(1, null, list);
		assertEquals("88'", text(goal, R.id.comment_time));
		assertEquals("Vidal, Ben", text(goal, R.id.comment_title));
		assertEquals("Chelsea", text(goal, R.id.comment_team));
		assertEquals(R.drawable.ic_goal, icon(goal, R.id.comment_icon));
		// Row 4 carries the yellow card icon.
		assertEquals(R.drawable.ic_yellowcard, icon(list.getAdapter().getView(4, null, list), R.id.comment_icon));
	}

	@Test
	public void emptyCommentaryShowsTheEmptyText() throws Exception {
		// After the commentary service runs for match 1016 and the test idles, the list stays
		// empty and the ListView's empty view is visible with its message.
		MatchView view = (MatchView) openMatch(1016, 105, 106, 1, false);
		MatchCommentaryViewPage tab = open(MatchCommentaryViewPage.class, new Intent(), view);
		runService(MatchCommentBGService.class);
		idle(1000);
		assertEquals(0, tab.getListView().getAdapter().getCount());
		TextView empty = (TextView) tab.findViewById(android.R.id.empty);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("There is no commentary for this match at this time", empty.getText().toString());
	}

	@Test
	public void lineUpsShowThePlayersWithTheirEventIcons() throws Exception {
		final GMatchPage page = (GMatchPage) openMatch(1013, 101, 102, 3, true);
		final ListView home = (ListView) page.findViewById(R.id.gmatch_home_list);
		final ListView away = (ListView) page.findViewById(R.id.gmatch_away_list);
		final ViewGroup keeper = (ViewGroup) page.findViewById(R.id.gMatch_home_GK_component);
		// The lists and the keeper block fill in asynchronously. The wait needs 14 rows per side,
		// two children in the keeper block and one icon on each side's first row before anything
		// is read.
		waitFor(() -> home.getAdapter().getCount() == 14 && away.getAdapter().getCount() == 14
				&& keeper.getChildCount() == 2 && icons(home, 0).getChildCount() == 1 && icons(away, 0).getChildCount() == 1);
		View abbott = home.getAdapter().getView(0, null, home);
		assertEquals("1", text(abbott, R.id.title));
		assertEquals("Abbott, Adam (GK)", text(abbott, R.id.subtitle));
		// The home keeper's row shows a goal icon and the away keeper's row a yellow card.
		assertEquals(R.drawable.ic_goal, shadowOf(((ImageView) icons(home, 0).getChildAt(0)).getDrawable()).getCreatedFromResId());
		assertEquals("Owen, Omar (GK)", text(away.getAdapter().getView(0, null, away), R.id.subtitle));
		ImageView card = (ImageView) icons(away, 0).getChildAt(0);
		assertEquals(R.drawable.ic_yellowcard, shadowOf(card.getDrawable()).getCreatedFromResId());
		// Row 13, the last of 14, is a substitute and is marked (sub).
		View bench = home.getAdapter().getView(13, null, home);
		assertEquals("Neville, Nico (sub)", text(bench, R.id.subtitle));
		assertEquals("1", text(page, R.id.gMatch_home_GK_icons_container));
		assertEquals("11", text(page, R.id.gmatch_h11));
		assertEquals("2", text(page, R.id.gmatch_a2));
	}

	@Test
	public void statsListTheMatchFiguresForBothSides() throws Exception {
		MatchView view = (MatchView) openMatch(1013, 101, 102, 3, false);
		MatchGameStatsViewPage tab = open(MatchGameStatsViewPage.class, new Intent(), view);
		ListView list = tab.getListView();
		// The tab loads its figures when it opens, with no service run. It has 13 rows, with goals
		// first (2 against 1) and shots on goal at row 3 (5 against 3).
		assertEquals(13, list.getAdapter().getCount());
		View goals = list.getAdapter().getView(0, null, list);
		assertEquals(tab.getString(R.string.goals), text(goals, R.id.match_detail_title_txt));
		assertEquals("2", text(goals, R.id.match_detail_home_txt));
		assertEquals("1", text(goals, R.id.match_detail_away_txt));
		View shots = list.getAdapter().getView(3, null, list);
		assertEquals(tab.getString(R.string.shotsOnGoal), text(shots, R.id.match_detail_title_txt));
		assertEquals("5", text(shots, R.id.match_detail_home_txt));
		assertEquals("3", text(shots, R.id.match_detail_away_txt));
		// a failed fetch for the next match shows none of these figures
		offline(() -> {
			// A different match is opened while offline, so 1013's figures cannot appear, and the
			// failed fetch leaves the list with no rows.
			MatchView next = (MatchView) openMatch(1009, 101, 106, 3, false);
			assertEquals(0, open(MatchGameStatsViewPage.class, new Intent(), next).getListView().getAdapter().getCount());
			return null;
		});
	}

	@Test
	public void lineUpsTabWithOneTeamSheetListsThatSideAndNoneForTheOther() throws Exception {
		// Removes team 106's sheet from match 1016's line-ups. remove returns the element so
		// finally can add it back.
		JsonObject sheets = StubServer.data().getAsJsonObject("lineups").getAsJsonObject("1016");
		JsonElement away = sheets.remove("106");
		try {
			MatchView view = (MatchView) openMatch(1016, 105, 106, 1, false);
			MatchPlayerListViewPage tab = open(MatchPlayerListViewPage.class, new Intent(), view);
			runService(GMatchService.class);
			ExpandableListAdapter players = tab.getExpandableListView().getExpandableListAdapter();
			// Both groups are still listed, but only the home group has its 14 players. The away
			// group is empty rather than missing.
			waitFor(() -> players.getGroupCount() == 2 && players.getChildrenCount(0) == 14);
			assertEquals(0, players.getChildrenCount(1));
		} finally {
			sheets.add("106", away);
		}
	}

	@Test
	public void last15AndHeadToHeadListTheRightMatches() throws Exception {
		final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		// A plain activity hosts the popup. The head-to-head item for teams 101 and 102 is run
		// through its listener by history().
		QuickAction qa = new QuickAction(new View(host));
		ListView h2h = history(host, QABuilder.createHead2HeadItem(host, "Head 2 Head", 101, 102, qa, null).actLnr);
		assertEquals(1, h2h.getAdapter().getCount());
		View row = h2h.getAdapter().getView(0, null, h2h);
		assertEquals("Arsenal", text(row, R.id.h_team));
		assertEquals("Chelsea", text(row, R.id.a_team));
		// The title above the list joins both team names with V.
		assertEquals("Arsenal V Chelsea", text((View) h2h.getParent(), R.id.menu_item_namex));

		// Last 15 from the away team's menu on that row
		shadowOf(h2h).populateItems();
		// populateItems lays out the list's child views so getChildAt(0) exists. The history page
		// then hosts the next popup: tapping the away team name opens its menu, and
		// CompetitionJobsTest's helper taps Last 15.
		ListView last = history((Activity) h2h.getContext(), v -> {
			h2h.getChildAt(0).findViewById(R.id.a_team).performClick();
			CompetitionJobsTest.tapItem("Last 15");
		});
		// Recomputes the expected count from the stub: every match in which team 102 plays at home
		// or away and whose ko is not positive.
		int played = 0;
		for (JsonElement m : StubServer.data().getAsJsonArray("matches")) {
			JsonObject o = m.getAsJsonObject();
			if ((o.get("hTmUqId").getAsInt() == 102 || o.get("aTmUqId").getAsInt() == 102) && o.get("ko").getAsDouble() <= 0)
				played++;
		}
		assertEquals(played, last.getAdapter().getCount());
		// Every row must have Chelsea on one side.
		for (int i = 0; i < played; i++) {
			View r = last.getAdapter().getView(i, null, last);
			assertTrue(text(r, R.id.h_team).equals("Chelsea") || text(r, R.id.a_team).equals("Chelsea"));
		}
	}

	/** Taps a popup item, opens the team-match page it starts and waits for its list. */
	private ListView history(final Activity host, View.OnClickListener item) throws Exception {
		// Runs the item's listener with a null view and captures the activity it starts from the
		// host.
		item.onClick(null);
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = nextStarted(host)) != null);
		TeamMatchView page = open(TeamMatchView.class, started[0], null);
		runService(HistoryService.class);
		final ListView list = page.getListView();
		// Waits for at least one row, so a history with no matches can only end in waitFor's
		// timeout.
		waitFor(() -> list.getAdapter().getCount() > 0);
		return list;
	}
}
