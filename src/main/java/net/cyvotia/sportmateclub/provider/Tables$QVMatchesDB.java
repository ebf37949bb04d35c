package net.cyvotia.sportmateclub.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Quick-view match columns; the integer status is stored in the column "statusvalue", not under
 * the constant's name.
 */
public final class Tables$QVMatchesDB implements BaseColumns {
    public static final String MATCHID = "matchid";
    public static final String LEAGUEID = "leagueid";
    public static final String TEAM1NAME = "team1name";
    public static final String TEAM2NAME = "team2name";
    public static final String TEAM1ID = "team1id";
    public static final String TEAM2ID = "team2id";
    public static final String STATUSTEXT = "statustext";
    public static final String STATUSINT = "statusvalue";
    public static final String CREATE_DATE = "created";
    public static final String UPDATE_DATE = "updated";

    /**
     * The provider does not match this path, so this URI is not served by SMContentProvider.
     */
    public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("qvmatches").build();
    public static final String DEFAULT_SORT_ORDER = MATCHID + " ASC";
}
