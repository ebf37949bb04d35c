/*
 * Applies one DataState update for the page menu request to StatsMenu. A progress state shows
 * loading. Completion applies a PageObj payload, or shows a data error toast for any other
 * payload, and then hides loading. Failure hides loading and shows a data error toast.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.stats.StatsMenu;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.page.PageObj;

public class StatsMenuStateTask implements Runnable {
	private final DataState state; 
	final StatsMenu menu;
	
	public StatsMenuStateTask(StatsMenu menu, DataState state) {
		this.menu = menu;
		this.state = state;
		
	}
	
	@Override
	public void run() {
		// states: 2 loading, 50 data received, 99 failed
		if(state.requestType == DataState.REQ_PAGE_MENU) {
			if(state.currentState == DataState.STATE_IN_PROGRESS) {
				menu.showLoading();
			} else if(state.currentState == DataState.STATE_COMPLETED) {
				// A null payload also fails this test and falls through to the error toast.
				if(state.requestObject instanceof PageObj) {
   				 	StatsMenu.applyPage(menu, state.requestObject);
   			 	} else {
   			 		Toast.makeText(menu, menu.getResources().getText(R.string.dataError), Toast.LENGTH_SHORT).show();
   			 	}
   			 	menu.hideLoading();
			} else if(state.currentState == DataState.STATE_FAILED) {
				menu.hideLoading();
				Toast.makeText(menu, menu.getResources().getText(R.string.dataError), Toast.LENGTH_SHORT).show();
			}
		}
		// This call sits outside the request-type check, so the menu's service is stopped after
		// every update this task receives, including progress updates and updates for other
		// request types.
		menu.stopService(menu.getServiceIntent());		
	}
}
