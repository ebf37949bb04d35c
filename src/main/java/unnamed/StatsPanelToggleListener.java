/*
 * Toggles the stats panel on its own. Showing it first hides the lineup and table panels, so only
 * one of the three is visible.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.GMatchPage;

public class StatsPanelToggleListener implements View.OnClickListener
{
	final GMatchPage page;
	
	public StatsPanelToggleListener(GMatchPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View view)
	{
		// Only INVISIBLE counts as hidden. VISIBLE and GONE both lead to INVISIBLE, and the lists
		// inside the table panel are left unchanged.
		if (GMatchPage.getStatsPanel(page).getVisibility() == View.INVISIBLE)
		{
			GMatchPage.getLineupPanel(page).setVisibility(View.INVISIBLE);
			GMatchPage.getTablePanel(page).setVisibility(View.INVISIBLE);
			
			GMatchPage.getStatsPanel(page).setVisibility(View.VISIBLE);
		}
		else{
			GMatchPage.getStatsPanel(page).setVisibility(View.INVISIBLE);
		}
	}

}
