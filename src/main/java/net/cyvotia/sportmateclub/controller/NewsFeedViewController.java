/*
 * Builds the items query from the news selection held in SelMgr, fetches that page and stores it
 * in SelMgr.nsItems. An empty reply overwrites nsItems with null.
 */
package net.cyvotia.sportmateclub.controller;

import net.cyvotia.sportmateclub.vo.page.NewsSourcePage;

/**
 * Loads the items of the chosen news source into SelMgr.nsItems.
 */
public class NewsFeedViewController extends BaseController {
	private static final String NEWS_ITEMS_KEY = "NEWS_ITEMS";

	@Override
	public Object getPageData() {

		SelMgr sm = SelMgr.getInstance();
		// Example: category 3, feed 7 and 20 items with images give
		// catId=3&feedId=7&count=20&imgs=1.
		String query = "catId=" + sm.nsCatId + "&feedId=" + sm.nsFdId
				+ "&count=" + sm.nsItemCt + "&imgs=" + (sm.nsInclImgs ? 1 : 0);
		NewsSourcePage items = (NewsSourcePage) this.callService(
				"http://cd.feeds.example/services", "/newsItems.php?" + query,
				NewsSourcePage.class, NewsFeedViewController.NEWS_ITEMS_KEY);
		sm.nsItems = items;

		return items;
	}
}
