/*
 * Robolectric tests of the stats and news pages. Each test presses a button and pulls the matching
 * intent off the application's queue of started activities, then starts that page with it.
 * Services the app asked for are run by hand with their queued intents. What each screen shows is
 * checked against the stub server's own answer, fetched over its URL and parsed with Gson.
 */
package net.cyvotia.sportmateclub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.InputStream;
import java.net.URL;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import net.cyvotia.sportmateclub.adapters.StatsItemListAdapter;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.Home;
import net.cyvotia.sportmateclub.pages.LeagueTableView;
import net.cyvotia.sportmateclub.pages.news.NewsItemView;
import net.cyvotia.sportmateclub.pages.news.NewsItemsListPage;
import net.cyvotia.sportmateclub.pages.news.NewsMenuPage;
import net.cyvotia.sportmateclub.pages.stats.StatsMenu;
import net.cyvotia.sportmateclub.pages.stats.StatsScoring;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.services.NewsService;
import net.cyvotia.sportmateclub.services.PageService;
import net.cyvotia.sportmateclub.services.stats.TeamScoringStatsService;
import stubserver.StubServer;

/**
 * Tests start from Home built directly, or from Splash when the app's startup state matters.
 */
public class StatsNewsTest extends AppTestBase {

	/** The next activity the app started of that class (others are skipped). */
	private static Intent next(Class<?> page) {
		// Drains the queue and drops intents of other classes, so a later call cannot find them;
		// it fails once the queue is empty.
		Intent i;
		do
			i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		while (i != null && (i.getComponent() == null || !page.getName().equals(i.getComponent().getClassName())));
		assertNotNull(page.getSimpleName() + " not started", i);
		return i;
	}

	/** Runs the next start of that service the app asked for, as the system would. */
	private static <T extends Service> void runService(Class<T> service) {
		// create() then startCommand with flags 0 and start id 1, as a first start.
		Robolectric.buildService(service, nextService(service)).create().startCommand(0, 1);
	}

	/** What the stub server answers on that path. */
	private static JsonElement server(String path) throws Exception {
		// Try-with-resources closes the stream; the body is read whole and decoded as UTF-8.
		try (InputStream in = new URL("http://cd.sportdata.example/services" + path).openStream()) {
			return JsonParser.parseString(new String(in.readAllBytes(), "UTF-8"));
		}
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static StatsMenu openStatsMenu(Home home) {
		home.findViewById(R.id.btnStats).performClick();
		return start(StatsMenu.class, next(StatsMenu.class));
	}

	/**
	 * The flag is matched by the resource id its drawable was created from.
	 */
	private static void assertLeague(StatsMenu menu, String name, int flag) {
		assertEquals(name, text(menu, R.id.contextLeagueText));
		ImageView flagView = (ImageView) menu.findViewById(R.id.countryFlag);
		assertEquals(flag, shadowOf(flagView.getDrawable()).getCreatedFromResId());
	}

	/**
	 * Goes through Splash with a launcher intent and starts Home from the intent Splash queued.
	 */
	private static Home launchHome() throws Exception {
		final Splash splash = start(Splash.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		waitFor(() -> splash.isFinishing());
		return start(Home.class, next(Home.class));
	}

	@Test
	public void statsMenuShowsItsLeaguePicksAnotherAndOpensTheTable() throws Exception {
		// With no league picked, the menu shows England's flag and "England - Premier League".
		StatsMenu menu = openStatsMenu(start(Home.class, new Intent()));
		assertLeague(menu, "England - Premier League", R.drawable.england);
		menu.findViewById(R.id.leagueDropDownButton).performClick();
		// Item 2 is Germany; its table opens with COUNTRYID 30 while SelMgr holds league 42.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertLeague(menu, "Germany - Bundesliga", R.drawable.germany);
		menu.findViewById(R.id.btn_one).performClick();
		assertEquals(30, next(LeagueTableView.class).getIntExtra("COUNTRYID", 0));
		assertEquals(42, SelMgr.getInstance().getLg().getLgId());
		Intent page;
		// Skips other queued services until the page request whose "PG" extra is "STATS_MENU".
		do
			page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		while (!"STATS_MENU".equals(page.getStringExtra("PG")));
		Robolectric.buildService(PageService.class, page).create().startCommand(0, 1);
		final View ticker = menu.findViewById(R.id.events_ticker_tunnel);
		// The ticker gets its click listener only once PageService has delivered the page.
		waitFor(() -> ticker.hasOnClickListeners());
		ticker.performClick();
		assertEquals(StubServer.data().getAsJsonObject("pages").getAsJsonObject("STATS_MENU").getAsJsonObject("ticker")
				.get("url").getAsString(), nextStarted(menu).getDataString());
	}

	@Test
	public void pickedLeagueIsUsedWhenTheMenuNextOpensWithNone() {
		Home home = start(Home.class, new Intent());
		StatsMenu menu = openStatsMenu(home);
		menu.findViewById(R.id.league_context).performClick();
		// Item 3 is Italy: after the menu is closed and reopened it shows again, scoring uses
		// league 33, and the table uses COUNTRYID 31.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
		menu.finish();
		StatsMenu again = openStatsMenu(home);
		assertLeague(again, "Italy - Serie A", R.drawable.italy);
		again.findViewById(R.id.btn_two).performClick();
		assertEquals(33, next(StatsScoring.class).getIntExtra("LEAGUE_ID", 0));
		again.findViewById(R.id.btn_one).performClick();
		assertEquals(31, next(LeagueTableView.class).getIntExtra("COUNTRYID", 0));
	}

	@Test
	public void scoringListsTeamsByPeriodThenTopScorersOfAnotherType() throws Exception {
		openStatsMenu(start(Home.class, new Intent())).findViewById(R.id.btn_two).performClick();
		StatsScoring scoring = start(StatsScoring.class, next(StatsScoring.class));
		runService(TeamScoringStatsService.class);
		final JsonArray teams = server("/teamScoring.php?lgId=1&type=1").getAsJsonArray();
		final ListView list = scoring.getListView();
		assertTrue(teams.size() > 0);
		// Rows exist only after the service answer arrives; populateItems then builds them so
		// getChildAt works.
		waitFor(() -> list.getAdapter().getCount() == teams.size());
		shadowOf(list).populateItems();
		// Value keys 15 to 100 map by position onto the seven columns; values with other keys are
		// not checked.
		int[] keys = { 15, 30, 45, 60, 75, 90, 100 };
		int[] columns = { R.id.before_half_time, R.id.first_thirty, R.id.twenty, R.id.forty, R.id.sixty,
				R.id.eighty, R.id.all };
		for (int i = 0; i < teams.size(); i++) {
			JsonObject team = teams.get(i).getAsJsonObject();
			View row = list.getChildAt(i);
			assertEquals(team.get("name").getAsString(), text(row, R.id.team_name));
			// The rank column is hidden for team lists and filled from 1 for player lists below.
			assertEquals(View.GONE, row.findViewById(R.id.pos).getVisibility());
			for (JsonElement v : team.getAsJsonArray("values"))
				for (int k = 0; k < keys.length; k++)
					if (keys[k] == v.getAsJsonObject().get("key").getAsInt())
						assertEquals(v.getAsJsonObject().get("value").getAsString(), text(row, columns[k]));
		}

		scoring.findViewById(R.id.leagueDropDownButton).performClick();
		// Item 4 switches to type 100, the players list, and shows the favourites notice.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
		assertEquals("Top Goal Scorers - Players", text(scoring, R.id.tvGoalsScored));
		assertEquals(View.VISIBLE, scoring.findViewById(R.id.favouritesNotice).getVisibility());
		runService(TeamScoringStatsService.class);
		final JsonArray scorers = server("/teamScoring.php?lgId=1&type=100").getAsJsonArray();
		final String first = scorers.get(0).getAsJsonObject().get("name").getAsString();
		// Waits for the first entry's name, since the count alone may already match the previous
		// list.
		waitFor(() -> first.equals(((StatsItemListAdapter) list.getAdapter()).data[0].name));
		shadowOf(list).populateItems();
		assertEquals(scorers.size(), list.getAdapter().getCount());
		for (int i = 0; i < scorers.size(); i++) {
			assertEquals(scorers.get(i).getAsJsonObject().get("name").getAsString(),
					text(list.getChildAt(i), R.id.team_name));
			assertEquals("" + (i + 1), text(list.getChildAt(i), R.id.pos));
		}
	}

	@Test
	public void newsListShowsTheSavedSourceAndOpensAnArticle() throws Exception {
		launchHome().findViewById(R.id.btnNews).performClick();
		NewsItemsListPage page = start(NewsItemsListPage.class, next(NewsItemsListPage.class));
		runService(NewsService.class);
		// The expected request uses category 2 and feed 13 when no source has been saved.
		final JsonArray items = server("/newsItems.php?catId=2&feedId=13&count=30&imgs=0")
				.getAsJsonObject().getAsJsonArray("items");
		final ListView list = page.getListView();
		assertTrue(items.size() > 0);
		waitFor(() -> list.getAdapter().getCount() == items.size());
		assertEquals("News from the BBC", text(page, R.id.secondTitle));
		shadowOf(list).populateItems();
		JsonObject item = items.get(0).getAsJsonObject();
		assertEquals(item.get("title").getAsString(), text(list.getChildAt(0), R.id.news_title_txt));
		// Clicking a row opens the article, and its WebView loads the item's "link".
		list.getChildAt(0).performClick();
		NewsItemView article = start(NewsItemView.class, next(NewsItemView.class));
		WebView web = (WebView) article.findViewById(R.id.newsit_layout_webview);
		assertEquals(item.get("link").getAsString(), shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void newsMenuListsSourcesAndTheChosenOneIsSavedAndListed() throws Exception {
		launchHome().findViewById(R.id.btnNews).performClick();
		// The list page's refresh button is what opens the news menu.
		start(NewsItemsListPage.class, next(NewsItemsListPage.class)).findViewById(R.id.IDRefresh).performClick();
		NewsMenuPage menu = start(NewsMenuPage.class, next(NewsMenuPage.class));
		runService(NewsService.class);
		final JsonArray cats = server("/newsCats.php").getAsJsonObject().getAsJsonArray("newsFeedsObjects");
		final ExpandableListView list = (ExpandableListView) menu.findViewById(android.R.id.list);
		waitFor(() -> list.getExpandableListAdapter().getGroupCount() == cats.size());
		JsonObject cat = cats.get(0).getAsJsonObject();
		JsonObject source = cat.getAsJsonArray("newsSourceObjects").get(1).getAsJsonObject();
		list.expandGroup(0);
		// Expanding group 0 makes row 0 its header and rows 1 onward its sources, so row 2 is
		// source 1.
		shadowOf(list).populateItems();
		assertEquals(cat.get("catName").getAsString(), text(list.getChildAt(0), R.id.toggle_text_1));
		View row = list.getChildAt(2);
		assertEquals(source.get("name").getAsString(), text(row, R.id.toggle_text_1));
		list.performItemClick(row, 2, 0);
		// Gives the click time to save before the table is queried.
		idle(100);

		Cursor c = menu.getContentResolver().query(Tables.NewsSettings.CONTENT_URI, null, null, null, null);
		// Exactly one settings row must exist, holding the chosen feed's id and name.
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals(source.get("id").getAsInt(), c.getInt(c.getColumnIndex("feedId")));
		assertEquals(source.get("name").getAsString(), c.getString(c.getColumnIndex("feedName")));
		c.close();

		// Choosing a source starts the list page again, which then fetches that category and feed.
		NewsItemsListPage page = start(NewsItemsListPage.class, next(NewsItemsListPage.class));
		runService(NewsService.class);
		final JsonArray items = server("/newsItems.php?catId=" + cat.get("catId").getAsInt() + "&feedId="
				+ source.get("id").getAsInt() + "&count=30&imgs=0").getAsJsonObject().getAsJsonArray("items");
		final ListView news = page.getListView();
		waitFor(() -> news.getAdapter().getCount() == items.size());
		shadowOf(news).populateItems();
		assertEquals(items.get(0).getAsJsonObject().get("title").getAsString(),
				text(news.getChildAt(0), R.id.news_title_txt));
		assertEquals(source.get("name").getAsString(), text(page, R.id.secondTitle));
	}

	@Test
	public void failedFetchShowsTheErrorText() throws Exception {
		NewsItemsListPage page = start(NewsItemsListPage.class, new Intent());
		// The service runs inside offline(), and the wait waits there for the toast.
		offline(() -> {
			runService(NewsService.class);
			waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
			return null;
		});
		assertEquals(page.getString(R.string.conError), ShadowToast.getTextOfLatestToast());
		// A failed fetch leaves the list empty.
		assertEquals(0, page.getListView().getAdapter().getCount());
	}
}
