/*
 * Page that shows a fixed blog address in a WebView. onCreate registers the page in SelMgr's
 * actStatLnrs list and sets up the navigation buttons. It also configures the WebView for
 * JavaScript, zoom and overview layout, with password and form saving turned off. The address is
 * loaded in onResume.
 */
package net.cyvotia.sportmateclub.pages;

import android.os.Bundle;
import android.webkit.WebView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;

import unnamed.TumblrWebViewClient;

public class SMTumblr extends PageActivity {
	
	private WebView webView;
	
	private static final String tumblrUrl = "http://blog.example";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    		setContentView(R.layout.tlwp_tumblr);
    		SelMgr.getInstance().actStatLnrs.add(this);
    		addButtonActions();
    		webView = (WebView)findViewById(R.id.tlwp_tumblr_webview);
    		webView.setWebViewClient(new TumblrWebViewClient(this));
    		webView.getSettings().setSavePassword(false);
    		webView.getSettings().setSaveFormData(false);
    		webView.getSettings().setJavaScriptEnabled(true);
    		webView.getSettings().setSupportZoom(true); 
    		webView.getSettings().setBuiltInZoomControls(true); 
    		webView.getSettings().setUseWideViewPort(true); 
    		webView.getSettings().setLoadWithOverviewMode(true); 
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Loads on every resume, so coming back to the page reloads it from the fixed address.
		webView.loadUrl(tumblrUrl);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy(){
		super.onDestroy();
	}
	
	@Override
	public Object onRetainNonConfigurationInstance(){
		// Hands the WebView to the framework across a configuration change; this class never reads
		// it back.
		return webView;
	}
	
}
