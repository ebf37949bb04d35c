package net.cyvotia.sportmateclub.provider;

import android.net.Uri;

/**
 * Authority must match the provider's manifest entry; every table URI is built from
 * BASE_CONTENT_URI.
 */
public final class Tables {
    /**
     * The string is repeated in BASE_CONTENT_URI, so change both together.
     */
    public static final String CONTENT_AUTHORITY = "net.cyvotia.sportmateclub.provider.SMContentProvider";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://net.cyvotia.sportmateclub.provider.SMContentProvider");

    private static final String favouritesTable = "favourites";
    private static final String qvLeaguesTable = "qvleagues";
    private static final String qvMatchesTable = "qvmatches";
    private static final String lastSessionTable = "lastsession";
    private static final String settingsTable = "settings";
    private static final String newsSettingsTable = "newssettings";
    private static final String watchTable = "watch";
}
