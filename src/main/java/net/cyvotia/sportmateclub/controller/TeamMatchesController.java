/*
 * Fetches the match history between two teams from a remote service as a HistoryObject array.
 * getPageData always returns a non-null array.
 */
package net.cyvotia.sportmateclub.controller;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.vo.HistoryObject;

public class TeamMatchesController extends BaseController {
	private int teamId = 0;
	private int oppId = 0;
	public HistoryObject[] historyData;
	private static final String HISTORY_KEY = "HISTORY";
	private String query;

	public TeamMatchesController() {
		super();
		this.historyData = new HistoryObject[0];	
		query = "";
	}

	public TeamMatchesController(int teamId, int oppId) {
		super();
		this.teamId = teamId;
		this.oppId = oppId;
		this.historyData = new HistoryObject[0];		

		query = "";
	}

	@Override
	public Object[] getPageData() throws java.net.ConnectException {
		// get match history between the two teams
		if (this.teamId > 0) {
			this.query = "tid1=" + String.valueOf(this.teamId) + "&tid2="
					+ this.oppId;
			historyData = (HistoryObject[])SMJSCnxn.getSimpleArray(
					"http://cd.sportsdata.example/services", "/history.php?" + query,
					HistoryObject[].class, TeamMatchesController.HISTORY_KEY);
		}

		// A null or empty reply is replaced with an empty array, so callers can iterate without a
		// null check.
		if (historyData == null || historyData.length == 0) {
			historyData = new HistoryObject[0];
		}
				
		return historyData;
	}

}
