/*
 * Shows one day of fixtures for a league, with previous and next navigation by buttons or
 * horizontal flings. Day data lives in SelMgr.fxDayPg as previous, present and next slots.
 * advanceDay and rewindDay shift these slots, set fxProc and restart FixturesDayService, which the
 * same intent also starts on resume. Data-state callbacks are posted to the UI thread through
 * FixturesDayStateUpdater. Two lists alternate inside a ViewFlipper: the hidden one gets the new
 * day, then the flipper reveals it, and showingPrimary records which list is visible. Listener
 * registrations made in onCreate are undone in onDestroy.
 */
package net.cyvotia.sportmateclub.pages;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.FixtureListDayAdapter;
import net.cyvotia.sportmateclub.controller.Constants;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.controller.WatchNotificationController;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.listeners.WatchListener;
import net.cyvotia.sportmateclub.services.FixturesDayService;
import net.cyvotia.sportmateclub.vo.AlertObject;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.page.FxOdDyPg;

import unnamed.FixturesDayStateUpdater;
import unnamed.FixturesTouchListener;
import unnamed.FixturesNextDayListener;
import unnamed.FixturesPreviousDayListener;

public class FixturesViewDay extends PageListActivity implements GestureDetector.OnGestureListener,
        ViewSwitcher.ViewFactory, DataStateListener, WatchListener
{

    //################################################################################
    // Variables
    //################################################################################

    final static protected String IN_FORMAT = "yyyy-MM-dd";

    /**
     * Built in onCreate with this activity as its gesture listener; exposed statically to other
     * classes.
     */
    private GestureDetector gestureDetector;
    private TextSwitcher dateSwitcher;
    private ViewFlipper viewFlipper;
    private Animation inForward;
    private Animation inBackward;
    private Animation outBackward;
    private Animation outForward;
    /**
     * Starts empty and is shared by both adapters at construction; onResume treats an empty or
     * null array as "not yet loaded".
     */
    private FxOdds[] fixtures = new FxOdds[0];
    private ListView primaryList;
    private ListView secondaryList;
    private FixtureListDayAdapter primaryAdapter;
    private FixtureListDayAdapter secondaryAdapter;
    private Button nextButton;
    private Button prevButton;
    /**
     * Taken from the "COUNTRYID" extra; the flag is shown only when it is positive and present in
     * Constants.flagMap.
     */
    private int countryId = 0;
    /**
     * Holds a Date.toString value only as a marker; updateView checks it for emptiness to tell
     * whether any day has been set yet.
     */
    private String currentDate = "";
    /**
     * hasNext and hasPrevious are set by updateView from the next and previous slots, and gate the
     * fling navigation.
     */
    private boolean hasNext = false;
    private boolean hasPrevious = false;
    /**
     * True while the primary list is the visible flipper child; toggled on every day change.
     */
    private boolean showingPrimary = true;
    /**
     * Minimum horizontal fling distance in pixels, set in onCreate to three quarters of the
     * display width.
     */
    private int swipeThreshold = 0;
    private String dateFormat = "EEE dd MMM yyyy";

    public static GestureDetector getGestureDetector(FixturesViewDay fixturesViewDay) {
        return fixturesViewDay.gestureDetector;
    }

    /**
     * Posts the update to the UI thread, so the updater can touch views whatever thread delivers
     * the callback.
     */
    public void onDataStateChanged(DataState ds)
    {
        runOnUiThread(new FixturesDayStateUpdater(this, ds));
    }

    /**
     * Runs updateWatching directly on the calling thread, which also notifies the adapters.
     */
    public void onWatchStatusChange(AlertObject alert, boolean watch)
    {
        updateWatching(alert, watch);
    }

    //################################################################################
    // Base Methods
    //################################################################################
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fixture_list_day);

        // The intent must carry extras; getExtras() returning null would throw here, while a
        // missing key gives 0.
        countryId = getIntent().getExtras().getInt("COUNTRYID");

        // The same intent is used for every start and stop of the day service in this class.
        serviceIntent = new Intent(this, FixturesDayService.class);

        // These three registrations are removed in onDestroy.
        DataStateCtr.getInstance().setDataStateListener(this);
        SelMgr.getInstance().actStatLnrs.add(this);
        WatchNotificationController.getInstance().addListener(this);

        gestureDetector = new GestureDetector(this);
        // Divides before multiplying. For example, a width of 480 gives 120×3=360, and a width of
        // 482 also gives 360.
        swipeThreshold = (getWindowManager().getDefaultDisplay().getWidth()/4)*3;

        SelMgr selMgr = SelMgr.getInstance();

        // Create the adView
        if (selMgr.showAds == 1)
        {
            AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

            LinearLayout lView = (LinearLayout) findViewById(R.id.LinearLayout01);

            lView.addView(adView);

            // Initiate a generic request to load it with an ad
            adView.loadAd(new AdRequest());
        }

        // One touch listener is shared by both lists.
        FixturesTouchListener flipListener = new FixturesTouchListener(this);
        viewFlipper = (ViewFlipper)this.findViewById(R.id.viewFlipper);
        // Both adapters start on the same empty array; updateView later gives each its own day's
        // data.
        primaryAdapter = new FixtureListDayAdapter(this, R.layout.fixture_list_day_elem, fixtures);
        secondaryAdapter = new FixtureListDayAdapter(this, R.layout.fixture_list_day_elem, fixtures);

        primaryList = (ListView)this.findViewById(R.id.top_list);
        secondaryList = (ListView)this.findViewById(R.id.bottom_list);

        // Backward navigation uses the platform slide animations; forward uses the app's push
        // animations.
        inBackward = AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left);
        outBackward = AnimationUtils.loadAnimation(this, android.R.anim.slide_out_right);

        inForward = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
        outForward = AnimationUtils.loadAnimation(this, R.anim.push_left_out);


        dateSwitcher = (TextSwitcher) findViewById(R.id.dateSwitcher);
        // Makes the switcher call makeView to create its text children.
        dateSwitcher.setFactory(this);

        nextButton = (Button)findViewById(R.id.button02);
        nextButton.setOnClickListener(new FixturesNextDayListener(this));

        prevButton = (Button)findViewById(R.id.button01);
        prevButton.setOnClickListener(new FixturesPreviousDayListener(this));

        addButtonActions();

        // The spinner stays until updateView finishes with hideLoading.
        showLoading();

        primaryList.setAdapter(primaryAdapter);
        secondaryList.setAdapter(secondaryAdapter);

        primaryList.setOnTouchListener(flipListener);
        secondaryList.setOnTouchListener(flipListener);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // Picks the fetch mode: FIXTURES_INIT when nothing is loaded, or FIXTURES_REFRESH when now
        // falls strictly between the present league start and end. Otherwise fxProc keeps its
        // value. The service is started in every case.
        Date now = new Date();

        if (fixtures == null || fixtures.length == 0)
        {
            SelMgr.getInstance().fxProc = SelMgr.FIXTURES_INIT;
        }
        else if (SelMgr.getInstance().fxDayPg.dtPresLgSt < now.getTime() &&
                SelMgr.getInstance().fxDayPg.dtPresLgEnd > now.getTime())
        {
            SelMgr.getInstance().fxProc = SelMgr.FIXTURES_REFRESH;
        }

        startService(serviceIntent);

        TextView tv = (TextView)findViewById(R.id.leagueTitleText);
        tv.setText(SelMgr.getInstance().getLg().getLgN().toUpperCase());

        if (countryId > 0 && Constants.flagMap.containsKey(countryId))
        {
            // flagMap values are drawable resource ids, boxed as Integer.
            Drawable flag = getResources().getDrawable((Integer) Constants.flagMap.get(countryId));
            ImageView iv = (ImageView)findViewById(R.id.leagueTitleImg);

            iv.setImageDrawable(flag);
            iv.setVisibility(ImageView.VISIBLE);

            primaryAdapter.setCountryId(countryId);
            secondaryAdapter.setCountryId(countryId);
        }
    }

    @Override
    protected void onDestroy()
    {
        // Clears the refresh flag and resets fxDayPg to a fresh page, so the next opening starts
        // with empty slots; super.onDestroy is called last.
        SelMgr.getInstance().fxRef = false;

        stopService(serviceIntent);

        SelMgr.getInstance().fxDayPg = new FxOdDyPg();

        DataStateCtr.getInstance().removeDataStateListener(this);
        SelMgr.getInstance().actStatLnrs.remove(this);
        WatchNotificationController.getInstance().removeListener(this);

        super.onDestroy();
    }

    @Override
    protected void onPause()
    {
        // Stops the service while paused; onResume starts it again.
        SelMgr.getInstance().fxRef = false;

        stopService(serviceIntent);

        super.onPause();
    }

    public static void showNextDay(FixturesViewDay fixturesViewDay) {
        fixturesViewDay.showNextDay();
    }

    /**
     * advanceDay runs first, so fxPres already holds the former next day. dtNxLgSt is read
     * afterwards; advanceDay copies it into the present slot but does not clear it.
     */
    private void showNextDay() {
        advanceDay();

        dateSwitcher.setInAnimation(inForward);
        dateSwitcher.setOutAnimation(outForward);

        viewFlipper.setInAnimation(inForward);
        viewFlipper.setOutAnimation(outForward);

        Date currentDate = new Date(SelMgr.getInstance().fxDayPg.dtNxLgSt.longValue());
        this.currentDate = currentDate.toString();
        dateSwitcher.setText(formatDate(currentDate));

        fixtures = SelMgr.getInstance().fxDayPg.fxPres;
        updateView();
        // Since fxProc is now FIXTURES_NEXT, updateView wrote to the hidden list whenever the
        // primary already had data. The flip then reveals that list, and the flag is toggled to
        // match.
        if (showingPrimary)
        {
            viewFlipper.showNext();
            showingPrimary = false;
        }
        else
        {
            viewFlipper.showPrevious();
            showingPrimary = true;
        }
    }

    public static void showPreviousDay(FixturesViewDay fixturesViewDay) {
        fixturesViewDay.showPreviousDay();
    }

    /**
     * Mirror of showNextDay. dtPrevLgSt survives rewindDay's clearing of dtPrev and fxPrev, so it
     * still holds the day now shown.
     */
    private void showPreviousDay() {
        rewindDay();

        dateSwitcher.setInAnimation(inBackward);
        dateSwitcher.setOutAnimation(outBackward);

        viewFlipper.setInAnimation(inBackward);
        viewFlipper.setOutAnimation(outBackward);

        Date currentDate = new Date(SelMgr.getInstance().fxDayPg.dtPrevLgSt.longValue());
        this.currentDate = currentDate.toString();
        dateSwitcher.setText(formatDate(currentDate));

        fixtures = SelMgr.getInstance().fxDayPg.fxPres;
        updateView();
        if (showingPrimary)
        {

            viewFlipper.showNext();
            showingPrimary = false;
        }
        else
        {
            viewFlipper.showPrevious();
            showingPrimary = true;
        }
    }

    public static void restoreFixtures(FixturesViewDay fixturesViewDay) {
        fixturesViewDay.restoreFixtures();
    }

    /**
     * Three cases. If the present slot has fixtures, they are used. If the present slot is empty,
     * the previous slot is not, and this is not the initial load, the page steps back a day and
     * restarts the service. Otherwise only today's date is shown. updateView is not called here.
     */
    private void restoreFixtures() {
        if (SelMgr.getInstance().fxDayPg != null)
        {
            if (SelMgr.getInstance().fxDayPg.fxPres != null && SelMgr.getInstance().fxDayPg.fxPres.length > 0) {
                assignCurrentFixtures();
            }
            else if (SelMgr.getInstance().fxDayPg.fxPrev != null && SelMgr.getInstance().fxDayPg.fxPrev.length > 0 && SelMgr.getInstance().fxProc != SelMgr.FIXTURES_INIT) {
                rewindDay();
                assignCurrentFixtures();
            SelMgr.getInstance().fxProc = SelMgr.FIXTURES_PREV;
            stopServiceIfNotRefreshing();
            startService(serviceIntent);
            }
            else
            {
            Date currentDate = new Date();
            this.currentDate = currentDate.toString();
            dateSwitcher.setText(formatDate(currentDate));
            }
        }
    }

    private void assignCurrentFixtures() {
        fixtures = SelMgr.getInstance().fxDayPg.fxPres;
    }

    public static void updateView(FixturesViewDay fixturesViewDay) {
        fixturesViewDay.updateView();
    }

    /**
     * With FIXTURES_REFRESH the visible list is updated in place. Otherwise the hidden list
     * receives the data, unless the primary adapter is still empty (first load), in which case the
     * primary gets it. Button visibility is then set from the neighbour slots.
     */
    private void updateView() {
        if (fixtures != null)
        {
            // An empty marker means no day was navigated to yet, so the present league start is
            // shown; dtPresLgSt must then be non-null.
            if (currentDate.equals("")) {
                Date currentDate = new Date(SelMgr.getInstance().fxDayPg.dtPresLgSt.longValue());
                dateSwitcher.setText(formatDate(currentDate));
            }

            if (SelMgr.getInstance().fxProc == SelMgr.FIXTURES_REFRESH) {
                if (showingPrimary) {
                    primaryAdapter.data=fixtures;
                    primaryAdapter.notifyDataSetChanged();
                }
                else {
                    secondaryAdapter.data=fixtures;
                    secondaryAdapter.notifyDataSetChanged();
                }
            }
            else
            {
                if (primaryAdapter.data.length > 0)
                {
                    if (showingPrimary) {
                        secondaryAdapter.data=fixtures;
                        secondaryAdapter.notifyDataSetChanged();
                    }
                    else {
                        primaryAdapter.data=fixtures;
                        primaryAdapter.notifyDataSetChanged();
                    }
                }
                else
                {
                    primaryAdapter.data=fixtures;
                    primaryAdapter.notifyDataSetChanged();
                }
            }
        }

        if (SelMgr.getInstance().fxDayPg.fxPrev != null && SelMgr.getInstance().fxDayPg.fxPrev.length > 0) {
            prevButton.setVisibility(Button.VISIBLE);
            hasPrevious = true;
        }
        else {
            // GONE removes the button from the layout rather than just hiding it.
            prevButton.setVisibility(Button.GONE);
            hasPrevious = false;
        }
        if (SelMgr.getInstance().fxDayPg.fxNext != null && SelMgr.getInstance().fxDayPg.fxNext.length > 0) {
            nextButton.setVisibility(Button.VISIBLE);
            hasNext = true;
        }
        else {
            nextButton.setVisibility(Button.GONE);
            hasNext = false;
        }

        hideLoading();
    }

    /**
     * Shifts present into previous and next into present, then empties the next slot so it can be
     * fetched again under FIXTURES_NEXT. The service is stopped only when no refresh is running,
     * then started.
     */
    void advanceDay() {
        SelMgr.getInstance().fxDayPg.fxPrev = SelMgr.getInstance().fxDayPg.fxPres;
        SelMgr.getInstance().fxDayPg.dtPrev = SelMgr.getInstance().fxDayPg.dtPres;
        SelMgr.getInstance().fxDayPg.dtPrevLgSt = SelMgr.getInstance().fxDayPg.dtPresLgSt;
        SelMgr.getInstance().fxDayPg.dtPrevLgEnd = SelMgr.getInstance().fxDayPg.dtPresLgEnd;

        SelMgr.getInstance().fxDayPg.fxPres = SelMgr.getInstance().fxDayPg.fxNext;
        SelMgr.getInstance().fxDayPg.dtPres = SelMgr.getInstance().fxDayPg.dtNxt;
        SelMgr.getInstance().fxDayPg.dtPresLgSt = SelMgr.getInstance().fxDayPg.dtNxLgSt;
        SelMgr.getInstance().fxDayPg.dtPresLgEnd = SelMgr.getInstance().fxDayPg.dtNxLgEnd;

        SelMgr.getInstance().fxProc = SelMgr.FIXTURES_NEXT;

        SelMgr.getInstance().fxDayPg.dtNxt = "";
        SelMgr.getInstance().fxDayPg.fxNext = new FxOdds[0];

        stopServiceIfNotRefreshing();
        startService(serviceIntent);
    }

    /**
     * Shifts present into next and previous into present, then empties the previous slot and marks
     * the fetch as FIXTURES_PREV.
     */
    void rewindDay() {
        SelMgr.getInstance().fxDayPg.fxNext = SelMgr.getInstance().fxDayPg.fxPres;
        SelMgr.getInstance().fxDayPg.dtNxt = SelMgr.getInstance().fxDayPg.dtPres;
        SelMgr.getInstance().fxDayPg.dtNxLgSt = SelMgr.getInstance().fxDayPg.dtPresLgSt;
        SelMgr.getInstance().fxDayPg.dtNxLgEnd = SelMgr.getInstance().fxDayPg.dtPresLgEnd;

        SelMgr.getInstance().fxDayPg.fxPres = SelMgr.getInstance().fxDayPg.fxPrev;
        SelMgr.getInstance().fxDayPg.dtPres = SelMgr.getInstance().fxDayPg.dtPrev;
        SelMgr.getInstance().fxDayPg.dtPresLgSt = SelMgr.getInstance().fxDayPg.dtPrevLgSt;
        SelMgr.getInstance().fxDayPg.dtPresLgEnd = SelMgr.getInstance().fxDayPg.dtPrevLgEnd;
        SelMgr.getInstance().fxDayPg.dtPrev = "";
        SelMgr.getInstance().fxDayPg.fxPrev = new FxOdds[0];

        SelMgr.getInstance().fxProc = SelMgr.FIXTURES_PREV;

        stopServiceIfNotRefreshing();
        startService(serviceIntent);
    }

    public static void stopServiceIfNotRefreshing(FixturesViewDay fixturesViewDay) {
        fixturesViewDay.stopServiceIfNotRefreshing();
    }

    /**
     * Leaves the service running while SelMgr.fxRef says a refresh is in progress.
     */
    private void stopServiceIfNotRefreshing() {
        if (!SelMgr.getInstance().fxRef)
        {
            stopService(serviceIntent);
        }
    }

    /**
     * Formats with the default locale: abbreviated day name, two-digit day, abbreviated month and
     * four-digit year.
     */
    private String formatDate(Date date) {
        SimpleDateFormat outFormat = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return outFormat.format(date);
    }

    private void updateWatching(AlertObject alert, boolean watch)
    {

        // A positive teamId takes priority, and matchId is used only when teamId is not positive.
        // For team alerts the home side is checked first, so only htWatching changes when both ids
        // match.
        if (alert.teamId > 0) {
            if (fixtures != null)
            {
                for (int f=0; f < fixtures.length; f++)
                {
                    if (fixtures[f] != null)
                    {
                        if (fixtures[f].hTmUqId == alert.teamId)
                        {
                            fixtures[f].htWatching = watch;
                        }
                        else if (fixtures[f].aTmUqId == alert.teamId)
                        {
                            fixtures[f].atWatching = watch;
                        }
                    }
                }
            }
        }
        else if(alert.matchId > 0)
        {
            if (fixtures != null)
            {
                for (int f=0; f < fixtures.length; f++)
                {
                    if (fixtures[f] != null && fixtures[f].matchId == alert.matchId)
                    {
                        fixtures[f].mWatching = watch;
                    }
                }
            }
        }

        // Only the visible list's adapter is refreshed.
        if (showingPrimary) {
            if (fixtures != null)
                primaryAdapter.data=fixtures;
            primaryAdapter.notifyDataSetChanged();
        }
        else {
            if (fixtures != null)
                secondaryAdapter.data=fixtures;
            secondaryAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Builds each child of the date switcher as a single-line, bold, black, 16-unit text centred
     * vertically.
     */
    public View makeView() {
        TextView t = new TextView(this);
        t.setGravity(Gravity.CENTER_VERTICAL);
        t.setTextSize(16);
        t.setTextColor(Color.BLACK);
        t.setSingleLine(true);
        t.setTypeface(Typeface.DEFAULT_BOLD);
        return t;
    }

    public boolean onTouchEvent(MotionEvent event) {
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

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    public void onLongPress(MotionEvent e) {

    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // A rightward fling of at least swipeThreshold pixels goes back a day, and a leftward one
        // of strictly more goes forward. With a threshold of 360, a fling from x=50 to x=410 moves
        // back, while one from 410 to 50 does nothing. The result is always false.
        if (e1 != null && e2 != null)
        {
            if (e1.getX() < e2.getX() && e2.getX()-e1.getX() >= swipeThreshold)
            {
                if (hasPrevious) {
                    showPreviousDay();
                }
            }
            else if (e1.getX() > e2.getX() && e1.getX()-e2.getX() > swipeThreshold)
            {
                if (hasNext) {
                    showNextDay();
                }
            }
        }
        return false;
    }
}
