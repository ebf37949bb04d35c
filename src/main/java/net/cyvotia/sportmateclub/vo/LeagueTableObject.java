package net.cyvotia.sportmateclub.vo;

/**
 * One league table row; goals is the goal difference and posChange is below 0 for a drop and
 * above 0 for a rise.
 */
public class LeagueTableObject {

    public int teamId           = 0;
    public String teamName      = "";
    public int position         = 0;
    public int posChange        = 0;
    public int played           = 0;
    public int win              = 0;
    public int draw             = 0;
    public int loss             = 0;
    public int goalsFor         = 0;
    public int goalsAgainst     = 0;
    /**
     * E.g. goalsFor 30 and goalsAgainst 22 give goals 8; the value is received as is, not computed
     * here.
     */
    public int goals            = 0;
    public int points           = 0;

    public LeagueTableObject(){

    }

    public int getTeamId() {
        return teamId;
    }
}
