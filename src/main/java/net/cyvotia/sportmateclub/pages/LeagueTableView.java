/*
 * Shows the league table for the league currently selected in SelMgr. onCreate sets the title and
 * an optional country flag, registers for data-state updates, shows the loading indicator and
 * binds an adapter over an initially empty array. LeagueTableService runs while the activity is in
 * the foreground: it is started in onResume and stopped in onPause and onDestroy. Updates go to
 * LeagueTableRequestHandler on the UI thread. refreshTable either redraws the list or shows a
 * no-data toast, and it hides the loading indicator in both cases.
 */
package net.cyvotia.sportmateclub.pages;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import net.cyvotia.sportmateclub.R;
import net.cyvotia.sportmateclub.adapters.LeagueTableListAdapter;
import net.cyvotia.sportmateclub.controller.Constants;
import net.cyvotia.sportmateclub.controller.DataStateCtr;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.listeners.DataStateListener;
import net.cyvotia.sportmateclub.services.LeagueTableService;
import net.cyvotia.sportmateclub.vo.LeagueTableObject;
import net.cyvotia.sportmateclub.vo.data.DataState;

import unnamed.LeagueTableRequestHandler;

public class LeagueTableView extends PageListActivity implements DataStateListener {

	/**
	 * Starts empty so the adapter has an array from the first bind; it is also what
	 * onRetainNonConfigurationInstance returns.
	 */
	LeagueTableObject[] tableData = new LeagueTableObject[0];

	private LeagueTableListAdapter adapter;
	private TextView titleView;

	public static LeagueTableListAdapter getAdapter(LeagueTableView activity) {
		return activity.adapter;
	}

	/**
     * Handles changes in data state. Updates the ui in the thread of
     * this activity rather than the thread that received the update.
     */
    @Override
    public void onDataStateChanged(final DataState dataState)
    {
            this.runOnUiThread(new LeagueTableRequestHandler(this, dataState));
    }

	@Override
	public void onCreate( final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.league_table_page);

		// getExtras() is dereferenced directly, so the intent must carry extras; a missing
		// COUNTRYID key reads as 0.
		final int countryId = getIntent().getExtras().getInt("COUNTRYID");

        serviceIntent = new Intent(LeagueTableView.this, LeagueTableService.class);

        // Registered here and removed only in onDestroy, so updates can still arrive while paused
        // even though the service is stopped.
        DataStateCtr.getInstance().setDataStateListener(this);
		titleView = (TextView) findViewById(R.id.league_table_title);
		titleView.setText(SelMgr.getInstance().getLg().lgN);

		// The flag is set and shown only for country ids present in Constants.flagMap; otherwise
		// the flag view keeps its layout visibility.
		if (Constants.flagMap.containsKey(countryId)) {
			final Drawable flagIcon = getResources().getDrawable(Constants.flagMap.get(countryId));
			((ImageView) findViewById(R.id.league_table_page_flag)).setImageDrawable(flagIcon);
			((ImageView) findViewById(R.id.league_table_page_flag)).setVisibility(View.VISIBLE);
		}
		
		addButtonActions();

		showLoading();
		
		adapter = new LeagueTableListAdapter(this, R.layout.league_table_row, tableData);
		setListAdapter(adapter);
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

	@Override
	public Object onRetainNonConfigurationInstance() {
		return tableData;
	}

	public static void refreshTable(LeagueTableView activity) {
		activity.showTable();		
	}
	
	private void showTable() {
		// Checks the adapter's own data rather than tableData: null or empty data gives a toast
		// instead of a redraw, and hideLoading runs either way.
		if (adapter.data != null && adapter.data.length > 0) {
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(
					this,
					getResources().getText(R.string.no_table_data),
					Toast.LENGTH_SHORT).show();
		}

		hideLoading();
	}
}
