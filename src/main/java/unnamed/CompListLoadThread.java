/*
 * Loads either the favourite-league list or the country list on a worker thread, chosen by the
 * service's favourites flag. The result is published as a CategoryObject array through the
 * caller's DataState. The state change is fired and the service's isRunning flag cleared in
 * finally, so both happen whether the request succeeds or throws.
 */
package unnamed;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.services.CompListService;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.CategoryObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Loads competition listing on a separate thread
 */
public class CompListLoadThread extends Thread {

	private final DataState state;
	final CompListService service;

	public CompListLoadThread(CompListService compListService, final DataState state) {
		this.service = compListService;
		this.state = state;
	}

	public void run() {
		StringBuffer paramSB = new StringBuffer();
		// On the favourites path the ids from FavouriteUtils are appended straight after the fixed
		// "t=1" parameter, so that string is expected to begin with its own separator. The same
		// "FAVOURITES" tag is passed on both paths.
		if(CompListService.isUsingFavourites(service)) {
			//create url for getting favourite leagues with the favourite ids
			paramSB.append("/"+"getFaveLgs.php");
			String ids = FavouriteUtils.getFavouritesParams(service);
			paramSB.append("?"+"t="+"1");
			paramSB.append(ids);
		} else {
			paramSB.append("/"+"countries.php");
		}
		try {
			Object[] regionlist = SMJSCnxn.getSimpleArray(
					"http://cd.sportdata.example/services", paramSB.toString(),
					CategoryObject[].class,
					"FAVOURITES");
			state.requestObject = regionlist;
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
