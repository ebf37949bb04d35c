package net.cyvotia.sportmateclub.twitter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import net.cyvotia.sportmateclub.pages.TweetPage;
import net.cyvotia.sportmateclub.utils.TwitterUtils;

import twitter4j.Twitter;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

/**
 * Twitter sign-in (OAuth): gets a request token, lets the browser authorise it, and on the callback
 * swaps it for the access token kept in the default preferences. Then it returns to the draft on
 * TweetPage, or opens TweetPage when it was started without one.
 */
public class AuthTwitter extends Activity {

	public static final String CALLBACK_URL = "smclub-oauth://twitter";

	private Twitter twitter;
	/**
	 * Set by the onCreate worker and needed by the callback worker in onNewIntent, so it must live
	 * as long as the activity.
	 */
	private RequestToken requestToken;
	private String draft;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Null when started without a draft; success then opens TweetPage before finishing.
		draft = getIntent().getStringExtra("net.cyvotia.sportmateclub.TWITTER_MESSAGE");
		new Thread(new Runnable() {
			public void run() {
				try {
					twitter = TwitterUtils.newTwitter();
					requestToken = twitter.getOAuthRequestToken(CALLBACK_URL);
					// Opens the browser without finishing, so this activity remains to receive the
					// callback in onNewIntent.
					onUi(new Intent(Intent.ACTION_VIEW, Uri.parse(requestToken.getAuthorizationURL())), false);
				} catch (Exception e) {
					failed(e);
				}
			}
		}).start();
	}

	/** The browser comes back here with the callback URL carrying the verifier. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		final Uri uri = intent.getData();
		// Intents other than the OAuth callback are ignored.
		if (uri == null || !uri.toString().startsWith(CALLBACK_URL))
			return;
		new Thread(new Runnable() {
			public void run() {
				try {
					// If onCreate's worker has not yet set twitter and requestToken, the null
					// access is caught and reported through failed().
					AccessToken token = twitter.getOAuthAccessToken(requestToken, uri.getQueryParameter("oauth_verifier"));
					// commit writes synchronously, which blocks only this worker thread.
					PreferenceManager.getDefaultSharedPreferences(AuthTwitter.this).edit()
							.putString(TwitterUtils.OAUTH_TOKEN, token.getToken())
							.putString(TwitterUtils.OAUTH_SECRET, token.getTokenSecret()).commit();
					onUi(draft == null ? new Intent(AuthTwitter.this, TweetPage.class) : null, true);
				} catch (Exception e) {
					failed(e);
				}
			}
		}).start();
	}

	/** Starts next (if any) and finishes if asked, on the UI thread. */
	private void onUi(final Intent next, final boolean done) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (next != null)
					startActivity(next);
				if (done)
					finish();
			}
		});
	}

	/**
	 * Logs on the worker, then shows the toast and finishes on the UI thread.
	 */
	private void failed(Exception e) {
		e.printStackTrace();
		runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(AuthTwitter.this, "Twitter sign-in failed.", Toast.LENGTH_LONG).show();
				finish();
			}
		});
	}
}
