/*
 * Holds an array of LgOdds entries, empty when the object is built. The setter stores the given
 * reference without copying.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.LgOdds;

public class LgOdPg {
    public LgOdds[] leagueObjects = new LgOdds[]{};

    public LgOdds[] getLeagueObjects() {
        return leagueObjects;
    }

    public void setLeagueObjects(LgOdds[] leagueObjects) {
        this.leagueObjects = leagueObjects;
    }
}
