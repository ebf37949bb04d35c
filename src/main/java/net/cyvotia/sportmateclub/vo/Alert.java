/*
 * Holds eight int fields and one String, each public and also reachable through a getter and
 * setter pair that reads or writes it unchanged. Ints start at zero and regId at an empty string,
 * so a fresh instance has no null field until setRegId(null) or a direct write puts one there.
 * Accessor names keep the fields' own casing, as in getwLg and setgLg, so search by those exact
 * spellings.
 */
package net.cyvotia.sportmateclub.vo;

public class Alert {

    public int wh           = 0;
    public int gs           = 0;
    public int cs           = 0;
    public int sb           = 0;
    public int lup          = 0;
    public int wLg          = 0;
    public int gLg          = 0;
    public int bldId        = 0;
    public String regId     = "";

    public Alert(){}

    public int getWh() {
        return wh;
    }

    public void setWh(int wh) {
        this.wh = wh;
    }

    public int getGs() {
        return gs;
    }

    public void setGs(int gs) {
        this.gs = gs;
    }

    public int getCs() {
        return cs;
    }

    public void setCs(int cs) {
        this.cs = cs;
    }

    public int getSb() {
        return sb;
    }

    public void setSb(int sb) {
        this.sb = sb;
    }

    public int getLup() {
        return lup;
    }

    public void setLup(int lup) {
        this.lup = lup;
    }

    public int getwLg() {
        return wLg;
    }

    public void setwLg(int wLg) {
        this.wLg = wLg;
    }

    public int getgLg() {
        return gLg;
    }

    public void setgLg(int gLg) {
        this.gLg = gLg;
    }

    public int getBldId() {
        return bldId;
    }

    public void setBldId(int bldId) {
        this.bldId = bldId;
    }

    public String getRegId() {
        return regId;
    }

    public void setRegId(String regId) {
        this.regId = regId;
    }
}
