/*
 * Shows the past matches of one team, or head-to-head matches between two teams when a second team
 * id is given. The team ids from the intent are passed to HistoryService, which runs from onResume
 * to onPause. Data-state callbacks are posted to TeamMatchDataHandler on the UI thread, and
 * results come back through the static setMatches, updateMatchesView and onMatchesLoaded bridges.
 * The adapter sees a new array only after updateMatches copies the reference into it.
 */
package net.cyvotia.sportmateclub.pages;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.TeamMatchListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.services.HistoryService;
import net.cyvotia.sportmateclub.vo.HistoryObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.TeamMatchDataHandler;

public class TeamMatchView extends PageListActivity implements DataStateListener {

    private TeamMatchListAdapter matchAdapter;
    private ListView listView;
    private int firstTeamId;
    private int secondTeamId;
    private HistoryObject[] matches = new HistoryObject[0];
    private TextView headerText;
    private String title = "";

    /**
     * Stores the array only; the adapter keeps its old data until updateMatchesView runs.
     */
    public static void setMatches(final TeamMatchView teamMatchView,
                                  final HistoryObject[] matches) {
        teamMatchView.matches = matches;
    }

    @Override
    public void onDataStateChanged(final DataState dataState) {
        runOnUiThread(new TeamMatchDataHandler(this, dataState));
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.top_scorers_list);

        final Bundle extras = getIntent().getExtras();
        // getInt returns 0 for a missing key, so an intent without SECOND_TEAM opens the
        // single-team history view. Extras must not be null, since getInt is called on them
        // directly.
        firstTeamId = extras.getInt("FIRST_TEAM");
        secondTeamId = extras.getInt("SECOND_TEAM");

        serviceIntent = new Intent(this, HistoryService.class);
        serviceIntent.putExtra(
                "FIRST_TEAM", firstTeamId);
        serviceIntent.putExtra(
                "SECOND_TEAM", secondTeamId);

        DataStateCtr.getInstance().setDataStateListener(this);
        SelMgr.getInstance().actStatLnrs.add(this);

        ImageView titleIcon = (ImageView) findViewById(R.id.title_page_icon);
        titleIcon.setImageDrawable(getResources().getDrawable(R.drawable.history_icon));

        final TextView menuDescriptionTxtView = (TextView) findViewById(R.id.menu_item_desc);

        headerText = (TextView) findViewById(R.id.menu_item_namex);
        // title is still empty here, so the header stays blank until updateMatches fills it from
        // the first match.
        headerText.setText(title);

        int previewType = TeamMatchListAdapter.HISTORY;
        // A second team id above 0 selects head-to-head mode; 0 or a negative id keeps history
        // mode.
        if (secondTeamId > 0) {
            menuDescriptionTxtView.setText("Head 2 Head");
            previewType = TeamMatchListAdapter.HEAD;
        } else {
            menuDescriptionTxtView.setText("Last 15");
            previewType = TeamMatchListAdapter.HISTORY;
        }

        matchAdapter = new TeamMatchListAdapter(this,
                R.layout.top_scorer_list_item, matches, previewType, firstTeamId);

        listView = (ListView) findViewById(android.R.id.list);

        addButtonActions();
        // The loading indicator stays up until refreshMatchList calls hideLoading.
        showLoading();
        listView.setAdapter(matchAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startService(serviceIntent);
    }

    @Override
    protected void onDestroy() {
        stopService(serviceIntent);
        DataStateCtr.getInstance().removeDataStateListener(this);
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        stopService(serviceIntent);
        super.onPause();
    }

    public static void updateMatchesView(final TeamMatchView teamMatchView) {
        teamMatchView.updateMatches();
    }

    private void updateMatches() {
        if (matches != null) {
            matchAdapter.data = matches;
            if (matches.length > 0) {
                String teamTwoName;
                // The first match decides the header: whichever side has firstTeamId supplies the
                // title. For example, with firstTeamId 7, home team id 7 named "A", away team "B"
                // and a second team set, the header is "A V B"; with no second team it is just
                // "A".
                if (matches[0].fixturesObject.hTmUqId == firstTeamId) {
                    this.title = matches[0].fixturesObject.hTmN;
                    teamTwoName = matches[0].fixturesObject.aTmN;

                } else {
                    title = matches[0].fixturesObject.aTmN;
                    teamTwoName = matches[0].fixturesObject.hTmN;
                }

                if (secondTeamId > 0) {
                    title += " V " + teamTwoName;
                }

                headerText.setText(title);
            }
        }
    }

    public static void onMatchesLoaded(final TeamMatchView teamMatchView) {
        teamMatchView.refreshMatchList();
    }

    /**
     * hideLoading is called even when matches is null, so the indicator is cleared after every
     * load report, including a null result.
     */
    private void refreshMatchList() {
        if (matches != null) {
            this.matchAdapter.notifyDataSetChanged();
        }
        hideLoading();
    }


}
