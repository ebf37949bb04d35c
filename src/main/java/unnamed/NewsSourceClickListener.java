/*
 * Handles a tap on a news source inside a category group of the news menu. It reads the source and
 * category from the page's arrays by position and writes their ids and names to SelMgr. It then
 * queues a SaveNewsSettingsTask on a Handler to persist the choice, opens NewsItemsListPage and
 * finishes the menu page.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ExpandableListView;

import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.news.NewsItemsListPage;
import net.cyvotia.sportmateclub.pages.news.NewsMenuPage;
import net.cyvotia.sportmateclub.vo.news.NewsFeedsObject;
import net.cyvotia.sportmateclub.vo.news.NewsSourceObject;
import net.cyvotia.sportmateclub.vo.news.SettingsNews;

public class NewsSourceClickListener implements ExpandableListView.OnChildClickListener {
	
	final NewsMenuPage page;
	
	public NewsSourceClickListener(NewsMenuPage page) {
		this.page = page;
	}

	public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {		
		// sources is indexed [group][child] and categories by group, so both arrays must line up
		// with the list's positions or the lookup throws ArrayIndexOutOfBoundsException.
		NewsSourceObject nwsSrc = page.sources[groupPosition][childPosition];
		NewsFeedsObject cat = page.categories[groupPosition];
		// Each saved choice uses an item count of 30, with images turned off.
		int def = 30;
		
		//store the selection
		SelMgr.getInstance().nsCatId = cat.catId;
		SelMgr.getInstance().nsCatN = cat.catName;
		SelMgr.getInstance().nsFdId = nwsSrc.id;
		SelMgr.getInstance().nsFdN = nwsSrc.name;
		
		//store the selection locally
		final SettingsNews settings = new SettingsNews(SelMgr.getInstance().nsSetId, cat.catId, cat.catName, nwsSrc.id, nwsSrc.name, false, def);
    	// new Handler() binds to the current thread's looper, so the save runs later on this
    	// thread, after onChildClick has returned.
    	Handler handler = new Handler();
    	handler.post(new SaveNewsSettingsTask(this, settings));
		
    	Intent intent = new Intent();
    	intent.setClass(page, NewsItemsListPage.class);
		
		page.startActivity(intent);
	    page.finish();
		
		// Returning false reports the child click to ExpandableListView as not handled.
		return false;
	}
	
}
