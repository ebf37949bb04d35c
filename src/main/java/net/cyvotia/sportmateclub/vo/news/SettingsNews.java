/*
 * News settings whose defaults apply when the no-argument constructor is used: category 2, feed 6,
 * images off, 30 items and blank names.
 */
package net.cyvotia.sportmateclub.vo.news;

public class SettingsNews {
    public int id;
    public int catId = 2;
    public String catName = "";
    public int feedId = 6;
    public String feedName = "";
    public boolean inclImages = false;
    public int itemCount = 30;

    public SettingsNews() {
    }

    /**
     * Sets every field from its arguments, replacing all of the defaults.
     */
    public SettingsNews(int id, int catId, String catName, int feedId, String feedName, boolean inclImages, int itemCount) {
        this.id = id;
        this.catId = catId;
        this.catName = catName;
        this.feedId = feedId;
        this.feedName = feedName;
        this.inclImages = inclImages;
        this.itemCount = itemCount;
    }
}
