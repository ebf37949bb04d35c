/*
 * Shows one news article in a WebView, taking the URL, category and source names from the
 * launching Intent's extras and loading the page with JavaScript and zoom enabled; the Back key
 * steps through the WebView's history before leaving the activity.
 */
package net.cyvotia.sportmateclub.pages.news;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.PageActivity;
import net.cyvotia.sportmateclub.vo.news.NewsItemObject;

import unnamed.NewsItemWebViewClient;

public class NewsItemView extends PageActivity {

	NewsItemObject newsItem = new NewsItemObject();
	TextView summaryView;
	TextView footerView;
	LayoutInflater inflater;
	private WebView webView;
	private TextView categoryView;
	private TextView sourceView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		// Window features must be requested before content is added, so this comes before
		// super.onCreate and setContentView.
		getWindow().requestFeature(Window.FEATURE_PROGRESS); 
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.newsitem_view);
		SelMgr.getInstance().actStatLnrs.add(this);
		
		Bundle bl = getIntent().getExtras();
		// The extras are cast to String, so a value of another type under these keys throws
		// ClassCastException.
		String newsItemUrl = (String) bl.get("NEWSURL");
		String categoryName = (String) bl.get("NEWSCAT");
		String newsSourceName = (String) bl.get("NEWSSOURCE");
		
		categoryView = (TextView) findViewById(R.id.IDNewsside);
		sourceView = (TextView) findViewById(R.id.secondTitle);
		categoryView.setText(categoryName);
		sourceView.setText(newsSourceName);
		
		addButtonActions();
				
		webView=(WebView) findViewById(R.id.newsit_layout_webview);		
		
		// Page navigation callbacks go to NewsItemWebViewClient, which is given this activity.
		webView.setWebViewClient(new NewsItemWebViewClient(this));
		 
		// Password and form-data saving are turned off, and JavaScript and zoom with built-in
		// controls are turned on, all before the URL loads.
		webView.getSettings().setSavePassword(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl(newsItemUrl);        
	}
	

	@Override 
	public Object onRetainNonConfigurationInstance() { 
	    return webView;
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) { 
	    // Back walks the WebView's history first; only when it has none does the superclass's key
	    // handling run.
	    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) { 
	        webView.goBack(); 
	        return true; 
	    } 
	    
	    return super.onKeyDown(keyCode, event); 
	} 
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
