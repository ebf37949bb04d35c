package unnamed;

import android.content.ContentValues;
import android.content.Context;

import net.cyvotia.sportmateclub.controller.FavouritesController;
import net.cyvotia.sportmateclub.provider.Tables;
import net.cyvotia.sportmateclub.utils.FavouriteUtils;
import net.cyvotia.sportmateclub.vo.FaveObject;
import net.cyvotia.sportmateclub.vo.LgOdds;

/**
 * Adds or removes a favourite league row to match odds.isFv, then notifies listeners.
 */
public class LeagueFavouriteUpdateTask implements Runnable {
	
	private final Context context;
	
	private final LgOdds odds;
	
	public LeagueFavouriteUpdateTask(Context context, LgOdds odds) {
		this.context = context;
		this.odds = odds;
	}

	public void run() {
		// A result above 0 is taken as the existing row id.
		int existingId = FavouriteUtils.checkFavouriteItem(context, odds.lgId, "leagueid");
		
		// Unlike adding, removal does not check that a row was found, so the delete is keyed on
		// whatever id came back.
		if(odds.isFv == false) {
			//we want to remove a favourite
			// Use the ContentResolver to remove the favourite by row ID
			context.getContentResolver().delete(Tables.FavouritesDB.CONTENT_URI, "_id = " + existingId, null);
		} else if(odds.isFv == true && existingId <= 0) {
			//we want to add a favourite
			// Use the ContentResolver to add the favourite
			ContentValues cValues = new ContentValues();
			
			// A league favourite uses team id 0 and an empty team name.
			cValues.put("leagueid", odds.lgId);
			cValues.put("leaguename", odds.lgN);
			cValues.put("teamid", 0);
			cValues.put("teamname", "");
			cValues.put("created", System.currentTimeMillis());
			cValues.put("updated", System.currentTimeMillis());
			
			// A row is inserted only when none exists, so repeated adds do not duplicate.
			context.getContentResolver().insert(Tables.FavouritesDB.CONTENT_URI, cValues);
		}
		
		// create a filler object to let the controllers know an event has happened
		FaveObject fo = new FaveObject();
		fo.leagueId = odds.lgId;
		fo.isFave = odds.isFv;
		
		// notify the elements that a favourite status change has happened
		FavouritesController.getInstance().fireUpdate(fo);
	}
	
}
