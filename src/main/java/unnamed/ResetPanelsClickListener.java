/*
 * Closes the shared table panel and collapses every list and container it holds. The lineup panel,
 * stats panel and score title are left as they are.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.GMatchPage;

public class ResetPanelsClickListener implements View.OnClickListener
{
	final GMatchPage page;
	
	public ResetPanelsClickListener(GMatchPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View view)
	{
		// The panel uses INVISIBLE and keeps its space, while its contents use GONE. The toggle
		// listeners test for these exact states.
		GMatchPage.getTablePanel(page).setVisibility(View.INVISIBLE);
		
		GMatchPage.getStatsList(page).setVisibility(View.GONE);
		GMatchPage.getCommentaryList(page).setVisibility(View.GONE);
		GMatchPage.getTableList(page).setVisibility(View.GONE);
		GMatchPage.getTableContainer(page).setVisibility(View.GONE);
		GMatchPage.getHistoryList(page).setVisibility(View.GONE);
	}

}
