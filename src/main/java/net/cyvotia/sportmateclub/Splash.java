package net.cyvotia.sportmateclub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.controller.SetupController;
import net.cyvotia.sportmateclub.pages.GMatchPage;
import net.cyvotia.sportmateclub.pages.Home;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.pages.SMTumblr;
import net.cyvotia.sportmateclub.pages.SetupActivity;
import net.cyvotia.sportmateclub.pages.StartIntroPage;
import net.cyvotia.sportmateclub.vo.FxOdds;

import unnamed.SplashPrefetchTask;

/**
 * Launcher screen. Counts the start, prefetches the stored settings and the build, then opens Home,
 * with the first-run intro on top while no build is registered (the intro leads on only by Back, to
 * the Home beneath it), or once the update welcome for an earlier install; then the blog for the web
 * test alert (start flag 6), and the alerted match for an alert that names one.
 */
public class Splash extends Activity {

	/**
	 * Stays false until setIntroState sets it, and false puts the first-run intro over Home.
	 */
	private boolean introState = false;
	private int startFlag = 1;
	private int matchId = 0;

	public static Context getContext(Splash splash) {
		return splash;
	}

	public static void setIntroState(Splash splash, boolean introState) {
		splash.introState = introState;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashscreen);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Either extra missing leaves its default: start flag 1, and match 0, which opens no
			// match.
			startFlag = extras.getInt("net.cyvotia.asportmateclub.STARTFLAG", 1);
			matchId = extras.getInt("GMATCH_MATCHID", 0);
		}

		// -1 means the app was rated: the count stops there.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int startCount = prefs.getInt("START_COUNT", 0);
		if (startCount >= 0) {
			// A count of -1 is never raised, so a rated app keeps -1 for good.
			prefs.edit().putInt("START_COUNT", startCount + 1).commit();
		}

		new SplashPrefetchTask(this).execute();
	}

	public static void openApp(Splash splash) {
		splash.openApp();
	}

	private void openApp() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		boolean updateViewed = prefs.getBoolean("net.cyvotia.sportmateclub.SM_UPDATE21_VIEWED", false);
		if (!updateViewed) {
			// Set at once, so the update welcome is offered on one start only.
			prefs.edit().putBoolean("net.cyvotia.sportmateclub.SM_UPDATE21_VIEWED", true).commit();
		}
		// Home is started first so every page opened after it sits above it, and Back from them
		// lands on Home.
		startActivity(new Intent(this, Home.class));
		if (!introState) {
			startActivity(new Intent(this, StartIntroPage.class));
		} else if (!updateViewed) {
			startActivity(new Intent(this, SetupActivity.class).putExtra("net.cyvotia.sportmateclub.SETUP_PAGE",
					SetupController.SETUP_PAGE_SETUP_SPLASH_ALT));
		}
		if (startFlag == 6) {
			startActivity(new Intent(this, SMTumblr.class));
		}
		if (matchId > 0) {
			// a team sheet alert opens the match on its line-ups
			SelMgr.getInstance().defCmtPg = startFlag == 5 ? 2 : 1;
			FxOdds alerted = new FxOdds();
			alerted.matchId = matchId;
			SelMgr.getInstance().setMatch(alerted);
			Intent match;
			// The setting defaults to true, so GMatchPage opens unless it is turned off.
			if (prefs.getBoolean("sm_gmatch", true)) {
				match = new Intent(this, GMatchPage.class);
			} else {
				match = new Intent(this, MatchView.class);
			}
			match.putExtra("GMATCH_MATCHID", matchId);
			startActivity(match);
		}
		// Finished so Back never returns to the splash.
		finish();
	}
}
