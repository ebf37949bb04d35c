/*
 * Wraps history entries in an array that starts empty rather than null. setHistoryObjects replaces
 * it with the caller's array as given.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.HistoryObject;

public class HistoryPage {

    public HistoryObject[] historyObjects = new HistoryObject[]{};

    public HistoryObject[] getHistoryObjects() {
        return historyObjects;
    }

    public void setHistoryObjects(HistoryObject[] historyObjects) {
        this.historyObjects = historyObjects;
    }
}
