/*
 * Click handler that hands the page's adapter leagues to FavouriteLeaguesTask through the static
 * IntroEditorsPicksPage.leagues field, which must be set before the task runs, and disables the
 * next button first.
 */
package unnamed;

import android.view.View;

import net.cyvotia.sportmateclub.pages.IntroEditorsPicksPage;

public class EditorsPicksClickListener implements View.OnClickListener {
	final IntroEditorsPicksPage page;
	
	public EditorsPicksClickListener(final IntroEditorsPicksPage page) {
		this.page = page;
	}
	
	public void onClick(View v) {
		IntroEditorsPicksPage.leagues = IntroEditorsPicksPage.getAdapter(page).data;
				
		IntroEditorsPicksPage.getNextButton(page).setEnabled(false);
		new FavouriteLeaguesTask(page).execute();
	}
	
}
