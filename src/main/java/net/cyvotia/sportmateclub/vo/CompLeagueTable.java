/*
 * Wraps an array of LeagueTableObject rows that stays null until set; the setter stores the given
 * array reference itself.
 */
package net.cyvotia.sportmateclub.vo;

public class CompLeagueTable {

    public LeagueTableObject[] leagueTableObjects;

    public CompLeagueTable(){

    }

    public LeagueTableObject[] getLeagueTableObjects() {
        return leagueTableObjects;
    }

    public void setLeagueTableObjects(LeagueTableObject[] leagueTableObjects) {
        this.leagueTableObjects = leagueTableObjects;
    }
}
