/*
 * Wraps an array of GMTeamObject entries for a page.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.GMTeamObject;

public class GMPlayerListPage {

    /**
     * Starts as an empty array, so readers get length 0 rather than null.
     */
    public GMTeamObject[] GMTeamObject = new GMTeamObject[]{};

    public GMTeamObject[] getGMTeamObject() {
        return GMTeamObject;
    }

    public void setGMTeamObject(GMTeamObject[] GMTeamObject) {
        this.GMTeamObject = GMTeamObject;
    }
}
