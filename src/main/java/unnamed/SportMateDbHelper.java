/*
 * Owns the local SQLite schema "sportmateclub" at version 7. A fresh install gets all seven tables
 * from onCreate, along with one default settings row and one default news-settings row. An install
 * whose stored version is below 7 goes through onUpgrade, which adds the watch table and copies
 * each stored favourite into watch rows, sending one WatchUpdateHandler call per row.
 * SQLiteOpenHelper invokes both callbacks when the database is opened.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import net.cyvotia.sportmateclub.handlers.WatchUpdateHandler;
import net.cyvotia.sportmateclub.vo.AlertObject;

/**
 * Creates and upgrades the application's database tables
 */
public class SportMateDbHelper extends SQLiteOpenHelper {

    /**
     * Constructs new instance of the DB Helper class
     */
    public SportMateDbHelper(final Context context) {
        // The last argument is the schema version. Raising it makes SQLiteOpenHelper call
        // onUpgrade with the stored number on the next open; the null factory means default
        // cursors.
        super(context, "sportmateclub", null, 7);
    }

    /**
     * Creates a new db instance in case one doesn't exist
     * Initializes the component tables as applicable
     * @param database the database to work with
     */
    @Override
    public void onCreate(final SQLiteDatabase database) {
        // Every statement uses IF NOT EXISTS, so an existing table and its rows are left as they
        // are. The two default-row inserts, however, add a row each time this method runs.
        StringBuilder dbCreationASB;

        //last session
        dbCreationASB = new StringBuilder("CREATE TABLE IF NOT EXISTS lastsession");
        dbCreationASB.append(" ( _id INTEGER PRIMARY KEY" );
        dbCreationASB.append(", regionid INTEGER");
        dbCreationASB.append(", regionName TEXT");
        dbCreationASB.append(", intlCompId INTEGER");
        dbCreationASB.append(", intlCompName TEXT");
        dbCreationASB.append(", countryid INTEGER");
        dbCreationASB.append(", countryName TEXT");
        dbCreationASB.append(", leagueid INTEGER");
        dbCreationASB.append(", leagueName TEXT)");
        dbCreationASB.append(";");
        database.execSQL(dbCreationASB.toString());
        dbCreationASB.setLength(0);

        //teams user selected
        dbCreationASB = new StringBuilder("CREATE TABLE IF NOT EXISTS favourites");
        dbCreationASB.append(" ( _id INTEGER PRIMARY KEY AUTOINCREMENT");
        dbCreationASB.append(", leagueid INTEGER");
        dbCreationASB.append(", leaguename TEXT");
        dbCreationASB.append(", teamid INTEGER");
        dbCreationASB.append(", teamname TEXT");
        dbCreationASB.append(", created INTEGER");
        dbCreationASB.append(", updated INTEGER)");
        dbCreationASB.append(";");
        database.execSQL(dbCreationASB.toString());
        dbCreationASB.setLength(0);
        //quick view selected leagues
        dbCreationASB = new StringBuilder("CREATE TABLE IF NOT EXISTS qvleagues");
        dbCreationASB.append(" ( _id INTEGER PRIMARY KEY AUTOINCREMENT");
        dbCreationASB.append(", leagueid INTEGER");
        dbCreationASB.append(", leaguename TEXT");
        dbCreationASB.append(", created INTEGER");
        dbCreationASB.append(", updated INTEGER)");
        dbCreationASB.append(";");
        database.execSQL(dbCreationASB.toString());
        dbCreationASB.setLength(0);
        //quick view matches
        dbCreationASB = new StringBuilder("CREATE TABLE IF NOT EXISTS qvmatches");
        dbCreationASB.append(" ( _id INTEGER PRIMARY KEY AUTOINCREMENT");
        dbCreationASB.append(", leagueid INTEGER");
        dbCreationASB.append(", team1id INTEGER");
        dbCreationASB.append(", team1name TEXT");
        dbCreationASB.append(", team2id INTEGER");
        dbCreationASB.append(", team2name TEXT");
        dbCreationASB.append(", statustext TEXT");
        dbCreationASB.append(", statusvalue INTEGER");
        dbCreationASB.append(", created INTEGER");
        dbCreationASB.append(", updated INTEGER)");
        dbCreationASB.append(";");
        database.execSQL(dbCreationASB.toString());
        dbCreationASB.setLength(0);

        //app settings
        dbCreationASB = new StringBuilder("CREATE TABLE IF NOT EXISTS settings");
        dbCreationASB.append(" ( _id INTEGER PRIMARY KEY AUTOINCREMENT");
        dbCreationASB.append(", language TEXT");
        dbCreationASB.append(", buildId INTEGER");
        dbCreationASB.append(", buildRef TEXT");
        dbCreationASB.append(", enable_alerts INTEGER");
        dbCreationASB.append(", alert_cards INTEGER");
        dbCreationASB.append(", alert_goals INTEGER");
        dbCreationASB.append(", alert_subs INTEGER)");
        dbCreationASB.append(";");
        database.execSQL(dbCreationASB.toString());
        dbCreationASB.setLength(0);

        //default settings
        ContentValues cv = new ContentValues();
        cv.put("language", "en");
        database.insert("settings", null, cv);

        //news settings
        dbCreationASB = new StringBuilder("CREATE TABLE IF NOT EXISTS newssettings");
        dbCreationASB.append(" ( _id INTEGER PRIMARY KEY AUTOINCREMENT");
        dbCreationASB.append(", catId INTEGER");
        dbCreationASB.append(", catName TEXT");
        dbCreationASB.append(", feedId INTEGER");
        dbCreationASB.append(", feedName TEXT");
        dbCreationASB.append(", inclImages INTEGER");
        dbCreationASB.append(", itemCount INTEGER)");
        dbCreationASB.append(";");
        database.execSQL(dbCreationASB.toString());
        dbCreationASB.setLength(0);

        //default news settings
        cv.clear();
        // The default news row selects category 2 and feed 13, with 30 items and images off (0).
        cv.put("catId", 2);
        cv.put("catName", "News in English");
        cv.put("feedId", 13);
        cv.put("feedName", "News from the BBC");
        cv.put("itemCount", 30);
        cv.put("inclImages", 0);
        database.insert("newssettings", null, cv);

        //watch table
        dbCreationASB = new StringBuilder("CREATE TABLE IF NOT EXISTS watch");
        dbCreationASB.append(" ( _id INTEGER PRIMARY KEY AUTOINCREMENT");
        // leagueid is declared TEXT while the other id columns are INTEGER. Under SQLite type
        // affinity an integer stored here is kept as text, so 3 becomes '3'.
        dbCreationASB.append(", leagueid TEXT");
        dbCreationASB.append(", teamid INTEGER");
        dbCreationASB.append(", matchid INTEGER");
        dbCreationASB.append(", matchdate INTEGER");
        dbCreationASB.append(", active INTEGER");
        dbCreationASB.append(", created INTEGER");
        dbCreationASB.append(", updated INTEGER)");
        dbCreationASB.append(";");
        database.execSQL(dbCreationASB.toString());
        dbCreationASB.setLength(0);
    }

    /**
     * Carries out and handles database upgrades
     */
    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        final StringBuilder dbCreationASB;
        // Any stored version below 7 runs this same block, so upgrades from 5 or from 6 both end
        // with the watch table and the migrated favourites. From 7 on, nothing happens.
        if(oldVersion < 7) {
            //update watch table support
            dbCreationASB = new StringBuilder("CREATE TABLE IF NOT EXISTS watch");
            dbCreationASB.append(" ( _id INTEGER PRIMARY KEY AUTOINCREMENT");
            dbCreationASB.append(", leagueid TEXT");
            dbCreationASB.append(", teamid INTEGER");
            dbCreationASB.append(", matchid INTEGER");
            dbCreationASB.append(", matchdate INTEGER");
            dbCreationASB.append(", active INTEGER");
            dbCreationASB.append(",  created INTEGER");
            dbCreationASB.append(", updated INTEGER)");
            dbCreationASB.append(";");
            database.execSQL(dbCreationASB.toString());
            dbCreationASB.setLength(0);

            //get old favs
            final Cursor oldFavs = database.query("favourites",
                    new String[] {"_id", "leagueid", "leaguename", "teamid", "teamname"},
                    null, null, null, null, "_id ASC");
            final List<AlertObject> oldfavList = new ArrayList<AlertObject>();
            AlertObject tmp;
            // All rows are copied into the list first and the cursor is closed before any insert,
            // so reading and writing never overlap.
            if(oldFavs.getCount() > 0) {
                while(oldFavs.moveToNext()) {
                    tmp = new AlertObject();
                    tmp.leagueId = oldFavs.getInt(oldFavs.getColumnIndex("leagueid"));
                    tmp.teamId = oldFavs.getInt(oldFavs.getColumnIndex("teamid"));
                    tmp.isWatching = true;
                    tmp.matchId = 0;
                    oldfavList.add(tmp);
                }
            }
            oldFavs.close();

            Long now;
            WatchUpdateHandler wuh;
            // One favourite can yield two watch rows: one for its league with teamid 0, and one
            // for its team with leagueid 0. For leagueid 3 and teamid 12 the rows are (leagueid 3,
            // teamid 0) and (leagueid 0, teamid 12), and the handler calls get {0,0,3,1} and
            // {0,12,0,1}. A value of 0 or less skips that half.
            for(AlertObject obj : oldfavList) {
                if(obj.leagueId > 0) {
                    //populate with old favs
                    now = System.currentTimeMillis();
                    android.content.ContentValues values = new android.content.ContentValues();
                    values.put("leagueid", obj.leagueId);
                    values.put("teamid", 0);
                    values.put("matchid", 0);
                    values.put("matchdate", 0);
                    values.put("active", 1);
                    values.put("created", now);
                    values.put("updated", now);
                    database.insert("watch", null, values);
                    //push out subscribe calls
                    wuh = new WatchUpdateHandler();
                    final Integer[] params = new Integer[4];
                    params[0] = 0;
                    params[1] = 0;
                    params[2] = obj.leagueId;
                    params[3] = 1;
                    wuh.execute(params);
                }
                if(obj.teamId > 0) {
                    //populate with old favs
                    now = System.currentTimeMillis();
                    android.content.ContentValues values = new android.content.ContentValues();
                    values.put("teamid", obj.teamId);
                    values.put("leagueid", 0);
                    values.put("matchid", 0);
                    values.put("matchdate", 0);
                    values.put("active", 1);
                    values.put("created", now);
                    values.put("updated", now);
                    database.insert("watch", null, values);
                    //push out subscribe calls
                    wuh = new WatchUpdateHandler();
                    final Integer[] params = new Integer[4];
                    params[0] = 0;
                    params[1] = obj.teamId;
                    params[2] = 0;
                    params[3] = 1;
                    wuh.execute(params);
                }
            }
        }
    }
}
