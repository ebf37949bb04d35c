/*
 * Handles a pick in the scoring dialog. The chosen ScoringOption's value becomes the page's stats
 * type and the list is updated for that option. The stats service is then restarted before the
 * dialog closes.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.ListAdapter;

import net.cyvotia.sportmateclub.pages.stats.StatsScoring;

public class StatsScoringSelectListener implements DialogInterface.OnClickListener {
	final StatsScoring scoring;
	private final ListAdapter adapter;
	
	public StatsScoringSelectListener(StatsScoring scoring, ListAdapter adapter) {
		this.scoring = scoring;
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {  
		
			// which is the tapped position, so the adapter must hold ScoringOption items.
			final ScoringOption sc = (ScoringOption)adapter.getItem(which);
			
			// setStatsType runs before restartStatsService, so the restart happens with the new
			// type already stored.
			StatsScoring.setStatsType(scoring, sc.value);
			StatsScoring.updateStatsList(scoring, sc);
			
			StatsScoring.restartStatsService(scoring);
		
			dialog.dismiss();
	}
}
