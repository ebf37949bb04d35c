/*
 * Shows one day's matches grouped by league and lets the user step a day back or forward by button
 * or by a horizontal fling. onCreate registers with the data-state, selection and favourites
 * singletons, builds one process object per kind of load, and starts the first league load for
 * today's window. Each result goes through onDataResult: it drops results for any other window,
 * replaces the league array on a league result, and merges match results into fixtures. The two
 * lists in the ViewFlipper alternate: each day change flips to the other list and gives it a fresh
 * adapter over emptied arrays.
 */
package net.cyvotia.sportmateclub.pages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.QuickViewListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.FavouritesController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.handlers.QVAllMatchesProcess;
import net.cyvotia.sportmateclub.handlers.QVInitProcess;
import net.cyvotia.sportmateclub.handlers.QVNextProcess;
import net.cyvotia.sportmateclub.handlers.QVPastProcess;
import net.cyvotia.sportmateclub.handlers.QVProcess;
import net.cyvotia.sportmateclub.handlers.QVRefreshProcess;
import net.cyvotia.sportmateclub.handlers.QVReloadProcess;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.listeners.FvLnr;
import net.cyvotia.sportmateclub.vo.FaveObject;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.QVDataResult;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.FaveUpdateRunnable;
import unnamed.QuickViewAllModeListener;
import unnamed.QuickViewFavouritesModeListener;
import unnamed.QuickViewNextDayClick;
import unnamed.QuickViewPreviousDayClick;
import unnamed.QuickViewToggleListener;
import unnamed.QuickViewTouchListener;
import unnamed.QuickViewUpdater;

/**
 * The day's matches grouped by league: favourite leagues, teams and watched matches (QVTOGBTN 1) or
 * every league, loaded group by group (QVTOGBTN 2). Two lists flip on a move to another day.
 */
public class QuickView extends PageExpandableListActivity implements DataStateListener, FvLnr,
		GestureDetector.OnGestureListener
{
	/**
	 * Preference key for the mode. A value of 1, which is also the default when nothing is stored,
	 * means favourites mode; any other value means by-league mode.
	 */
	private static final String QVTOGBTN = "net.cyvotia.sportmateclub.QVTOGBTN";

	/**
	 * fixtures[g] holds the matches of the league at qvLeagues[g]. The two arrays are always
	 * replaced together so that their indices stay aligned.
	 */
	public FxOdds[][] fixtures = new FxOdds[0][];
	public LgOdds[] qvLeagues = new LgOdds[0];

	private GestureDetector gestureDetector;
	private ViewFlipper viewFlipper;
	private ExpandableListView firstList;
	private ExpandableListView secondList;
	private QuickViewListAdapter adapter;
	private TextView dateText;
	private View prevButton;
	private View nextButton;
	private View favouritesModeButton;
	private View allModeButton;
	private View expandAllButton;
	private View collapseAllButton;
	private boolean firstPageShown = true;
	private boolean showAllFixtures = false;
	/**
	 * Tells onResume whether to restart the periodic refresh. It is set from outside through
	 * setRefreshActive and cleared on every day change.
	 */
	private boolean refreshActive = false;
	/**
	 * Start and end of the shown day in epoch milliseconds, from local midnight to the next
	 * midnight. A windowStart of 0 means no day has been set yet, and moveWindow then starts from
	 * the current time.
	 */
	private long windowStart = 0;
	private long windowEnd = 0;
	/**
	 * Horizontal fling distance in pixels needed to change day, equal to three quarters of the
	 * display width. For example, a 480 px wide display gives (480/4)*3 = 360.
	 */
	private int swipeThreshold = 0;
	/**
	 * Ids of leagues whose groups have had matches merged through setFixturesFromArray. The list
	 * is emptied whenever the day is cleared.
	 */
	private ArrayList<Integer> leagueIds = new ArrayList<Integer>();

	private QVInitProcess initProcess;
	private QVNextProcess nextProcess;
	private QVPastProcess pastProcess;
	private QVReloadProcess reloadProcess;
	private QVAllMatchesProcess allMatchesProcess;
	private QVRefreshProcess refreshProcess;

	public void onDataStateChanged(DataState ds)
	{
		runOnUiThread(new QuickViewUpdater(this, ds));
	}

	public void onFavouritesChanged(FaveObject fave)
	{
		runOnUiThread(new FaveUpdateRunnable(this, fave.isFave, fave));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quickview);
		((TextView) findViewById(R.id.sm_page_title)).setText(R.string.qv_title);

		// Registration happens before any load starts, so the first result already has a receiver.
		DataStateCtr.getInstance().setDataStateListener(this);
		SelMgr.getInstance().actStatLnrs.add(this);
		FavouritesController.getInstance().addFavouritesListener(this);

		initProcess = new QVInitProcess(this);
		nextProcess = new QVNextProcess(this);
		pastProcess = new QVPastProcess(this);
		reloadProcess = new QVReloadProcess(this);
		allMatchesProcess = new QVAllMatchesProcess(this);
		refreshProcess = new QVRefreshProcess(this);

		gestureDetector = new GestureDetector(this);
		swipeThreshold = (getWindowManager().getDefaultDisplay().getWidth()/4)*3;

		viewFlipper = (ViewFlipper) findViewById(R.id.flipper);
		firstList = getExpandableListView();
		secondList = (ExpandableListView) findViewById(R.id.list2);
		QuickViewTouchListener touchListener = new QuickViewTouchListener(this);
		firstList.setOnTouchListener(touchListener);
		secondList.setOnTouchListener(touchListener);

		dateText = (TextView) findViewById(R.id.dateText);
		prevButton = findViewById(R.id.dateLeft);
		prevButton.setOnClickListener(new QuickViewPreviousDayClick(this));
		nextButton = findViewById(R.id.dateRight);
		nextButton.setOnClickListener(new QuickViewNextDayClick(this));

		favouritesModeButton = findViewById(R.id.togFave);
		favouritesModeButton.setOnClickListener(new QuickViewFavouritesModeListener(this));
		allModeButton = findViewById(R.id.togAll);
		allModeButton.setOnClickListener(new QuickViewAllModeListener(this));
		expandAllButton = findViewById(R.id.expandAll);
		collapseAllButton = findViewById(R.id.collapseAll);
		QuickViewToggleListener toggleListener = new QuickViewToggleListener(this);
		expandAllButton.setOnClickListener(toggleListener);
		collapseAllButton.setOnClickListener(toggleListener);

		// Wires the title bar after setContentView, then sets the mode buttons from the stored
		// preference before the first adapter is attached.
		addButtonActions();
		applyMode();

		// With windowStart still 0, this sets the window to today. showDay then binds an empty
		// adapter before the league request goes out.
		moveWindow(0);
		showDay();
		initProcess.start(windowStart, windowEnd, SelMgr.QV_LEAGUES);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Restarts the refresh only if it was switched on for this day; onPause stops it every
		// time.
		if (refreshActive)
			refreshProcess.restart();
	}

	@Override
	protected void onPause()
	{
		refreshProcess.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy()
	{
		refreshProcess.stop();
		DataStateCtr.getInstance().removeDataStateListener(this);
		FavouritesController.getInstance().removeFavouritesListener(this);
		super.onDestroy();
	}

	public SharedPreferences getPrefs()
	{
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	public void setModePreferenceFor(int mode)
	{
		// commit updates the stored mode before returning, so an applyMode or refreshQuickView
		// that follows sees the new value.
		getPrefs().edit().putInt(QVTOGBTN, mode).commit();
	}

	/** Mode buttons and the show-all / collapse buttons as the mode preference says. */
	private void applyMode()
	{
		// In favourites mode, only the switch-to-all button shows. In by-league mode, the
		// switch-back button shows, plus expand-all while showAllFixtures is false or collapse-all
		// once it is true.
		boolean favourites = getPrefs().getInt(QVTOGBTN, 1) == 1;
		favouritesModeButton.setVisibility(favourites ? View.GONE : View.VISIBLE);
		allModeButton.setVisibility(favourites ? View.VISIBLE : View.GONE);
		expandAllButton.setVisibility(favourites || showAllFixtures ? View.GONE : View.VISIBLE);
		collapseAllButton.setVisibility(!favourites && showAllFixtures ? View.VISIBLE : View.GONE);
	}

	/** Reloads the shown day from scratch, in the current mode. */
	public void refreshQuickView()
	{
		// Resets to the collapsed state, empties both arrays and binds a fresh, empty adapter
		// before the reload request, so the old day's groups are gone while the reload runs.
		showAllFixtures = false;
		applyMode();
		clearDay();
		showDay();
		reloadProcess.start(windowStart, windowEnd, SelMgr.QV_LEAGUES);
	}

	public void startAllMatchesLoadFor()
	{
		allMatchesProcess.start(windowStart, windowEnd, SelMgr.QV_MATCHES);
	}

	public void applyFavouriteChangeFor(FaveObject fave)
	{
		// Every league row with the changed id takes the new flag. adapter is first set by showDay
		// in onCreate, so this must not run before onCreate.
		for (int i = 0; i < qvLeagues.length; i++) {
			if (qvLeagues[i].lgId == fave.leagueId)
				qvLeagues[i].isFv = fave.isFave;
		}
		adapter.notifyDataSetChanged();
	}

	public void setLeagueIds(ArrayList<Integer> ids)
	{
		leagueIds = ids;
	}

	public static ArrayList<Integer> getLeagueIds(QuickView quickView)
	{
		return quickView.leagueIds;
	}

	public View getFavouritesModeButton() { return favouritesModeButton; }

	public View getAllModeButton() { return allModeButton; }

	public View getExpandAllButton() { return expandAllButton; }

	public View getCollapseAllButton() { return collapseAllButton; }

	public static View getExpandAllButton(QuickView quickView) { return quickView.expandAllButton; }

	public static View getCollapseAllButton(QuickView quickView) { return quickView.collapseAllButton; }

	public boolean isShowAllFixtures() { return showAllFixtures; }

	public void setShowAllFixtures(boolean show) { showAllFixtures = show; }

	public static boolean isShowAllFixtures(QuickView quickView) { return quickView.showAllFixtures; }

	public static void setShowAllFixtures(QuickView quickView, boolean show) { quickView.showAllFixtures = show; }

	public boolean isFirstPageShown() { return firstPageShown; }

	public ExpandableListView getFirstPageList() { return firstList; }

	public ExpandableListView getSecondPageList() { return secondList; }

	public void collapseAllGroupsFor(ExpandableListView list)
	{
		// Walks group indices 0 to count-1 of the given list's own adapter. For the hidden list,
		// that adapter can still be the previous day's.
		for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++)
			list.collapseGroup(g);
	}

	/**
	 * Static accessors expose private fields and methods to outside code that holds the page.
	 */
	public static GestureDetector getGestureDetector(QuickView quickView) { return quickView.gestureDetector; }

	public static long getWindowStart(QuickView quickView) { return quickView.windowStart; }

	public static long getWindowEnd(QuickView quickView) { return quickView.windowEnd; }

	public static QVRefreshProcess getRefreshProcess(QuickView quickView) { return quickView.refreshProcess; }

	public static void restartRefreshFor(QuickView quickView) { quickView.refreshProcess.restart(); }

	public static void setRefreshActive(QuickView quickView, boolean active) { quickView.refreshActive = active; }

	public static void goToNextDayFromListener(QuickView quickView) { quickView.changeDay(1); }

	public static void goToPreviousDayFromListener(QuickView quickView) { quickView.changeDay(-1); }

	public static void onDataResult(QuickView quickView, QVDataResult result) { quickView.onDataResult(result); }

	public static void setFixturesFromArrayFor(QuickView quickView, Object[] data) { quickView.setFixturesFromArray(data); }

	private ExpandableListView shownList()
	{
		// firstPageShown flips together with every showNext, so this is always the list on the
		// visible side of the flipper.
		return firstPageShown ? firstList : secondList;
	}

	/** Sets the window to the day that is days away from the shown one (today at first). */
	private void moveWindow(int days)
	{
		// Starts from windowStart (or from now on the first call), truncates to local midnight,
		// then adds days. For example, Tue 00:00 with days = 1 gives a window from Wed 00:00 to
		// Thu 00:00. Because Calendar adds calendar days, the window is a calendar day, not
		// necessarily 24 hours.
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(windowStart == 0 ? System.currentTimeMillis() : windowStart);
		day.set(Calendar.HOUR_OF_DAY, 0);
		day.set(Calendar.MINUTE, 0);
		day.set(Calendar.SECOND, 0);
		day.set(Calendar.MILLISECOND, 0);
		day.add(Calendar.DAY_OF_MONTH, days);
		windowStart = day.getTimeInMillis();
		day.add(Calendar.DAY_OF_MONTH, 1);
		windowEnd = day.getTimeInMillis();
		dateText.setText(new SimpleDateFormat("EEE dd MMM yyyy", Locale.getDefault()).format(new Date(windowStart)));
	}

	private void clearDay()
	{
		qvLeagues = new LgOdds[0];
		fixtures = new FxOdds[0][];
		leagueIds = new ArrayList<Integer>();
	}

	/** Puts the day's leagues and matches into the shown list. */
	private void showDay()
	{
		// Built anew on each call with the current arrays and window dates. onDataResult calls
		// this again after it replaces the arrays.
		adapter = new QuickViewListAdapter(this, qvLeagues, fixtures, this);
		adapter.setDates(windowStart, windowEnd);
		shownList().setAdapter(adapter);
	}

	/** Moves one day on (1) or back (-1): the other list slides in empty and the day is loaded. */
	private void changeDay(int days)
	{
		// Stops the refresh and clears its flag before moving, so onResume does not restart it for
		// the new day until it is switched on again.
		refreshProcess.stop();
		refreshActive = false;
		moveWindow(days);
		clearDay();
		if (days > 0) {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_in));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.push_left_out));
		} else {
			viewFlipper.setInAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));
			viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right));
		}
		// firstPageShown flips before showNext and showDay, so shownList names the incoming list,
		// which is the one that receives the empty adapter.
		firstPageShown = !firstPageShown;
		viewFlipper.showNext();
		// After the empty adapter is bound, the day's leagues are requested through the next
		// process when moving forward and the past process when moving back.
		showDay();
		(days > 0 ? (QVProcess) nextProcess : pastProcess).start(windowStart, windowEnd, SelMgr.QV_LEAGUES);
	}

	private void onDataResult(QVDataResult result)
	{
		// results for another day than the shown one are late: drop them
		if (result.startDateLong != windowStart || result.data == null)
			return;
		// qvLeagues becomes a typed copy of the data; an element that is not an LgOdds throws
		// ArrayStoreException. Every league then gets an empty match group, so 4 leagues give
		// fixtures with 4 empty arrays.
		if (result.requestType == SelMgr.QV_LEAGUES) {
			qvLeagues = Arrays.copyOf(result.data, result.data.length, LgOdds[].class);
			fixtures = new FxOdds[qvLeagues.length][0];
			showDay();
			// favourites mode shows the matches at once; by league they load group by group
			if (getPrefs().getInt(QVTOGBTN, 1) == 1) {
				// The match request goes through the process of the same kind that made the league
				// request, chosen by service type. Any other type falls to reloadProcess.
				QVProcess process = result.serviceType == SelMgr.FIXTURES_INIT ? initProcess
						: result.serviceType == SelMgr.FIXTURES_NEXT ? nextProcess
						: result.serviceType == SelMgr.FIXTURES_PREV ? pastProcess : reloadProcess;
				process.start(windowStart, windowEnd, SelMgr.QV_MATCHES);
			}
		} else {
			// After the merge, every group is expanded except when the result comes from a
			// refresh, in which case each group's open or closed state is left as it was.
			mergeFixtures(result.data);
			if (result.serviceType != SelMgr.FIXTURES_REFRESH) {
				for (int g = 0; g < fixtures.length; g++)
					shownList().expandGroup(g);
			}
		}
	}

	/** The matches of one league group, loaded when the group was opened. */
	private void setFixturesFromArray(Object[] data)
	{
		// A null payload leaves everything unchanged.
		if (data == null)
			return;
		mergeFixtures(data);
		// The league whose group was opened is read from the adapter and recorded once in
		// leagueIds. Its group is expanded only if the merge gave it at least one match.
		int lgId = QuickViewListAdapter.selectedLeagueIdOf(adapter);
		if (!leagueIds.contains(lgId))
			leagueIds.add(lgId);
		for (int g = 0; g < qvLeagues.length; g++) {
			if (qvLeagues[g].lgId == lgId && fixtures[g].length > 0)
				shownList().expandGroup(g);
		}
	}

	/** Puts each match into its league's group, replacing the same match when it is there. */
	private void mergeFixtures(Object[] data)
	{
		// Each match goes into every group whose league id equals its tId, and a match with no
		// such league is dropped; a non-FxOdds element throws ClassCastException. Within a group,
		// a match with the same matchId is replaced in place; otherwise the group grows by one.
		// For example, a group of 3 without match 17 becomes 4 long with match 17 last.
		for (Object o : data) {
			FxOdds match = (FxOdds) o;
			for (int g = 0; g < qvLeagues.length; g++) {
				if (qvLeagues[g].lgId != match.tId)
					continue;
				FxOdds[] group = fixtures[g];
				int i = 0;
				while (i < group.length && group[i].matchId != match.matchId)
					i++;
				if (i == group.length)
					group = Arrays.copyOf(group, i + 1);
				group[i] = match;
				fixtures[g] = group;
			}
		}
		// A single redraw after the whole batch, not one per match.
		adapter.notifyDataSetChanged();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that reach the activity go to the gesture detector. Of its callbacks, only
		// onFling acts, and all return false.
		return gestureDetector.onTouchEvent(event);
	}

	public boolean onDown(MotionEvent e) {
		return false;
	}

	public void onShowPress(MotionEvent e) {
	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {
	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 != null && e2 != null) {
			// A rightward fling of at least the threshold clicks the previous-day button; a
			// leftward fling longer than the threshold clicks the next-day button. With a 360 px
			// threshold, a move from x 50 to x 410 goes back a day, but a move of exactly 360 px
			// to the left does not go forward.
			if (e1.getX() < e2.getX() && e2.getX()-e1.getX() >= swipeThreshold)
				prevButton.performClick();
			else if (e1.getX() > e2.getX() && e1.getX()-e2.getX() > swipeThreshold)
				nextButton.performClick();
		}
		return false;
	}
}
