/*
 * Holds three sets of fixtures, one each for a present, previous and next day, with a display
 * string and a start and end time for each. Only the strings and arrays have accessors; the six
 * times are read and written through their public fields.
 */
package net.cyvotia.sportmateclub.vo.page;

import java.util.Date;

import net.cyvotia.sportmateclub.vo.FxOdds;

public class FxOdDyPg {
    public String dtPres = "", dtPrev = "", dtNxt = "";
    /**
     * Each time is set when the object is built, from its own new Date() call. Start and end
     * therefore begin equal or a few milliseconds apart until they are overwritten.
     */
    public Long dtPresLgSt = (new Date()).getTime();
    public Long dtPresLgEnd = (new Date()).getTime();
    public Long dtPrevLgSt = (new Date()).getTime();
    public Long dtPrevLgEnd = (new Date()).getTime();
    public Long dtNxLgSt = (new Date()).getTime();
    public Long dtNxLgEnd = (new Date()).getTime();
    /**
     * All three arrays start empty rather than null.
     */
    public FxOdds[] fxPres = new FxOdds[]{}, fxPrev = new FxOdds[]{}, fxNext = new FxOdds[]{};

    public String getDtPres() {
        return dtPres;
    }

    public void setDtPres(String dtPres) {
        this.dtPres = dtPres;
    }

    public String getDtPrev() {
        return dtPrev;
    }

    public void setDtPrev(String dtPrev) {
        this.dtPrev = dtPrev;
    }

    public String getDtNxt() {
        return dtNxt;
    }

    public void setDtNxt(String dtNxt) {
        this.dtNxt = dtNxt;
    }

    public FxOdds[] getFxPres() {
        return fxPres;
    }

    public void setFxPres(FxOdds[] fxPres) {
        this.fxPres = fxPres;
    }

    public FxOdds[] getFxPrev() {
        return fxPrev;
    }

    public void setFxPrev(FxOdds[] fxPrev) {
        this.fxPrev = fxPrev;
    }

    public FxOdds[] getFxNext() {
        return fxNext;
    }

    public void setFxNext(FxOdds[] fxNext) {
        this.fxNext = fxNext;
    }
}
