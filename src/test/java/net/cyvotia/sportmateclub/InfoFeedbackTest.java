/*
 * Drives the info, help, feedback and tweet screens as a user would and checks both the views they
 * show and the bodies the stub server receives. Each step clicks a button, then either reads the
 * next started intent through nextStarted or waits for a post on a StubServer path. The tweet flow
 * needs sign-in first: the sign-in helper completes the OAuth browser round trip by feeding a
 * callback intent back to the authorisation page, and only then does a second send post the
 * status. Tests that change shared state, such as a system property or the stub's JSON, restore it
 * in a finally block.
 */
package net.cyvotia.sportmateclub;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.net.URLDecoder;
import java.util.List;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.FeedbackPage;
import net.cyvotia.sportmateclub.pages.InfoMenu;
import net.cyvotia.sportmateclub.pages.SportMateHelpMenuPage;
import net.cyvotia.sportmateclub.pages.SportMateMenuPage;
import net.cyvotia.sportmateclub.pages.TweetPage;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.services.PageService;
import net.cyvotia.sportmateclub.twitter.AuthTwitter;
import net.cyvotia.sportmateclub.utils.TwitterUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import stubserver.StubServer;

public class InfoFeedbackTest extends AppTestBase {

	/**
	 * Application context, used to build intents and to reach shared preferences and the resolver.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	private InfoMenu info(int type) {
		// The infoType extra selects which content the info page shows, as the tests below check
		// for several values.
		return start(InfoMenu.class, new Intent(app, InfoMenu.class).putExtra("infoType", type));
	}

	private static String text(android.app.Activity page, int id) {
		// Throws ClassCastException if the view with that id is not a TextView.
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** Waits for a post on path containing needle and returns it. */
	private static String post(String path, String needle) throws Exception {
		// Waits until some body posted to the path contains the needle, then returns the latest
		// body for that path. If another post arrives after the matching one, the returned body
		// may not be the match. An empty needle matches any body.
		waitFor(() -> StubServer.posts(path).stream().anyMatch(b -> b.contains(needle)));
		List<String> all = StubServer.posts(path);
		return all.get(all.size() - 1);
	}

	/** Signs in as the browser would: authorises the request token and comes back with the verifier. */
	private void signIn(Intent auth) throws Exception {
		// setup() runs the authorisation page through creation and resume, after which it starts
		// the browser intent asynchronously.
		ActivityController<AuthTwitter> c = Robolectric.buildActivity(AuthTwitter.class, auth).setup();
		Intent[] browser = new Intent[1];
		// Assigning inside the condition keeps the intent the page launched, which carries the
		// request token in its URL.
		waitFor(() -> (browser[0] = nextStarted(c.get())) != null);
		String token = browser[0].getData().getQueryParameter("oauth_token");
		// Delivers the callback to the same page as a new intent, with the token taken from the
		// browser URL and a fixed verifier. The test then waits for the page to finish and for the
		// stored credentials to count as signed in.
		c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(AuthTwitter.CALLBACK_URL + "?oauth_token=" + token + "&oauth_verifier=42")));
		waitFor(() -> c.get().isFinishing());
		assertTrue(TwitterUtils.isAuthenticated(PreferenceManager.getDefaultSharedPreferences(app)));
	}

	@Test
	public void tweetAMatchSignsInFirstThenReachesTwitter() throws Exception {
		FxOdds m = new FxOdds();
		m.hTmN = "Rovers"; m.aTmN = "United"; m.stat = 3; m.hTmS = 2; m.aTmS = 1;
		SelMgr.getInstance().setMatch(m);
		SelMgr.getInstance().msgType = 1;
		TweetPage page = start(TweetPage.class, new Intent(app, TweetPage.class));
		// This is the exact text the page must prefill from the selected match with msgType 1. It
		// has 75 characters.
		String text = "Rovers v United FT 2-1  http://m.scores.example #SCOREAPP #football #soccer";
		assertEquals(text, page.messageInput.getText().toString());
		// The counter shows the characters left out of 140, so for this text it reads 140 - 75 =
		// 65.
		assertEquals("" + (140 - text.length()), text(page, R.id.charCounter));
		// With no stored credentials, the first send starts the authorisation page instead of
		// posting, and passes the message along as an extra.
		page.findViewById(R.id.sendTweet).performClick();
		Intent auth = nextStarted(page);
		assertEquals(AuthTwitter.class.getName(), auth.getComponent().getClassName());
		assertEquals(text, auth.getStringExtra("net.cyvotia.sportmateclub.TWITTER_MESSAGE"));
		signIn(auth);
		// After sign-in, the same button posts the status and the page finishes.
		page.findViewById(R.id.sendTweet).performClick();
		waitFor(() -> page.isFinishing());
		// The posted body is form-encoded. Decoding it and cutting everything up to status= and
		// from the next & onward leaves only the status text.
		assertEquals(text, URLDecoder.decode(post("/1.1/statuses/update.json", "Rovers"), "UTF-8").replaceAll("^.*status=|&.*$", ""));
		assertEquals("Tweet sent.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailingTweetShowsTheErrorAndStays() throws Exception {
		// A stored token and secret count as signed in, so send skips the authorisation page and
		// calls the API directly.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString(TwitterUtils.OAUTH_TOKEN, "t")
				.putString(TwitterUtils.OAUTH_SECRET, "s").commit();
		String api = System.getProperty("twitter4j.restBaseURL");
		// Pointing the client's REST base at this address makes the update request fail. The
		// previous value is put back in finally.
		System.setProperty("twitter4j.restBaseURL", "http://api.twitter.example/nowhere/");
		try {
			TweetPage page = start(TweetPage.class, new Intent(app, TweetPage.class));
			page.findViewById(R.id.sendTweet).performClick();
			// The failure shows only as a toast, and the page stays open.
			waitFor(() -> "Error sending message.".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(page.isFinishing());
		} finally {
			System.setProperty("twitter4j.restBaseURL", api);
		}
	}

	@Test
	public void feedbackPostsTheAnswersAndThanks() throws Exception {
		InfoMenu sharing = info(27);
		// The share page's Facebook button starts the feedback page, and its intent is then used
		// to build that page.
		sharing.findViewById(R.id.help_share_facebook_button).performClick();
		FeedbackPage page = start(FeedbackPage.class, nextStarted(sharing));
		// As the body checks below show, radio1 posts as question 1 with answer 1 and radio3_g4 as
		// question 4 with answer 3.
		page.findViewById(R.id.radio1).performClick();
		page.findViewById(R.id.radio3_g4).performClick();
		((EditText) page.findViewById(R.id.feedbackText)).setText("More leagues please");
		page.findViewById(R.id.submitButton).performClick();
		// The body is found by the typed text and then checked for one JSON entry per chosen
		// answer.
		String body = post("/services/postFB.php", "More leagues please");
		assertTrue(body.contains("{\"question\":1,\"answer\":\"1\"}"));
		assertTrue(body.contains("{\"question\":4,\"answer\":\"3\"}"));
		AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(thanks.isShowing());
		// Pressing the thank-you dialog's button closes the feedback page.
		thanks.findViewById(R.id.diaogButton).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void feedbackWithEmptyTextStillPostsAndASecondSubmitSendsItOnce() throws Exception {
		// Counts the existing posts first, so only posts made by this test satisfy the waits
		// below.
		int before = StubServer.posts("/services/postFB.php").size();
		FeedbackPage page = start(FeedbackPage.class, new Intent(app, FeedbackPage.class));
		page.findViewById(R.id.submitButton).performClick();
		waitFor(() -> StubServer.posts("/services/postFB.php").size() > before);
		// With nothing typed, question 6 is still sent, with an empty answer.
		assertTrue(post("/services/postFB.php", "").contains("{\"question\":6,\"answer\":\"\"}"));
		// A second submit is not blocked and produces a second post.
		page.findViewById(R.id.submitButton).performClick();
		waitFor(() -> StubServer.posts("/services/postFB.php").size() > before + 1);
		// Splitting the latest body on the question-6 key gives two pieces, so that body holds the
		// entry once and does not repeat the first submit's answers.
		assertEquals(2, post("/services/postFB.php", "").split("\"question\":6").length);
	}

	@Test
	public void infoAndHelpPagesShowTheirTitleAndText() throws Exception {
		// Writes build values into the settings row. The About page (infoType 8) shows buildRef,
		// and the FAQ check-in sends buildId as bldId.
		ContentValues cv = new ContentValues();
		cv.put("buildId", 42);
		cv.put("buildRef", "SM-42");
		app.getContentResolver().update(Tables.Settings.CONTENT_URI, cv, null, null);
		assertEquals("My SportMate - Favourites", text(info(21), R.id.help_title));
		assertEquals("My SportMate - Colour Codes", text(info(32), R.id.help_title));
		assertEquals("My SportMate - Match Alerts", text(info(38), R.id.help_title));
		assertEquals("SM-42", text(info(8), R.id.about_build_txt));
		InfoMenu faq = info(34);
		assertTrue(text(faq, R.id.help_faq_txt).startsWith("Frequently asked questions"));
		// On the FAQ page the share and latest blocks are hidden.
		assertEquals(View.GONE, faq.findViewById(R.id.help_share_block).getVisibility());
		assertEquals(View.GONE, faq.findViewById(R.id.help_latest_block).getVisibility());
		// Opening the FAQ page posts a check-in with its tag and the build id. post() blocks until
		// that body arrives.
		post("/services/checkIn.php", "tag=MYFAQ&bldId=42");
		faq.findViewById(R.id.help_faq_button).performClick();
		SportMateHelpMenuPage help = start(SportMateHelpMenuPage.class, nextStarted(faq));
		ListView list = help.getListView();
		// The help menu lists ten topics with Competitions first, and clicking that topic starts
		// an info page with infoType 23.
		assertEquals(10, list.getAdapter().getCount());
		assertEquals("Competitions", list.getAdapter().getItem(0).toString());
		list.performItemClick(null, 0, 0);
		assertEquals(23, nextStarted(help).getIntExtra("infoType", 0));
	}

	@Test
	public void contactShareWebsiteAndTwitterFireTheirIntents() throws Exception {
		InfoMenu contact = info(7);
		// Contact starts an ACTION_SEND intent whose first EXTRA_EMAIL recipient is the support
		// address.
		contact.findViewById(R.id.help_contact_contact_button).performClick();
		Intent mail = nextStarted(contact);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("support@sportmateclub.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		contact.findViewById(R.id.help_contact_twitter_button).performClick();
		assertEquals("http://twitter.com/#!/exampleapp", nextStarted(contact).getDataString());
		InfoMenu sharing = info(27);
		sharing.findViewById(R.id.help_share_youtube_button).performClick();
		// The YouTube share intent wraps the real share intent in EXTRA_INTENT, whose text ends
		// with the app link.
		Intent share = nextStarted(sharing).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://m.mobileapp.example"));
		sharing.findViewById(R.id.help_share_twitter_button).performClick();
		// Twitter sharing goes through the authorisation page, just as the tweet page does.
		assertEquals(AuthTwitter.class.getName(), nextStarted(sharing).getComponent().getClassName());

		// Swaps the ticker link in the stub's menu data so it differs from the fixed link behind
		// btn_ten. The original is restored in finally.
		JsonObject ticker = StubServer.data().getAsJsonObject("pages").getAsJsonObject("MYSM_MENU").getAsJsonObject("ticker");
		String url = ticker.get("url").getAsString();
		ticker.addProperty("url", "http://m.clubsite.example/news");
		try {
			SportMateMenuPage mysm = start(SportMateMenuPage.class, new Intent(app, SportMateMenuPage.class));
			Intent service;
			// Skips started services that have no component or belong to another class. If no
			// PageService request is left, getNextStartedService returns null and the loop throws
			// NullPointerException.
			do
				service = shadowOf(mysm).getNextStartedService();
			while (service.getComponent() == null || !PageService.class.getName().equals(service.getComponent().getClassName()));
			// Robolectric does not run started services by itself, so the service is created and
			// given one start command by hand.
			Robolectric.buildService(PageService.class, service).create().startCommand(0, 1);
			View tunnel = mysm.findViewById(R.id.events_ticker_tunnel);
			// The ticker gets a click listener only after the service's data reaches the menu, so
			// the test waits for it before clicking.
			waitFor(() -> tunnel.hasOnClickListeners());
			tunnel.performClick();
			assertEquals("http://m.clubsite.example/news", nextStarted(mysm).getDataString());
			// btn_ten opens a link of its own, unaffected by the swapped ticker URL.
			mysm.findViewById(R.id.btn_ten).performClick();
			assertEquals("http://m.clubsite.example", nextStarted(mysm).getDataString());
		} finally {
			ticker.addProperty("url", url);
		}
	}
}
