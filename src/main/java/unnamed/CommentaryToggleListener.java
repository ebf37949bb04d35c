/*
 * Shows or hides the commentary list inside the shared table panel. When the list is visible it
 * hides the list and panel together. Otherwise it sets the score title, hides the other panels and
 * lists, and shows commentary.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.GMatchPage;

public class CommentaryToggleListener implements View.OnClickListener
{
	final GMatchPage page;
	
	public CommentaryToggleListener(GMatchPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View view)
	{
		// The panel counts as shown in any state other than INVISIBLE, and the list counts as
		// shown in any state other than GONE.
		if ((GMatchPage.getTablePanel(page).getVisibility() != View.INVISIBLE) && (GMatchPage.getCommentaryList(page).getVisibility() != View.GONE))
		{
			GMatchPage.getTablePanel(page).setVisibility(View.INVISIBLE);
			GMatchPage.getCommentaryList(page).setVisibility(View.GONE);
		}
		else
		{
			// Panels are hidden with INVISIBLE and keep their space, while the lists inside the
			// table panel are collapsed with GONE. This leaves commentary as the only list showing
			// when the panel becomes visible.
			GMatchPage.getScoreView(page).setText(GMatchPage.getScoreTitle(page));
			
			GMatchPage.getLineupPanel(page).setVisibility(View.INVISIBLE);
			
			GMatchPage.getStatsPanel(page).setVisibility(View.INVISIBLE);
			
			GMatchPage.getStatsList(page).setVisibility(View.GONE);
			GMatchPage.getTableList(page).setVisibility(View.GONE);
			GMatchPage.getTableContainer(page).setVisibility(View.GONE);
			GMatchPage.getHistoryList(page).setVisibility(View.GONE);
			
			GMatchPage.getCommentaryList(page).setVisibility(View.VISIBLE);
			
			GMatchPage.getTablePanel(page).setVisibility(View.VISIBLE);
		}
	}

}
