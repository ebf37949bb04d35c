/*
 * Lists the teams of one league. The league id and name come from intent extras, and the id drives
 * a LeagueTeamsProcess. Its results reach the page through data-state callbacks, which are handed
 * to TeamListDataHandler on the UI thread and end in updateTeams swapping the adapter's array.
 * Watch and favourites changes only redraw the rows. Data-state listening and the process run only
 * between onResume and onPause, while the watch and favourites listeners stay registered from
 * onCreate to onDestroy.
 */
package net.cyvotia.sportmateclub.pages;

import android.os.Bundle;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.LeagueTeamsListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.FavouritesController;
import net.cyvotia.sportmateclub.controller.WatchNotificationController;
import net.cyvotia.sportmateclub.handlers.LeagueTeamsProcess;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.listeners.FvLnr;
import net.cyvotia.sportmateclub.listeners.WatchListener;
import net.cyvotia.sportmateclub.vo.AlertObject;
import net.cyvotia.sportmateclub.vo.FaveObject;
import net.cyvotia.sportmateclub.vo.TeamObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.TeamListDataHandler;
import unnamed.TeamListRefreshTask;

public class TeamListPage extends PageListActivity implements
        DataStateListener, FvLnr, WatchListener {

    private String leagueName = "";
    private int leagueId = 0;
    private LeagueTeamsListAdapter teamsAdapter;
    /**
     * Starts as an empty array so the adapter has something to show before the first load.
     */
    private TeamObject[] teams = new TeamObject[0];
    private LeagueTeamsProcess teamsProcess;

    @Override
    public void onWatchStatusChange(AlertObject alert, boolean isSet) {
        refreshOnWatchChange(alert, isSet);
    }

    @Override
    public void onFavouritesChanged(FaveObject fv) {
        if (fv != null) {
            // Null favourite events are ignored; otherwise the refresh task is posted to the UI
            // thread, where the list may be changed.
            runOnUiThread(new TeamListRefreshTask(this));
        }
    }

    @Override
    public void onDataStateChanged(DataState dataState) {
        runOnUiThread(new TeamListDataHandler(this, dataState));
    }

    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.team_list);

        WatchNotificationController.getInstance().addListener(this);
        FavouritesController.getInstance().addFavouritesListener(this);

        // Missing extras leave leagueId at 0 and leagueName empty, so the process is set up for
        // league 0 and the header shows no text.
        if (getIntent().getExtras() != null) {
            final Bundle b = getIntent().getExtras();
            if (b.containsKey("net.cyvotia.sportmateclub.LEAGUEID")) {
                leagueId = b.getInt("net.cyvotia.sportmateclub.LEAGUEID");
            }
            if (b.containsKey("net.cyvotia.sportmateclub.LEAGUENAME")) {
                leagueName = b.getString("net.cyvotia.sportmateclub.LEAGUENAME");
            }
        }

        // The process is initialised once here but started and stopped on every resume and pause,
        // so initialiseProcess must come before its first start.
        teamsProcess = new LeagueTeamsProcess();
        // set up the league Manager Object
        teamsProcess.initialiseProcess(leagueId);

        teamsAdapter = new LeagueTeamsListAdapter(this, R.layout.menu_item,
                teams);

        getListView().setAdapter(teamsAdapter);

        addButtonActions();

        TextView headerText = (TextView) findViewById(R.id.page_title_text);
        headerText.setText(leagueName);
    }

    @Override
    protected void onResume() {
        // Listening is tied to the foreground: the listener is registered on resume and removed on
        // pause, so the page gets no data-state callbacks while paused.
        DataStateCtr.getInstance().setDataStateListener(this);

        teamsProcess.start();
        super.onResume();
    }

    @Override
    protected void onPause() {
        DataStateCtr.getInstance().removeDataStateListener(this);
        teamsProcess.stop();
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        DataStateCtr.getInstance().removeDataStateListener(this);
        WatchNotificationController.getInstance().removeListener(this);
        FavouritesController.getInstance().removeFavouritesListener(this);
        teamsProcess.stop();
        super.onDestroy();

    }

    private void refreshOnWatchChange(final AlertObject alert,
                                      final boolean isSet) {
        // Redraws every visible row so the watch markers reflect the change; the alert and flag
        // themselves are not read here.
        if (teams != null) {
            teamsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These static bridges let classes outside the page reach the private updateTeams and the
     * adapter.
     */
    public static void setTeams(final TeamListPage teamListPage,
                                final TeamObject[] teams) {
        teamListPage.updateTeams(teams);
    }

    /**
     * Null or empty results are ignored, so the last non-empty list stays shown.
     */
    private void updateTeams(final TeamObject[] teams) {
        if (teams != null && teams.length > 0) {
            teamsAdapter.data = teams;
            teamsAdapter.notifyDataSetChanged();
        }
    }

    public static LeagueTeamsListAdapter getTeamsAdapter(
            TeamListPage teamListPage) {
        return teamListPage.teamsAdapter;
    }
}
