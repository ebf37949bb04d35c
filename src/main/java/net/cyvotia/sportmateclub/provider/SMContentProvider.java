/*
 * Exposes the app's SQLite tables through content URIs. A UriMatcher maps paths under
 * Tables.CONTENT_AUTHORITY to integer codes, and each operation switches on that code to pick a
 * table, opening the database through SportMateDbHelper on every call. Insert, update and delete
 * always call notifyChange on the request URI, and query registers its cursor for that URI, so
 * observers of a table hear about writes to it. Unmatched codes fall through every switch without
 * touching a table.
 */
package net.cyvotia.sportmateclub.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import unnamed.SportMateDbHelper;

public class SMContentProvider extends ContentProvider {
	
    private SportMateDbHelper dbHelper;
	
	/**
	 * These codes only need to be distinct from each other, because they are only compared with
	 * what the matcher returns.
	 */
	private static final int favouritesCode = 200;
	private static final int favouritesItemCode = 201;
	private static final String favouritesTable = "favourites";
	
	private static final int settingsCode = 500;
	private static final int newsSettingsCode = 600;
	private static final int watchCode = 700;
	
	private static final String settingsTable = "settings";
	private static final String newsSettingsTable = "newssettings";
	private static final String watchTable = "watch";
	
	/**
	 * Built once when the class loads and shared by all calls.
	 */
	private static final UriMatcher uriMatcher = buildUriMatcher();

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final int match = uriMatcher.match(uri);
        SQLiteDatabase db = dbHelper.getWritableDatabase();

        int n = 0;

        // Only the favourites and watch collections are deletable; every other code leaves n at 0.
        switch (match) {
             case favouritesCode:
                 // Following SQLiteDatabase.delete, a null selection removes every row of the
                 // table.
                 n = db.delete(favouritesTable, selection, selectionArgs);
             break;
             case watchCode:
                 n = db.delete(watchTable, selection, selectionArgs);
             break;
        }
        
		// The notification is sent even when nothing was deleted.
		getContext().getContentResolver().notifyChange(uri, null);

        return n;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final int match = uriMatcher.match(uri);
    	SQLiteDatabase db = dbHelper.getWritableDatabase();
        

        // Only favourites, settings and watch accept inserts. The row id or -1 that db.insert
        // returns is discarded.
        switch (match) {
            case favouritesCode:
                db.insert(favouritesTable, null, values);
            break;
            case settingsCode:
               db.insert(settingsTable, null, values);
            break;
            case watchCode:
               db.insert(watchTable, null, values);
            break;
        }
        
		getContext().getContentResolver().notifyChange(uri, null);
        
        // The return value is always null, so callers cannot learn the new row's URI or id.
        return null;
    }

    @Override
    public boolean onCreate() {
        // Only the helper is built here; each operation below asks it for a database when it runs.
        dbHelper = new SportMateDbHelper(getContext());
        return false;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        
        final int match = uriMatcher.match(uri);
        
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        
        // Unmatched URIs set no table before the query runs.
        switch (match) {
            // An item URI such as favourites/12 falls through to the same table as the collection;
            // the trailing segment is not added to the selection, so any filtering must come from
            // the caller's selection.
            case favouritesItemCode:
            case favouritesCode:
	           qb.setTables(favouritesTable);
	        break;
            case settingsCode:
	           qb.setTables(settingsTable);
	        break;
            case newsSettingsCode:
 	           qb.setTables(newsSettingsTable);
 	        break;	
            case watchCode:
               qb.setTables(watchTable);
            break;		
        }
        
        
        
        // No GROUP BY or HAVING clause is used; only projection, selection and sort order pass
        // through.
        final Cursor c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder );
        // Registering the URI lets the notifyChange calls in insert, update and delete on this URI
        // reach observers of this cursor.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        
        return c;
        
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    	SQLiteDatabase db = dbHelper.getWritableDatabase();
    	final int match = uriMatcher.match(uri);
    	int count = 0;
    	// Only settings and newssettings accept updates; any other code returns 0.
    	switch (match) {
			case settingsCode:
				count = db.update(settingsTable, values, selection, selectionArgs);
			break;
			case newsSettingsCode:
				count = db.update(newsSettingsTable, values, selection, selectionArgs);
			break;
    	}
    	
    	getContext().getContentResolver().notifyChange(uri, null);
    	
    	return count;
    }

    private static UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = Tables.CONTENT_AUTHORITY;
        
        matcher.addURI(authority, favouritesTable, favouritesCode);
        matcher.addURI(authority, favouritesTable + "/*", favouritesItemCode);
        
        matcher.addURI(authority, settingsTable, settingsCode);
        matcher.addURI(authority, newsSettingsTable, newsSettingsCode);
        matcher.addURI(authority, watchTable, watchCode);

        return matcher;
    }
}
