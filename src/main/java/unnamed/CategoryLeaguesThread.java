/*
 * Fetches the league list for one category off the calling thread and reports it through
 * DataStateCtr. run builds the query from the service's category id and stores the parsed LgOdds
 * array in the caller's DataState. The finally block then fires the state change and clears the
 * service's isRunning flag, on success and on failure alike.
 */
package unnamed;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.services.CategoryLeaguesService;
import net.cyvotia.sportmateclub.vo.LgOdds;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Loads the list of leagues of a given category on a separate thread
 */
public class CategoryLeaguesThread extends Thread {

	private final DataState state;
	final CategoryLeaguesService service;

	public CategoryLeaguesThread(CategoryLeaguesService categoryLeaguesService, final DataState state) {
		this.service = categoryLeaguesService;
		this.state = state;
	}

	public void run() {
		try {
			// The category id is appended without encoding; for id 8 the path becomes
			// "/allLeagues.php?catId=8".
			Object[] lgodds = SMJSCnxn.getSimpleArray(
					"http://cd.sportdata.example/services", "/allLeagues.php"+"?"+"catId="+CategoryLeaguesService.getCategoryId(service),
					LgOdds[].class,
					"COMPETITIONS");
			state.requestObject = lgodds;
			state.currentState = DataState.STATE_COMPLETED;
		} catch (NetworkConnectionException e) {
			state.currentState = DataState.STATE_FAILED;
			e.printStackTrace();
		} catch (Exception e) { 
			state.currentState = DataState.STATE_FAILED;
			e.printStackTrace();
		} finally {
			DataStateCtr.getInstance().fireDataStateChange(
					state);
			service.isRunning = false;
		}
	}
	
}
