/*
 * Fetches one PageObj from the service base address on a worker thread, using the path and tag
 * chosen by the caller. It publishes the page through the caller's DataState after both success
 * and failure; on failure, requestObject keeps whatever the caller had set.
 */
package unnamed;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.services.PageService;
import net.cyvotia.sportmateclub.vo.data.DataState;
import net.cyvotia.sportmateclub.vo.page.PageObj;

/**
 * Loads a page on a separate thread
 */
public class PageThread extends Thread {

	private final DataState state;
	private final String path;
	private final String tag;
	final PageService service;

	public PageThread(PageService service, final DataState state,
			final String path, final String tag) {
		this.service = service;
		this.state = state;
		this.path = path;
		this.tag = tag;
	}

	public void run() {
		try {
			Object page = SMJSCnxn.createConnection("http://cd.sportdata.example/services",
					path,
					PageObj.class,
		        	tag);
    		// The state is marked completed before requestObject is set, but listeners are only
    		// notified afterwards, so they see both values together.
    		state.currentState = DataState.STATE_COMPLETED;
    		state.requestObject = page;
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
