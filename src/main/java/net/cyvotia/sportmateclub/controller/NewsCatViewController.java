/*
 * Fetches the news category page into SelMgr.fds. A failed call throws from callService and leaves
 * fds untouched, while an empty reply stores null.
 */
package net.cyvotia.sportmateclub.controller;

import net.cyvotia.sportmateclub.vo.page.NewsFeedPage;

/**
 * Loads the news categories with their sources into SelMgr.fds.
 */
public class NewsCatViewController extends BaseController {
	private static final String NEWS_CATS_KEY = "NEWS_CATS";

	@Override
	public Object getPageData() {

		NewsFeedPage fds = (NewsFeedPage) this.callService(
				"http://cd.feeds.example/services", "/newsCats.php",
				NewsFeedPage.class, NewsCatViewController.NEWS_CATS_KEY);
		SelMgr.getInstance().fds = fds;

		return fds;
	}
}
