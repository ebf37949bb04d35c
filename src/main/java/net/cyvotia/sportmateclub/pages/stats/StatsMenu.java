/*
 * Runs the stats section menu: it picks the league, shows its name and flag in a context bar,
 * labels and wires the eight menu buttons, and fills in the ticker. The league comes from the
 * launching intent when it carries a positive id, and is then saved to default shared preferences;
 * otherwise the last saved choice is restored. The field values are shared through static
 * accessors, so listener and task classes outside this class can read and change the selection.
 * Data state callbacks are posted to the UI thread, where a state task can hand page data to
 * applyPage.
 */
package net.cyvotia.sportmateclub.pages.stats;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.Constants;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.pages.SubMenuPage;
import net.cyvotia.sportmateclub.services.PageService;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.page.ButtonObj;
import net.cyvotia.sportmateclub.vo.page.PageObj;

import unnamed.StatsMenuStateTask;
import unnamed.StatsMenuResultsClickListener;
import unnamed.StatsMenuPlayersClickListener;
import unnamed.StatsMenuTopTipClickListener;
import unnamed.StatsMenuOverUnderClickListener;
import unnamed.StatsMenuPreferencesClickListener;
import unnamed.StatsMenuCompListClickListener;
import unnamed.TickerClickListener;
import unnamed.StatsMenuLeagueDialogListener;
import unnamed.StatsMenuDialogClickListener;
import unnamed.StatsMenuLeagueTableClickListener;
import unnamed.StatsMenuScoringClickListener;
import unnamed.StatsMenuTeamsClickListener;
import unnamed.StatsMenuHeadToHeadClickListener;
import unnamed.LeagueOddsAdapter;

/**
 * The base class calls the set* hooks below to build the page; setContextBar must run before the
 * league dialog is opened, because it fills the leagues array the dialog adapter reads.
 */
public class StatsMenu extends SubMenuPage implements DataStateListener {
	
	/**
	 * Current selection, mirrored in preferences by saveSelection under the three STATS_ keys
	 * below.
	 */
	private String leagueName; 
	private int leagueId;
	private int categoryId;
	private AlertDialog leagueDialog;
	/**
	 * The five hard-coded leagues, in dialog order, so position 0 is the English league.
	 */
	private LgOdds[] leagues;
	private SharedPreferences prefs;
	
	private TextView contextLeagueText;
	private ImageView flagImage;
	
	private static final String LEAGUE_ENGLAND_NAME = "England - Premier League";
	private static final String LEAGUE_ITALY_NAME = "Italy - Serie A";
	private static final String LEAGUE_GERMANY_NAME = "Germany - Bundesliga";
	private static final String LEAGUE_FRANCE_NAME = "France - Ligue 1";
	private static final String LEAGUE_SPAIN_NAME = "Spain - La BBVA";
	
	/**
	 * These keys serve both as intent extra names and as preference keys, so a launching intent
	 * and the saved state use the same names.
	 */
	public static final String STATS_LEAGUE_NAME = "STATS_LEAGUE_NAME";
	public static final String STATS_LEAGUE_ID = "STATS_LEAGUE_ID";
	public static final String STATS_CATEGORYID = "STATS_CATEGORYID";
	
	private static final String NOW_AVAILABLE_TEXT = "Now available";
	private static final String SM_IMAGE_KEY = "SM_IMAGE";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The extras identify this page to PageService; the service reads them, not this class.
		setServiceIntent(new Intent(this, PageService.class));
		getServiceIntent().putExtra("PG", "STATS_MENU");
		getServiceIntent().putExtra("PN", "Stats Menu");
		getServiceIntent().putExtra("PT", 1);
		// Starts with empty ticker text and link, so getTickerLink returns "" until a page
		// supplies an accepted URL.
		tickerTextStr = new String();
		tickerLink = "";
	}
	
	/**
	 * Fill out the menu with button details
	 */
	private void applyPage(Object obj) {

		// Throws ClassCastException if the state task passes anything other than a PageObj.
		PageObj pg = (PageObj) obj;
		ButtonObj[] btns = pg.getBtns();

		// Populate the buttons
		for (ButtonObj b : btns) {

			handleButton(b);
		}

		// set up the ticker
		if (pg.ticker != null) {
			
			// Empty or null ticker text leaves the current text and banner unchanged.
			if (pg.ticker.text != null && pg.ticker.text.length() > 0) {

				tickerTextStr = pg.getTicker().getText();
				tickerText.setText(tickerTextStr);
				
				// Only text starting with "Now available" swaps the banner to the new icon; for
				// example "Now available: results" does.
				if (tickerTextStr.startsWith(NOW_AVAILABLE_TEXT)) {
					
					Drawable newIcon = getResources().getDrawable(R.drawable.newicon);
					bannerImage.setImageDrawable(newIcon);	
				}
			}

			if (pg.ticker.url != null && pg.ticker.url.length() > 0) {

				// Only web and market links are accepted
				if (pg.ticker.url.startsWith("http")
						|| pg.ticker.url.startsWith("market://")) {

					tickerLink = pg.getTicker().getUrl();
					bindTickerLink();
				}
			}
		}
	}

	private void bindTickerLink() {

		tickerTunnel.setOnClickListener(new TickerClickListener(this));
	}
	
	private Dialog createLeagueDialog() {
		
		LeagueOddsAdapter adapter = new LeagueOddsAdapter(this, leagues);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View titleView = View.inflate(this, R.layout.filler, null);
		
		ImageView dialogTitleLogo = (ImageView) titleView.findViewById(R.id.menuTitleLogo);
		Drawable titleIcon = getResources().getDrawable(R.drawable.stats_logo);
		dialogTitleLogo.setImageDrawable(titleIcon);
		
		builder.setCustomTitle(titleView);
		View dialogContentView = View.inflate(this, R.layout.messagecontainer, null);
		
		builder.setView(dialogContentView);
		// Item 0 is pre-checked every time, whatever league is currently selected;
		// StatsMenuLeagueDialogListener receives the adapter so it can map a clicked position to a
		// league.
		builder.setSingleChoiceItems(adapter, 0, new StatsMenuLeagueDialogListener(this, adapter));
		
		return builder.create();	
	}
	
	/**
	 * Save user selection
	 */
	private void saveSelection() {
		
		// commit writes synchronously, so the saved choice is on disk before the next page reads
		// preferences.
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(STATS_LEAGUE_ID);
		editor.remove(STATS_LEAGUE_NAME);
		editor.remove(STATS_CATEGORYID);
		
		editor.putInt(STATS_LEAGUE_ID, leagueId);
		editor.putString(STATS_LEAGUE_NAME, leagueName);
		editor.putInt(STATS_CATEGORYID, categoryId);
		
		editor.commit();
	}
	
	private void initLeagues() {
		
		// Each entry pairs a league id with a separate category id; the category id, not the
		// league id, is what picks the flag drawable.
		LgOdds leagueOne = new LgOdds(1, LEAGUE_ENGLAND_NAME, true, true);	
		leagueOne.catId = 1;
		
		LgOdds leagueTwo = new LgOdds(4, LEAGUE_FRANCE_NAME, true, true);
		leagueTwo.catId = 7;
		
		LgOdds leagueThree = new LgOdds(42, LEAGUE_GERMANY_NAME, true, true);
		leagueThree.catId = 30;
		
		LgOdds leagueFour = new LgOdds(33, LEAGUE_ITALY_NAME, true, true);
		leagueFour.catId = 31;
		
		LgOdds leagueFive = new LgOdds(36, LEAGUE_SPAIN_NAME, true, true);
		leagueFive.catId = 32;
		
		leagues = new LgOdds[] {leagueOne, leagueTwo, leagueThree, leagueFour, leagueFive};
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		// Shows the loading state on every resume; it is cleared elsewhere once data state
		// arrives.
		showLoading();
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		
		// The id is ignored: every dialog request builds the same league dialog and keeps a
		// reference in leagueDialog.
		leagueDialog = (AlertDialog) createLeagueDialog();
		
		return leagueDialog;
	}
	
	@Override
	protected void setTitleLogo() {
		
		Drawable statsLogo = getResources().getDrawable(R.drawable.stats_logo);
		titleLogo.setImageDrawable(statsLogo);	
	}
	
	@Override
	protected void setContextBar() {
		
		Bundle extras = getIntent().getExtras();
		// Throws if the intent has no extras. A missing id, or an id of 0 or less, falls back to
		// the saved selection.
		leagueId = extras.getInt(STATS_LEAGUE_ID, 0);
		leagueName = extras.getString(STATS_LEAGUE_NAME);
		// The category defaults to 1 when the intent omits it but does carry a positive league id.
		int flagCategoryId = extras.getInt(STATS_CATEGORYID, 1);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// For example, an intent with id 42 and category 30 is stored as the new selection, while
		// an intent with id 0 brings back the last saved league.
		if (leagueId > 0) {
			
			categoryId = flagCategoryId;
			saveSelection();
			
		} else {
			
			// Restore defaults are the English league: id 1, its name and category 1.
			leagueId = prefs.getInt(STATS_LEAGUE_ID, 1);
			leagueName = prefs.getString(STATS_LEAGUE_NAME, LEAGUE_ENGLAND_NAME);
			categoryId = flagCategoryId = prefs.getInt(STATS_CATEGORYID, 1);	
		}	
		
		initLeagues();
	
		flagImage = (ImageView) findViewById(R.id.countryFlag);
		
		// flagMap maps a category id to a drawable resource id; unmapped categories show the earth
		// drawable instead, so the flag is visible in both cases.
		if (Constants.flagMap.containsKey(flagCategoryId)) {
			
			Drawable flagIcon = getResources().getDrawable((Integer)Constants.flagMap.get(flagCategoryId));	
			flagImage.setVisibility(View.VISIBLE);
			flagImage.setImageDrawable(flagIcon);
		} else {
			
			Drawable flagIcon = getResources().getDrawable(R.drawable.earth);	
			flagImage.setVisibility(View.VISIBLE);
			flagImage.setImageDrawable(flagIcon);
		}
		
		contextLeagueText = (TextView) findViewById(R.id.contextLeagueText);
		contextLeagueText.setText(leagueName);	
		
		contextLeague.setVisibility(View.VISIBLE);

		// The league label and the drop-down button both open the league dialog.
		contextLeague.setOnClickListener(new StatsMenuDialogClickListener(this));
		
		Button selectLeague = (Button) findViewById(R.id.leagueDropDownButton);
		selectLeague.setOnClickListener(new StatsMenuDialogClickListener(this));		
	}
	
	@Override
	protected void setBannerImage() {
		
		int pageCount = 0;
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		
		// Counts how often this banner has been set up, keeping the running total in preferences;
		// a stored 2 becomes 3.
		pageCount = prefs.getInt(SM_IMAGE_KEY, 0);
		pageCount++;
		
		Drawable bd = getResources().getDrawable(R.drawable.newicon);
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(SM_IMAGE_KEY);
		editor.putInt(SM_IMAGE_KEY, pageCount);
		editor.commit();
		
		bannerImage.setBackgroundDrawable(bd);
		// Tapping the banner opens the competition list via the favourites listener.
		bannerImage.setOnClickListener(setFavouritesActionListener());
	}
	
	protected View.OnClickListener setPreferencesActionListener() {
		
		return new StatsMenuPreferencesClickListener(this);
	}
	
	protected View.OnClickListener setFavouritesActionListener() {
		
		return new StatsMenuCompListClickListener(this);
	}
	
	@Override
	protected void setButtonsText() {
		
		// Button one has no setEnabled call here, so it keeps whatever enabled state it already
		// had.
		btnOne.setText("League Table");
		
		btnTwo.setText("Scoring");
		btnTwo.setEnabled(true);

		btnThree.setText("Teams");
		btnThree.setEnabled(false);
		
		btnFour.setText("Head 2 Head");
		btnFour.setEnabled(false);
		
		btnFive.setText("Results");
		btnFive.setEnabled(false);
		
		btnSix.setText("Players");
		btnSix.setEnabled(false);
		
		btnSeven.setText("Top Tip");
		btnSeven.setEnabled(true);
		
		btnEight.setText("Over / Under");
		btnEight.setEnabled(false);
	}
	
	@Override
	protected void setButtonsVisibility() {
		
		btnOne.setVisibility(View.VISIBLE);
		btnTwo.setVisibility(View.VISIBLE);
		btnThree.setVisibility(View.VISIBLE);
		btnFour.setVisibility(View.VISIBLE);
		btnFive.setVisibility(View.VISIBLE);
		btnSix.setVisibility(View.VISIBLE);
		
		// Buttons seven, nine and ten are hidden, so only six of the eight labelled buttons show
		// on screen.
		btnSeven.setVisibility(View.GONE);
		btnEight.setVisibility(View.VISIBLE);
		btnNine.setVisibility(View.GONE);
		btnTen.setVisibility(View.GONE);
	}
	
	@Override
	protected void setTickerbar() {
	
		tickerTunnel.setVisibility(View.VISIBLE);
		Drawable tickerBlank = getResources().getDrawable(R.drawable.tickerblank);
		tickerLogo.setBackgroundDrawable(tickerBlank);
		tickerText.setText("");
	}
	
	@Override
	protected void setMenuActionBar() {
		
		menuActionBar.setVisibility(View.GONE);
	}
	
	@Override
	protected void setBtnOneListener() {
	
		btnOneListener = new StatsMenuLeagueTableClickListener(this);
		btnOne.setOnClickListener(btnOneListener);	
	}
	
	@Override
	protected void setBtnTwoListener() {
	
		btnTwoListener = new StatsMenuScoringClickListener(this);
		btnTwo.setOnClickListener(btnTwoListener);	
	}
	
	@Override
	protected void setBtnThreeListener() {
	
		btnThreeListener = new StatsMenuTeamsClickListener(this);
		btnThree.setOnClickListener(btnThreeListener);	
	}
	
	@Override
	protected void setBtnFourListener() {
	
		btnFourListener = new StatsMenuHeadToHeadClickListener(this);
		btnFour.setOnClickListener(btnFourListener);	
	}
	
	@Override
	protected void setBtnFiveListener() {
	
		btnFiveListener = new StatsMenuResultsClickListener(this);
		btnFive.setOnClickListener(btnFiveListener);	
	}
	
	@Override
	protected void setBtnSixListener() {
	
		btnSixListener = new StatsMenuPlayersClickListener(this);
		btnSix.setOnClickListener(btnSixListener);	
	}
	
	@Override
	protected void setBtnSevenListener() {
	
		btnSevenListener = new StatsMenuTopTipClickListener(this);
		btnSeven.setOnClickListener(btnSevenListener);	
	}
	
	@Override
	protected void setBtnEightListener() {
	
		btnEightListener = new StatsMenuOverUnderClickListener(this);
		btnEight.setOnClickListener(btnEightListener);	
	}
	
	/**
	 * Buttons nine and ten stay hidden and get no listener.
	 */
	@Override
	protected void setBtnNineListener() {
	
		
	}
	
	@Override
	protected void setBtnTenListener() {
	
		
	}
	
	/**
	 * No per-button handling is done here.
	 * @param b The button object
	 */
	private void handleButton(ButtonObj b) {
		
	}
	
	/**
	 * Static accessors give the listener and task classes access to the private selection fields;
	 * setters change memory only, and saveSelection must be called to persist them.
	 */
	public static void setLeagueId(StatsMenu context, int leagueId) {

		context.leagueId = leagueId;
	}

	public static int getLeagueId(StatsMenu context) {

		return context.leagueId;
	}
	
	public static void setLeagueName(StatsMenu context, String leagueName) {

		context.leagueName = leagueName;
	}

	public static String getLeagueName(StatsMenu context) {

		return context.leagueName;
	}
	
	public static void setCategoryId(StatsMenu context, int categoryId) {

		context.categoryId = categoryId;
	}

	public static int getCategoryId(StatsMenu context) {

		return context.categoryId;
	}
	
	public static TextView getContextLeagueText(StatsMenu context) {
		
		return context.contextLeagueText;
	}
	
	public static ImageView getFlagImage(StatsMenu context) {
		
		return context.flagImage;
	}
	
	public static String getTickerLink(StatsMenu context) {

		return context.tickerLink;
	}
	
	public static void saveSelection(StatsMenu context) {
		
		context.saveSelection();
	}
	
	public static void applyPage(StatsMenu context, Object pageObj) {
		
		context.applyPage(pageObj);
	}

	@Override
	public void onDataStateChanged(DataState state) {
		
		// The callback's thread is not controlled here, so view updates go through a
		// StatsMenuStateTask run on the UI thread.
		runOnUiThread(new StatsMenuStateTask(this, state));
	}
}
