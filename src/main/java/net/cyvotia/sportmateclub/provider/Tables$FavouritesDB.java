package net.cyvotia.sportmateclub.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Column names for the favourites table; _ID comes from BaseColumns.
 */
public final class Tables$FavouritesDB implements BaseColumns {
    public static final String TEAMID = "teamid";
    public static final String TEAMNAME = "teamname";
    public static final String LEAGUEID = "leagueid";
    public static final String LEAGUENAME = "leaguename";
    public static final String CREATE_DATE = "created";
    public static final String UPDATE_DATE = "updated";

    public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("favourites").build();
    public static final String DEFAULT_SORT_ORDER = _ID + " ASC";
}
