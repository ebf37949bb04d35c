package unnamed;

import android.content.ContentValues;
import android.content.Context;

import net.cyvotia.sportmateclub.controller.FavouritesController;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FaveObject;

/**
 * Adds or removes a favourite team row so the table matches the wanted state, then notifies
 * listeners.
 */
public class TeamFavouriteUpdateTask implements Runnable {
	
	private final Context context;
	
	private final int teamId;
	
	private final boolean isFavourite;
	
	private final String teamName;
	
	public TeamFavouriteUpdateTask(Context context, int teamId, boolean isFavourite, String teamName) {
		this.context = context;
		this.teamId = teamId;
		this.isFavourite = isFavourite;
		this.teamName = teamName;
	}

	public void run() {
		// A result above 0 is taken as the existing row id; 0 or less means no row.
		int existingId = FavouriteUtils.checkFavouriteItem(context, teamId, "teamid");
		
		// Removing a missing row or re-adding an existing one writes nothing, so repeated calls do
		// not duplicate rows.
		if(isFavourite == false && existingId > 0) {
			//we want to remove a favourite
			// Use the ContentResolver to remove the favourite team
			context.getContentResolver().delete(Tables.FavouritesDB.CONTENT_URI, "_id = " + existingId, null);
		} else if(isFavourite == true && existingId <= 0) {
			//we want to add a favourite
			// Use the ContentResolver to add the favourite team
			ContentValues cValues = new ContentValues();
			
			// A team favourite uses league id 0 and an empty league name.
			cValues.put("leagueid", 0);
			cValues.put("leaguename", "");
			cValues.put("teamid", teamId);
			cValues.put("teamname", teamName);
			cValues.put("created", System.currentTimeMillis());
			cValues.put("updated", System.currentTimeMillis());
			
			context.getContentResolver().insert(Tables.FavouritesDB.CONTENT_URI, cValues);
		}
		
		// create a filler object to let the controllers know an event has happened
		FaveObject fo = new FaveObject();
		fo.teamId = teamId;
		fo.isFave = isFavourite;
		
		// notify the elements that a favourite status change has happened
		FavouritesController.getInstance().fireUpdate(fo);
	}
	
}
