/*
 * Wraps an array of TeamObject entries, empty at first. The setter stores the caller's reference
 * directly.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.TeamObject;

public class PlayerListPage {

    public TeamObject[] teamObject = new TeamObject[]{};

    public TeamObject[] getTeamObject() {
        return teamObject;
    }

    public void setTeamObject(TeamObject[] teamObject) {
        this.teamObject = teamObject;
    }
}
