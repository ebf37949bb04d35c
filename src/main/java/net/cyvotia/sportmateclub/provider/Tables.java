/*
 * Gathers the provider's constants: the authority, a base content URI, and one nested class per
 * table. Each nested class holds column names, a CONTENT_URI made by appending the table path to
 * the base URI, and sometimes a default sort order. Every nested class implements BaseColumns and
 * so inherits _ID and _COUNT. The favourites, settings, newssettings and watch paths are the ones
 * SMContentProvider's matcher recognises.
 */
package net.cyvotia.sportmateclub.provider;

import android.provider.BaseColumns;
import android.net.Uri;

public final class Tables {
    public static final String CONTENT_AUTHORITY = "net.cyvotia.sportmateclub.provider.SMContentProvider";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://net.cyvotia.sportmateclub.provider.SMContentProvider");

    private static final String favouritesTable = "favourites";
    private static final String qvLeaguesTable = "qvleagues";
    private static final String qvMatchesTable = "qvmatches";
    private static final String lastSessionTable = "lastsession";
    private static final String settingsTable = "settings";
    private static final String newsSettingsTable = "newssettings";
    private static final String watchTable = "watch";

    public static final class FavouritesDB implements BaseColumns {
        public static final String TEAMID = "teamid";
        public static final String TEAMNAME = "teamname";
        public static final String LEAGUEID = "leagueid";
        public static final String LEAGUENAME = "leaguename";
        public static final String CREATE_DATE = "created";
        public static final String UPDATE_DATE = "updated";

        public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("favourites").build();
        /**
         * BaseColumns._ID is "_id", so this evaluates to "_id ASC".
         */
        public static final String DEFAULT_SORT_ORDER = _ID + " ASC";
    }

    public static final class LastSessionDB implements BaseColumns {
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
        public static final String DEFAULT_SORT_ORDER = "name ASC";
    }

    public static final class NewsSettings implements BaseColumns {
        public static final String CAT_ID = "catId";
        public static final String CAT_NAME = "catName";
        public static final String FEED_ID = "feedId";
        public static final String FEED_NAME = "feedName";
        public static final String ITEMCOUNT = "itemCount";
        public static final String INCL_IMAGES = "inclImages";

        /**
         * No default sort order is declared for news settings, so queries on it sort only as the
         * caller asks.
         */
        public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("newssettings").build();
    }

    public static final class QVLeaguesDB implements BaseColumns {
        public static final String LEAGUEID = "leagueid";
        public static final String LEAGUENAME = "leaguename";
        public static final String CREATE_DATE = "created";
        public static final String UPDATE_DATE = "updated";

        public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("qvleagues").build();
        /**
         * Evaluates to "leaguename ASC".
         */
        public static final String DEFAULT_SORT_ORDER = LEAGUENAME + " ASC";
    }

    public static final class QVMatchesDB implements BaseColumns {
        public static final String MATCHID = "matchid";
        public static final String LEAGUEID = "leagueid";
        public static final String TEAM1NAME = "team1name";
        public static final String TEAM2NAME = "team2name";
        public static final String TEAM1ID = "team1id";
        public static final String TEAM2ID = "team2id";
        public static final String STATUSTEXT = "statustext";
        /**
         * The constant is named STATUSINT, but the column it names is "statusvalue".
         */
        public static final String STATUSINT = "statusvalue";
        public static final String CREATE_DATE = "created";
        public static final String UPDATE_DATE = "updated";

        public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("qvmatches").build();
        public static final String DEFAULT_SORT_ORDER = MATCHID + " ASC";
    }

    public static final class Settings implements BaseColumns {
        public static final String LANGUAGE = "language";
        public static final String ESN = "esn";
        public static final String BUILDREF = "buildRef";
        /**
         * This is the column that SMDataAdapter.addBuildIdColumn adds with ALTER TABLE.
         */
        public static final String BUILDID = "buildId";
        public static final String ENABLE_ALERTS = "enable_alerts";
        public static final String ENABLE_BETTING = "enable_betting";
        public static final String ALERT_GOALS = "alert_goals";
        public static final String ALERT_SUBS = "alert_subs";
        public static final String ALERT_CARDS = "alert_cards";

        /**
         * The provider accepts this URI for insert, query and update but not for delete.
         */
        public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("settings").build();
    }

    /**
     * Watch-list columns.
     */
    public static final class WatchDB implements BaseColumns {
        public static final String LEAGUEID = "leagueid";
        public static final String TEAMID = "teamid";
        public static final String MATCHID = "matchid";
        public static final String MATCHDATE = "matchdate";
        public static final String ACTIVE = "active";
        public static final String CREATE_DATE = "created";
        public static final String UPDATE_DATE = "updated";

        /**
         * The provider accepts this URI for insert, query and delete but not for update.
         */
        public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("watch").build();
        public static final String DEFAULT_SORT_ORDER = _ID + " ASC";
    }
}
