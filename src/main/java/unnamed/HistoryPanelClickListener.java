/*
 * Shows or hides head-to-head history in the shared table panel. It starts a HistoryProcess for
 * the two teams whenever the history adapter has no data yet, so a fetch is started on each click
 * until data arrives. It then toggles: if both the panel and the history list are showing, it
 * hides the panel. Otherwise it sets the versus title, hides the other panels and lists, and shows
 * history.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.handlers.HistoryProcess;
import net.cyvotia.sportmateclub.pages.GMatchPage;

public class HistoryPanelClickListener implements View.OnClickListener
{
	final GMatchPage page;
	
	public HistoryPanelClickListener(GMatchPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View view)
	{
		// A null array and an empty array are both treated as "not loaded yet".
		if ((GMatchPage.getHistoryAdapter(page).data == null) || (GMatchPage.getHistoryAdapter(page).data.length == 0))
		{
			HistoryProcess proc = new HistoryProcess();
			
			proc.initialiseProcess(page.homeTeamUniqueId, page.awayTeamUniqueId);
			
			proc.start();
		}
		
		
		if ((GMatchPage.getTablePanel(page).getVisibility() != View.INVISIBLE) && (GMatchPage.getHistoryList(page).getVisibility() != View.GONE))
		{
			// The hide branch collapses the table container and table list but leaves the history
			// list's visibility as it is. The next click sees the panel INVISIBLE and takes the
			// show branch again.
			GMatchPage.getTablePanel(page).setVisibility(View.INVISIBLE);
			GMatchPage.getTableContainer(page).setVisibility(View.GONE);
			GMatchPage.getTableList(page).setVisibility(View.GONE);
		}
		else
		{
			GMatchPage.getScoreView(page).setText(GMatchPage.getVersusTitle(page));
			
			GMatchPage.getLineupPanel(page).setVisibility(View.INVISIBLE);
			
			GMatchPage.getStatsPanel(page).setVisibility(View.INVISIBLE);
			
			GMatchPage.getCommentaryList(page).setVisibility(View.GONE);
			GMatchPage.getStatsList(page).setVisibility(View.GONE);
			GMatchPage.getTableContainer(page).setVisibility(View.GONE);
			GMatchPage.getTableList(page).setVisibility(View.GONE);
			
			GMatchPage.getHistoryList(page).setVisibility(View.VISIBLE);
			
			GMatchPage.getTablePanel(page).setVisibility(View.VISIBLE);
		}
	}

}
