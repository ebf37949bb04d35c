package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.QuickView;

public class QuickViewModeOneListener implements View.OnClickListener {
	final QuickView view;
			
	public QuickViewModeOneListener(final QuickView view) {
		this.view = view;
	}
	
	public void onClick(final View v) {
		// Mode 1 shows league mode and hides both league toggle buttons.
		view.setModePreferenceFor(1);
		view.getFixturesModeButton().setVisibility(View.GONE);
		view.getLeagueModeButton().setVisibility(View.VISIBLE);
		
		view.getLeagueButtonOne().setVisibility(View.GONE);
		view.getLeagueButtonTwo().setVisibility(View.GONE);
		
		view.refreshQuickView();
	}
	
}
