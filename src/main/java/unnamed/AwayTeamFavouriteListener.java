/*
 * Toggles whether the away team is a favourite. The new state is sent through QABuilder and shown
 * on the away favourite icon.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.GMatchPage;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;

public class AwayTeamFavouriteListener implements View.OnClickListener
{	
	final GMatchPage page;
	
	public AwayTeamFavouriteListener(GMatchPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View view)
	{
		// The flag is flipped first, so both the posted update and the icon receive the new value.
		if (page.awayFavourite)
			page.awayFavourite = false;
		else
			page.awayFavourite = true;
		
		
		QABuilder.postFavouriteTeamUpdate(page.getApplicationContext(), page.awayTeamUniqueId, page.awayTeamName, page.awayFavourite);

		GMatchPage.setFavouriteIcon(page, page.awayFavourite, page.awayFavIcon);
	}

}
