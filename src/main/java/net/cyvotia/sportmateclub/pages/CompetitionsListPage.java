package net.cyvotia.sportmateclub.pages;

import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.CompetitionsListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.handlers.CategoryProcess;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.CategoryObject;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.CompetitionsStateUpdater;

/**
 * Displays the competitions, grouped by category.
 */
public class CompetitionsListPage extends PageExpandableListActivity implements DataStateListener {

	/**
	 * Read-only competitions list grouped by category. Leagues are loaded per category and are not
	 * filtered by favourites.
	 */
	private ExpandableListView listView;

	private CompetitionsListAdapter adapter;
	
	private CategoryProcess categoryProcess;

	
	public void onDataStateChanged(DataState state) {
		runOnUiThread(new CompetitionsStateUpdater(this, state));
	}	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//add layout to screen
		setContentView(R.layout.competitions);
		
		// The banner is added only when the shared showAds flag is 1.
		if(SelMgr.getInstance().showAds == 1){
		    AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");

		    LinearLayout layout = (LinearLayout) findViewById(R.id.beta_ad_header);
		    layout.addView(adView);
		    adView.loadAd(new AdRequest());
		}
		
		//add button listeners
		addButtonActions();

		//build adapter data 
		CategoryObject[] data = new CategoryObject[0];
		
		categoryProcess = new CategoryProcess();
		
		//build expandable list view
		listView = this.getExpandableListView();
		
		//using adapter constructor with initial parameters
		adapter = new CompetitionsListAdapter(this, data, new LgOdds[0][]);
		
		setListAdapter(adapter);
	}
	
	/**
     * Start fetching categories if none are loaded
     */
	@Override
	protected void onResume() {
		
		DataStateCtr.getInstance().setDataStateListener(this);
		
		// start process if necessary
		if (adapter.categories == null || adapter.categories.length == 0) {
			
			categoryProcess.initialiseProcess(this);
			categoryProcess.start();
		}

		super.onResume();
	}
	
	 /**
     * Stop the category process when pausing.
     */
	@Override
	protected void onPause() {
		
		// State 4 is treated as already finished, so stop() is not called again.
		if (categoryProcess != null && categoryProcess.getCurrentState() != 4) {
			categoryProcess.stop();
		}
		
		DataStateCtr.getInstance().removeDataStateListener(this);
		
		super.onPause();
	}
	
	 
    
    /**
	 * Update adapter data from fetched results 
	 */
	public static void updateFromData(CompetitionsListPage cl, Object[] data){
		cl.handleData(data);
	}

	/**
	 * Fetch and validate Ui data. 
	 */
	private void handleData(Object[] data) {
		
		//if category data
		if(data instanceof CategoryObject[]){
			
			adapter.categories = (CategoryObject[])data;
			//create an array of correct length for leagues already split by nationality
			adapter.leagues = new LgOdds[data.length][];
								
		//if league data
		}else if(data instanceof LgOdds[]){

					
			LgOdds[] l = (LgOdds[])data;
			
			//validate leagues against favourites
			l = FavouriteUtils.validateLeagueFave(this, l);
			
			// Unlike the favourites page, l is not null-checked here, so a null result from
			// validation throws.
			if(l.length > 0){
				
				//update category league list
				int catId = l[0].catId;
				
				int i = 0;
				int id = 0;
				
				//get correct list to expand
				for(i = 0;i<adapter.categories.length;i++) {
					if(adapter.categories[i].id == catId) {
						
						id = i;
						
						adapter.leagues[i] = l;		
						
					}
				}
							
				
				// id defaults to 0, so if no category matches, the first group is expanded.
				listView.expandGroup(id); 
			}
		}		
		
		//invoke data sets changed
		adapter.notifyDataSetChanged();
	}

	
	
}
