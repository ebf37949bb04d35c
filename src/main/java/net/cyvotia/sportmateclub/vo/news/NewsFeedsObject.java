/*
 * Mutable holder whose public fields all start non-null: id 0, empty name, empty source array.
 */
package net.cyvotia.sportmateclub.vo.news;

/**
 * A news category with its sources.
 */
public class NewsFeedsObject {

    public int catId                            = 0;
    public String catName                       = "";
    /**
     * Empty by default, so a loop over the sources runs zero times rather than needing a null
     * check.
     */
    public NewsSourceObject[] newsSourceObjects = new NewsSourceObject[0];

    public NewsFeedsObject(){

    }
}
