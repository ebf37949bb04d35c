/*
 * Shows live match commentary as a list inside a parent MatchView, which supplies the team-name,
 * clock, back-button and loading-bar views. onCreate registers the page with DataStateCtr and
 * SelMgr's actStatLnrs, binds an adapter over an empty array and starts push registration on a
 * background thread. Data-state changes reach the page through onDataStateChanged, which runs a
 * CommentaryStateUpdater on the UI thread. That updater goes through updateComments, setComments
 * and refreshList, which swap the adapter data and hide the parent's loading bar. onDestroy
 * unregisters the page from DataStateCtr.
 */
package net.cyvotia.sportmateclub.pages.subpages;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.CommentaryListAdapter;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.pages.MatchView;
import net.cyvotia.sportmateclub.pages.PageListActivity;
import net.cyvotia.sportmateclub.vo.CommentObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.CommentaryStateUpdater;
import unnamed.C2dmRegistrationTask;

public class MatchCommentaryViewPage extends PageListActivity implements DataStateListener {
	public MatchView matchView;

	CommentObject[] comments = new CommentObject[0];
	CommentaryListAdapter adapter;

    TextView homeTeamNameView;
    TextView awayTeamNameView;
    TextView clockView;
    TextView scoreView;
    TextView timeView;
    TextView statusView;

    private static final String digitalFontPath = "fonts/Digital-7.ttf";

    @Override
    public void onDataStateChanged(DataState data) {
        // runOnUiThread runs the updater at once if already on the UI thread and otherwise queues
        // it, so views are only touched from the UI thread.
        this.runOnUiThread(new CommentaryStateUpdater(this, data));
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("Commentry Page","Commentry page called");
       	// Every later use of matchView depends on this activity being embedded in a MatchView,
       	// because getParent is the only place it comes from.
       	matchView = (MatchView) getParent();

		setContentView(R.layout.match_comm_view);
		
		//hide the back button unless another status listener is already registered
		if(SelMgr.getInstance().actStatLnrs == null || SelMgr.getInstance().actStatLnrs.size()<=1) {
        	matchView.setBackVisible(false);
        }
		
    	// Registration comes after the back-button check, so the size tested above counts only
    	// listeners added before this page.
    	DataStateCtr.getInstance().setDataStateListener(this);
		SelMgr.getInstance().actStatLnrs.add(this);
		
		// The adapter starts with the empty comments array, so the list is blank until the first
		// non-empty result arrives.
		adapter = new CommentaryListAdapter(this, R.layout.list_item_match_commentary, comments, false);

        //Setting team names
		setTeamNames();

        //Loading the clock Font
        Typeface tf = Typeface.createFromAsset(getAssets(), digitalFontPath);
        //Getting and setting the clock view
        clockView = (TextView)matchView.findViewById(R.id.clock);
        clockView.setTypeface(tf);
		
		setListAdapter(adapter);
		
		ListView list = getListView();
		list.setTextFilterEnabled(true);
		list.setHeaderDividersEnabled(false);
		
		startPushRegistration();
	}

    private void setTeamNames() {
        homeTeamNameView = (TextView)matchView.findViewById(R.id.home_team_name);
        homeTeamNameView.setText(SelMgr.getInstance().getMatch().getHTmN());
        awayTeamNameView = (TextView)matchView.findViewById(R.id.away_team_name);
        awayTeamNameView.setText(SelMgr.getInstance().getMatch().getATmN());
    }

	/**
	 * Static entry point that lets the updater task reach the private setComments with a specific
	 * page.
	 */
	public static void updateComments(MatchCommentaryViewPage page, CommentObject[] result) {
			page.setComments(result);
	}
	
	private void setComments(CommentObject[] result) {
		// Null or empty results keep the comments shown before; the list is refreshed either way.
		if(result != null && result.length > 0) {
			comments = result;
		}
		refreshList();
	}

    private void refreshList() {
        // Because setComments never stores a null or empty array, the else branch only runs while
        // the initial empty array is still in place, before any comments have arrived.
        if(comments != null && comments.length > 0) {
			adapter.data = comments;
		}else {
            TextView blank = ((TextView)findViewById(android.R.id.empty));
			// This text goes on the view with id android.R.id.empty, which the list activity shows
			// while the adapter is empty.
			blank.setText("There is no commentary for this match at this time");
		}
		adapter.notifyDataSetChanged();
		
		// The loading bar is hidden in both branches, so an empty result still ends the loading
		// state.
		matchView.hideLoadingBar();
    }

	@Override
	protected void onResume() {
		super.onResume();
	}

    @Override
    protected void onPause() {
        super.onPause();
    }
	
	@Override
	protected void onDestroy() {
		// Removing the listener stops DataStateCtr from delivering updates to a destroyed page.
		DataStateCtr.getInstance().removeDataStateListener(this);
		super.onDestroy();
	}


	private void startPushRegistration() {
		// Each onCreate starts a new thread for the registration task, so that work stays off the
		// UI thread.
		new Thread(new C2dmRegistrationTask(this)).start();
    }
}
