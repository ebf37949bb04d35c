/*
 * Wraps an array of news items for a page. It starts empty, and the setter stores the given array
 * reference as is.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.news.NewsItemObject;

public class NewsSourcePage {

    public NewsItemObject[] items = new NewsItemObject[]{};

    public NewsItemObject[] getItems() {
        return items;
    }

    public void setItems(NewsItemObject[] items) {
        this.items = items;
    }
}
