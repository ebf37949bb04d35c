/*
 * Shows goals and penalty statistics for the league named in the launching intent, as a list
 * backed by StatsItemListAdapter. Each resume starts TeamScoringStatsService with the league and
 * the current stats type, and each pause stops it. The activity listens to DataStateCtr, and posts
 * state changes to the UI thread through StatsScoringStateTask, which can call loadStats to copy
 * the shared results from SelMgr into the list. A dialog of scoring options lets the user change
 * the heading and notice, and helper classes can set the type and restart the service.
 */
package net.cyvotia.sportmateclub.pages.stats;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.StatsItemListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.pages.PageListActivity;
import net.cyvotia.sportmateclub.services.stats.TeamScoringStatsService;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.stats.StatsScoringVO;

import unnamed.StatsScoringDialogClickListener;
import unnamed.StatsScoringStateTask;
import unnamed.StatsScoringSelectListener;
import unnamed.ScoringOption;
import unnamed.ScoringOptionAdapter;

public class StatsScoring extends PageListActivity implements DataStateListener {

	private StatsItemListAdapter adapter;
	
	private ScoringOption[] menuItems;
	private TextView scoreText;
	private TextView leagueNameText;
	private TextView noticeText;
	private Button dropDownButton;
	
	private AlertDialog typeDialog;
	/**
	 * Starts as an empty array rather than null, so the adapter built in onCreate has no rows
	 * until data arrives.
	 */
	private StatsScoringVO[] scoringStats = new StatsScoringVO[0];
	
	/**
	 * Remembers whether the notice should show, so onResume can restore it.
	 */
	private boolean hasNotice = false;
	
	/**
	 * Sent to the service as the TYPE extra on every start; 1 matches the first, team-level
	 * option.
	 */
	private int statsType = 1;
	private View.OnClickListener itemClickListener;
	
	public StatsScoring() {
		
		// One listener instance is shared by the drop-down button, the league name and the
		// heading, so all three open the type dialog.
		itemClickListener = new StatsScoringDialogClickListener(this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.statslistui);
		
		this.serviceIntent = new Intent(this, TeamScoringStatsService.class);
		// Throws if the intent has no extras; a missing LEAGUE_ID reads as 0.
		int leagueId = getIntent().getExtras().getInt("LEAGUE_ID");
		String leagueName = getIntent().getExtras().getString("LEAGUE_NAME");
		serviceIntent.putExtra("LEAGUE_ID", leagueId);
		serviceIntent.putExtra("LEAGUE_NAME", leagueName);
		// Registered here and removed only in onDestroy, so callbacks can still arrive while
		// paused.
		DataStateCtr.getInstance().setDataStateListener(this);
		
		this.leagueNameText = (TextView) findViewById(R.id.contextLeagueText);
		this.scoreText = (TextView) findViewById(R.id.tvGoalsScored);
		scoreText.setText("Goals Scored & Conceded");
		leagueNameText.setText(leagueName);
		
		this.noticeText = (TextView) findViewById(R.id.favouritesNotice);
		
		this.dropDownButton = (Button) findViewById(R.id.leagueDropDownButton);
		dropDownButton.setOnClickListener(itemClickListener);
		leagueNameText.setOnClickListener(itemClickListener);
		scoreText.setOnClickListener(itemClickListener);
		
		initMenuItems();
		addButtonActions();
		showLoading();
		adapter = new StatsItemListAdapter(this, R.layout.scoringitem, scoringStats);
		setListAdapter(adapter);
	}

	@Override
	public void showLoading() {
		
		loadingBar.setVisibility(View.VISIBLE);
		// The back button is hidden while loading and shown again by hideLoading.
		backButton.setVisibility(View.INVISIBLE);	
	}

	@Override
	public void hideLoading() {
		
		loadingBar.setVisibility(View.GONE);
		backButton.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
		if (hasNotice) {

			noticeText.setVisibility(View.VISIBLE);

		} else {

			noticeText.setVisibility(View.GONE);
		}


		// Because onPause stops the service, each resume requests fresh data with the current
		// statsType.
		startStatsService();
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		
		typeDialog = (AlertDialog) createTypeDialog();
		
		return typeDialog;
	}
	
	public static void restartStatsService(StatsScoring teamLeagueStats) {
		
		teamLeagueStats.startStatsService();
	}
	
	private void startStatsService() {
		
		// Overwrites any earlier TYPE, so after setStatsType(ctx, 100) a restart requests type
		// 100.
		this.serviceIntent.putExtra("TYPE", statsType);
		startService(serviceIntent);
	}
	
	@Override
	protected void onDestroy() {
	
		stopService(serviceIntent);
		DataStateCtr.getInstance().removeDataStateListener(this);
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {

		stopService(serviceIntent);
		super.onPause();
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		
		// Hands the current rows to the next instance when the activity is recreated for a
		// configuration change.
		return scoringStats;
	}
	
	protected void updateStatsList(ScoringOption menuItem) {
		
		// Flagged options, the player lists, show the notice and set the adapter's hasPos flag;
		// team options clear both.
		if (menuItem.flagged) {
			
			noticeText.setVisibility(View.VISIBLE);
			
		} else {
			
			noticeText.setVisibility(View.GONE);
		}
		hasNotice = menuItem.flagged;
		adapter.hasPos = menuItem.flagged;
		
		scoreText.setText(menuItem.label);
	}
	
	private Dialog createTypeDialog() {
		
		ScoringOptionAdapter adapter = new ScoringOptionAdapter(this, menuItems);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		View titleView = View.inflate(this, R.layout.filler, null);
		builder.setCustomTitle(titleView);
		View dialogContentView = View.inflate(this, R.layout.messagecontainer, null);
		
		builder.setView(dialogContentView);
		// Item 0 is pre-checked on every build, whatever type is current.
		builder.setSingleChoiceItems(adapter, 0, new StatsScoringSelectListener(this, adapter));
		
		return builder.create();
	}
	
	private void initMenuItems() {
		
		// Team options use values 1 to 4 and player options use values 100 to 103; only the player
		// options are flagged. The array order is the dialog order, so own goals at 103 come
		// before headers at 102.
		ScoringOption teamLabel = new ScoringOption(this);
		teamLabel.flagged = false;
		teamLabel.label = "Goals Scored & Conceded - Teams";
		teamLabel.value = 1;
		
		ScoringOption teamScoredLabel = new ScoringOption(this);
		teamScoredLabel.flagged = false;
		teamScoredLabel.label = "Goals Scored - Team";
		teamScoredLabel.value = 2;
		
		ScoringOption teamConcededLabel = new ScoringOption(this);
		teamConcededLabel.flagged = false;
		teamConcededLabel.label = "Goals Conceded - Team";
		teamConcededLabel.value = 3;
		
		ScoringOption teamPenaltiesLabel = new ScoringOption(this);
		teamPenaltiesLabel.flagged = false;
		teamPenaltiesLabel.label = "Penalties Scored & Conceded - Teams";
		teamPenaltiesLabel.value = 4;
		
		ScoringOption goalsLabel = new ScoringOption(this);
		goalsLabel.flagged = true;
		goalsLabel.label = "Top Goal Scorers - Players";
		goalsLabel.value = 100;
		
		ScoringOption penaltyLabel = new ScoringOption(this);
		penaltyLabel.flagged = true;
		penaltyLabel.label = "Top Penalty Scorers - Players";
		penaltyLabel.value = 101;
		
		ScoringOption ownGoalLabel = new ScoringOption(this);
		ownGoalLabel.flagged = true;
		ownGoalLabel.label = "Top Own Goal Scorers - Players";
		ownGoalLabel.value = 103;
		
		ScoringOption headedGoalLabel = new ScoringOption(this);
		headedGoalLabel.flagged = true;
		headedGoalLabel.label = "Top Headed Goal Scorers - Players";
		headedGoalLabel.value = 102;
		
		menuItems = new ScoringOption[] {teamLabel, teamScoredLabel, teamConcededLabel, teamPenaltiesLabel, goalsLabel, penaltyLabel, ownGoalLabel, headedGoalLabel};
	}
		
	public static void loadStats(StatsScoring context) {
		
		context.populateList();
	}
	
	private void populateList() {
		
		// Only a non-empty shared result replaces the held rows, so an empty or null result keeps
		// the previous list.
		if(SelMgr.getInstance().tmScStats != null && SelMgr.getInstance().tmScStats.length > 0) {
			
			scoringStats = SelMgr.getInstance().tmScStats;
		}
		
		if (scoringStats != null && scoringStats.length > 0) {
			
			adapter.data = scoringStats;
		}
		
		// The list is refreshed and loading hidden even when no new data came in.
		adapter.notifyDataSetChanged();
		this.hideLoading();
	}
	
	public static void updateStatsList(StatsScoring context, ScoringOption menuItem) {
		
		context.updateStatsList(menuItem);
	}
	
	public static TextView getScoreText(StatsScoring context) {
		
		return context.scoreText;
	}
	
	public static void setStatsType(StatsScoring context, int type) {
		
		context.statsType = type;
	}

	@Override
	public void onDataStateChanged(DataState state) {
		
		// The state task runs on the UI thread, since it may touch the list and views.
		runOnUiThread(new StatsScoringStateTask(this, state));	
	}

}
