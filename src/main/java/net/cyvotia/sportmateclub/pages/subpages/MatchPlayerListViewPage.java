/*
 * Shows the players of each team as an expandable list, with one group per team, inside a parent
 * MatchView. The team and player arrays belong to the MatchView: the adapter is built over them in
 * onCreate, and onResume copies them onto this page before populatePlayerList fills the adapter or
 * shows a team-sheet-unavailable message. Data-state changes run a PlayerListLoadTask on the UI
 * thread, and that task can call the static helpers updateLoadingMessage and refreshPlayerList.
 */
package net.cyvotia.sportmateclub.pages.subpages;

import android.os.Bundle;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.PlayerListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.MatchPlayerListController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.pages.PageExpandableListActivity;
import net.cyvotia.sportmateclub.vo.PlayerListObject;
import net.cyvotia.sportmateclub.vo.TeamObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.PlayerListLoadTask;

public class MatchPlayerListViewPage extends PageExpandableListActivity implements DataStateListener {
	public MatchView matchView;

	public TeamObject[] teams = new TeamObject[0];
	/**
	 * Sized from teams.length, which is zero at this point; onResume replaces this array with the
	 * one from the MatchView.
	 */
	public PlayerListObject[][] players = new PlayerListObject[teams.length][];

	MatchPlayerListController controller;

	PlayerListAdapter adapter;

	private TextView statusView;

    @Override
    public void onDataStateChanged(DataState data) {
        this.runOnUiThread(new PlayerListLoadTask(this, data));
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SelMgr.getInstance().actStatLnrs.add(this);
		DataStateCtr.getInstance().setDataStateListener(this);

		controller = new MatchPlayerListController();

		matchView = (MatchView) getParent();

        setContentView(R.layout.match_player_view);

        statusView = (TextView) findViewById(android.R.id.empty);

		// The adapter starts over the parent's arrays; populatePlayerList later replaces its teams
		// and players fields.
		adapter = new PlayerListAdapter(this, matchView.teams, matchView.players);

		setListAdapter(adapter);
	}
	@Override
	protected void onResume() {
		teams = matchView.teams;
    	// These are plain reference assignments, so writes into players[i] during
    	// populatePlayerList also change the MatchView's array.
    	players = matchView.players;
    	
    	populatePlayerList();

        super.onResume();
	}


	@Override
    protected void onDestroy() {
		DataStateCtr.getInstance().removeDataStateListener(this);
    	super.onDestroy();
	}
	
	public static void updateLoadingMessage(MatchPlayerListViewPage page) {
		page.showLoadingMessage();
	}
	
	private void showLoadingMessage() {
		statusView.setText("Loading");
	}
	
	private void showTeamSheetUnavailable() {
		statusView.setText("Team Sheet is not available for this match at this time.");
	}
	
	
	public static void refreshPlayerList(MatchPlayerListViewPage page) {
		page.populatePlayerList();
	}
	
	private void populatePlayerList() {
		boolean hasPlayers = false;
		if(teams != null && teams.length > 0) {
			for(int i = 0; i < teams.length; i++) {
				// A team with no players leaves its slot unchanged, so players must have at least
				// teams.length slots or this assignment throws.
				if(teams[i].players != null && teams[i].players.length > 0) {
					players[i] = teams[i].players;
					hasPlayers = true;
				}
			}

            // One team with players is enough. For example, with two teams where only one has
            // players, both teams are passed to the adapter.
            if(hasPlayers == true) {
				adapter.teams = teams;
				adapter.players = players;
			}else {
				// Empty arrays give the adapter no groups, so the empty view with the unavailable
				// message becomes visible.
				adapter.teams = new TeamObject[0];
				adapter.players = new PlayerListObject[0][];
				showTeamSheetUnavailable();
			}

        }else {
			showTeamSheetUnavailable();
		}
		
		adapter.notifyDataSetChanged();
	}
}
