/*
 * Shows or hides the tournament table in the shared table panel. If both the panel and the table
 * list are showing, it hides them along with the table container. Otherwise it sets the score view
 * to the tournament name, hides the other panels and lists, and shows the table.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.GMatchPage;

public class TableToggleListener implements View.OnClickListener
{
	final GMatchPage page;
	
	public TableToggleListener(GMatchPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View view)
	{
		// Any panel state other than INVISIBLE and any list state other than GONE counts as
		// showing.
		if ((GMatchPage.getTablePanel(page).getVisibility() != View.INVISIBLE) && (GMatchPage.getTableList(page).getVisibility() != View.GONE))
		{
			GMatchPage.getTablePanel(page).setVisibility(View.INVISIBLE);
			GMatchPage.getTableContainer(page).setVisibility(View.GONE);
			GMatchPage.getTableList(page).setVisibility(View.GONE);
		}
		else
		{
			GMatchPage.getScoreView(page).setText(page.tournamentName);
			
			GMatchPage.getLineupPanel(page).setVisibility(View.INVISIBLE);
			
			GMatchPage.getStatsPanel(page).setVisibility(View.INVISIBLE);
			
			GMatchPage.getCommentaryList(page).setVisibility(View.GONE);
			GMatchPage.getStatsList(page).setVisibility(View.GONE);
			GMatchPage.getHistoryList(page).setVisibility(View.GONE);
			
			// The table list needs its container visible as well. The other toggles collapse both
			// of them together.
			GMatchPage.getTableContainer(page).setVisibility(View.VISIBLE);
			GMatchPage.getTableList(page).setVisibility(View.VISIBLE);
			
			GMatchPage.getTablePanel(page).setVisibility(View.VISIBLE);
		}
	}

}
