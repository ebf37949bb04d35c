/*
 * Opens the SportMate database for writing through SportMateDbHelper and runs a one-off schema
 * change on it. open must be called before close or addBuildIdColumn, because both use fields that
 * only open sets.
 */
package net.cyvotia.sportmateclub.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import unnamed.SportMateDbHelper;

public class SMDataAdapter {

    private static final String databaseName = "sportmateclub";
    private static final int databaseVersion = 7;

    private static final String lastSessionTable = "lastsession";
    private static final String favouritesTable = "favourites";
    private static final String qvLeaguesTable = "qvleagues";
    private static final String qvMatchesTable = "qvmatches";
    private static final String settingsTable = "settings";
    private static final String newsSettingsTable = "newssettings";
    private static final String watchTable = "watch";
    
    private final Context context; 
    
    private SportMateDbHelper dbHelper;
    private SQLiteDatabase database;
    
    public SMDataAdapter(Context context) { this.context = context; }
    
    /**
     * Returns this, so construction and opening can be chained in one expression.
     */
    public SMDataAdapter open() {
    	dbHelper = new SportMateDbHelper(context);
    	database = dbHelper.getWritableDatabase();
		return this;
    }

    /**
     * Closing the helper also closes the database it handed out.
     */
    public void close() { dbHelper.close(); }

    public void addBuildIdColumn() {
        // SQLite rejects adding a column that already exists, so running this on a table that
        // already has buildId throws an SQLiteException.
        database.execSQL("ALTER TABLE settings ADD COLUMN buildId INTEGER;");
    }
}
