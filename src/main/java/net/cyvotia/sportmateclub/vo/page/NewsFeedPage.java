/*
 * Wraps an array of news feed entries that starts empty, so length 0 rather than null is what an
 * unfilled page returns.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.news.NewsFeedsObject;

public class NewsFeedPage {

    public NewsFeedsObject[] newsFeedsObjects = new NewsFeedsObject[]{};

    public NewsFeedsObject[] getNewsFeedsObjects() {
        return newsFeedsObjects;
    }

    public void setNewsFeedsObjects(NewsFeedsObject[] newsFeedsObjects) {
        this.newsFeedsObjects = newsFeedsObjects;
    }
}
