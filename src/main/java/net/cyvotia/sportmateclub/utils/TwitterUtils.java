/*
 * newTwitter builds a client from the app's consumer key and secret. sendTweet makes a fresh
 * client, attaches the stored access token and secret, and posts the message. isAuthenticated
 * reports whether both stored values are present, so callers can check it before sendTweet.
 */
package net.cyvotia.sportmateclub.utils;

import android.content.SharedPreferences;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.conf.ConfigurationBuilder;

/**
 * Twitter access for the tweet pages: the OAuth token AuthTwitter stores in the default
 * preferences, and the status update.
 */
public final class TwitterUtils {

	private static final String CONSUMER_KEY = "smclubConsumerKey";
	private static final String CONSUMER_SECRET = "smclubConsumerSecret";

	/**
	 * Keys in the default preferences under which the access token and its secret are kept.
	 */
	public static final String OAUTH_TOKEN = "net.cyvotia.sportmateclub.twitter_oauth_token";
	public static final String OAUTH_SECRET = "net.cyvotia.sportmateclub.twitter_oauth_secret";

	private TwitterUtils() {
	}

	/**
	 * Each call builds a new configuration and client, so no client is shared between calls.
	 */
	public static Twitter newTwitter() {
		ConfigurationBuilder cb = new ConfigurationBuilder();
		cb.setOAuthConsumerKey(CONSUMER_KEY).setOAuthConsumerSecret(CONSUMER_SECRET);
		return new TwitterFactory(cb.build()).getInstance();
	}

	public static boolean isAuthenticated(SharedPreferences prefs) {
		// Missing keys read as "", so both the token and the secret must be present and non-empty.
		return prefs.getString(OAUTH_TOKEN, "").length() > 0 && prefs.getString(OAUTH_SECRET, "").length() > 0;
	}

	public static void sendTweet(SharedPreferences prefs, String msg) throws TwitterException {
		Twitter twitter = newTwitter();
		twitter.setOAuthAccessToken(new AccessToken(prefs.getString(OAUTH_TOKEN, ""), prefs.getString(OAUTH_SECRET, "")));
		// A blocking network call; a failure is thrown as TwitterException for the caller to
		// handle.
		twitter.updateStatus(msg);
	}
}
