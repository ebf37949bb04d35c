/*
 * Hosts the main menu screen. onCreate binds the layout, reads the stored start count, builds the
 * PageService intent and wires each menu button to its listener, then starts a
 * PushRegistrationTask on a separate thread. Each onResume makes this activity the data-state
 * listener and starts the service. It also finishes every other activity registered in
 * SelMgr.actStatLnrs and may show the update or rating dialog; onPause undoes the listener and
 * service steps. Data updates are handed to HomeRequestHandler on the UI thread. Public static
 * accessors give other classes access to the prefs, service intent, start count, ticker update and
 * competitions launch of a given Home.
 */
package net.cyvotia.sportmateclub.pages;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.ActStLnr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.services.PageService;
import net.cyvotia.sportmateclub.utils.SMFormatter;
import net.cyvotia.sportmateclub.vo.UpdateObj;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.page.PageObj;

import unnamed.OpenNewsListListener;
import unnamed.OpenUrlDialogListener;
import unnamed.DisableUpdateCheckListener;
import unnamed.RateAppDialogListener;
import unnamed.ResetStartCountListener;
import unnamed.HomeActionClickListener;
import unnamed.OpenMenuListener;
import unnamed.OpenQuickViewListener;
import unnamed.OpenStatsMenuListener;
import unnamed.OpenCompListListener;
import unnamed.OpenInfoMenuListener;
import unnamed.HomeRequestHandler;
import unnamed.PushRegistrationTask;

/**
 * Acts both as the data-state listener for page updates and as an ActStLnr, whose
 * onExitActivityCalled simply finishes the activity.
 */
public class Home extends Activity implements DataStateListener,
		ActStLnr {

	private View loadingView;
	/**
	 * Shared by onCreateDialog and both builders: each builder stores its new dialog here, and
	 * onCreateDialog returns whatever this holds after its switch.
	 */
	private AlertDialog dialog;

	// button actions
	private OnClickListener newsListener = new OpenNewsListListener(this);
     private OnClickListener homeListener = new HomeActionClickListener(this);
     private OnClickListener teamsListener = new OpenMenuListener(this);
     private OnClickListener quickViewListener = new OpenQuickViewListener(this);
	private OnClickListener statsListener = new OpenStatsMenuListener(this);
	private OnClickListener leaguesListener = new OpenCompListListener(this);
     private OnClickListener infoListener = new OpenInfoMenuListener(this);

	private ImageView backgroundImage;
	private TextView tickerText;
	
	/**
	 * Last non-empty ticker text applied by applyTicker; an update with empty or missing text
	 * leaves both this and the view unchanged.
	 */
	private String tickerMessage = "";
	
	private SharedPreferences prefs;
	
	private Intent serviceIntent;
	
	/**
	 * Mirrors the START_COUNT preference read in onCreate. onResume offers the rating dialog once
	 * it reaches 6: a value of 5 shows nothing, and 6 shows DIALOG_RATING. The static setter
	 * changes only this field, not the stored preference.
	 */
	private int startCount = 0;
	
	/**
	 * Ids passed to showDialog and switched on in onCreateDialog to build the matching dialog.
	 */
	private static final int DIALOG_UPDATE = 1;
	private static final int DIALOG_RATING = 2;

	/**
	 * These static accessors give other classes read or write access to private state of the Home
	 * instance passed in.
	 */
	public static SharedPreferences getPrefs(Home home) {
		return home.prefs;
	}

	public static Intent getServiceIntent(Home home) {
		return home.serviceIntent;
	}

	public static void setStartCount(Home home, int count) {
		home.startCount = count;
	}

	public static int getStartCount(Home home) {
		return home.startCount;
	}
	
	/**
     * Handles changes in data state. Updates the ui in the thread of
     * this activity rather than the thread that received the update.
     */
    @Override
    public void onDataStateChanged(DataState dataState)
    {
            // A new HomeRequestHandler is built for each update, carrying both this activity and
            // the state it must apply.
            this.runOnUiThread(new HomeRequestHandler(this, dataState));
    }

    public static void closeExistingActivities() {
    	// Calls onExitActivityCalled on every registered listener. The list is not cleared here,
    	// so onResume replaces it afterwards.
    	for (ActStLnr actSt : (java.util.Collection<ActStLnr>) SelMgr.getInstance().actStatLnrs) {
    		actSt.onExitActivityCalled();
    	}
    }

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    SMFormatter.setPrefTheme(this);
		setContentView(R.layout.home);
		loadingView = findViewById(R.id.loading_bar);
		backgroundImage = (ImageView) findViewById(R.id.main_background_image);
		tickerText = (TextView) findViewById(R.id.ticker_text);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);

		// set up the service that gets the page data; onResume runs it
        serviceIntent = new Intent(Home.this, PageService.class);
        serviceIntent.putExtra("PG", "HOME");
        serviceIntent.putExtra("PN", "Main Menu");
        serviceIntent.putExtra("PT", 1);
		
        // Defaults to 0 when the preference has never been written.
        startCount = prefs.getInt("START_COUNT", 0);
        
		// Uses loadingView, backgroundImage and tickerText, so it must run after the findViewById
		// lookups above.
		showBackground();

		((Button) findViewById(R.id.btnMyInfo)).setOnClickListener(infoListener);
		((Button) findViewById(R.id.btnNews)).setOnClickListener(newsListener);
		((Button) findViewById(R.id.btnHome)).setOnClickListener(homeListener);
			((Button) findViewById(R.id.btnQuickView)).setOnClickListener(quickViewListener);
			((Button) findViewById(R.id.btnStats)).setOnClickListener(statsListener);
			((Button) findViewById(R.id.btnTeams)).setOnClickListener(teamsListener);
		
		((Button) findViewById(R.id.btnLeagues)).setOnClickListener(leaguesListener);
		
		// onCreate returns without waiting for the task it starts.
		fetchInitialData();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onExitActivityCalled() {
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-registers this activity as the data-state listener each time it comes to the front,
		// since onPause removes it.
		DataStateCtr.getInstance().setDataStateListener(this);
		startService(serviceIntent);
		// Removes Home from the list first so that the loop in closeExistingActivities does not
		// finish Home itself.
		SelMgr.getInstance().actStatLnrs.remove(this);
		closeExistingActivities();
		// Replaces the list with an empty one, dropping every activity just finished; pages opened
		// later register again.
		SelMgr.getInstance().actStatLnrs = new ArrayList<ActStLnr>();
		// The update dialog wins when update checks are on, the stored VERSION_UPDATE is negative
		// (the default 0 fails the test) and the update details have a positive link type. Only
		// otherwise is the start count checked for the rating dialog.
		if (SelMgr.getInstance().chkUp && prefs.getInt("VERSION_UPDATE", 0) < 0
				&& SelMgr.getInstance().upDtls.linkType > 0) {
			showDialog(DIALOG_UPDATE);
		} else if (startCount >= 6) {
			showDialog(DIALOG_RATING);
		}
	}

	@Override
	protected void onPause() {
		// The listener is detached and the service stopped while the screen is hidden. onResume
		// re-attaches the listener and starts the service again.
		DataStateCtr.getInstance().removeDataStateListener(this);
		if (serviceIntent != null) {
			stopService(serviceIntent);
		}
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// stopService returns false without error if the service is already stopped, as it
		// normally is after onPause.
		if (serviceIntent != null) {
			stopService(serviceIntent);
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		// Only the two known ids build a new dialog; each build also overwrites the shared dialog
		// field.
		switch (id) {
		case DIALOG_UPDATE:
			dialog = (AlertDialog) buildUpdateDialog();
			break;
		case DIALOG_RATING:
			dialog = (AlertDialog) buildRatingDialog();
			break;
		default:
			break;
		}
		return dialog;
	}
	
	/**
	 * Runs the background task on its own thread.
	 */
	private void fetchInitialData() {
		new Thread(new PushRegistrationTask(this)).start();
	}
	
	private Dialog buildUpdateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The current update details from SelMgr supply the link for the Yes button and the text
		// for the body.
		final UpdateObj upDtls = SelMgr.getInstance().upDtls;

		builder.setCustomTitle(View.inflate(this, R.layout.editor_pick_header,
				null));

		final String link = upDtls.link;
		builder.setPositiveButton(R.string.yes, new OpenUrlDialogListener(this, link));
		builder.setNegativeButton(R.string.cancel, new DisableUpdateCheckListener(this));

		dialog = builder.create();
		// The body is a scrollable TextView set on the created dialog, so long update text can be
		// scrolled inside it.
		ScrollView scrollView = new ScrollView(getApplicationContext());
		TextView text = new TextView(getApplicationContext());
		text.setPadding(5, 10, 5, 10);
		text.setText(upDtls.text);
		text.setTextSize(14);
		scrollView.addView(text);
		dialog.setView(scrollView);
		return dialog;
	}
	
	private Dialog buildRatingDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setCustomTitle(View.inflate(this, R.layout.editor_pick_header,
				null));

		builder.setPositiveButton(R.string.rate_the_app, new RateAppDialogListener(this));
		builder.setNeutralButton(R.string.disable_rating, new ResetStartCountListener(this));

		dialog = builder.create();
		ScrollView scrollView = new ScrollView(getApplicationContext());
		TextView text = new TextView(getApplicationContext());
		text.setPadding(5, 10, 5, 10);
		// rating_text is parsed as HTML, so its markup is shown as formatting rather than as raw
		// tags.
		text.setText(Html.fromHtml(getString(R.string.rating_text)));
		text.setTextSize(14);
		scrollView.addView(text);
		dialog.setView(scrollView);
		return dialog;
	}
	
	/**
	 * Static entry point that lets other classes run the private openCompetitions on a given Home.
	 */
	public static void launchCompetitions( Home home) {
		home.openCompetitions();
	}
	
	private void openCompetitions() {
		// Registers Home so that closeExistingActivities on the next resume can finish it.
		SelMgr.getInstance().actStatLnrs.add(this);
		
		Intent intent = new Intent();
		intent.setClass(this, CompetitionsListPage.class);
		startActivity(intent);
	}
	
	/**
	 * Static entry point that forwards a page object to the private applyTicker of a given Home.
	 */
	public static void applyTicker( Home home, Object tickerObj) {
		home.applyTicker(tickerObj);
	}
	
	private void applyTicker(Object tickerObj) {
		// Only a PageObj is processed; any other object, or null, leaves the ticker unchanged.
		if (tickerObj instanceof PageObj && tickerObj != null) {
			PageObj pageObj = (PageObj) tickerObj;
			// display the ticker text if there is one
		    if (pageObj.ticker != null) {
			    if (pageObj.ticker.text != null && pageObj.ticker.text.length() > 0) {
			    	// Kept in tickerMessage as well as the view, so showBackground can show it
			    	// again on this instance.
			    	tickerMessage = pageObj.ticker.text;
			    	tickerText.setText(tickerMessage);
			    }
			    if (pageObj.ticker.url != null && pageObj.ticker.url.length() > 0) {
			    }
		    }
		}
	}

	private void showBackground() {
		// Shows the loading bar; this method does not hide it again.
		loadingView.setVisibility(View.VISIBLE);
		final Drawable background = getResources().getDrawable(
				R.drawable.sm_background);
		// display the main background image
		backgroundImage.setBackgroundDrawable(background);
		// display the last retrieved ticker message
		tickerText.setText(tickerMessage);
	}
}
