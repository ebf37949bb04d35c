/*
 * Mutable record of a long alert id, league, team and match ids, a long date and a watching flag,
 * all starting at zero or false, beside three int constants 1 to 3.
 */
package net.cyvotia.sportmateclub.vo;

public class AlertObject {

    public static final int ALERT_LEAGUE    = 1;
    public static final int ALERT_TEAM      = 2;
    public static final int ALERT_MATCH     = 3;

    public long alertId         = 0;
    public int leagueId         = 0;
    public int teamId           = 0;
    public int matchId          = 0;
    public long matchDate       = 0;
    public boolean isWatching   = false;

    public AlertObject(){}
}
