/*
 * Pairs league and team ids with an isFave flag, starting zero and false.
 */
package net.cyvotia.sportmateclub.vo;

public class FaveObject {

    public int leagueId         = 0;
    public int teamId           = 0;
    public boolean isFave       = false;

    public FaveObject(){

    }
}
