/*
 * Presents a fixed list of leagues through a FavouriteListAdapter, with a Next button handled by
 * EditorsPicksClickListener. onCreate registers the page in SelMgr.actStatLnrs, so
 * Home.closeExistingActivities calls its onExitActivityCalled. If the stored intro flag is still
 * false, it then refreshes the shared leagues array from the favourite and watch utilities.
 * Finally it binds the list, hides the home and back buttons, renders the HTML intro text and
 * labels the Next button.
 */
package net.cyvotia.sportmateclub.pages;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.FavouriteListAdapter;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.utils.WatchUtils;
import net.cyvotia.sportmateclub.vo.LgOdds;

import unnamed.EditorsPicksClickListener;

public class IntroEditorsPicksPage extends PageListActivity {

	/**
	 * Static, so it is shared by every instance and lasts for the life of the process.
	 * initLeagueState may replace the array and sets the watching flag on each element, and a
	 * later instance sees those changes.
	 */
	public static LgOdds[] leagues = new LgOdds[] {
			new LgOdds(23, "Europe - Champions League", false, false, true, false, 392),
			new LgOdds(2137, "Europe - Euro Cup", false, false, true, false, 4),
			new LgOdds(689, "South America - Copa Sudamericana", false, false, true, false, 392),
			new LgOdds(309, "South America - Copa Libertadores", false, false, true, false, 392),
			new LgOdds(1, "England - Premier League", false, false, true, false, 1),
			new LgOdds(16, "England - FA Cup", false, false, true, false, 1),
			new LgOdds(4, "France - Ligue 1", false, false, true, false, 7),
			new LgOdds(77, "France - Coupe de France", false, false, true, false, 7),
			new LgOdds(42, "Germany - Bundesliga", false, false, true, false, 30),
			new LgOdds(6456, "Germany - Super Cup", false, false, true, false, 30),
			new LgOdds(33, "Italy - Serie A", false, false, true, false, 31),
			new LgOdds(35, "Italy - Coppa Italia", false, false, true, false, 31),
			new LgOdds(36, "Spain - La Liga", false, false, true, false, 32),
			new LgOdds(150, "Spain - Copa del Rey",false, false, true, false, 32),
			new LgOdds(18, "USA - Major League Soccer", false, false, true, false, 18)};

	private FavouriteListAdapter adapter;
	/**
	 * Copied from the SM_INTRO_VIEWED preference in initLeagueState; false when the preference is
	 * missing.
	 */
	private boolean introViewed = false;
	
	private Button nextButton;
	
	private OnClickListener nextClickListener = new EditorsPicksClickListener(this);
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editors_picks_page);
        SelMgr.getInstance().actStatLnrs.add(this);

        initLeagueState();
        
		// initLeagueState has read the stored watch state once; the rows keep the user's toggles.
		adapter = new FavouriteListAdapter(this, R.layout.favourites_list_item, leagues);
		setListAdapter(adapter);
		final ListView lv = getListView();
		lv.setSelector(R.drawable.fave_list_selector_art);

		lv.setDrawSelectorOnTop(true);
		
		// The home and back flags are cleared before addButtonActions and the two hide calls run,
		// and both buttons are then hidden on this page.
		homeButtonVisible = false;
		backButtonVisible = false;
		addButtonActions();
		hideHomeButton();
		hideBackButton();
        
        final TextView introText = (TextView) this.findViewById(R.id.e_pick_cumulative_text);
        introText.setText(Html.fromHtml(getString(R.string.editors_pick_cumulative)));
        
        nextButton = (Button) this.findViewById(R.id.bottom_button);
        nextButton.setText("Next");
        nextButton.setOnClickListener(nextClickListener);
	}
	
	private void initLeagueState() {
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		introViewed = prefs.getBoolean("net.cyvotia.sportmateclub.SM_INTRO_VIEWED" , false);
		
		// Once the intro has been viewed, stored state is not read again and the array keeps
		// whatever values it already holds.
		if (!introViewed) {
			leagues = FavouriteUtils.validateLeagueFave(this, leagues);
			for (LgOdds lgOdds : leagues) {
				lgOdds.watching = WatchUtils.validateLeagueWatch(this, lgOdds.lgId);
			}
		}
	}

	/**
	 * Static getters hand the Next button and the adapter of a given instance to other classes.
	 */
	public static Button getNextButton(IntroEditorsPicksPage activity) {
		return activity.nextButton;
	}
	
	public static FavouriteListAdapter getAdapter(IntroEditorsPicksPage activity) {
		return activity.adapter;
	}
       
}
