/*
 * Holds four public int fields with no accessors; each is zero after construction.
 */
package net.cyvotia.sportmateclub.vo;

public class AlertNote {

    public int homeAway;
    public int icon;
    public int matchId;
    public int alertKey;

    public AlertNote(){

    }
}
