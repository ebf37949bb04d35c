package net.cyvotia.sportmateclub.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Watch-list columns; deleting favourites also applies the same selection to this table.
 */
public final class Tables$WatchDB implements BaseColumns {
    public static final String LEAGUEID = "leagueid";
    public static final String TEAMID = "teamid";
    public static final String MATCHID = "matchid";
    public static final String MATCHDATE = "matchdate";
    public static final String ACTIVE = "active";
    public static final String CREATE_DATE = "created";
    public static final String UPDATE_DATE = "updated";

    /**
     * The provider allows query, insert and delete on this URI.
     */
    public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("watch").build();
    public static final String DEFAULT_SORT_ORDER = _ID + " ASC";
}
