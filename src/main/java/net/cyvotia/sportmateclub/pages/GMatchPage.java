/*
 * Shows one match graphically: a score header, each team's line-up as numbered shirt buttons on
 * its half of the pitch with per-player event icons, and an overlay with commentary, stats, league
 * table and head-to-head lists. onCreate reads the match from the intent extras, binds views and
 * adapters, and starts the line-up process and, when a tournament id is known, the table process.
 * onResume starts GMatchService and the timed comment and stats processes, and onPause stops them.
 * Data state changes go to GMatchStateUpdater on the UI thread; the static apply methods take in
 * fixture, team, comment, stats, table and history data. The static getters expose private views,
 * adapters and caches to the helper listeners and layouters.
 */
package net.cyvotia.sportmateclub.pages;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.CommentaryListAdapter;
import net.cyvotia.sportmateclub.adapters.GPlayerListAdapter;
import net.cyvotia.sportmateclub.adapters.LeagueTableListAdapter;
import net.cyvotia.sportmateclub.adapters.MatchStatListAdapter;
import net.cyvotia.sportmateclub.adapters.TeamMatchListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.NotificationController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.handlers.CommentProcess;
import net.cyvotia.sportmateclub.handlers.LeagueTableProcess;
import net.cyvotia.sportmateclub.handlers.PlayerProcess;
import net.cyvotia.sportmateclub.handlers.StatsProcess;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.listeners.NotificationListener;
import net.cyvotia.sportmateclub.pages.assets.Shirt;
import net.cyvotia.sportmateclub.services.GMatchService;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.GFixturesObject;
import net.cyvotia.sportmateclub.vo.HistoryObject;
import net.cyvotia.sportmateclub.vo.LeagueTableObject;
import net.cyvotia.sportmateclub.vo.MatchStat;
import net.cyvotia.sportmateclub.vo.PlayerListObject;
import net.cyvotia.sportmateclub.vo.TeamObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.AwayCommentLayouter;
import unnamed.AwayTeamFavouriteListener;
import unnamed.CommentGrouper;
import unnamed.CommentaryToggleListener;
import unnamed.GMatchStateUpdater;
import unnamed.HistoryPanelClickListener;
import unnamed.HomeCommentLayouter;
import unnamed.HomeTeamFavouriteListener;
import unnamed.LineupPanelToggleListener;
import unnamed.MatchCountdownTimer;
import unnamed.ResetPanelsClickListener;
import unnamed.ShowTextClickListener;
import unnamed.StatsListToggleListener;
import unnamed.StatsPanelToggleListener;
import unnamed.TableToggleListener;

/**
 * The graphical match centre: score header, the two line-ups on a pitch with their event icons,
 * and an overlay for commentary, stats, league table and head to head.
 */
public class GMatchPage extends PageActivity implements DataStateListener, NotificationListener {

	public boolean homeFavourite;
	public boolean awayFavourite;
	public int homeTeamUniqueId;
	public int awayTeamUniqueId;
	public String homeTeamName;
	public String awayTeamName;
	public ImageView homeFavIcon;
	public ImageView awayFavIcon;
	public String tournamentName = "";
	/**
	 * Each map holds a list of comment events per player key; they are public fields, read and
	 * replaced from outside this class.
	 */
	public Map<String, List<CommentObject>> homePlayerEvents = new HashMap<String, List<CommentObject>>();
	public Map<String, List<CommentObject>> awayPlayerEvents = new HashMap<String, List<CommentObject>>();

	private int matchId;
	private int tournamentId;
	private long matchDate;
	private String homeScore;
	private String awayScore;
	/**
	 * Passed to Shirt and the player adapters so pitch positions and rows scale with the screen.
	 */
	private float density;

	private TextView homeNameView, awayNameView, scoreHeader, statusView, scoreView;
	private View tablePanel, lineupPanel, statsPanel, tableContainer;
	private ListView commentaryList, statsList, tableList, historyList;
	private RelativeLayout homePitch, awayPitch;

	private GPlayerListAdapter homeAdapter, awayAdapter;
	private CommentaryListAdapter commentaryAdapter;
	private MatchStatListAdapter statsAdapter;
	private LeagueTableListAdapter tableAdapter;
	private TeamMatchListAdapter historyAdapter;

	/**
	 * These start as empty arrays rather than null, so the adapters and getters have an array
	 * before any line-up arrives.
	 */
	private PlayerListObject[] homePlayers = new PlayerListObject[0];
	private PlayerListObject[] awayPlayers = new PlayerListObject[0];
	/**
	 * One icon container per Integer key for each half; the page only creates these maps and hands
	 * them out through the getters.
	 */
	private final Map<Integer, LinearLayout> homeIconCache = new HashMap<Integer, LinearLayout>();
	private final Map<Integer, LinearLayout> awayIconCache = new HashMap<Integer, LinearLayout>();
	/**
	 * Set true only once a team's list with at least one player has been applied.
	 */
	private boolean homeLineupLoaded, awayLineupLoaded;
	/**
	 * Latest commentary, null until applyComments; applyTeams uses the null check to decide
	 * whether there is anything to place yet.
	 */
	private CommentObject[] comments;
	/**
	 * Last grouping thread; groupComments joins it before starting another, so at most one runs at
	 * a time.
	 */
	private Thread grouper;

	private final CommentProcess commentProcess = new CommentProcess();
	private final StatsProcess statsProcess = new StatsProcess();
	private final PlayerProcess playerProcess = new PlayerProcess();
	private final LeagueTableProcess tableProcess = new LeagueTableProcess();
	/**
	 * Created in onResume only while kick-off is still ahead, otherwise left as it was; onPause
	 * checks it for null.
	 */
	private MatchCountdownTimer countdown;

	@Override
	public void onDataStateChanged(DataState state) {
		// The state is not handled on the caller's thread but posted to GMatchStateUpdater on the
		// UI thread.
		runOnUiThread(new GMatchStateUpdater(this, state));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g_match_view);
		density = getResources().getDisplayMetrics().density;

		// getExtras is not checked, so the page must be started with extras; missing int and long
		// extras read as 0 and missing strings as "".
		Bundle extras = getIntent().getExtras();
		matchId = extras.getInt("GMATCH_MATCHID");
		homeTeamName = extras.getString("GMATCH_HOMETEAMNAME", "");
		awayTeamName = extras.getString("GMATCH_AWAYTEAMNAME", "");
		homeScore = extras.getString("GMATCH_HOMETEAMSCORE", "");
		awayScore = extras.getString("GMATCH_AWAYTEAMSCORE", "");
		matchDate = extras.getLong("GMATCH_MATCHDATE");
		tournamentId = extras.getInt("GMATCH_TOURNAMENTID");
		// The teams' unique ids come only from the selected match, and only when it is this match;
		// otherwise they stay 0 until applyFixture sets them.
		FxOdds match = SelMgr.getInstance().getMatch();
		if (match.matchId == matchId) {
			homeTeamUniqueId = match.hTmUqId;
			awayTeamUniqueId = match.aTmUqId;
		}

		// The same intent is reused for every start and stop of the service, carrying this match's
		// id.
		serviceIntent = new Intent(this, GMatchService.class);
		serviceIntent.putExtra("GMATCH_MATCHID", matchId);
		addButtonActions();

		homeNameView = (TextView) findViewById(R.id.gmatch_home_name);
		awayNameView = (TextView) findViewById(R.id.gmatch_away_name);
		scoreHeader = (TextView) findViewById(R.id.gmatch_score);
		statusView = (TextView) findViewById(R.id.gmatch_status);
		scoreView = (TextView) findViewById(R.id.gmatch_overlay_title);
		homeFavIcon = (ImageView) findViewById(R.id.gmatch_home_fav);
		awayFavIcon = (ImageView) findViewById(R.id.gmatch_away_fav);
		tablePanel = findViewById(R.id.gmatch_overlay);
		lineupPanel = findViewById(R.id.gmatch_home_panel);
		statsPanel = findViewById(R.id.gmatch_away_panel);
		tableContainer = findViewById(R.id.gmatch_table_header);
		commentaryList = (ListView) findViewById(R.id.gmatch_comment_list);
		statsList = (ListView) findViewById(R.id.gmatch_stats_list);
		tableList = (ListView) findViewById(R.id.gmatch_table_list);
		historyList = (ListView) findViewById(R.id.gmatch_h2h_list);
		homePitch = (RelativeLayout) findViewById(R.id.gmatch_home_pitch);
		awayPitch = (RelativeLayout) findViewById(R.id.gmatch_away_pitch);
		// Runs only after the views are bound, because it writes to them; favourites are checked
		// with whatever team ids are known now.
		showHeader();

		homeAdapter = new GPlayerListAdapter(this, R.layout.football_team_row, homePlayers, density);
		awayAdapter = new GPlayerListAdapter(this, R.layout.football_team_row, awayPlayers, density);
		commentaryAdapter = new CommentaryListAdapter(this, R.layout.list_item_match_commentary, new CommentObject[0], true);
		statsAdapter = new MatchStatListAdapter(this, R.layout.row_match_detail, new MatchStat[0], true);
		tableAdapter = new LeagueTableListAdapter(this, R.layout.row_league_table, new LeagueTableObject[0], true);
		// The head-to-head adapter receives the home id as it is at this point, which is 0 if the
		// selected match was a different one.
		historyAdapter = new TeamMatchListAdapter(this, R.layout.teammatcheslistitem, new HistoryObject[0],
				TeamMatchListAdapter.HEAD, homeTeamUniqueId, true);
		((ListView) findViewById(R.id.gmatch_home_list)).setAdapter(homeAdapter);
		((ListView) findViewById(R.id.gmatch_away_list)).setAdapter(awayAdapter);
		commentaryList.setAdapter(commentaryAdapter);
		statsList.setAdapter(statsAdapter);
		tableList.setAdapter(tableAdapter);
		historyList.setAdapter(historyAdapter);

		findViewById(R.id.gmatch_comment_btn).setOnClickListener(new CommentaryToggleListener(this));
		findViewById(R.id.gmatch_stats_btn).setOnClickListener(new StatsListToggleListener(this));
		findViewById(R.id.gmatch_table_btn).setOnClickListener(new TableToggleListener(this));
		findViewById(R.id.gmatch_h2h_btn).setOnClickListener(new HistoryPanelClickListener(this));
		findViewById(R.id.gmatch_home_list_btn).setOnClickListener(new LineupPanelToggleListener(this));
		findViewById(R.id.gmatch_away_list_btn).setOnClickListener(new StatsPanelToggleListener(this));
		findViewById(R.id.gmatch_close_overlay).setOnClickListener(new ResetPanelsClickListener(this));
		homeFavIcon.setOnClickListener(new HomeTeamFavouriteListener(this));
		awayFavIcon.setOnClickListener(new AwayTeamFavouriteListener(this));

		// A single interval, "refresh_comments" in ms with 15000 as default, drives both comments
		// and stats; a non-numeric value makes Integer.valueOf throw NumberFormatException.
		int interval = Integer.valueOf(PreferenceManager.getDefaultSharedPreferences(this).getString("refresh_comments", "15000"));
		commentProcess.initialiseProcess(matchId, interval);
		statsProcess.initialiseProcess(matchId, interval);
		playerProcess.initialiseProcess(matchId);

		DataStateCtr.getInstance().setDataStateListener(this);
		SelMgr.getInstance().actStatLnrs.add(this);
		// Line-ups are requested once here rather than in onResume, and the process is stopped
		// only in onDestroy.
		playerProcess.start();
		// Without a tournament id from the extras, the table waits for applyFixture to supply one.
		if (tournamentId > 0)
			startTable(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		startService(serviceIntent);
		NotificationController.getInstance().addListener(this);
		commentProcess.start();
		statsProcess.start();
		// Example: kick-off 90 minutes ahead gives 5400000 ms, so the countdown ticks every 60000
		// ms; a match already started gets no countdown.
		long toKickOff = matchDate - System.currentTimeMillis();
		if (toKickOff > 0) {
			countdown = new MatchCountdownTimer(this, toKickOff, 60000);
			countdown.start();
		}
	}

	@Override
	protected void onPause() {
		// Undoes what onResume started, so nothing refreshes while the page is hidden.
		stopService(serviceIntent);
		NotificationController.getInstance().removeListener(this);
		commentProcess.stop();
		statsProcess.stop();
		if (countdown != null)
			countdown.cancel();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Stops the processes started in onCreate and removes the data state listener it
		// registered.
		stopService(serviceIntent);
		playerProcess.stop();
		tableProcess.stop();
		DataStateCtr.getInstance().removeDataStateListener(this);
		super.onDestroy();
	}

	private void showHeader() {
		homeNameView.setText(homeTeamName);
		awayNameView.setText(awayTeamName);
		// Shown as "home - away", e.g. "2 - 1"; with no scores yet it reads " - ".
		scoreHeader.setText(homeScore + " - " + awayScore);
		// Favourite state is re-read on each call, so a header redrawn with new team ids shows
		// their own stars.
		homeFavourite = FavouriteUtils.validateTeamFave(this, homeTeamUniqueId);
		awayFavourite = FavouriteUtils.validateTeamFave(this, awayTeamUniqueId);
		setFavouriteIcon(this, homeFavourite, homeFavIcon);
		setFavouriteIcon(this, awayFavourite, awayFavIcon);
	}

	/**
	 * onCreate calls this only for a positive id and applyFixture only while the id is 0, so these
	 * two paths start the table at most once.
	 */
	private static void startTable(GMatchPage p) {
		p.tableProcess.initialiseProcess(p.tournamentId);
		p.tableProcess.start();
	}

	public static void applyFixture(GMatchPage p, GFixturesObject fixture) {
		p.homeTeamName = fixture.hTmN;
		p.awayTeamName = fixture.aTmN;
		p.homeScore = String.valueOf(fixture.hTmS);
		p.awayScore = String.valueOf(fixture.aTmS);
		p.homeTeamUniqueId = fixture.hTmUqId;
		p.awayTeamUniqueId = fixture.aTmUqId;
		p.tournamentName = fixture.lgN;
		// An in-progress match shows its minute, e.g. 67 gives "67'"; any other status shows the
		// fixture's status text.
		p.statusView.setText(fixture.status == FxOdds.MATCH_INPROGRESS ? fixture.minGn + "'" : fixture.statTx);
		p.showHeader();
		// Only the first fixture with a positive tournament id starts the table, and only if none
		// came with the extras.
		if (p.tournamentId == 0 && fixture.tId > 0) {
			p.tournamentId = fixture.tId;
			startTable(p);
		}
	}

	/**
	 * The home team (homeTeam 1) goes on the left half, the away team on the right; shirts
	 * 2 to 11 are the pitch's buttons in that order, the goalkeeper has his own.
	 */
	public static void applyTeams(GMatchPage p, TeamObject[] teams) {
		for (TeamObject team : teams) {
			// A team with null players is treated as having none, so adapters and flags still get
			// an empty array.
			PlayerListObject[] players = team.players == null ? new PlayerListObject[0] : team.players;
			// homeTeam 1 marks the home side; any other value is handled as away.
			boolean home = team.homeTeam == 1;
			GPlayerListAdapter adapter = home ? p.homeAdapter : p.awayAdapter;
			adapter.data = players;
			adapter.notifyDataSetChanged();
			RelativeLayout pitch = home ? p.homePitch : p.awayPitch;
			// The goalkeeper has a button of his own, outside the pitch layout's indexed children.
			Button keeper = (Button) p.findViewById(home ? R.id.gMatch_home_GK_icons_container : R.id.gMatch_away_GK_icons_container);
			// Both teams' shirt positions are built from the fixed "4-4-2" string.
			Shirt shirt = new Shirt(home, "4-4-2", p.density);
			for (PlayerListObject player : players) {
				if (player.playerPos == 1) {
					keeper.setText(String.valueOf(player.number));
				} else if (player.playerPos > 1 && player.playerPos <= 11) {
					// Positions 2 to 11 map to child indexes 0 to 9, e.g. position 7 is child 5;
					// every such child must be a Button, and positions outside 1 to 11 are
					// skipped.
					Button button = (Button) pitch.getChildAt(player.playerPos - 2);
					button.setText(String.valueOf(player.number));
					button.setLayoutParams(shirt.getParams(player));
					button.setVisibility(View.VISIBLE);
				}
			}
			if (home) {
				p.homePlayers = players;
				// An empty list leaves the flag false, so the team counts as not loaded.
				p.homeLineupLoaded = players.length > 0;
			} else {
				p.awayPlayers = players;
				p.awayLineupLoaded = players.length > 0;
			}
		}
		// Comments that came before the line-ups are placed on the pitch now.
		if (p.comments != null)
			groupComments(p);
	}

	public static void applyComments(GMatchPage p, CommentObject[] comments) {
		p.comments = comments;
		p.commentaryAdapter.data = comments;
		p.commentaryAdapter.notifyDataSetChanged();
		// Each new commentary regroups all events, replacing the player-event maps.
		groupComments(p);
	}

	/**
	 * One grouping at a time: each one replaces the page's player-event maps.
	 */
	private static void groupComments(GMatchPage p) {
		// join blocks the calling thread until the previous grouping ends; if interrupted, the
		// interrupt flag is restored and a new grouping starts anyway.
		try {
			if (p.grouper != null)
				p.grouper.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// The grouper is given the comments held at this moment; later arrivals need another call.
		p.grouper = new Thread(new CommentGrouper(p, p.comments));
		p.grouper.start();
	}

	public static void applyStats(GMatchPage p, MatchStat[] stats) {
		// Null stats keep the list already shown; the table and history setters have no such
		// check.
		if (stats != null) {
			p.statsAdapter.data = stats;
			p.statsAdapter.notifyDataSetChanged();
		}
	}

	public static void applyTable(GMatchPage p, LeagueTableObject[] table) {
		p.tableAdapter.data = table;
		p.tableAdapter.notifyDataSetChanged();
	}

	public static void applyHistory(GMatchPage p, HistoryObject[] history) {
		p.historyAdapter.data = history;
		p.historyAdapter.notifyDataSetChanged();
	}

	public static GPlayerListAdapter getHomeAdapter(GMatchPage p) {
		return p.homeAdapter;
	}

	public static GPlayerListAdapter getAwayAdapter(GMatchPage p) {
		return p.awayAdapter;
	}

	public static TeamMatchListAdapter getHistoryAdapter(GMatchPage p) {
		return p.historyAdapter;
	}

	public static PlayerListObject[] getHomePlayers(GMatchPage p) {
		return p.homePlayers;
	}

	public static PlayerListObject[] getAwayPlayers(GMatchPage p) {
		return p.awayPlayers;
	}

	public static View getHomePitchLayout(GMatchPage p) {
		return p.homePitch;
	}

	public static View getAwayPitchLayout(GMatchPage p) {
		return p.awayPitch;
	}

	public static Map<Integer, LinearLayout> getHomeIconCache(GMatchPage p) {
		return p.homeIconCache;
	}

	public static Map<Integer, LinearLayout> getAwayIconCache(GMatchPage p) {
		return p.awayIconCache;
	}

	public static LayoutInflater getInflater(GMatchPage p) {
		return p.getLayoutInflater();
	}

	public static float getDensity(GMatchPage p) {
		return p.density;
	}

	public static boolean isHomeLineupLoaded(GMatchPage p) {
		return p.homeLineupLoaded;
	}

	public static boolean isAwayLineupLoaded(GMatchPage p) {
		return p.awayLineupLoaded;
	}

	/**
	 * An event's icon, with the comment's id so the layouters can tell which are shown; a tap
	 * tells the player and the minute.
	 */
	public static View createCommentIcon(GMatchPage p, LinearLayout parent, CommentObject comment) {
		// Inflated without attaching to the parent; the caller adds the returned view.
		ImageView icon = (ImageView) p.getLayoutInflater().inflate(R.layout.message_icon, parent, false);
		// The view id is the comment id, so a shown icon can be found by its comment.
		icon.setId(comment.getId());
		// Each event needs an entry in iconMap: a missing one yields null, and unboxing it for
		// setImageResource throws NullPointerException.
		icon.setImageResource((Integer) CommentObject.iconMap.get(comment.getEvent()));
		// A tap shows the player's name and minute, e.g. minute 23 shows as "23'".
		icon.setOnClickListener(new ShowTextClickListener(p, comment.playerName, comment.minute + "'"));
		return icon;
	}

	/**
	 * Layout of one player's icons is posted to the UI thread, so this can be called from a
	 * background thread such as the grouper.
	 */
	public static void postHomeCommentIcons(GMatchPage p, String player) {
		p.runOnUiThread(new HomeCommentLayouter(p, player));
	}

	/**
	 * Only a notification for this match restarts the service; others are ignored.
	 */
	public void notification(int matchId) {
		if (matchId == this.matchId)
			startService(serviceIntent);
	}

	public static void postAwayCommentIcons(GMatchPage p, String player) {
		p.runOnUiThread(new AwayCommentLayouter(p, player));
	}

	public static void setFavouriteIcon(GMatchPage p, boolean favourite, ImageView icon) {
		// Shared by both team icons; favourite picks the "on" drawable, otherwise "off".
		icon.setImageResource(favourite ? R.drawable.action_bar_fav_on : R.drawable.action_bar_fav_off);
	}

	/**
	 * At kick-off the header's refresh starts again, so a match that had not begun is followed
	 * live.
	 */
	public static void toggleTimer(GMatchPage p) {
		p.startService(p.serviceIntent);
	}

	public static TextView getScoreView(GMatchPage p) {
		return p.scoreView;
	}

	public static String getScoreTitle(GMatchPage p) {
		// Example: "Home 2 - 1 Away" for a score of 2 to 1.
		return p.homeTeamName + " " + p.homeScore + " - " + p.awayScore + " " + p.awayTeamName;
	}

	/**
	 * Example: "Home v Away", without the score.
	 */
	public static String getVersusTitle(GMatchPage p) {
		return p.homeTeamName + " v " + p.awayTeamName;
	}

	public static View getTablePanel(GMatchPage p) {
		return p.tablePanel;
	}

	public static View getLineupPanel(GMatchPage p) {
		return p.lineupPanel;
	}

	public static View getStatsPanel(GMatchPage p) {
		return p.statsPanel;
	}

	public static View getTableContainer(GMatchPage p) {
		return p.tableContainer;
	}

	public static View getCommentaryList(GMatchPage p) {
		return p.commentaryList;
	}

	public static View getStatsList(GMatchPage p) {
		return p.statsList;
	}

	public static View getTableList(GMatchPage p) {
		return p.tableList;
	}

	public static View getHistoryList(GMatchPage p) {
		return p.historyList;
	}
}
