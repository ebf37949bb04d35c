/*
 * Writes one SettingsNews into the news settings table through the owning listener's page
 * ContentResolver. It targets the row whose _id equals the settings id, using update rather than
 * insert.
 */
package unnamed;

import android.content.ContentValues;

import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.vo.news.SettingsNews;

/*
 * saves the News Settings
 */
class SaveNewsSettingsTask implements Runnable{
	
	final NewsSourceClickListener owner;
	
	private final SettingsNews news;
	
	SaveNewsSettingsTask(NewsSourceClickListener owner, SettingsNews news) {
		this.owner = owner;
		this.news = news;
	}

	public void run() {
		int icon = 0;
		
		// The boolean is stored as the int 1 or 0 in the inclImages column.
		if(news.inclImages) {
			icon = 1;
		}
		
		//store the values
		ContentValues cValues = new ContentValues();
		// The id is put both in the values and in the where clause, so the row keeps its _id.
		cValues.put("_id", news.id);
		cValues.put("catId", news.catId);
		cValues.put("catName", news.catName);
		cValues.put("feedId", news.feedId);
		cValues.put("feedName", news.feedName);
		cValues.put("inclImages", icon);
		cValues.put("itemCount", news.itemCount);
		
		//update the news settings table
		owner.page.getContentResolver().update(Tables.NewsSettings.CONTENT_URI, cValues, "_id = " + news.id, null);			
	}
	
}
