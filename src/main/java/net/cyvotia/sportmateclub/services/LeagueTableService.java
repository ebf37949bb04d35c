/*
 * Holds a league id, a query string and the loaded tables as instance fields, reached through
 * static accessors that take the service. Each start fires loading for REQ_LEAGUETABLE and starts
 * a LeagueTableThread, which is given this service and a fresh DataState.
 */
package net.cyvotia.sportmateclub.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.vo.LeagueTableObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.LeagueTableThread;

/**
 * Loads the table of the selected league (request type 60).
 */
public class LeagueTableService extends Service {

	/**
	 * Until set, the league is 0 and the query is empty; tables stays null until setTables is
	 * called.
	 */
	private int leagueId = 0;
	private String query = "";
	private LeagueTableObject[] tables;

	public static void setLeagueId(LeagueTableService s, int leagueId) {
		s.leagueId = leagueId;
	}

	public static int getLeagueId(LeagueTableService s) {
		return s.leagueId;
	}

	public static void setQuery(LeagueTableService s, String query) {
		s.query = query;
	}

	public static String getQuery(LeagueTableService s) {
		return s.query;
	}

	public static void setTables(LeagueTableService s, LeagueTableObject[] tables) {
		s.tables = tables;
	}

	public static LeagueTableObject[] getTables(LeagueTableService s) {
		return s.tables;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The intent is not read here; the thread gets the service itself, along with any field
		// values set through the accessors.
		DataStateCtr.getInstance().fireLoading(DataState.REQ_LEAGUETABLE);

		DataState state = new DataState();
		state.requestType = DataState.REQ_LEAGUETABLE;
		new LeagueTableThread(this, state).start();
		return START_NOT_STICKY;
	}
}
