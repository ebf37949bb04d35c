/*
 * Runnable that reacts only to DataState events for the news category request. In progress shows
 * the loader, completed refreshes the feeds and then the view, and failed hides the loader and
 * shows a short connection-error toast. All other cases leave the page unchanged.
 */
package unnamed;

import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.pages.news.NewsMenuPage;
import net.cyvotia.sportmateclub.vo.data.DataState;

public class NewsMenuStateUpdate implements Runnable {
	
	final NewsMenuPage page;
	
	private final DataState state;
	
	public NewsMenuStateUpdate(NewsMenuPage page, DataState state) {
		this.page = page;
		this.state = state;
	}

	public void run() {
    	if(state.requestType == DataState.REQ_NEWSCATS) {
    		if(state.currentState == DataState.STATE_IN_PROGRESS) {
    			page.showLoading();
    		} else if(state.currentState == DataState.STATE_COMPLETED) {
    			// Feeds are refreshed before the view is redrawn from them.
    			NewsMenuPage.refreshFeeds(page);
    			NewsMenuPage.refreshView(page);
    		} else if(state.currentState == DataState.STATE_FAILED) {
    			page.hideLoading();
    			Toast.makeText(page, page.getResources().getText(R.string.conError), Toast.LENGTH_SHORT).show();
    		} 
    	}
    }
    
}
