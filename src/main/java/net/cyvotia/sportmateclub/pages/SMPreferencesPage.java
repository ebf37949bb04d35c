/*
 * Preference screen for alert and display settings. It appears either as a step with a Next button
 * or, when launched with a nonzero SOURCE_LINK extra, with home and back buttons instead. onCreate
 * loads the preference XML and forces the master alert switch on when a registration id is stored.
 * It then calls refreshPreferences to match every checkbox to the stored values and the device's
 * API level. While in the foreground, the page answers each preference change by starting a thread
 * with a register or unregister task, or by switching the application theme for the fullscreen
 * setting.
 */
package net.cyvotia.sportmateclub.pages;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceCategory;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.listeners.BKClkLnr;
import net.cyvotia.sportmateclub.listeners.HClkLnr;
import net.cyvotia.sportmateclub.utils.SMFormatter;

import unnamed.PreferencesNextClick;
import unnamed.PreferencesRegisterTask;
import unnamed.PreferencesUnregisterTask;
import unnamed.PreferencesRegisterOnlyTask;
import unnamed.PreferencesUnregisterOnlyTask;

public class SMPreferencesPage extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{
	
	/**
	 * Passed to the home and back listeners in addButtonActions; this class never assigns it, so
	 * the listeners get whatever it holds at that moment.
	 */
	public Intent serviceIntent;
	
    /**
     * Ids of preference categories and items, looked up with findPreference in refreshPreferences;
     * teamEventsPref holds the same string as ALERT_LINEUPS, so both name one preference.
     */
    private static final String notifyAlertsPref = "net.cyvotia.sportmateclub.notify_alerts";
    private static final String faveAlertsActivatePref = "net.cyvotia.sportmateclub.fave_alerts_activate";
    private static final String teamEventsPref = "net.cyvotia.sportmateclub.sm_team_events";
    private static final String faveAlertsLeaguePref = "net.cyvotia.sportmateclub.fave_alerts_league";
	private static final String faveAlertsTeamsPref = "net.cyvotia.sportmateclub.fave_alerts_teams";
	
	public static final String PREF_FULLSCREEN = "net.cyvotia.sportmateclub.sm_app_fullscreen";
    
	/**
	 * These keys are both SharedPreferences keys and preference ids; ALERT_ENABLE drives the full
	 * register and unregister tasks, and the rest of this group select the register-only and
	 * unregister-only tasks in onSharedPreferenceChanged.
	 */
	public static final String ALERT_ENABLE = "net.cyvotia.sportmateclub.sm_alerts_events";
	public static final String ALERT_WHISTLE = "net.cyvotia.sportmateclub.sm_whistle_events";
	public static final String ALERT_GOALS = "net.cyvotia.sportmateclub.sm_goal_events";
	public static final String ALERT_CARDS = "net.cyvotia.sportmateclub.sm_card_events";
	public static final String ALERT_SUBS = "net.cyvotia.sportmateclub.sm_sub_events";
	public static final String ALERT_LINEUPS = "net.cyvotia.sportmateclub.sm_team_events";
	public static final String ALERT_WHISTLE_LEAGUE = "net.cyvotia.sportmateclub.sm_league_whistle_events";
	public static final String ALERT_GOAL_LEAGUE = "net.cyvotia.sportmateclub.sm_league_goal_events";
	    
    /**
     * Notification style keys; they only set checkbox state in refreshPreferences, and a change to
     * any of them starts no task here.
     */
    public static final String ALERT_GROUPED = "net.cyvotia.sportmateclub.notify_group";
    public static final String ALERT_SOUND = "net.cyvotia.sportmateclub.notify_sound";
    public static final String ALERT_VIBRATE = "net.cyvotia.sportmateclub.notify_vibrate";
    public static final String ALERT_LIGHT = "net.cyvotia.sportmateclub.notify_light";

	protected Button homeButton;
	protected Button backButton;
	private Button nextButton;
	protected ProgressBar loadingBar;
	
	/**
	 * Static forwarder that lets code outside this class run the private refreshPreferences on a
	 * given page.
	 */
	public static void refreshPreferences(SMPreferencesPage page){
		page.refreshPreferences();
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        SMFormatter.setPrefTheme(this);
        setContentView(R.layout.preferences_title);
        
        Bundle extras = getIntent().getExtras();
        
        // 0, the default when the extra is absent, makes this screen a step with a Next button;
        // any other value hides Next and shows the page navigation buttons instead.
        int sourceLink = extras.getInt("SOURCE_LINK", 0);
        
        nextButton = (Button) findViewById(R.id.sm_preferences_title_next);
        
        if (sourceLink == 0){
	        nextButton.setText("Next");
	        nextButton.setOnClickListener(nextClickListener);
        }else{
        	nextButton.setVisibility(View.GONE);
            addButtonActions();
        }
        
        // Must run before the findPreference and getPreferenceScreen calls below, which read the
        // hierarchy this loads.
        addPreferencesFromResource(R.xml.preferences);
        
        // The registration id comes from a separate private preferences file, not this screen's
        // own preferences; an empty string means none is stored.
        final SharedPreferences prefs = getApplicationContext().getSharedPreferences(
	            "com.google.android.c2dm", Context.MODE_PRIVATE);
	    String registrationId = prefs.getString("C2DM_REGISTRATION_ID_SM", "");
	    
	    if (registrationId != null && !registrationId.equals("")){
    		// A stored id means alerts are active, so the master switch is written true; this
    		// happens before onResume registers the listener, so the write starts no register
    		// task.
    		final SharedPreferences.Editor prefsEditor = getPreferenceScreen().getSharedPreferences().edit();
    		prefsEditor.remove(ALERT_ENABLE);
		    prefsEditor.putBoolean(ALERT_ENABLE, true);
		    prefsEditor.commit();
	    }
	    
	    // Runs after the forced write above, so the master checkbox shows checked when an id
	    // exists.
	    refreshPreferences();
    }
    
	/** Register the preferences listener */
    @Override
    protected void onResume(){
        // The listener is attached only between onResume and onPause, so changes made while paused
        // start no tasks.
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        super.onResume();
    }
    
    /** Unregister the preferences listener */
    @Override
    protected void onPause(){
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        super.onPause();
    }
    
    //Callback for Shared Preferences listener
    @Override
    public void onSharedPreferenceChanged(SharedPreferences applicationPreferences, String key){
    	final String setKey = key;
    	Log.e("In shared preferences","");
        // The master switch starts a full register or unregister task, while the per-event keys
        // start the register-only or unregister-only tasks. Each task gets the changed key and
        // runs on a new thread, off the UI thread.
        if (key.equals(ALERT_ENABLE)){
        	if (applicationPreferences.getBoolean(key, false)){
        		new Thread(new PreferencesRegisterTask(this, setKey)).start();
        	}else{
        		new Thread(new PreferencesUnregisterTask(this, setKey)).start();
        	}
        }else{
        	if (key.equals(ALERT_WHISTLE) || key.equals(ALERT_GOALS) || 
        		key.equals(ALERT_CARDS) || key.equals(ALERT_SUBS) ||
        		key.equals(ALERT_GOAL_LEAGUE) || key.equals(ALERT_WHISTLE_LEAGUE)||
        		key.equals(ALERT_LINEUPS)){
        		
        		if (applicationPreferences.getBoolean(key, false)){
	        		new Thread(new PreferencesRegisterOnlyTask(this, setKey)).start();
	        	}else{
	        		new Thread(new PreferencesUnregisterOnlyTask(this, setKey)).start();
	        	}
	        }else{
	        	// The theme is set on the Application object rather than on this activity, so this
	        	// already-built screen keeps its look; any key not matched by these branches is
	        	// ignored.
	        	if (key.equals(PREF_FULLSCREEN)){
	        		if(applicationPreferences.getBoolean(key, false)){
	        			getApplication().setTheme(R.style.FullscreenSMTheme);
	        		}else{
	        			getApplication().setTheme(R.style.SMTheme);
	        		}
	    		}
	    	}
        }
    }
    
    /**
     * Called from onCreate only when SOURCE_LINK is nonzero, after setContentView, because the
     * buttons and progress bar come from that layout.
     */
    public void addButtonActions(){
        
        homeButton = (Button) findViewById(R.id.sm_page_home_button);
        homeButton.setVisibility(View.VISIBLE);
    	homeButton.setOnClickListener(new HClkLnr(this, this.serviceIntent));
    	
    	backButton = (Button) findViewById(R.id.sm_page_back_button);
        backButton.setVisibility(View.VISIBLE);
    	backButton.setOnClickListener(new BKClkLnr(this, this.serviceIntent));
	    
	    loadingBar = (ProgressBar) findViewById(R.id.sm_progressbar);
	    loadingBar.setVisibility(View.GONE);
    }
    
    /**
     * Fetches every category and checkbox by key, then branches on API level. Old devices get
     * alert options disabled with fixed values. Newer ones show each stored value, and the three
     * alert categories are enabled only while the master switch is on.
     */
    private void refreshPreferences(){
    	
    	int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    	
    	// Fullscreen counts as on when it has never been stored.
    	boolean fullscreen = getPreferenceScreen().getSharedPreferences().getBoolean(PREF_FULLSCREEN, true);
		CheckBoxPreference enableFullscreen = (CheckBoxPreference)this.findPreference(PREF_FULLSCREEN);
		enableFullscreen.setChecked(fullscreen);
		
		PreferenceCategory activateAlerts = (PreferenceCategory)this.findPreference(faveAlertsActivatePref);
    	CheckBoxPreference checkAlerts = (CheckBoxPreference)this.findPreference(ALERT_ENABLE);
    	
    	PreferenceCategory leagueAlerts = (PreferenceCategory)this.findPreference(faveAlertsLeaguePref);
    	CheckBoxPreference leagueWhistles = (CheckBoxPreference)this.findPreference(ALERT_WHISTLE_LEAGUE);
		CheckBoxPreference leagueGoals = (CheckBoxPreference)this.findPreference(ALERT_GOAL_LEAGUE);
    	
		PreferenceCategory teamAlerts = (PreferenceCategory)this.findPreference(faveAlertsTeamsPref);
		
    	CheckBoxPreference teamWhistles = (CheckBoxPreference)this.findPreference(ALERT_WHISTLE);
    	CheckBoxPreference teamGoals = (CheckBoxPreference)this.findPreference(ALERT_GOALS);
    	CheckBoxPreference playerCards = (CheckBoxPreference)this.findPreference(ALERT_CARDS);
    	CheckBoxPreference playerSubs = (CheckBoxPreference)this.findPreference(ALERT_SUBS);
    	CheckBoxPreference teamEvents = (CheckBoxPreference)this.findPreference(teamEventsPref);
		
    	PreferenceCategory notifyAlerts = (PreferenceCategory)this.findPreference(notifyAlertsPref);
    	CheckBoxPreference groupedAlerts = (CheckBoxPreference)this.findPreference(ALERT_GROUPED);
    	CheckBoxPreference vibrateAlerts = (CheckBoxPreference)this.findPreference(ALERT_VIBRATE);
    	CheckBoxPreference soundAlerts = (CheckBoxPreference)this.findPreference(ALERT_SOUND);
    	CheckBoxPreference lightAlerts = (CheckBoxPreference)this.findPreference(ALERT_LIGHT);
    	
	    
	    // ECLAIR_MR1 is API 7, so an API 7 device takes this branch and an API 8 device takes the
	    // other one. CheckBoxPreference.setChecked also persists the value, so these forced states
	    // are stored.
	    if (currentapiVersion <= android.os.Build.VERSION_CODES.ECLAIR_MR1){
	    	//Disable Alerts options
	    	activateAlerts.setEnabled(false);
	    	checkAlerts.setEnabled(false);
	    	
	    	leagueAlerts.setEnabled(false);
	    	leagueWhistles.setChecked(false);
	    	leagueGoals.setChecked(false);
	    	
	    	teamAlerts.setEnabled(false);
	    	teamWhistles.setChecked(false);
	    	teamGoals.setChecked(false);
	    	playerCards.setChecked(false);
	    	playerSubs.setChecked(false);
	    	
	    	notifyAlerts.setEnabled(false);
	    	groupedAlerts.setChecked(false);
	    	vibrateAlerts.setChecked(false);
	    	soundAlerts.setChecked(true);
	    	lightAlerts.setChecked(true);
	    	
	    }else{
	    	activateAlerts.setEnabled(true);
	    	checkAlerts.setEnabled(true);
	    	
	    	// With the master switch off, the dependent categories stay visible but cannot be
	    	// toggled; event checkboxes default to false when never stored.
	    	boolean checkAlertsChecked = getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_ENABLE, false);
	    	checkAlerts.setChecked(checkAlertsChecked);
	    	
	    	leagueAlerts.setEnabled(checkAlertsChecked);
	    	leagueWhistles.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_WHISTLE_LEAGUE, false));
	    	leagueGoals.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_GOAL_LEAGUE, false));
	    	
	    	teamAlerts.setEnabled(checkAlertsChecked);
	    	teamWhistles.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_WHISTLE, false));
	    	teamGoals.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_GOALS, false));
	    	playerCards.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_CARDS, false));
	    	playerSubs.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_SUBS, false));
	    	teamEvents.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_LINEUPS, false));
	    	
	    	notifyAlerts.setEnabled(checkAlertsChecked);
	    	// Notification style options default to true when never stored, unlike the event types
	    	// above.
	    	groupedAlerts.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_GROUPED, true));
	    	vibrateAlerts.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_VIBRATE, true));
	    	soundAlerts.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_SOUND, true));
	    	lightAlerts.setChecked(getPreferenceScreen().getSharedPreferences().getBoolean(ALERT_LIGHT, true));
	    }
    }
    
    /**
     * The field initializer runs at construction, before onCreate; the listener is attached to the
     * Next button only when SOURCE_LINK is 0.
     */
    private View.OnClickListener nextClickListener = new PreferencesNextClick(this);
}
