/*
 * Describes one league entry with its fixtures: id, name, flags, an odds string, a category and an
 * FxOdds array. fxs defaults to an empty array, so a fresh instance has zero fixtures rather than
 * null. compare orders two given instances by name and ignores the state of the instance it is
 * called on.
 */
package net.cyvotia.sportmateclub.vo;

public class LgOdds {

    public int lgId         = 0;
    public String lgN       = "";
    public boolean tbl      = false;
    public boolean matches  = false;
    public boolean isFv     = false;
    public String oddsCt    = "";
    public boolean watching = false;
    public String catName   = "";
    public int catId        = 0;
    public FxOdds fxs[]     = new FxOdds[0];

    public LgOdds(){

    }

    /**
     * Leaves isFv, watching, catId, oddsCt, catName and fxs at their defaults; the seven-argument
     * form below also sets isFv, watching and catId.
     */
    public LgOdds(int lgId, String lgN, boolean tbl, boolean matches){
        this.lgId   = lgId;
        this.lgN    = lgN;
        this.tbl    = tbl;
        this.matches= matches;
    }

    public LgOdds(int lgId, String lgN, boolean tbl, boolean matches, boolean isFv, boolean watching, int catId){
        this.lgId   = lgId;
        this.lgN    = lgN;
        this.tbl    = tbl;
        this.matches= matches;
        this.isFv   = isFv;
        this.watching = watching;
        this.catId   = catId;
    }

    public int getLgId() {
        return lgId;
    }

    public void setLgId(int lgId) {
        this.lgId = lgId;
    }

    public String getLgN() {
        return lgN;
    }

    public void setLgN(String lgN) {
        this.lgN = lgN;
    }

    public boolean isTbl() {
        return tbl;
    }

    public void setTbl(boolean tbl) {
        this.tbl = tbl;
    }

    public boolean isMatches() {
        return matches;
    }

    public void setMatches(boolean matches) {
        this.matches = matches;
    }

    public boolean isFv() {
        return isFv;
    }

    /**
     * Named setIsFv while the getter is isFv, so the pair does not share one property spelling.
     */
    public void setIsFv(boolean fv) {
        isFv = fv;
    }

    public String getOddsCt() {
        return oddsCt;
    }

    public void setOddsCt(String oddsCt) {
        this.oddsCt = oddsCt;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public FxOdds[] getFxs() {
        return fxs;
    }

    public void setFxs(FxOdds[] fxs) {
        this.fxs = fxs;
    }

    public boolean isWatching() {
        return watching;
    }

    public void setWatching(boolean watching) {
        this.watching = watching;
    }

    /**
     * Orders by lgN with String.compareTo, which is case-sensitive: "Alpha" against "beta" returns
     * a negative number since 'A' (65) comes before 'b' (98). If either name is null it returns 0,
     * treating the pair as equal. The class does not implement Comparator, so sorting needs a
     * wrapper that calls this.
     */
    public int compare(LgOdds lgOdds1, LgOdds lgOdds2) {
        if(lgOdds1.getLgN() != null && lgOdds2.getLgN() != null){
            return lgOdds1.getLgN().compareTo(lgOdds2.getLgN());
        } else{
            return 0;
        }
    }
}
