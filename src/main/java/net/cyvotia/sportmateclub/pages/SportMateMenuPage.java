/*
 * Main menu page built on SubMenuPage's hook methods. Each overridden setter fills one part of the
 * layout, and each setBtnXListener binds one button's click listener. onCreate only prepares a
 * service intent carrying page extras. onDataStateChanged hands each DataState to a
 * MenuPageDataHandler on the UI thread. applyPageObj fills the ticker from a PageObj, and a
 * sub-activity's result is passed to SetupController, which decides whether the menu reloads.
 */
package net.cyvotia.sportmateclub.pages;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SetupController;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.services.PageService;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.page.ButtonObj;
import net.cyvotia.sportmateclub.vo.page.PageObj;

import unnamed.MenuPageDataHandler;
import unnamed.MenuHelpClick;
import unnamed.MenuSetupResetClick;
import unnamed.MenuWebsiteClick;
import unnamed.MenuSetupLaunchTask;
import unnamed.TickerLinkClick;
import unnamed.MenuAboutClick;
import unnamed.MenuSharingClick;
import unnamed.MenuPreferencesClick;
import unnamed.MenuLatestClick;
import unnamed.MenuFaqClick;
import unnamed.MenuCompetitionListClick;
import unnamed.MenuContactClick;

public class SportMateMenuPage extends SubMenuPage implements DataStateListener {

	/**
	 * Default preferences, fetched in setBannerImage and holding the SM_IMAGE counter.
	 */
	private SharedPreferences defaultPrefs;	
	
	@Override
	public void onDataStateChanged(DataState data) {
		// runOnUiThread runs the handler at once when already on the UI thread and posts it
		// otherwise.
		runOnUiThread(new MenuPageDataHandler(this,data) );
	}
	
	/////////////////////////////////////////////////////////////////////////
	// onCreate
	/////////////////////////////////////////////////////////////////////////
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The intent gets a page code, name and type as extras but is not started here.
        setServiceIntent(new Intent(this, PageService.class));
        
        getServiceIntent().putExtra("PG","MYSM_MENU");
        getServiceIntent().putExtra("PN","MySM Menu");
        getServiceIntent().putExtra("PT",1);
        
        // The ticker fields start empty, so they are non-null before any page data is applied.
        this.tickerTextStr = new String();
        this.tickerLink = "";
	}
	
	public static void applyPageObj(SportMateMenuPage page, Object data){
		page.applyPageObj(data);
	}
	
	private void applyPageObj(Object data){
		// Assumes the data is a PageObj; anything else throws ClassCastException.
		PageObj pageObj = (PageObj)data;
		ButtonObj[] buttonObjs = pageObj.getBtns();
		
		for (ButtonObj b : buttonObjs){
			handleButton(b);
		}
		
		tickerTextStr = pageObj.getTicker().getText();
		tickerLink = pageObj.getTicker().getUrl();
		
		if (tickerLink != null && tickerLink.length() > 0 &&
				(tickerLink.startsWith("http") || tickerLink.startsWith("market://")) ){
			bindTickerClick();
		}
		
		// The ticker text is shown whether or not the link qualified.
		tickerText.setText(tickerTextStr);
	}
	
	private void bindTickerClick(){
		tickerTunnel.setOnClickListener(new TickerLinkClick(this) );
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after super.onResume, so the base class's resume work happens first.
		showLoading();
	}
	
	@Override
	protected void setTitleLogo(){
	    Drawable logoDrawable = getResources().getDrawable(R.drawable.sm_sportmateicon);
        titleLogo.setImageDrawable(logoDrawable);
	}
	
	@Override
	protected void setContextBar(){
		contextLeague.setVisibility(View.GONE);
	}	
	
	@Override
	protected void setButtonsText() {
		//Show Default Menu
		btnOne.setText(getString(R.string.menuSMHelp));
		btnTwo.setText(getString(R.string.menuFavourites));
        btnThree.setText(R.string.menuAlerts);
		btnFour.setText(getString(R.string.menuData));
		btnFive.setText(R.string.menuBooks);
		// Buttons five and ten get the book/video text colour, setting them apart from the rest.
		btnFive.setTextColor(getResources().getColor(R.color.sm_book_video_color));
        btnSix.setText(getString(R.string.menuHelpAlerts));
        btnSeven.setText(getString(R.string.menuAbout));
        btnEight.setText(getString(R.string.menuHelpInfo));
        btnNine.setText("Setup Info");
        btnTen.setText("Sportmate Web");
        btnTen.setTextColor(getResources().getColor(R.color.sm_book_video_color));
	}
	
	@Override
	protected void setButtonsVisibility(){
		//Show Default Menu		
		btnOne.setVisibility(View.VISIBLE);
		btnTwo.setVisibility(View.VISIBLE);
		btnThree.setVisibility(View.VISIBLE);
		btnFour.setVisibility(View.VISIBLE);
		btnFive.setVisibility(View.VISIBLE);
		btnSix.setVisibility(View.VISIBLE);
		btnSeven.setVisibility(View.VISIBLE);
		btnEight.setVisibility(View.VISIBLE);
		btnNine.setVisibility(View.VISIBLE);
		btnNine.setEnabled(true);
		btnTen.setVisibility(View.VISIBLE);
	}
	
	@Override
	protected void setTickerbar(){
		tickerTunnel.setVisibility(View.VISIBLE);
		Drawable menuDrawable = getResources().getDrawable(R.drawable.menu_tickerbar);
		tickerLogo.setBackgroundDrawable(menuDrawable);
	    tickerText.setText("");
	}
	
	@Override
	protected void setMenuActionBar(){
		menuActionBar.setVisibility(View.GONE);
	}
	
	@Override
	protected void setBannerImage(){
		// The counter defaults to 1 and is stored incremented, so the first visit writes 2 and the
		// next writes 3; the banner drawable is the same on every visit.
		defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		int rotationCounter = defaultPrefs.getInt("SM_IMAGE", 1);
		rotationCounter++;
		
		Drawable bannerDrawable = getResources().getDrawable(R.drawable.menu_banner_mysm);
		final SharedPreferences.Editor prefsEditor = defaultPrefs.edit();
		prefsEditor.remove("SM_IMAGE");
		prefsEditor.putInt("SM_IMAGE", rotationCounter);
		prefsEditor.commit();
        
        bannerImage.setBackgroundDrawable(bannerDrawable);
        
        // Uses whatever btnSixListener holds at this point, which is assigned in
        // setBtnSixListener, so the banner shares button six's action.
        bannerImage.setOnClickListener(btnSixListener);
	}
	///////////////////////////////////////////////////////////////////////////////
	//Handle OnActivityResult for Sub-Activities 
	////////////////////////////////////////////////////////////////////////////////
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Every result code is passed to SetupController whatever the request code, for example
		// the 60 that SetupActivity sets when back is pressed.
		super.onActivityResult(requestCode, resultCode, data);
		
		SetupController setupController = SetupController.getInstance();
		setupController.setPageResult(resultCode);
		
		int nextPage = setupController.getCurrentPage();
		
		// The menu reloads for any next page except the exit code.
		if (nextPage != SetupController.SETUP_PAGE_EXIT){
			reloadMenu();
		}
	}

	@Override
	protected void setBtnOneListener() {
		// Each setter stores its listener in the inherited field before binding it, so the
		// listener can be reused, as setBannerImage does with btnSixListener.
		btnOneListener = new MenuAboutClick(this);
		
		btnOne.setOnClickListener(btnOneListener);
	}

	@Override
	protected void setBtnTwoListener() {
		btnTwoListener = new MenuSharingClick(this);
		
		btnTwo.setOnClickListener(btnTwoListener);
	}

	@Override
	protected void setBtnThreeListener() {
		btnThreeListener = new MenuPreferencesClick(this);
		
		btnThree.setOnClickListener(btnThreeListener);
	}

	@Override
	protected void setBtnFourListener() {
		btnFourListener = new MenuLatestClick(this);
		
		btnFour.setOnClickListener(btnFourListener);
	}

	@Override
	protected void setBtnFiveListener() {
		btnFiveListener = new MenuFaqClick(this);
		
		btnFive.setOnClickListener(btnFiveListener);
	}

	@Override
	protected void setBtnSixListener() {
		btnSixListener = new MenuCompetitionListClick(this);
		
		btnSix.setOnClickListener(btnSixListener);
	}

	@Override
	protected void setBtnSevenListener() {
		btnSevenListener = new MenuContactClick(this);
		
		btnSeven.setOnClickListener(btnSevenListener);
	}

	@Override
	protected void setBtnEightListener() {
		btnEightListener = new MenuHelpClick(this);
		
		btnEight.setOnClickListener(btnEightListener);
	}

	@Override
	protected void setBtnNineListener() {
		btnNineListener = new MenuSetupResetClick(this);
		
		btnNine.setOnClickListener(btnNineListener);
	}

	@Override
	protected void setBtnTenListener() {
		btnTenListener = new MenuWebsiteClick(this);
		
        btnTen.setOnClickListener(btnTenListener);
	}
	
	private void handleButton(ButtonObj b){
		switch (b.key){
	    default:
	}
	}
	
	/**
	 * Static forwarder; reloadMenu goes through runOnUiThread, so callers on other threads can use
	 * it.
	 */
	public static void reloadMenu(SportMateMenuPage menuPage){
		menuPage.reloadMenu();
	}
	
	private void reloadMenu(){
		runOnUiThread(new MenuSetupLaunchTask(this) );
	}
	
}
