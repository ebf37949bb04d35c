/*
 * A click handler that delegates to Home.launchCompetitions for its Home screen.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.Home;

public class HomeActionClickListener implements View.OnClickListener
{
	final Home home;
			
	public HomeActionClickListener(Home home)
	{
		this.home = home;
	}

	@Override
	public void onClick(View v)
	{
		Home.launchCompetitions(home);
	}

}
