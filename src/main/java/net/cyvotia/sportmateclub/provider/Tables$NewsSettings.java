package net.cyvotia.sportmateclub.provider;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * News settings columns; the provider allows query and update only.
 */
public final class Tables$NewsSettings implements BaseColumns {
    public static final String CAT_ID = "catId";
    public static final String CAT_NAME = "catName";
    public static final String FEED_ID = "feedId";
    public static final String FEED_NAME = "feedName";
    public static final String ITEMCOUNT = "itemCount";
    public static final String INCL_IMAGES = "inclImages";

    /**
     * The provider has no insert or delete for this URI.
     */
    public static final Uri CONTENT_URI = Tables.BASE_CONTENT_URI.buildUpon().appendPath("newssettings").build();
}
