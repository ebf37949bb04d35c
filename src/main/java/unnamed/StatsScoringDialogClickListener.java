/*
 * Click handler that asks the StatsScoring activity to show its managed dialog with id 0.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.stats.StatsScoring;

public class StatsScoringDialogClickListener implements View.OnClickListener {
	
	final StatsScoring scoring;
	
	public StatsScoringDialogClickListener(StatsScoring scoring) {
		this.scoring = scoring;
	}
	
	@Override
	public void onClick(final View v) {
		scoring.showDialog(0);
	}
}
