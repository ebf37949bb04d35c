/*
 * Opens the news item screen for a tapped news row. It first records the item id in the shared
 * SelMgr singleton, then starts NewsItemView through the adapter's context, passing the item's
 * link and title plus the category and source names currently held in SelMgr as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import net.cyvotia.sportmateclub.adapters.NewsFeedListAdapter;
import net.cyvotia.sportmateclub.controller.SelMgr;
import net.cyvotia.sportmateclub.pages.news.NewsItemView;
import net.cyvotia.sportmateclub.vo.news.NewsItemObject;

public class NewsItemClickListener implements View.OnClickListener
{
	private final NewsItemObject newsItem;
	final NewsFeedListAdapter newsAdapter;
	
	public NewsItemClickListener(NewsFeedListAdapter adapter, NewsItemObject nio)
	{
		newsAdapter = adapter;
		newsItem = nio;		
	}
	
	@Override
	public void onClick(View v) 
	{
		// The id travels through the shared singleton rather than as an extra, so later readers of
		// SelMgr see this item.
		SelMgr.getInstance().nsItemId = newsItem.id;
		Intent myIntent = new Intent();
		myIntent.setClass(NewsFeedListAdapter.getAdapterContext(newsAdapter), NewsItemView.class);
		// These extra keys are plain strings, and the receiving screen must read them under the
		// same names.
		myIntent.putExtra("NEWSURL", newsItem.link);
		myIntent.putExtra("NEWSTITLE", newsItem.title);
		myIntent.putExtra("NEWSCAT", SelMgr.getInstance().nsCatN);
		myIntent.putExtra("NEWSSOURCE", SelMgr.getInstance().nsFdN);
		NewsFeedListAdapter.getAdapterContext(newsAdapter).startActivity(myIntent);
	}

}
