/*
 * Drives the first-time setup flow as a state machine over page codes held in currentPage. The
 * caller reports the page it has just finished through setPageResult, which moves to the following
 * code. getNextPage then maps the current code to the activity class to open. The main path runs
 * 10, 20, 100, 30, 110, 40, 120, 50, 60 and ends at 999. A shorter path starts at 11, goes to 12
 * and then to 999. reset returns to the splash code 10.
 */
package net.cyvotia.sportmateclub.controller;

import net.cyvotia.sportmateclub.pages.CompListPage;
import net.cyvotia.sportmateclub.pages.IntroEditorsPicksPage;
import net.cyvotia.sportmateclub.pages.SMPreferencesPage;
import net.cyvotia.sportmateclub.pages.SetupActivity;

/**
 * This class controls which page will be shown next given the page that was last shown 
 * to the user. It is used for handling the first time setup.
 */
public class SetupController {
	/**
	 * Shared by every caller of getInstance, so the setup position survives between activities.
	 */
	private static SetupController instance = null;
	// this refers to page number and page type conventions:
	// pageNo: 10 - splash screen 
	// pageNo: 20 - Editor's Picks
	// pageNo: 30 - Favourites
	// pageNo: 40 - Preferences
	// pageNo: 999 - Last page
	//
	// pageType: 1 - next page is a static image
	// pageType: 2 - next page is an activity from this app.
	private int currentPage;
	/**
	 * Page type codes matching the convention described above.
	 */
	public static final int SETUP_PAGE_TYPE_IMAGE = 1;
	public static final int SETUP_PAGE_TYPE_ACTIVITY = 2;
	public static final int SETUP_PAGE_SETUP_SPLASH = 10;
	/**
	 * Never returned by getNextPage as its own case. Reporting it to setPageResult moves the flow
	 * straight to 12.
	 */
	public static final int SETUP_PAGE_SETUP_SPLASH_ALT_START = 11;
	public static final int SETUP_PAGE_SETUP_SPLASH_ALT = 12;
	public static final int SETUP_PAGE_SETUP_EDITORS = 20;
	public static final int SETUP_PAGE_SETUP_FAVOURITES = 30;
	public static final int SETUP_PAGE_SETUP_PREFERENCES = 40;
	public static final int SETUP_PAGE_SETUP_MAINMENU = 50;
	public static final int SETUP_PAGE_SETUP_FINISH = 60;								
	public static final int SETUP_PAGE_EXIT = 999;
	/**
	 * Codes of 100 and above stand for separate app activities, while the lower setup codes all
	 * show SetupActivity.
	 */
	public static final int SETUP_PAGE_ACTIVITY_EDITORS = 100;
	public static final int SETUP_PAGE_ACTIVITY_COMPETITIONS = 110;
	public static final int SETUP_PAGE_ACTIVITY_PREFERENCES = 120;
	

	/**
	 * Starts at the splash page so that a fresh instance behaves the same as one after reset.
	 */
	private SetupController(){
		this.reset();
	}
	
	public static SetupController getInstance(){
		if(instance==null){
			instance = new SetupController();
		}
		return instance;
	}

	/**
	 * Call this to restart setup from the splash page.
	 */
	public void reset(){
		currentPage = SetupController.SETUP_PAGE_SETUP_SPLASH;
	}
	
	/**
	 * Returns the class of the page to be shown for the current setup page.
	 */
	
	
	public Class getNextPage(){
		// Any code without a case, such as 11 or 999, also gets SetupActivity.
		Class ret = SetupActivity.class;
		switch (currentPage) {
			case SETUP_PAGE_SETUP_SPLASH:
				ret = SetupActivity.class;
				break;
			case SETUP_PAGE_SETUP_SPLASH_ALT:
				ret = SetupActivity.class;
				break;
			case SETUP_PAGE_SETUP_EDITORS:
				ret = SetupActivity.class;
				break;
			case SETUP_PAGE_SETUP_FAVOURITES:
				ret = SetupActivity.class;
				break;
			case SETUP_PAGE_SETUP_PREFERENCES:
				ret = SetupActivity.class;
				break;
			case SETUP_PAGE_SETUP_MAINMENU:
				ret = SetupActivity.class;
				break;
			case SETUP_PAGE_SETUP_FINISH:
				ret = SetupActivity.class;
				break;
			// Only these three activity codes lead to a class other than SetupActivity.
			case SETUP_PAGE_ACTIVITY_PREFERENCES:
				ret = SMPreferencesPage.class;
				break;
			case SETUP_PAGE_ACTIVITY_COMPETITIONS:
				ret = CompListPage.class;
				break;
			case SETUP_PAGE_ACTIVITY_EDITORS:
				ret = IntroEditorsPicksPage.class;
				break;

		}
		return ret;
	}
	
	
	public int getCurrentPage(){
		return currentPage;
	}

	/**
	 * Takes the code of the page just completed, not the current one. For example, reporting 30
	 * (favourites) sets currentPage to 110, so getNextPage then returns CompListPage.
	 */
	public void setPageResult(int pageNo){

		switch (pageNo) {
		case SetupController.SETUP_PAGE_SETUP_SPLASH:
			currentPage = SetupController.SETUP_PAGE_SETUP_EDITORS;
			break;
		case SetupController.SETUP_PAGE_SETUP_SPLASH_ALT_START:
			currentPage = SetupController.SETUP_PAGE_SETUP_SPLASH_ALT;
			break;
		case SetupController.SETUP_PAGE_SETUP_SPLASH_ALT:
			// The alternate splash path ends here without visiting the other setup pages.
			currentPage = SetupController.SETUP_PAGE_EXIT;
			break;
		case SetupController.SETUP_PAGE_SETUP_EDITORS:
			currentPage = SetupController.SETUP_PAGE_ACTIVITY_EDITORS;
			break;
		case SetupController.SETUP_PAGE_ACTIVITY_EDITORS:
			currentPage = SetupController.SETUP_PAGE_SETUP_FAVOURITES;
			break;
		case SetupController.SETUP_PAGE_SETUP_FAVOURITES:
			currentPage = SetupController.SETUP_PAGE_ACTIVITY_COMPETITIONS;
			break;
		case SetupController.SETUP_PAGE_ACTIVITY_COMPETITIONS:
			currentPage = SetupController.SETUP_PAGE_SETUP_PREFERENCES;
			break;
		case SetupController.SETUP_PAGE_SETUP_PREFERENCES:
			currentPage = SetupController.SETUP_PAGE_ACTIVITY_PREFERENCES;
			break;
		case SetupController.SETUP_PAGE_ACTIVITY_PREFERENCES:
			currentPage = SetupController.SETUP_PAGE_SETUP_MAINMENU;
			break;
		case SetupController.SETUP_PAGE_SETUP_MAINMENU:
			currentPage = SetupController.SETUP_PAGE_SETUP_FINISH;
			break;
		case SetupController.SETUP_PAGE_SETUP_FINISH:
			currentPage = SetupController.SETUP_PAGE_EXIT;
			break;
		// Any unknown code, including 999, sends the flow back to the splash page.
		default:
			currentPage = SetupController.SETUP_PAGE_SETUP_SPLASH;
			break;
		}
		
	}

}
