/*
 * Shows news categories as groups of an expandable list with their sources as children, filled by
 * NewsService through SelMgr and DataStateCtr. onCreate registers this page as the data-state
 * listener, marks the request as a category fetch, optionally adds a banner ad and binds the
 * adapter to empty arrays. onResume starts the service, and onPause and onDestroy stop it. The
 * static refreshFeeds and refreshView entry points expose loadFeeds, which copies feed data from
 * SelMgr into categories and sources, and updateView, which pushes those arrays into the adapter,
 * so loadFeeds must run first for new data to show.
 */
package net.cyvotia.sportmateclub.pages.news;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.NewsCatListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.pages.PageExpandableListActivity;
import net.cyvotia.sportmateclub.services.NewsService;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.news.NewsFeedsObject;
import net.cyvotia.sportmateclub.vo.news.NewsSourceObject;

import unnamed.NewsMenuStateUpdate;
import unnamed.NewsSourceClickListener;

public class NewsMenuPage extends PageExpandableListActivity implements DataStateListener {

	private ExpandableListView listView;
	private TextView emptyView;	
	/**
	 * Group data for the adapter; sources[i] holds the children of categories[i], so both arrays
	 * stay the same length.
	 */
	public NewsFeedsObject[] categories = new NewsFeedsObject[0];
	public NewsSourceObject[][] sources = new NewsSourceObject[0][0];
	NewsCatListAdapter adapter;
	private Intent newsServiceIntent;

	private DataState dataState = new DataState();
	
	public void onDataStateChanged(DataState state) {
		// The callback may come from another thread, so the update runs through runOnUiThread.
		runOnUiThread(new NewsMenuStateUpdate(this, state));
	}	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		newsServiceIntent = new Intent(NewsMenuPage.this, NewsService.class);
		setContentView(R.layout.newsmenu_expandablelist);
		
		DataStateCtr.getInstance().setDataStateListener(this);

		// Both the shared SelMgr and this page record a category request; NewsItemsListPage
		// switches the shared value to a news-list request when it opens.
		SelMgr.getInstance().nsProc = DataState.REQ_NEWSCATS;
		dataState.requestType = DataState.REQ_NEWSCATS;
		dataState.currentState = DataState.STATE_NOT_STARTED;
		
		emptyView = (TextView) findViewById(android.R.id.empty);
		
		if (SelMgr.getInstance().showAds == 1) {
			AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			LinearLayout layout = (LinearLayout)findViewById(R.id.ADMOBLAYOUT);
			layout.addView(adView);
			adView.loadAd(new AdRequest());	
		}
		
		addButtonActions();
		showLoading();
		
		// The adapter starts on the empty arrays; updateView later swaps its feeds and sources
		// fields directly.
		adapter = new NewsCatListAdapter(this, categories, sources, this);
		listView = (ExpandableListView) findViewById(android.R.id.list); 
		listView.setAdapter(adapter);
		// Clicks on child rows, one per source, go to NewsSourceClickListener, which is given this
		// page.
		listView.setOnChildClickListener(new NewsSourceClickListener(this));
	}	

	@Override
	protected void onResume() {
		super.onResume();
		// The service starts after super.onResume and is stopped in onPause, so it runs only while
		// the page is visible.
		startService(newsServiceIntent);
	}

	@Override
	protected void onDestroy() {
		stopService(newsServiceIntent);
		DataStateCtr.getInstance().removeDataStateListener(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		stopService(newsServiceIntent);
		super.onPause();
	}
			
	public static void refreshFeeds(NewsMenuPage page) {
		page.loadFeeds();		
	}


	private void loadFeeds() {
		// Feeds are taken only when SelMgr has at least one, and a null or empty feed set resets
		// both arrays to empty. Each source row is the category's own newsSourceObjects array, not
		// a copy; e.g. two categories with 3 and 1 sources give a sources array of length 2 with
		// rows of 3 and 1.
		if (SelMgr.getInstance().fds != null && SelMgr.getInstance().fds.getNewsFeedsObjects().length>0) {
			categories = SelMgr.getInstance().fds.getNewsFeedsObjects();
			sources = new NewsSourceObject[categories.length][];
			for (int i=0; i<categories.length; i++) {
				sources[i] = categories[i].newsSourceObjects;
			}			
		} else {
			categories = new NewsFeedsObject[0];
			sources = new NewsSourceObject[0][0];
		}
	}
	
	public static void refreshView(NewsMenuPage page) {
		page.updateView();		
	}

	/**
	 * A null categories array leaves the adapter's feeds unchanged, while a null sources array
	 * resets its sources to empty. The empty message is set when there are no source rows, then
	 * the list redraws and the loading indicator hides.
	 */
	private void updateView() {		
		if (categories != null) {
			adapter.feeds = categories;			
		}
		if (sources != null) {
			adapter.sources = sources;			
		} else {
			adapter.sources = new NewsSourceObject[0][0];
		}
		if (sources == null || sources.length == 0) {
			emptyView.setText("No News Feeds Available.");
		}
		adapter.notifyDataSetChanged();
		hideLoading();
	}
}
