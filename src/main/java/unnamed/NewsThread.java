/*
 * Loads either news categories or the news feed on a worker thread, picking the controller from
 * the request type passed in. It then fires the caller's DataState as completed or failed; the
 * loaded data is not attached to requestObject.
 */
package unnamed;

import net.cyvotia.sportmateclub.controller.BaseController;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.NewsCatViewController;
import net.cyvotia.sportmateclub.controller.NewsFeedViewController;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.services.NewsService;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Returns news items and categories on a separate thread
 */
public class NewsThread extends Thread {

	private final int viewType;
	private final DataState state;
	final NewsService service;

	public NewsThread(NewsService s,
			final int requestType, final DataState state) {
		this.service = s;
		this.viewType = requestType;
		this.state = state;
	}

	public void run() {
		BaseController bc = null;
		// Only REQ_NEWSCATS and REQ_NEWSLIST are handled. Any other value leaves bc null, so
		// getPageData throws and the generic catch marks the state failed.
		switch(viewType) {
		case DataState.REQ_NEWSCATS:
			bc = new NewsCatViewController();
			break;
		case DataState.REQ_NEWSLIST:
			bc = new NewsFeedViewController();
			break;
		}
		try {
			bc.getPageData();
			state.currentState = DataState.STATE_COMPLETED;
		} catch (NetworkConnectionException e) {
			state.currentState = DataState.STATE_FAILED;
			e.printStackTrace();
		} catch (Exception e) { 
			state.currentState = DataState.STATE_FAILED;
			e.printStackTrace();
		}
		DataStateCtr.getInstance().fireDataStateChange(state);
	}
	
}
