/*
 * Splits LgOdds entries into three groups, present, past and future, each with a start and end
 * time and a display string. The arrays start empty and the strings blank, while the six times
 * stay 0 until set. Each getter and setter passes its field through directly, with no checks.
 */
package net.cyvotia.sportmateclub.vo.page;

import net.cyvotia.sportmateclub.vo.LgOdds;

public class QVOdLgPg {
    public LgOdds[] presLgs = new LgOdds[]{};
    public LgOdds[] pastLgs = new LgOdds[]{};
    public LgOdds[] futLgs = new LgOdds[]{};

    /**
     * These are primitive longs, so unlike boxed values they can never be null. A range that was
     * never set reads as 0 to 0.
     */
    public long presStDt, presEndDt,
            pastStDt, pastEndDt,
            futStDt, futEndDt;

    /**
     * Display strings start empty, so they can be shown or joined before any setter runs.
     */
    public String presDisp="", pastDisp="",futDisp="";


    /**
     * Returns the live array, so changes to its elements affect this page.
     */
    public LgOdds[] getPresLgs() {
        return presLgs;
    }

    public void setPresLgs(LgOdds[] presLgs) {
        this.presLgs = presLgs;
    }

    public LgOdds[] getPastLgs() {
        return pastLgs;
    }

    public void setPastLgs(LgOdds[] pastLgs) {
        this.pastLgs = pastLgs;
    }

    public LgOdds[] getFutLgs() {
        return futLgs;
    }

    public void setFutLgs(LgOdds[] futLgs) {
        this.futLgs = futLgs;
    }

    public long getPresStDt() {
        return presStDt;
    }

    public void setPresStDt(long presStDt) {
        this.presStDt = presStDt;
    }

    public long getPresEndDt() {
        return presEndDt;
    }

    public void setPresEndDt(long presEndDt) {
        this.presEndDt = presEndDt;
    }

    public long getPastStDt() {
        return pastStDt;
    }

    public void setPastStDt(long pastStDt) {
        this.pastStDt = pastStDt;
    }

    public long getPastEndDt() {
        return pastEndDt;
    }

    public void setPastEndDt(long pastEndDt) {
        this.pastEndDt = pastEndDt;
    }

    public long getFutStDt() {
        return futStDt;
    }

    public void setFutStDt(long futStDt) {
        this.futStDt = futStDt;
    }

    public long getFutEndDt() {
        return futEndDt;
    }

    public void setFutEndDt(long futEndDt) {
        this.futEndDt = futEndDt;
    }

    public String getPresDisp() {
        return presDisp;
    }

    public void setPresDisp(String presDisp) {
        this.presDisp = presDisp;
    }

    public String getPastDisp() {
        return pastDisp;
    }

    public void setPastDisp(String pastDisp) {
        this.pastDisp = pastDisp;
    }

    public String getFutDisp() {
        return futDisp;
    }

    public void setFutDisp(String futDisp) {
        this.futDisp = futDisp;
    }
}
