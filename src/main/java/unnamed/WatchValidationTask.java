/*
 * Collects the ids of active watch entries whose match date is no more than five hours in the
 * past. Each row adds its id to one of the league, team or match buffers given to the constructor.
 * The three lists go as colon-separated query parameters to SMJSCnxn.createConnection for
 * validation, and the result is only logged.
 */
package unnamed;

import android.database.Cursor;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;

import net.cyvotia.sportmateclub.connection.SMJSCnxn;
import net.cyvotia.sportmateclub.handlers.WatchValidationHandler;
import net.cyvotia.sportmateclub.provider.Tables;

public class WatchValidationTask implements Runnable{

    final WatchValidationHandler handler;
    
    private final StringBuffer leagueIds;
    private final StringBuffer teamIds;
    private final StringBuffer matchIds;
    
    public WatchValidationTask(WatchValidationHandler handler, StringBuffer leagueIds, StringBuffer teamIds, StringBuffer matchIds) {
        this.handler = handler;
        this.leagueIds = leagueIds;
        this.teamIds = teamIds;
        this.matchIds = matchIds;
    }
    
    @Override
    public void run() {
        // Get the active watched items from the db
        String[] matchColumns = {"_id", "leagueid",
                "teamid", "matchid",
                "matchdate", "active"};
        
        // The cutoff is now minus five hours, in milliseconds; for example, at 20:00, rows dated
        // 15:00 or later are kept.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(new Date().getTime());
        calendar.add(Calendar.HOUR_OF_DAY, -5);
        long minimumDate = calendar.getTimeInMillis();
        
        // Ordering by _id fixes the order of the ids within each list.
        Cursor watchCursor = WatchValidationHandler.getContext(handler).getContentResolver().query(Tables.WatchDB.CONTENT_URI, 
                matchColumns,
                "active = 1 AND matchdate >= "+minimumDate,
                null,
                "_id ASC");
        
        // Populate the string buffers
        if(watchCursor != null && watchCursor.getCount() > 0) {
            watchCursor.moveToFirst();
            
            while (!watchCursor.isAfterLast()) {
                // Each row goes to only one list, checked in the order league, team, match, so a
                // row with league 3 and match 9 adds only 3. Ids of zero or below are skipped.
                if(watchCursor.getInt(watchCursor.getColumnIndex("leagueid")) > 0) {
                    // The separator is added only when the buffer already holds text. For example,
                    // rows with league 3, team 7 and league 5 give leagueIds 3:5 and teamIds 7.
                    if(leagueIds.length() > 0) {
                        leagueIds.append(":");
                    }
                    
                    leagueIds.append(watchCursor.getInt( watchCursor.getColumnIndex("leagueid")));
                }
                else if(watchCursor.getInt(watchCursor.getColumnIndex("teamid")) > 0) {
                    if(teamIds.length() > 0) {
                        teamIds.append(":");
                    }
                    
                    teamIds.append(watchCursor.getInt(watchCursor.getColumnIndex("teamid")));
                }
                else if(watchCursor.getInt(watchCursor.getColumnIndex("matchid")) > 0) {
                    if(matchIds.length() > 0) {
                        matchIds.append(":");
                    }
                    
                    matchIds.append(watchCursor.getInt(watchCursor.getColumnIndex("matchid")));
                }

                // Move to the next record
                watchCursor.moveToNext();
            }
        }

        if(watchCursor != null) {
            // Closed before the network call, whether or not any rows were read.
            watchCursor.close();
        }
        Log.w("WATCHVALIDATIONHANDLER", "MatchIds: "+matchIds.toString());
        
        // Exceptions from the request are caught and logged; exceptions from the query above are
        // not caught inside run().
        try {
            Object result = SMJSCnxn.createConnection("http://cd.sportdata.example/services",
                    "/validateWatchItems.php?matchId="+matchIds.toString()+"&teamId="+teamIds.toString()+"&leagueId="+leagueIds.toString(),
                    Integer.class,
                    "WATCH");
            
            Log.w("SMWATCH", "Result: "+result);
        }
        catch(Exception exp) {
            Log.w("SMWATCH", "Validation failed", exp);
        }
    }

}
