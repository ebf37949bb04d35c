/*
 * Runs on the UI thread, posted by CommentGrouper. It points the home and away adapters at the
 * page's freshly grouped comment maps and asks each to redraw.
 */
package unnamed;

import net.cyvotia.sportmateclub.pages.GMatchPage;

class CommentsUpdater implements Runnable
{
	final CommentGrouper owner;
	
	CommentsUpdater(CommentGrouper owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// The maps are assigned by reference, so the adapters read the lists that CommentGrouper
		// has already reversed.
		GMatchPage.getHomeAdapter(owner.page).comments = owner.page.homePlayerEvents;
		GMatchPage.getHomeAdapter(owner.page).notifyDataSetChanged();

		GMatchPage.getAwayAdapter(owner.page).comments = owner.page.awayPlayerEvents;
		GMatchPage.getAwayAdapter(owner.page).notifyDataSetChanged();
	}

}
