package net.cyvotia.sportmateclub.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Columns for the last-session table, which the provider has no URI mapping for.
 */
public final class Tables$LastSessionDB implements BaseColumns {
    public static final String REGIONID = "regionid";
    public static final String COUNTRYID = "countryid";
    public static final String LEAGUEID = "leagueid";
    public static final String INTLCOMPID = "intlCompId";
    public static final String REGION_NAME = "regionName";
    public static final String COUNTRY_NAME = "countryName";
    public static final String LEAGUE_NAME = "leagueName";
    public static final String INTLCOMPNAME = "intlCompName";
    public static final String CREATE_DATE = "created";
    public static final String UPDATE_DATE = "updated";

    public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("lastsession").build();
    /**
     * There is no "name" column listed here; using this order would need such a column in the
     * table.
     */
    public static final String DEFAULT_SORT_ORDER = "name ASC";
}
