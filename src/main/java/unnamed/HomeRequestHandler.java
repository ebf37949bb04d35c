/*
 * Handles a data request update for the home screen. A completed page-menu request stores the
 * returned PageObj as SelMgr's homePage and applies it to the ticker, or shows a news_error toast
 * if there is no PageObj. Afterwards, for every request type and state including in-progress, it
 * stops the home service if Home has a service intent.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.Home;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.page.PageObj;

public class HomeRequestHandler implements Runnable {
	final Home home;
		
	private final DataState state;
	
	public HomeRequestHandler(final Home home, final DataState result) {
		this.home = home;
		this.state = result;
	}
	
	public void run() {
		
		if(state.requestType == DataState.REQ_PAGE_MENU) {
			
			if(state.currentState == DataState.STATE_IN_PROGRESS) {
				// Nothing
			} else if(state.currentState == DataState.STATE_COMPLETED) {
				
				// A missing or non-PageObj result counts as an error.
				if(state != null && state.requestObject != null && state.requestObject instanceof PageObj) {
					SelMgr.getInstance().homePage = (PageObj)state.requestObject;
					Home.applyTicker(home, (PageObj)state.requestObject);
				} else {
					Toast.makeText(home, home.getResources().getText(R.string.news_error), Toast.LENGTH_SHORT).show();
				}
				
			} else if(state.currentState == DataState.STATE_FAILED) {
				// Failure is not reported to the user
			}
		}
		
		if(Home.getServiceIntent(home) != null) {
			home.stopService(Home.getServiceIntent(home));
		}
		
	}
	
}
