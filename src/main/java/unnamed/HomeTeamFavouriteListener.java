/*
 * Toggles whether the home team is a favourite. The new state is sent through QABuilder and shown
 * on the home favourite icon.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.GMatchPage;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;

public class HomeTeamFavouriteListener implements View.OnClickListener
{
	final GMatchPage page;
	
	public HomeTeamFavouriteListener(GMatchPage page)
	{
		this.page = page;
	}

	@Override
	public void onClick(View v)
	{
		// The flag is flipped before use, so the posted update and the icon both reflect the new
		// state.
		if (page.homeFavourite)
			page.homeFavourite = false;
		else
			page.homeFavourite = true;
		
		
		QABuilder.postFavouriteTeamUpdate(page.getApplicationContext(), page.homeTeamUniqueId, page.homeTeamName, page.homeFavourite);
		
		GMatchPage.setFavouriteIcon(page, page.homeFavourite, page.homeFavIcon);
	}

}
