/*
 * Lists the news items of one feed, filled by NewsService through the shared SelMgr and
 * DataStateCtr. onCreate registers this page as the data-state listener, marks the request as a
 * news-list fetch and shows a loading indicator over an empty adapter. onResume reads the selected
 * category and feed names from SelMgr and starts the service, which onPause and onDestroy stop.
 * The static refreshPage and refreshList entry points let outside classes run the private
 * bindFields and then populateList, which copy SelMgr's items and push them into the adapter.
 */
package net.cyvotia.sportmateclub.pages.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.NewsFeedListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.pages.PageListActivity;
import net.cyvotia.sportmateclub.services.NewsService;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.news.NewsItemObject;

import unnamed.NewsItemsMenuClick;
import unnamed.NewsItemsListStateUpdate;

public class NewsItemsListPage extends PageListActivity implements DataStateListener {
	
	private ImageButton refreshButton;
	
	private NewsFeedListAdapter adapter;
	private TextView emptyView;
	private TextView categoryView;
	private TextView feedNameView;

	private String feedName;
	private String categoryName;

	private NewsItemObject[] items = new NewsItemObject[0];
	private DataState dataState = new DataState();
	
	private View.OnClickListener buttonClickListener = new NewsItemsMenuClick(this);

	public void onDataStateChanged(DataState state) {
		// The callback may arrive off the UI thread; runOnUiThread runs the update right away when
		// already on the UI thread and otherwise posts it there.
		runOnUiThread(new NewsItemsListStateUpdate(this, state));
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.newsitem_list);
		
		// serviceIntent is an inherited field and must be set here, because onResume, onPause and
		// onDestroy all use it.
		serviceIntent = new Intent(NewsItemsListPage.this, NewsService.class);

		// DataStateCtr keeps this page as its listener until onDestroy removes it.
		DataStateCtr.getInstance().setDataStateListener(this);
		SelMgr.getInstance().actStatLnrs.add(this);
		
		// The banner ad is added only when SelMgr.showAds is exactly 1.
		if (SelMgr.getInstance().showAds == 1) {
			AdView adView = new AdView(this, AdSize.BANNER, "YOUR_ADMOB_PUBLISHER_ID");
			LinearLayout layout = (LinearLayout)findViewById(R.id.ADMOBLAYOUT);
			layout.addView(adView);
			adView.loadAd(new AdRequest());
		}
		
		// The request type is stored both in the shared SelMgr and in the local state and has to
		// match what NewsMenuPage sets up.
		SelMgr.getInstance().nsProc = DataState.REQ_NEWSLIST;
		dataState.requestType = DataState.REQ_NEWSLIST;
		dataState.currentState = DataState.STATE_NOT_STARTED;
		
		// The adapter starts on the empty items array and is refilled by populateList.
		adapter = new NewsFeedListAdapter(this, R.layout.newsitem_row, items);
		setListAdapter(adapter);
		emptyView = (TextView) findViewById(android.R.id.empty);
		
		refreshButton = (ImageButton) findViewById(R.id.IDRefresh);
		refreshButton.setOnClickListener(buttonClickListener);
		categoryView = (TextView) findViewById(R.id.IDNewsside);
		feedNameView = (TextView) findViewById(R.id.secondTitle);

		addButtonActions();
		// The loading indicator stays until populateList calls hideLoading.
		showLoading();
	}
	
	@Override
	protected void onResume() {
		// Names are re-read on every resume, before the service starts, so bindFields shows the
		// current selection.
		categoryName = SelMgr.getInstance().nsCatN;
		feedName = SelMgr.getInstance().nsFdN;

		startService(serviceIntent);
		
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		SelMgr.getInstance().fxRef = false;
		stopService(serviceIntent);
		DataStateCtr.getInstance().removeDataStateListener(this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The service runs only while the page is in the foreground, and onResume restarts it.
		stopService(serviceIntent);
		super.onPause();
	}
	
	public static void refreshPage(NewsItemsListPage page) {
		page.bindFields();
	}

	/**
	 * Copies data into fields and labels only; the list changes when populateList runs afterwards.
	 * The items array from SelMgr is kept by reference.
	 */
	private void bindFields() {
		categoryView.setText(categoryName);
		feedNameView.setText(feedName);
		items = SelMgr.getInstance().nsItems.items;
	}

	public static void refreshList(NewsItemsListPage page) {
		page.populateList();
	}

	private void populateList() {
		// A null list from SelMgr is shown as empty.
		if (items != null) {
			adapter.setData(items);
			emptyView.setText("");
		} else {
			items = new NewsItemObject[0];
			adapter.setData(items);
			emptyView.setText("No news items available.");
		}
		// Both paths redraw the list before the loading indicator is hidden.
		adapter.notifyDataSetChanged();

		hideLoading();
	}
}
