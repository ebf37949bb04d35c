package unnamed;

import android.view.View;

import java.util.ArrayList;

import net.cyvotia.sportmateclub.pages.QuickView;

public class QuickViewModeTwoListener implements View.OnClickListener {
	final QuickView view;
			
	public QuickViewModeTwoListener(final QuickView view) {
		this.view = view;
	}
	
	public void onClick(final View v) {
		// Mode 2 clears the league id filter before refreshing.
		view.setModePreferenceFor(2);
		view.getLeagueModeButton().setVisibility(View.GONE);
		view.getFixturesModeButton().setVisibility(View.VISIBLE);
		
		view.setLeagueIds(new ArrayList<Integer>());
		
		view.refreshQuickView();
	}
	
}
