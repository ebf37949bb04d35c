/*
 * Couples one LgOdds with a fixture array, copying the league's id and name into its own fields.
 */
package net.cyvotia.sportmateclub.vo;

public class QVLgOdds {

    public LgOdds lg;
    public int lgId;
    public String lgN;
    public FxOdds[] fxs;

    public QVLgOdds(){

    }

    /**
     * Reads lg.lgId and lg.lgN at construction, so a null lg throws NullPointerException and later
     * changes to lg are not reflected here; fxs is kept apart from lg.fxs.
     */
    public QVLgOdds(LgOdds lg, FxOdds[] fxs){
        this.lgId  = lg.lgId;
        this.lgN   = lg.lgN;
        this.lg    = lg;
        this.fxs   = fxs;
    }

    public LgOdds getLg() {
        return lg;
    }

    public void setLg(LgOdds lg) {
        this.lg = lg;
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

    public FxOdds[] getFxs() {
        return fxs;
    }

    public void setFxs(FxOdds[] fxs) {
        this.fxs = fxs;
    }
}
