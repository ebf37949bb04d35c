/*
 * Runnable that reacts only to DataState events for the news list request. In progress shows the
 * page's loader, completed refreshes the page and then the list through NewsItemsListPage's static
 * helpers, and failed hides the loader and shows a long connection-error toast. Any other state or
 * request type does nothing.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.news.NewsItemsListPage;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class NewsItemsListStateUpdate implements Runnable {
	
	final NewsItemsListPage page;
	
	private final DataState state;
	
	public NewsItemsListStateUpdate(NewsItemsListPage page, DataState state) {
		this.page = page;
		this.state = state;
	}

	public void run() {
    	// Events for other request types are ignored, so this update only affects the news list.
    	if(state.requestType == DataState.REQ_NEWSLIST) {
    		if(state.currentState == DataState.STATE_IN_PROGRESS) {
    			page.showLoading();
    		} else if(state.currentState == DataState.STATE_COMPLETED) {
    			// The page is refreshed before the list, in that order.
    			NewsItemsListPage.refreshPage(page);
    			NewsItemsListPage.refreshList(page);
    		} else if(state.currentState == DataState.STATE_FAILED) {
    			page.hideLoading();
    			Toast.makeText(page, page.getResources().getText(R.string.conError), Toast.LENGTH_LONG).show();
    		} 
    	}
    }
    
}
