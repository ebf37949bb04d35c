/*
 * Shows per-match statistics as a list inside a parent MatchView. onCreate registers the page with
 * DataStateCtr and SelMgr and binds an adapter over an empty array. On every resume, the match
 * status value decides the data source: for status 7, 2 or 1 a MatchStatBGService is started, and
 * for any other status a one-off request runs and the stats are read from SelMgr.matchStPg.
 * Data-state changes run a GameStatsLoadTask on the UI thread, and that task can call the static
 * helpers reloadStats, refreshStatsList and getEmptyView. onPause and onDestroy stop the service.
 */
package net.cyvotia.sportmateclub.pages.subpages;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.MatchStatListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.MatchStatController;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.pages.PageListActivity;
import net.cyvotia.sportmateclub.services.MatchStatBGService;
import net.cyvotia.sportmateclub.vo.FxOdds;
import net.cyvotia.sportmateclub.vo.MatchStat;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.GameStatsLoadTask;

public class MatchGameStatsViewPage extends PageListActivity implements DataStateListener {
	public MatchView matchView;
	private MatchStatListAdapter adapter;

	MatchStat[] stats = new MatchStat[0];

	TextView homeTeamNameView;
    TextView awayTeamNameView;
    TextView homeScoreView;
    TextView awayScoreView;
    TextView statusView;
    
    
    private TextView emptyView;
	
	/**
	 * Static accessor that lets the load task reach the private empty view of a given page.
	 */
	public static TextView getEmptyView(MatchGameStatsViewPage page) {
		return page.emptyView;
	}
	

    @Override
    public void onDataStateChanged(DataState data) {
        // The task is posted to the UI thread, so it may safely update the list and the views of
        // the parent.
        this.runOnUiThread(new GameStatsLoadTask(this, data));
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       	matchView = (MatchView) getParent();

		setContentView(R.layout.match_gamestats_view);

		// The intent is built once, so onResume, onPause and onDestroy all start and stop the same
		// service.
		serviceIntent = new Intent(this, MatchStatBGService.class);

        DataStateCtr.getInstance().setDataStateListener(this);
		SelMgr.getInstance().actStatLnrs.add(this);
		
		// Kept as a field so getEmptyView can hand it to code outside this class.
		emptyView = (TextView) findViewById(android.R.id.empty);
		
		setTeamNames();
		
		adapter = new MatchStatListAdapter(this, R.layout.list_item_match_gamestat, stats);
		setListAdapter(adapter);
		ListView list = getListView();
		list.setTextFilterEnabled(true);
	}

	@Override
	public Object onRetainNonConfigurationInstance() {
		//Capture the current state as an object
		return stats;
	}

    private void requestStats() {
        // Stats are cleared first; if the request throws, a connection-failure toast is shown and
        // the array stays empty.
        stats = new MatchStat[0];

        try{
            // The result is not taken from a return value; loadStats reads it afterwards from
            // SelMgr.matchStPg.
            new MatchStatController().getPageData();
        }catch(Exception e) {
            Toast.makeText(this, getResources().getText(R.string.connection_failure), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    public static void reloadStats(MatchGameStatsViewPage page) {
        page.loadStats();
    }

    private void loadStats() {
        // Only a page with at least one stat replaces the array and refreshes the list; otherwise
        // the list and the loading bar are left untouched.
        if(SelMgr.getInstance().matchStPg != null && SelMgr.getInstance().matchStPg.getMatchStats().length > 0) {
            stats = SelMgr.getInstance().matchStPg.getMatchStats();
            updateList();
        }
    }

	public static void refreshStatsList(MatchGameStatsViewPage page) {
		page.updateList();
	}

    private void updateList() {
        // After requestStats has emptied the array, a refresh through refreshStatsList lands in
        // the else branch and shows the no-stats message.
        if(stats != null && stats.length > 0) {
			adapter.data = stats;
		} else {
			TextView blank = ((TextView)findViewById(android.R.id.empty));
			blank.setText("There are no stats for this match at this time");
		}

		adapter.notifyDataSetChanged();

		// The loading bar is hidden in both branches, so an empty result still ends the loading
		// state.
		matchView.hideLoadingBar();
    }

	private void setTeamNames() {
        homeTeamNameView = (TextView)matchView.findViewById(R.id.home_team_name);
        homeTeamNameView.setText(SelMgr.getInstance().getMatch().getHTmN());
        awayTeamNameView = (TextView)matchView.findViewById(R.id.away_team_name);
        awayTeamNameView.setText(SelMgr.getInstance().getMatch().getATmN());
    }


	@Override
	protected void onResume() {
		super.onResume();

        FxOdds match = SelMgr.getInstance().match;

        // For status values 7, 2 or 1 the background service supplies the stats; any other value
        // makes a single request on the UI thread and loads whatever SelMgr then holds.
        if(match.stat == 7 || match.stat == 2 || match.stat == 1){
            startService(serviceIntent);
        }else {
            requestStats();
            loadStats();
        }
	}

	@Override
	protected void onPause() {
        // Stopping the service on pause limits background fetching to the time the page is
        // visible, and onResume starts it again.
        stopService(serviceIntent);
        super.onPause();
	}

	@Override
	protected void onDestroy() {
		stopService(serviceIntent);
    	DataStateCtr.getInstance().removeDataStateListener(this);
    	super.onDestroy();
	}
}
