/*
 * Background job that saves the leagues chosen on the intro editor's-picks page. The UI thread
 * shows a loading indicator. The worker thread then posts a favourite update and a watch update
 * for each league in the static IntroEditorsPicksPage.leagues. Finally the UI thread hides the
 * indicator and closes the page with result code 100. Three league ids expand into a parent plus a
 * fixed set of group ids, and each of these is posted and watched with the parent's isFv, watching
 * and catId values.
 */
package unnamed;

import android.os.AsyncTask;

import net.cyvotia.sportmateclub.handlers.WatchUpdateHandler;
import net.cyvotia.sportmateclub.pages.IntroEditorsPicksPage;
import net.cyvotia.sportmateclub.pages.popups.QABuilder;
import net.cyvotia.sportmateclub.vo.LgOdds;

public class FavouriteLeaguesTask extends AsyncTask<Void, Void, Boolean> {
	final IntroEditorsPicksPage page;
			
	FavouriteLeaguesTask(final IntroEditorsPicksPage page) {
		this.page = page;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		page.showLoading();
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		LgOdds lg;
			
		// Reads the static array set by EditorsPicksClickListener, which must be non-null before
		// execute; an empty array posts nothing but still finishes the page.
		for(int i = 0; i < IntroEditorsPicksPage.leagues.length; i++) {
			lg = IntroEditorsPicksPage.leagues[i];
			
			// League 2137 yields ten posts and ten watches: 2137 itself plus the nine ids 4508 to
			// 4514, 5346 and 5347, all built from lg's flags.
			if(lg.lgId == 2137) {
				// Each copy sets the two middle booleans to false and carries over isFv, watching
				// and catId, so every group shares the parent's favourite and watch state.
				QABuilder.postFavouriteUpdate(new LgOdds(2137, "Euro Cup", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(4508, "Euro Cup, Qualification Group A", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(4509, "Euro Cup, Qualification Group B", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(4510, "Euro Cup, Qualification Group C", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(4511, "Euro Cup, Qualification Group D", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(4512, "Euro Cup, Qualification Group E", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(4513, "Euro Cup, Qualification Group F", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(4514, "Euro Cup, Qualification Group G", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(5346, "Euro Cup, Qualification Group H", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(5347, "Euro Cup, Qualification Group I", false, false, lg.isFv, lg.watching, lg.catId), page);
				
				watchLeague(2137, lg);
				watchLeague(4508, lg);
				watchLeague(4509, lg);
				watchLeague(4510, lg);
				watchLeague(4511, lg);
				watchLeague(4512, lg);
				watchLeague(4513, lg);
				watchLeague(4514, lg);
				watchLeague(5346, lg);
				watchLeague(5347, lg);				
			} else if(lg.lgId == 23) {
				QABuilder.postFavouriteUpdate(new LgOdds(lg.lgId, lg.lgN, false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(1462, "UEFA Champions League, Group A", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(1463, "UEFA Champions League, Group B", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(1464, "UEFA Champions League, Group C", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(1465, "UEFA Champions League, Group D", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(1466, "UEFA Champions League, Group E", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(1467, "UEFA Champions League, Group F", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(1468, "UEFA Champions League, Group G", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(1469, "UEFA Champions League, Group H", false, false, lg.isFv, lg.watching, lg.catId), page);
				
				watchLeague(lg.lgId, lg);
				watchLeague(1462, lg);
				watchLeague(1463, lg);
				watchLeague(1464, lg);
				watchLeague(1465, lg);
				watchLeague(1466, lg);
				watchLeague(1467, lg);
				watchLeague(1468, lg);
				watchLeague(1469, lg);				
			} else if(lg.lgId == 309) {
				QABuilder.postFavouriteUpdate(new LgOdds(lg.lgId, lg.lgN, false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(2932, "Copa Libertadores, Group A", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(2929, "Copa Libertadores, Group B", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(2931, "Copa Libertadores, Group C", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(2930, "Copa Libertadores, Group D", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(2928, "Copa Libertadores, Group E", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(2933, "Copa Libertadores, Group F", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(2934, "Copa Libertadores, Group G", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(2935, "Copa Libertadores, Group H", false, false, lg.isFv, lg.watching, lg.catId), page);
				QABuilder.postFavouriteUpdate(new LgOdds(14805, "Copa Libertadores, Group H", false, false, lg.isFv, lg.watching, lg.catId), page);
				
				watchLeague(lg.lgId, lg);
				watchLeague(2932, lg);
				watchLeague(2929, lg);
				watchLeague(2931, lg);
				watchLeague(2930, lg);
				watchLeague(2928, lg);
				watchLeague(2933, lg);
				watchLeague(2934, lg);
				watchLeague(2935, lg);
				watchLeague(14805, lg);				
			} else {
				QABuilder.postFavouriteUpdate(new LgOdds(lg.lgId, lg.lgN, false, false, lg.isFv, lg.watching, lg.catId), page);
				
				watchLeague(lg.lgId, lg);
			}
			
		}
		
		// Returns true unconditionally; onPostExecute does not branch on the value.
		return true;
	}
	
	/**
	 * Sends one league's watch state two ways: a WatchUpdateHandler run with {0, 0, lgId, watch},
	 * and QABuilder.postWatchUpdate with the league id, key "leagueid" and lg.watching. For
	 * example, lgId 1462 with watching true posts {0, 0, 1462, 1}.
	 */
	private void watchLeague(int lgId, LgOdds lg) {
		// Converts the boolean to 1 or 0 because the handler takes Integer values.
		int watch = 0;
		if(lg.watching) {
			watch = 1;
		}
				
		Integer[] toPost = new Integer[] {0, 0, lgId, watch};
		new WatchUpdateHandler().execute(toPost);
		
		QABuilder.postWatchUpdate(lgId, 0L, "leagueid", 1, lg.watching, page);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Runs on the UI thread after every league has been posted; the result code 100 goes back
		// to the starting activity when finish closes the page.
		page.hideLoading();
		page.setResult(100);
		page.finish();
	}	

}
