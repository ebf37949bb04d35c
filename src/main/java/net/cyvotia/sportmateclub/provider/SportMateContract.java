/*
 * Holds constants for a regions table, grouped in a nested interface: column names, a content URI
 * and a default sort order that callers refer to statically.
 */
package net.cyvotia.sportmateclub.provider;

import android.net.Uri;

public class SportMateContract {

    public interface RegionsDBColumns {
    	public static final String CREATED = "created";
    	public static final String NAME = "name";

    	public static final Uri CONTENT_URI = Uri.parse("content://net.cyvotia.asportmateclub.aSportMate/regions");
    	/**
    	 * Sorts by the NAME column, alphabetically ascending.
    	 */
    	public static final String DEFAULT_SORT_ORDER = "name ASC";
    }
}
