/*
 * Links a league, its name, a match date String and a fixture; the constructor fills all four with
 * fresh default values, so none start null.
 */
package net.cyvotia.sportmateclub.vo;

public class TeamMatchObject {

    public LgOdds league;

    public String leagueName;

    public String matchDate;

    public FxOdds fixture;

    public TeamMatchObject(){
        this.league         = new LgOdds();
        this.leagueName     = "";
        this.matchDate      = "";
        this.fixture        = new FxOdds();
    }

}
