package net.cyvotia.sportmateclub.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Quick-view league columns, sorted by name by default.
 */
public final class Tables$QVLeaguesDB implements BaseColumns {
    public static final String LEAGUEID = "leagueid";
    public static final String LEAGUENAME = "leaguename";
    public static final String CREATE_DATE = "created";
    public static final String UPDATE_DATE = "updated";

    /**
     * The provider does not match this path, so this URI is not served by SMContentProvider.
     */
    public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("qvleagues").build();
    public static final String DEFAULT_SORT_ORDER = LEAGUENAME + " ASC";
}
