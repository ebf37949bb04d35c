package net.cyvotia.sportmateclub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.Arrays;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import net.cyvotia.sportmateclub.pages.Home;
import net.cyvotia.sportmateclub.pages.IntroEditorsPicksPage;
import net.cyvotia.sportmateclub.pages.SMTumblr;
import net.cyvotia.sportmateclub.pages.SetupActivity;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;
import net.cyvotia.sportmateclub.pages.StartIntroPage;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.services.CategoryLeaguesService;
import net.cyvotia.sportmateclub.services.CompListService;
import net.cyvotia.sportmateclub.services.PageService;
import stubserver.StubServer;

public class StartJobsTest extends AppTestBase {

	/** Launches Splash as the launcher does and returns what it starts, in order. */
	private Intent[] launch() throws Exception {
		final Splash splash = start(Splash.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		waitFor(() -> splash.isFinishing());
		// the newest start comes first: the intro (first run only) is started after Home
		Intent last = nextStarted(splash), before = nextStarted(splash);
		// First run starts Home and then the intro, giving [Home, intro]. Later runs start only
		// Home, giving [Home, null]. Index 0 is always Home.
		return before == null ? new Intent[] { last, null } : new Intent[] { before, last };
	}

	/** Opens Home from its intent and runs the page service Home asks for. */
	private Home openHome(Intent intent) throws Exception {
		assertEquals(Home.class.getName(), intent.getComponent().getClassName());
		Home home = start(Home.class, intent);
		// Home only asks for the page service. Running it here is what delivers the page.
		Robolectric.buildService(PageService.class, nextService(PageService.class)).create().startCommand(0, 1);
		return home;
	}

	/**
	 * where is a raw selection, or null for all rows. The cursor is closed before returning.
	 */
	private int count(Uri uri, String where) {
		Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void launchReachesHomeWithTheServersTicker() throws Exception {
		final Home home = openHome(launch()[0]);
		final TextView ticker = (TextView) home.findViewById(R.id.ticker_text);
		String text = StubServer.data().getAsJsonObject("pages").getAsJsonObject("HOME")
				.getAsJsonObject("ticker").get("text").getAsString();
		waitFor(() -> text.equals(ticker.getText().toString()));
		// the build is registered with the server and kept
		assertEquals(1, count(Tables.Settings.CONTENT_URI, "buildId > 0"));
		// so the next start opens Home without the intro
		assertNull(launch()[1]);
	}

	@Test
	public void homeFetchesItsPageAgainWhenTheUserComesBack() throws Exception {
		// Built through a controller so the test can pause and resume Home.
		ActivityController<Home> home = Robolectric.buildActivity(Home.class, launch()[0]).setup();
		// Takes the service start from creation, so the next one taken comes from resume.
		nextService(PageService.class);
		JsonObject ticker = StubServer.data().getAsJsonObject("pages").getAsJsonObject("HOME").getAsJsonObject("ticker");
		String text = ticker.get("text").getAsString();
		home.pause();
		// Changed while Home is paused, so only a fresh fetch on resume can show it.
		ticker.addProperty("text", "Back again");
		try {
			home.resume();
			Robolectric.buildService(PageService.class, nextService(PageService.class)).create().startCommand(0, 1);
			TextView shown = (TextView) home.get().findViewById(R.id.ticker_text);
			waitFor(() -> "Back again".equals(shown.getText().toString()));
		} finally {
			// The stub data is shared, so the ticker text is restored even if the wait fails.
			ticker.addProperty("text", text);
		}
	}

	@Test
	public void firstRunIntroSavesThePickedLeagues() throws Exception {
		Intent[] started = launch();
		assertEquals(StartIntroPage.class.getName(), started[1].getComponent().getClassName());
		StartIntroPage intro = start(StartIntroPage.class, started[1]);
		intro.findViewById(R.id.btnStart).performClick();
		final IntroEditorsPicksPage picks = start(IntroEditorsPicksPage.class, nextStarted(intro));
		ListView list = picks.getListView();
		shadowOf(list).populateItems();
		shadowOf(list).findItemContainingText("England - Premier League").findViewById(R.id.firstButton).performClick();
		idle(50); // the list redraws before the user reaches the button
		picks.findViewById(R.id.bottom_button).performClick();
		waitFor(() -> picks.isFinishing());
		assertEquals(100, shadowOf(picks).getResultCode());
		// The favourite, the watch row and the server posts are written in the background, so all
		// are polled together.
		waitFor(() -> count(Tables.FavouritesDB.CONTENT_URI, "leagueid = 1") == 1
				&& count(Tables.WatchDB.CONTENT_URI, "leagueid = 1 AND active = 1") == 1
				&& StubServer.posts("/services/watchItem.php").toString().contains("leagueId=1&w=1")
				&& StubServer.posts("/services/watchItem.php").toString().contains("leagueId=1462&w=0"));
		// Only the picked league is saved as a favourite.
		assertEquals(1, count(Tables.FavouritesDB.CONTENT_URI, null));
	}

	@Test
	public void setupTourStepsThroughItsPagesBackToTheMenu() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Pages of the tour bind to these services. Each intent must be mapped to a real binder,
		// or the bind gets nothing.
		for (Class<? extends Service> cls : Arrays.asList(CompListService.class, CategoryLeaguesService.class))
			shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, cls),
					new ComponentName(app, cls), Robolectric.buildService(cls).create().get().onBind(null));
		SportMateMenuPage menu = start(SportMateMenuPage.class, new Intent());
		menu.findViewById(R.id.btn_nine).performClick();
		idle(50);
		// Request codes in the order the menu starts the pages. Each page must return its own code
		// as the result code.
		int[] pages = { 10, 20, 100, 30, 110, 40, 120, 50, 60 };
		for (int page : pages) {
			ShadowActivity.IntentForResult next = shadowOf(menu).getNextStartedActivityForResult();
			assertEquals(page, next.requestCode);
			final Activity step = Robolectric.buildActivity(
					Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class), next.intent)
					.setup().get();
			// Page 10 needs three seconds of main-looper time to finish. The others each finish
			// from their own button.
			if (page == 10)
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
			else if (page == 110)
				step.findViewById(R.id.btn_next).performClick();
			else if (page == 120)
				step.findViewById(R.id.sm_preferences_title_next).performClick();
			else if (page == 100)
				step.findViewById(R.id.bottom_button).performClick();
			else
				step.findViewById(R.id.action_button).performClick();
			waitFor(() -> step.isFinishing());
			assertEquals(page, shadowOf(step).getResultCode());
			// Hands the result back as the system would, which makes the menu start the next page.
			shadowOf(menu).receiveResult(next.intent, page, null);
			idle(50);
		}
		assertNull(shadowOf(menu).getNextStartedActivityForResult());
		assertFalse(menu.isFinishing());
	}

	@Test
	public void updateFromTheVersionCheckShowsTheUpdateDialog() throws Exception {
		JsonObject version = StubServer.data().getAsJsonObject("version");
		int latest = version.get("latestCode").getAsInt();
		// Raised so the version check reports an update. It is restored in the finally block even
		// if the launch fails.
		version.addProperty("latestCode", 99);
		Home home;
		try {
			home = openHome(launch()[0]);
		} finally {
			version.addProperty("latestCode", latest);
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		TextView text = (TextView) ((ScrollView) shadowOf(dialog).getView()).getChildAt(0);
		assertEquals(version.get("text").getAsString(), text.getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(50);
		Intent open = nextStarted(home);
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(version.get("link").getAsString(), open.getDataString());
	}

	@Test
	public void sixthStartAsksForARatingAndRateOpensTheMarket() throws Exception {
		// Five launches leave START_COUNT at 5. The sixth shows the rating prompt, and rating sets
		// it to -1.
		for (int i = 0; i < 5; i++)
			launch();
		assertEquals(5, PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("START_COUNT", 0));
		Home home = openHome(launch()[0]);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(50);
		assertEquals("market://details?id=net.cyvotia.sportmateclub", nextStarted(home).getDataString());
		assertEquals(-1, Home.getPrefs(home).getInt("START_COUNT", 0));
	}

	@Test
	public void rateWithNoStoreInstalledLeavesHomeOpen() {
		Application app = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("START_COUNT", 6).commit();
		// Makes starting an activity fail when nothing handles the intent, as with no store
		// installed.
		shadowOf(app).checkActivities(true);
		Home home = start(Home.class, new Intent());
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(50);
		assertFalse(home.isFinishing());
		assertEquals(-1, Home.getPrefs(home).getInt("START_COUNT", 0));
	}

	@Test
	public void webTestAlertStartOpensTheBlog() throws Exception {
		// STARTFLAG 6 is expected to send Splash straight to SMTumblr.
		final Splash splash = start(Splash.class, new Intent().putExtra("net.cyvotia.asportmateclub.STARTFLAG", 6));
		waitFor(() -> splash.isFinishing());
		assertEquals(SMTumblr.class.getName(), nextStarted(splash).getComponent().getClassName());
	}

	@Test
	public void anEarlierInstallSeesTheUpdateWelcomeOnce() throws Exception {
		launch();
		// Removing this flag makes the next launch behave as for an earlier install.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.remove("net.cyvotia.sportmateclub.SM_UPDATE21_VIEWED").commit();
		Intent welcome = launch()[1];
		assertEquals(SetupActivity.class.getName(), welcome.getComponent().getClassName());
		assertEquals(12, welcome.getIntExtra("net.cyvotia.sportmateclub.SETUP_PAGE", 0));
		// The welcome is shown only once.
		assertNull(launch()[1]);
	}
}
