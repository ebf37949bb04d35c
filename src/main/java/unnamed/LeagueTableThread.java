/*
 * Loads the standings of the league currently selected on SelMgr in a worker thread. The league id
 * and the query string are stored on the service before the request. The parsed tables are stored
 * there too, then passed to listeners through the caller's DataState.
 */
package unnamed;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.exceptions.NetworkConnectionException;
import net.cyvotia.sportmateclub.services.LeagueTableService;
import net.cyvotia.sportmateclub.vo.LeagueTableObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

/**
 * Loads the table of the selected league on a separate thread
 */
public class LeagueTableThread extends Thread {

	private final DataState state;
	final LeagueTableService service;

	public LeagueTableThread(LeagueTableService lts, final DataState state) {
		this.service = lts;
		this.state = state;
	}

	public void run() {
		try {
	    	// Reading the selection sits inside the try, so an exception here is also reported as
	    	// STATE_FAILED instead of escaping the thread.
	    	int lgId = SelMgr.getInstance().getLg().getLgId();
	    	LeagueTableService.setLeagueId(service, lgId);
	    	// The query string for league id 5 is "?lid=5".
	    	LeagueTableService.setQuery(service, "?"+"lid"+"="+String.valueOf(LeagueTableService.getLeagueId(service)));
			LeagueTableObject[] lt = (LeagueTableObject[])
				SMJSCnxn.getSimpleArray("http://cd.sportdata.example/services",
					"/getLeagueTable.php"+LeagueTableService.getQuery(service),
					LeagueTableObject[].class,
		        	"LEAGUETABLE");
			LeagueTableService.setTables(service, lt);
			// requestObject is read back from the service instead of using lt, so listeners get
			// whatever the service holds after setTables.
			state.requestObject = LeagueTableService.getTables(service);
			state.currentState = DataState.STATE_COMPLETED;
		} catch (NetworkConnectionException e) {
			state.currentState = DataState.STATE_FAILED;
			e.printStackTrace();
		} catch (Exception e) { 
			state.currentState = DataState.STATE_FAILED;
			e.printStackTrace();
		}
		DataStateCtr.getInstance().fireDataStateChange(
				state);
	}
	
}
