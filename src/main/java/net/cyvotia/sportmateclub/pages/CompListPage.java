package net.cyvotia.sportmateclub.pages;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.CompListAdapter;
import net.cyvotia.sportmateclub.adapters.CompListAdapter.CategorySelectionListener;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.FavouritesController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.listeners.FvLnr;
import net.cyvotia.sportmateclub.services.CategoryLeaguesService;
import net.cyvotia.sportmateclub.services.CompListService;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.CategoryObject;
import net.cyvotia.sportmateclub.vo.FaveObject;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.CategoryLeaguesServiceConnection;
import unnamed.CompListCloseListener;
import unnamed.CompListServiceConnection;
import unnamed.CompListStateUpdater;
import unnamed.FavouritesToggleListener;
import unnamed.TempLeaguesUpdater;

/**
 * Implementation of the list of league odds, detailed by category.
 */

public class CompListPage extends PageExpandableListActivity
									implements CategorySelectionListener, DataStateListener, FvLnr {
	
	/**
	 * Lists leagues grouped by category. With SOURCE_LINK 0 it acts as a help screen that leads to
	 * home, and otherwise it can filter to favourites.
	 */
	private ExpandableListView listView;

	private CompListAdapter adapter;
	
	private CheckBox favouritesCheckBox;
	
	private boolean isFavourites = false;
	
	private CompListService compListService;
	private boolean compListBound = false;
	
	
	/**
	 * Copied into the adapter in onCreate; later changes only reach the adapter if set again.
	 */
	private boolean checkFav=true;
	
	private CategoryLeaguesService categoryLeaguesService;
	private boolean categoryLeaguesBound = false;
	

	/**
	 * Service connection - this is the connection object which handles the 
	 * binding with the 'CompListService', which provides league odds. 
	 */
	private ServiceConnection compListConnection = new CompListServiceConnection(this);
	
	/**
	 * Service connection - this is the connection object which handles the 
	 * binding with the 'CategoryLeaguesService', which provides category 
	 * specific league odds. 
	 */
	private ServiceConnection categoryLeaguesConnection = new CategoryLeaguesServiceConnection(this);
	
	/**
	 * Button clicked to advance to home screen 
	 */
	private Button nextButton;
	
	private View.OnClickListener nextClickListener = new CompListCloseListener(this);
	
	public static CompListAdapter getAdapter(CompListPage cl) {
		return cl.adapter;
	}
	
	public static void setIsFavourites(CompListPage cl, boolean is) {
		cl.isFavourites = is;
	}
	
	public static boolean isFavourites(CompListPage cl) {
		return cl.isFavourites;
	}
	
	public static CompListService getCompListService(CompListPage list) {
		return list.compListService;
	}
	
	public static void setCompListService(CompListPage list, CompListService service) {
		list.compListService = service;
	}
	
	public static void setCategoryLeaguesService(CompListPage list, CategoryLeaguesService service) {
		list.categoryLeaguesService = service;
	}
	
	public static void setCompListBound(CompListPage list, boolean bound) {
		list.compListBound = bound;
	}
	
	public static void setCategoryLeaguesBound(CompListPage list, boolean bound) {
		list.categoryLeaguesBound = bound;
	}
	
	/**
	 * Method for setting check favourites boolean
	 * @param checkFav boolean
	 */
	public static void setCheckFav(CompListPage page, boolean checkFav) {
		page.checkFav = checkFav;
	}
	
	/**
	 * Method for returning the value of check favourites boolean
	 */
	public static boolean isCheckFav(CompListPage page) {
		return page.checkFav;
	}

	public void onDataStateChanged(DataState state) {
		// Data state may arrive off the UI thread, so the view update is posted to it.
		runOnUiThread(new CompListStateUpdater(this, state));
	}	

    /**
     * Creation method. Build views.
     */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		//add layout to screen
		setContentView(R.layout.complist);
		
		// 0 means the help flow with no navigation buttons; any other value is normal browsing.
		int sourceLink = 0;
		
		Bundle extras = getIntent().getExtras();  
		if (extras != null)
		{
			sourceLink = extras.getInt("SOURCE_LINK", 0);
		}

	    AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
	    
	    LinearLayout layout = (LinearLayout)findViewById(R.id.beta_ad_header);
	    layout.addView(adView);
	    adView.loadAd(new AdRequest());
	    
		//add button listeners
		addButtonActions();
		
		//add header text
		TextView header = (TextView)findViewById(R.id.complist_header);
		TextView subTitle = (TextView)findViewById(R.id.complist_header_sub);
				
		nextButton = (Button)findViewById(R.id.btn_next);
		favouritesCheckBox = (CheckBox)findViewById(R.id.chk_favourites);
		
		//help information - accessed from when no favourites have been set
		if(sourceLink == 0){
			
			hideHomeButton();
			hideBackButton();
		
			homeButtonVisible = false;
			backButtonVisible = false;
			
			favouritesCheckBox.setVisibility(View.GONE);
			subTitle.setVisibility(View.GONE);
			
			header.setText(Html.fromHtml(this.getString(R.string.help_choose_comp)));

			//set button action
			nextButton.setText("Next");
			nextButton.setOnClickListener(nextClickListener);
			nextButton.setVisibility(View.VISIBLE);
						
		}else{
			
			// Registered only in browsing mode, where the back and home listeners remove it.
			SelMgr.getInstance().actStatLnrs.add(this);
			
			header.setVisibility(View.GONE);
			subTitle.setVisibility(View.VISIBLE);
			
			nextButton.setVisibility(View.GONE);
						
			//create favourites checkbox listener
			isFavourites = true;
			favouritesCheckBox.setVisibility(View.VISIBLE);
			favouritesCheckBox.setOnCheckedChangeListener(new FavouritesToggleListener(this));			
		}
		
		//build adapter data 
		CategoryObject[] data = new CategoryObject[0];
		
		//build expandable list view
		listView = this.getExpandableListView();
		
		//using adapter constructor with initial parameters
		adapter = new CompListAdapter(this, data, new LgOdds[0][], isFavourites, isFavourites);
		adapter.checkFav = checkFav;

		listView.setAdapter(adapter);
		
		//set click types for category and league rows
		adapter.setLeagueClickType(true);
		
		//register adapter listener
		adapter.setListener(this);			
		
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		
	}
	
	/**
     * Bind services and start fetching data
     */
	@Override
	protected void onResume() {
		super.onResume();
		
		Intent intent = new Intent(this, CompListService.class);
		bindService(intent, compListConnection, BIND_AUTO_CREATE);
		
		Intent intent2 = new Intent(this, CategoryLeaguesService.class);
		bindService(intent2, categoryLeaguesConnection, BIND_AUTO_CREATE);
		
		DataStateCtr.getInstance().setDataStateListener(this);
		FavouritesController.getInstance().addFavouritesListener(this);
		
		// On first resume the connection is usually not bound yet, so the fetch happens from the
		// service connection instead.
		if (compListBound) {
			fetchData();
		}
	}
	
	 /**
     * Release services when pausing.
     */
	@Override
	protected void onPause() {
		// release connection; onResume binds both again
		unbindService(compListConnection);
		compListBound = false;
		
		unbindService(categoryLeaguesConnection);
		categoryLeaguesBound = false;
		DataStateCtr.getInstance().removeDataStateListener(this);
		FavouritesController.getInstance().removeFavouritesListener(this);
		super.onPause();
	}
	
	 /**
     * Update flag for favourites toggle and reset contents which has to fetch exclusively favourite items.
     */
    public void setFavouritesView(boolean isFavView) {
    	// Arrays are emptied so no rows from the previous mode remain before the refetch.
    	isFavourites = isFavView;
		adapter.isFavourites = isFavView;

    	LgOdds[][] empty = new LgOdds[0][];
    	CategoryObject[] data = new CategoryObject[0];
    					
    	//reset adapter contents
    	adapter.leagues = empty;
    	
    	adapter.categories = data;
    	
    	//set contents
    	adapter.notifyDataSetChanged();
    }

    
    /**
	 * Update adapter data from fetched results 
	 */
	public static void updateFromData(CompListPage cl, Object[] data){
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
			
			int i = 0;
								
			//keep only the favourite leagues of each category
			for(CategoryObject cat : adapter.categories){
			
					// A category without leagues leaves a null slot, but i still advances so the
					// indexes stay aligned.
					if(cat.leagues != null){
					Log.w("Country Name", cat.getName());
					LgOdds[] l = FavouriteUtils.validateLeagueFave(getApplicationContext(), cat.leagues);
			
					List<LgOdds> list = new ArrayList<LgOdds>();
					
					for(LgOdds le : l){
						// The category load keeps only favourite leagues, whatever isFavourites is
						// set to.
						if(le.isFv){
							list.add(le);
						}
					}
					
					//add split leagues
					adapter.leagues[i] = (LgOdds[])list.toArray(new LgOdds[0]);
					}
				i++;
			}
			
		//if league data
		}else if(data instanceof LgOdds[]){

			
			LgOdds[] l = (LgOdds[])data;
			//validate leagues against favourites
			l = FavouriteUtils.validateLeagueFave(this, l);
			// The unfiltered, validated list is kept for refreshing the view when favourites
			// change.
			adapter.tempLeagues = l;
			
			// if showing favourites
			if((isFavourites && l != null && l.length>0 && l[0].catId == adapter.categoryId && adapter.showingLeagueFavesOnly) || 
					(isFavourites && l != null && l.length>0 && adapter.showingLeagueFavesOnly)){
						
				List<LgOdds> list = new ArrayList<LgOdds>();
				
				for(LgOdds le : l){
					
					if(le.isFv){
						list.add(le);
					}
				}
				
				int catId = l[0].catId;
				
				int i = 0;
				int id = 0;
				
				//get correct list to expand
				for(i = 0;i<adapter.categories.length;i++) {
					if(adapter.categories[i].id == catId) {
						
						id = i;
						
						adapter.leagues[i] = (LgOdds[])list.toArray(new LgOdds[0]);		
						
					}
				}
				
				// If no category matches, id stays 0 and the first group is expanded.
				listView.expandGroup(id);
				
				
			}else if(l!=null && l.length > 0){
				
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
				
				listView.expandGroup(id); 
				
			}
		}		
		
		//invoke data sets changed
		adapter.notifyDataSetChanged();
	}

	/**
	 * Helper method calling fetch on service
	 */
	public static void refreshData(CompListPage list) {
		list.fetchData();
		
	}
	
	/**
	 * Helper method calling fetch on service
	 */
	private void fetchData() {
		
		// Assumes the service is already bound; a null service throws here.
		compListService.useFavourites(isFavourites);
		compListService.fetchData();
		
	}
	

	/**
	 * This is the implementation of the favourites listener.
	 * 
	 * Each time the favourites are updated this method is called.
	 */
	public void onFavouritesChanged(FaveObject fav) {
			
		// A null change is ignored and the view is not refreshed.
		if(fav!=null){
			
			//update the current view on the UI thread
			runOnUiThread(new TempLeaguesUpdater(this));
			
		}
	
	}

	/**
	 * Implementation of parent listener method called when a category is 
	 * selected.
	 * 
	 */
	public void onCategorySelected(int position) {
	
		//fetch new data for selected category
		if(categoryLeaguesBound && !categoryLeaguesService.isRunning) {
			
			//set params for fetch
			categoryLeaguesService.setCategoryId(adapter.categoryId);
			
			categoryLeaguesService.fetchData();
		}
	}
	
}
