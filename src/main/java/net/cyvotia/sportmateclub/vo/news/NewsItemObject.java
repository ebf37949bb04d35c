/*
 * Public fields for one news item, each starting null or 0.
 */
package net.cyvotia.sportmateclub.vo.news;

public class NewsItemObject {
    public int id;
    public String title;
    public String desc;
    public String source;
    public String link;
    public String article;
}
