package net.cyvotia.sportmateclub.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Settings columns; buildId is added by SMDataAdapter.addBuildIdColumn.
 */
public final class Tables$Settings implements BaseColumns {
    public static final String LANGUAGE = "language";
    public static final String ESN = "esn";
    public static final String BUILDREF = "buildRef";
    public static final String BUILDID = "buildId";
    public static final String ENABLE_ALERTS = "enable_alerts";
    public static final String ENABLE_BETTING = "enable_betting";
    public static final String ALERT_GOALS = "alert_goals";
    public static final String ALERT_SUBS = "alert_subs";
    public static final String ALERT_CARDS = "alert_cards";

    /**
     * The provider allows query, insert and update on this URI.
     */
    public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("settings").build();
}
