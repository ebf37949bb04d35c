/*
 * Value for one scoring choice on the StatsScoring page: a number, the label shown in lists, a
 * flag, and the owning page.
 */
package unnamed;

import net.cyvotia.sportmateclub.pages.stats.StatsScoring;

public class ScoringOption {
	
	final StatsScoring owner;
	
	public ScoringOption(StatsScoring owner) {
		this.owner = owner;
	}
	
	/**
	 * StatsScoringSelectListener passes this value to StatsScoring.setStatsType when the option is
	 * picked.
	 */
	public int value;
	public String label;
	public boolean flagged;
}
