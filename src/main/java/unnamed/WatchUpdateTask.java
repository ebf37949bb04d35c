/*
 * Makes the watch table match a requested state for one league, team or match id. It looks up an
 * existing watch row by id under the given column key. It deletes that row by _id when inactive
 * and a row exists, and inserts a new row when active and none exists. In every other case it
 * writes nothing.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;

import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.utils.WatchUtils;
import net.cyvotia.sportmateclub.vo.AlertObject;

public class WatchUpdateTask implements Runnable {
	
	private final Context context;
	
	private final int id;
	
	private final boolean active;
	
	private final int type;

	private final long matchDate;
	
	private final String key;
	
	public WatchUpdateTask(Context context, int id, String key, boolean active, int type, long matchDate) {
		this.context = context;
		this.id = id;
		this.key = key;
		this.active = active;
		this.type = type;
		this.matchDate = matchDate;
	}

	@Override
	public void run() {
		// A result above 0 is used as the row's _id, while 0 or less means no row was found.
		int existingId = WatchUtils.checkWatchItem(context, id, key);
		
		if(active == false && existingId > 0) {
			//we want to remove an item
			// Use the ContentResolver to remove the watch item
			context.getContentResolver().delete(Tables.WatchDB.CONTENT_URI, "_id = " + existingId, null);
		} else if(active == true && existingId <= 0) {
			//we want to add an item
			// Use the ContentResolver to add the watch
			Long created = System.currentTimeMillis();
			
			// Every id column starts at 0 so that only the one chosen by type is filled. For
			// example, ALERT_MATCH with id 55 stores matchid 55 and the match date, and leagueid
			// and teamid stay 0. A type matching no case keeps all of them 0.
			ContentValues cValues = new ContentValues();
			cValues.put("leagueid", 0);
			cValues.put("teamid", 0);
			cValues.put("matchid", 0);
			cValues.put("matchdate", 0);
			// This branch is reached only when active is true, so the column is always stored as
			// true.
			cValues.put("active", active);
			// One timestamp is reused so that created and updated are equal on a new row.
			cValues.put("created", created);
			cValues.put("updated", created);
			
			switch(type) {	
				case AlertObject.ALERT_LEAGUE: {
					cValues.put("leagueid", id);
					break;
				}
				case AlertObject.ALERT_TEAM: {
					cValues.put("teamid", id);
					break;
				}
				case AlertObject.ALERT_MATCH: {
					cValues.put("matchid", id);
					cValues.put("matchdate", matchDate);
					break;
				}
			}
			
			context.getContentResolver().insert(Tables.WatchDB.CONTENT_URI, cValues);
		}
	}
	
}
