/*
 * Hosts the tabbed match screen: a score header with favourite stars over four tabs (commentary,
 * team sheet, line-up and stats), each its own activity started by intent. onCreate builds the
 * title bar and tabs and reads the favourites from SelMgr's selected match. onResume starts
 * GMatchService, MatchCommentBGService and the player process, and onPause stops all three. Data
 * state changes go to MatchRequestHandler on the UI thread, and the public team arrays and loading
 * methods are used from outside the class.
 */
package net.cyvotia.sportmateclub.pages;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.NotificationController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.handlers.PlayerProcess;
import net.cyvotia.sportmateclub.listeners.ActStLnr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.listeners.NotificationListener;
import net.cyvotia.sportmateclub.pages.subpages.MatchCommentaryViewPage;
import net.cyvotia.sportmateclub.pages.subpages.MatchGameStatsViewPage;
import net.cyvotia.sportmateclub.pages.subpages.MatchPlayerListViewPage;
import net.cyvotia.sportmateclub.pages.subpages.MatchTeamFormViewPage;
import net.cyvotia.sportmateclub.services.GMatchService;
import net.cyvotia.sportmateclub.services.MatchCommentBGService;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.GFixturesObject;
import net.cyvotia.sportmateclub.vo.PlayerListObject;
import net.cyvotia.sportmateclub.vo.TeamObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.MatchRequestHandler;
import unnamed.MatchViewAwayFavouriteListener;
import unnamed.MatchViewHomeFavouriteListener;

/**
 * The tabbed match centre: score header, then commentary, team sheet, form and stats tabs. The
 * tabs read the teams and use the header views of this page.
 */
public class MatchView extends TabActivity implements DataStateListener, ActStLnr, NotificationListener {

	/**
	 * Empty rather than null until applyTeams; players then has one row per team.
	 */
	public TeamObject[] teams = new TeamObject[0];
	public PlayerListObject[][] players = new PlayerListObject[0][];
	public boolean homeFavourite;
	public boolean awayFavourite;

	private Intent serviceIntent;
	private Intent commentIntent;
	private final PlayerProcess playerProcess = new PlayerProcess();
	private View backButton, loadingBar;
	/**
	 * Kept so that showing or hiding the loading bar respects the back button's chosen visibility.
	 */
	private boolean backVisible = true;
	private ImageView homeFavIcon, awayFavIcon;

	@Override
	public void onDataStateChanged(DataState state) {
		runOnUiThread(new MatchRequestHandler(this, state));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.match_view);
		// A missing extra gives match id 0, which notification then compares against.
		int matchId = getIntent().getIntExtra("GMATCH_MATCHID", 0);
		serviceIntent = new Intent(this, GMatchService.class);
		serviceIntent.putExtra("GMATCH_MATCHID", matchId);
		commentIntent = new Intent(this, MatchCommentBGService.class);
		// Index 1 of the returned views is used as the back button and index 2 as the loading bar.
		View[] bar = PageActivity.titleBar(this, serviceIntent, true, true);
		backButton = bar[1];
		loadingBar = bar[2];

		// Favourites come from SelMgr's selected match, not from the id in the intent.
		FxOdds match = SelMgr.getInstance().getMatch();
		homeFavIcon = (ImageView) findViewById(R.id.match_home_fav);
		awayFavIcon = (ImageView) findViewById(R.id.match_away_fav);
		homeFavourite = FavouriteUtils.validateTeamFave(this, match.hTmUqId);
		awayFavourite = FavouriteUtils.validateTeamFave(this, match.aTmUqId);
		applyHomeFavIcon(homeFavourite);
		applyAwayFavIcon(awayFavourite);
		homeFavIcon.setOnClickListener(new MatchViewHomeFavouriteListener(this));
		awayFavIcon.setOnClickListener(new MatchViewAwayFavouriteListener(this));

		DataStateCtr.getInstance().setDataStateListener(this);
		SelMgr.getInstance().actStatLnrs.add(this);

		TabHost host = getTabHost();
		addTab(host, "comment", R.string.tab_comment, R.drawable.tabcommentary, MatchCommentaryViewPage.class);
		addTab(host, "teams", R.string.tab_teams, R.drawable.tabplayers, MatchPlayerListViewPage.class);
		addTab(host, "lineup", R.string.tab_lineup, R.drawable.tabformation, MatchTeamFormViewPage.class);
		addTab(host, "stats", R.string.tab_stats, R.drawable.tabstats, MatchGameStatsViewPage.class);
		// Team-sheet alerts and matches with only a team list open on the team sheet.
		host.setCurrentTab(SelMgr.getInstance().defCmtPg == 2 ? 1 : 0);

		// Initialised once, but started and stopped on every resume and pause, unlike GMatchPage,
		// which keeps it running from create to destroy.
		playerProcess.initialiseProcess(matchId);
	}

	private void addTab(TabHost host, String tag, int title, int icon, Class<?> page) {
		// Inflated without attaching; the tab host adds it as the tab's indicator.
		View indicator = getLayoutInflater().inflate(R.layout.match_tab, getTabWidget(), false);
		((TextView) indicator.findViewById(R.id.tabTitle)).setText(title);
		((ImageView) indicator.findViewById(R.id.tabIcon)).setImageResource(icon);
		// Each tab's content is its own activity, started from the intent built here.
		host.addTab(host.newTabSpec(tag).setIndicator(indicator).setContent(new Intent(this, page)));
	}

	@Override
	protected void onResume() {
		super.onResume();
		startService(serviceIntent);
		startService(commentIntent);
		NotificationController.getInstance().addListener(this);
		playerProcess.start();
	}

	@Override
	protected void onPause() {
		stopService(serviceIntent);
		stopService(commentIntent);
		NotificationController.getInstance().removeListener(this);
		playerProcess.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Removes the data state listener set in onCreate; the notification listener was already
		// removed in onPause.
		DataStateCtr.getInstance().removeDataStateListener(this);
		super.onDestroy();
	}

	public void notification(int matchId) {
		// Compared with the id stored in the service intent, which defaults to 0.
		if (matchId == serviceIntent.getIntExtra("GMATCH_MATCHID", 0))
			startService(serviceIntent);
	}

	public void onExitActivityCalled() {
		finish();
	}

	public void showLoading() {
		// backVisible is passed along, so the loading state does not override the back button's
		// chosen visibility.
		PageActivity.loading(loadingBar, backButton, true, backVisible);
	}

	public void hideLoading() {
		PageActivity.loading(loadingBar, backButton, false, backVisible);
	}

	/**
	 * Same as showLoading, under the name the other callers use.
	 */
	public void startLoadingBar() {
		showLoading();
	}

	public void hideLoadingBar() {
		hideLoading();
	}

	public void setBackVisible(boolean visible) {
		backVisible = visible;
		// The null check covers a call that arrives before onCreate has set the button; the flag
		// is stored either way.
		if (backButton != null)
			backButton.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void updateMatchDetails(GFixturesObject fixture) {
		((TextView) findViewById(R.id.home_team_name)).setText(fixture.hTmN);
		((TextView) findViewById(R.id.away_team_name)).setText(fixture.aTmN);
		((TextView) findViewById(R.id.match_score)).setText(fixture.hTmS + " - " + fixture.aTmS);
		((TextView) findViewById(R.id.clock)).setText(fixture.status == FxOdds.MATCH_INPROGRESS ? fixture.minGn + "'" : fixture.statTx);
	}

	public void applyTeams(TeamObject[] teams) {
		this.teams = teams;
		// Example: two teams give two empty player rows; the teams' own player lists are not
		// copied here.
		this.players = new PlayerListObject[teams.length][];
		for (int i = 0; i < teams.length; i++)
			this.players[i] = new PlayerListObject[0];
	}

	public void applyHomeFavIcon(boolean favourite) {
		// Shows the "on" drawable for a favourite, otherwise "off".
		homeFavIcon.setImageResource(favourite ? R.drawable.action_bar_fav_on : R.drawable.action_bar_fav_off);
	}

	public void applyAwayFavIcon(boolean favourite) {
		awayFavIcon.setImageResource(favourite ? R.drawable.action_bar_fav_on : R.drawable.action_bar_fav_off);
	}
}
