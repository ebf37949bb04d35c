/*
 * Pairs one LgOdds with one FxOdds; the no-arg constructor sets neither, so both start null until
 * set.
 */
package net.cyvotia.sportmateclub.vo;

public class HistoryObject {

    public LgOdds leagueObject;
    public FxOdds fixturesObject;

    public HistoryObject(){

    }

    public LgOdds getLeagueObject() {
        return leagueObject;
    }

    public void setLeagueObject(LgOdds leagueObject) {
        this.leagueObject = leagueObject;
    }

    public FxOdds getFixturesObject() {
        return fixturesObject;
    }

    public void setFixturesObject(FxOdds fixturesObject) {
        this.fixturesObject = fixturesObject;
    }
}
