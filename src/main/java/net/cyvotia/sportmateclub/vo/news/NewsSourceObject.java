/*
 * Mutable pair of an int id, 0 by default, and a name that starts empty.
 */
package net.cyvotia.sportmateclub.vo.news;

public class NewsSourceObject {

    public int id       = 0;
    public String name  = "";

    public NewsSourceObject(){

    }
}
