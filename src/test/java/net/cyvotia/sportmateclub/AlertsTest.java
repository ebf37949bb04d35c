/*
 * Robolectric tests of push alerts. Each test broadcasts C2DM intents at the app, then reads the
 * shadow notification manager, the toasts and the stub server's recorded posts. Before each test,
 * the Settings row is set to build 42, so alerts carrying b=42 belong to this build, and one for
 * build 43 is dropped. A tap is acted out by starting Splash with the notification's saved intent
 * and expecting a GMatchPage start. The preference test ticks boxes through the list view, so the
 * page's own click path runs.
 */
package net.cyvotia.sportmateclub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.GMatchPage;
import net.cyvotia.sportmateclub.pages.SMPreferencesPage;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.services.GMatchService;
import net.cyvotia.sportmateclub.utils.C2DMUtilities;
import stubserver.StubServer;

public class AlertsTest extends AppTestBase {

	private final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void thisBuild() {
		ContentValues cv = new ContentValues();
		cv.put("buildId", 42);
		cv.put("buildRef", "SM-42");
		// With no selection, the update is not narrowed to any row. The 42 written here is what
		// the alerts name in b and what registration posts as bldId.
		app.getContentResolver().update(Tables.Settings.CONTENT_URI, cv, null, null);
	}

	/** Delivers a broadcast as the push service does. */
	private void push(Intent i) {
		app.sendBroadcast(i);
		// Broadcast receivers run on the main looper, so it must be idled; the 50 ms also gives
		// any work they start time to finish.
		idle(50);
	}

	private Intent alert(String type, String match, String msg, String build) {
		// The extras come from the parameters: t is the type, m the match, g the message and b the
		// build. a is the current time in ms as text, so each alert differs.
		return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("t", type).putExtra("m", match)
				.putExtra("a", "" + System.currentTimeMillis()).putExtra("g", msg).putExtra("b", build);
	}

	private ShadowNotificationManager notifications() {
		// The app's NotificationManager, seen through its Robolectric shadow, so posted
		// notifications can be read back by id.
		return shadowOf(app.getSystemService(NotificationManager.class));
	}

	/** Taps the alert: Splash opens what it names; returns the match page it starts. */
	private Intent tap(Notification n) throws Exception {
		// The notification's PendingIntent keeps the Intent it was made from, and starting Splash
		// with it acts out a tap.
		final Splash splash = start(Splash.class, shadowOf(n.contentIntent).getSavedIntent());
		// Waits, up to waitFor's 8 s, for Splash to finish before asking which activity it
		// started.
		waitFor(() -> splash.isFinishing());
		Intent match = nextStarted(splash);
		assertEquals(GMatchPage.class.getName(), match.getComponent().getClassName());
		return match;
	}

	/** Ticks or unticks a row of the settings page as the user does. */
	private static void click(SMPreferencesPage page, CheckBoxPreference pref) {
		// Finds the preference's row by identity among the adapter's items and clicks that
		// position. This goes through the page's item-click handling rather than calling
		// setChecked.
		ListView list = page.getListView();
		ListAdapter rows = list.getAdapter();
		for (int i = 0; i < rows.getCount(); i++)
			if (rows.getItem(i) == pref)
				list.performItemClick(null, i, i);
	}

	@Test
	public void registrationStoresTheIdAndPostsItWithTheBuild() throws Exception {
		// A REGISTRATION broadcast carrying registration_id acts out the push service's reply to a
		// register request.
		push(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", "reg-abc"));
		assertEquals("reg-abc", C2DMUtilities.getRegistrationId(app));
		assertEquals("Alerts Enabled - Set options below.", ShadowToast.getTextOfLatestToast());
		// Polled, because the post may come from another thread; its JSON body must hold both the
		// new regId and bldId 42 from the Settings row.
		waitFor(() -> StubServer.posts("/services/c2dmReg.php").stream()
				.anyMatch(b -> b.contains("\"regId\":\"reg-abc\"") && b.contains("\"bldId\":42")));
	}

	@Test
	public void goalAlertForThisBuildNotifiesAndOpensTheMatch() throws Exception {
		// A type 4 alert for match 777 in build 42; the notification is then found under id 777,
		// the match id.
		push(alert("4", "777", "Smith 67'", "42"));
		Notification n = notifications().getNotification(777);
		assertEquals("GOAL!! - SportMate Club", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
		assertEquals("Smith 67'", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Splash.class.getName(), open.getComponent().getClassName());
		// The tap goes through Splash and carries the match id and a start flag of 1.
		assertEquals(777, open.getIntExtra("GMATCH_MATCHID", 0));
		assertEquals(1, open.getIntExtra("net.cyvotia.asportmateclub.STARTFLAG", 0));
		assertEquals(777, tap(n).getIntExtra("GMATCH_MATCHID", 0));
		// This alert type leaves defCmtPg at 1, while the type 40 test below expects 2.
		assertEquals(1, SelMgr.getInstance().defCmtPg);
	}

	@Test
	public void teamSheetAlertOpensItsMatchOnTheLineUps() throws Exception {
		push(alert("40", "1014", "Line-ups are in", "42"));
		assertEquals(1014, tap(notifications().getNotification(1014)).getIntExtra("GMATCH_MATCHID", 0));
		// Going through Splash also makes the alert's match SelMgr's current match.
		assertEquals(1014, SelMgr.getInstance().getMatch().matchId);
		assertEquals(2, SelMgr.getInstance().defCmtPg);
	}

	@Test
	public void alertForTheOpenMatchPageFetchesItsScoreAgain() throws Exception {
		// A large refresh_comments value keeps timed refreshes out of the way, so the second score
		// must come from the alert.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("refresh_comments", "600000").commit();
		push(alert("40", "1014", "Line-ups are in", "42"));
		final ActivityController<GMatchPage> page = Robolectric.buildActivity(GMatchPage.class,
				tap(notifications().getNotification(1014))).setup();
		// Robolectric does not run started services, so the one the page asked for is built by
		// hand with start id 1; the alert's later start is run with start id 2.
		ServiceController<GMatchService> service = Robolectric.buildService(GMatchService.class, nextService(GMatchService.class))
				.create().startCommand(0, 1);
		final TextView score = (TextView) page.get().findViewById(R.id.gmatch_score);
		// This object is edited in place and hTmS is restored in finally, so the stub data is left
		// as it was found for other tests.
		JsonObject match = MatchCentreTest.match(1014);
		try {
			waitFor(() -> "1 - 0".equals(score.getText().toString()));
			match.addProperty("hTmS", 2);
			push(alert("4", "1014", "Smith 67'", "42"));
			// The alert makes the app start GMatchService again; that intent goes to the same
			// service controller.
			service.withIntent(nextService(GMatchService.class)).startCommand(0, 2);
			waitFor(() -> "2 - 0".equals(score.getText().toString()));
		} finally {
			match.addProperty("hTmS", 1);
			page.pause().stop().destroy();
			service.destroy();
		}
	}

	@Test
	public void alertForAnotherBuildIsDropped() {
		// Build 43 differs from the 42 in Settings, so no notification is posted.
		push(alert("4", "778", "Jones 12'", "43"));
		assertEquals(0, notifications().size());
	}

	@Test
	public void untickingOneKindKeepsTheIdWhileTheMasterSwitchUnregisters() throws Exception {
		// Starts with a stored registration id and the cards alert ticked, so the master box shows
		// ticked.
		C2DMUtilities.setRegistrationId(app, "reg-off");
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(SMPreferencesPage.ALERT_CARDS, true).commit();
		SMPreferencesPage page = start(SMPreferencesPage.class,
				new Intent(app, SMPreferencesPage.class).putExtra("SOURCE_LINK", 1));
		CheckBoxPreference alerts = (CheckBoxPreference) page.findPreference(SMPreferencesPage.ALERT_ENABLE);
		assertTrue(alerts.isChecked());
		// Lets the page settle before the first click.
		idle(50);
		click(page, (CheckBoxPreference) page.findPreference(SMPreferencesPage.ALERT_CARDS));
		// Unticking one kind posts cs 0 with the unchanged regId, so the registration is kept.
		waitFor(() -> StubServer.posts("/services/c2dmReg.php").stream()
				.anyMatch(b -> b.contains("\"cs\":0") && b.contains("\"regId\":\"reg-off\"")));
		// No service start means no unregister request has been made yet.
		assertNull(shadowOf(app).getNextStartedService());
		assertEquals("reg-off", C2DMUtilities.getRegistrationId(app));
		click(page, alerts);
		assertFalse(alerts.isChecked());
		Intent[] unregister = new Intent[1];
		// Unticking the master box starts an UNREGISTER service intent and clears the stored id to
		// an empty string.
		waitFor(() -> (unregister[0] = shadowOf(app).getNextStartedService()) != null);
		assertEquals("com.google.android.c2dm.intent.UNREGISTER", unregister[0].getAction());
		assertEquals("push-sender@app.example", unregister[0].getStringExtra("sender"));
		assertEquals("", C2DMUtilities.getRegistrationId(app));
	}
}
