package net.cyvotia.sportmateclub.vo;

/**
 * Match header from fxHead.php: the fixture fields plus the league name and status, which
 * decides whether the header keeps refreshing (1, 2, 7 and 9 do).
 */
public class GFixturesObject extends FxOdds {

    /**
     * The defaults "" and 0 remain when the server omits them, and status 0 does not refresh.
     */
    public String lgN   = "";
    public int status   = 0;

    public GFixturesObject(){

    }
}
