/*
 * Carries one fixture row: two sides' ids, names and counts, a status code and text, timing, watch
 * flags and four odds strings, all public and mutable. Every field has a declared default of zero,
 * false or an empty string, so a no-arg instance holds no null string until a setter or direct
 * write stores one. The two long constructors fill the same thirteen core fields and differ only
 * in also taking tmList; every other field is left to setters or direct writes.
 */
package net.cyvotia.sportmateclub.vo;

public class FxOdds {

    /**
     * Nothing here links fields to each other, so callers writing them directly or through setters
     * must keep related values consistent themselves.
     */
    public int matchId          = 0;
    public int tId              = 0;
    /**
     * Each hTm field has an aTm twin of the same type, and both constructors set the two sides as
     * matching pairs.
     */
    public int hTmId            = 0;
    public int hTmUqId          = 0;
    public String hTmN          = "";
    public int aTmId            = 0;
    public int aTmUqId          = 0;
    public String aTmN          = "";
    public String statTx        = "";
    /**
     * stat holds an int code and statTx holds text; the class never checks one against the other.
     */
    public int stat             = 0;
    public int hTmS             = 0;
    public int aTmS             = 0;
    public int minGn            = 0;
    public String matchT        = "";
    /**
     * matchDate is a long and matchT a separate String; setting one does not update the other.
     */
    public long matchDate       = 0;
    public boolean tmList       = false;
    public String homeForm      = "";
    public String awayForm      = "";
    public boolean htWatching   = false;
    public boolean atWatching   = false;
    public boolean mWatching    = false;
    /**
     * hasOdds is an independent flag; writing the four odds strings below leaves it unchanged.
     */
    public boolean hasOdds      = false;
    public long outC            = 0;
    public String odds1         = "";
    public String oddsX         = "";
    public String odds2         = "";
    public String oddsPlus      = "";

    /**
     * Leaves every field at its declared default.
     */
    public FxOdds(){

    }

    /**
     * Copies thirteen arguments straight into fields with no checks; tId, matchDate, tmList, the
     * form strings, watch flags, outC and odds keep their defaults. Assignment order differs from
     * parameter order, so match by name, not position, when editing.
     */
    public FxOdds(int matchId, int hTmId, int hTmUqId, String hTmN, int aTmId, int aTmUqId, String aTmN, String statTx,
                  int stat, int hTmS, int aTmS, int minGn, String matchT){
        this.matchId    = matchId;
        this.hTmId      = hTmId;
        this.hTmN       = hTmN;
        this.aTmId      = aTmId;
        this.aTmN       = aTmN;
        this.statTx     = statTx;
        this.stat       = stat;
        this.hTmS       = hTmS;
        this.aTmS       = aTmS;
        this.matchT     = matchT;
        this.minGn      = minGn;
        this.hTmUqId    = hTmUqId;
        this.aTmUqId    = aTmUqId;
    }

    /**
     * Same as the thirteen-argument form plus tmList; passing false gives the same state as the
     * shorter constructor.
     */
    public FxOdds(int matchId, int hTmId, int hTmUqId, String hTmN, int aTmId, int aTmUqId, String aTmN, String statTx,
                  int stat, int hTmS, int aTmS, int minGn, String matchT, boolean tmList){
        this.matchId    = matchId;
        this.hTmId      = hTmId;
        this.hTmN       = hTmN;
        this.aTmId      = aTmId;
        this.aTmN       = aTmN;
        this.statTx     = statTx;
        this.stat       = stat;
        this.hTmS       = hTmS;
        this.aTmS       = aTmS;
        this.matchT     = matchT;
        this.minGn      = minGn;
        this.hTmUqId    = hTmUqId;
        this.aTmUqId    = aTmUqId;
        this.tmList     = tmList;
    }

    /**
     * Nine distinct int codes from 1 to 9; stat is an ordinary int and is not restricted to them.
     */
    public static final int MATCH_NOTSTARTED    = 1;
    public static final int MATCH_INPROGRESS    = 2;
    public static final int MATCH_FINISHED      = 3;
    public static final int MATCH_POSTPONED     = 4;
    public static final int MATCH_CANCELLED     = 5;
    public static final int MATCH_ABANDONED     = 6;
    public static final int MATCH_DELAYED       = 7;
    public static final int MATCH_INTERRUPTED   = 8;
    public static final int MATCH_HALFTIME      = 9;

    public int getMatchId() {
        return matchId;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public int getHTmId() {
        return hTmId;
    }

    public void setHTmId(int hTmId) {
        this.hTmId = hTmId;
    }

    public String getHTmN() {
        return hTmN;
    }

    public void setHTmN(String hTmN) {
        this.hTmN = hTmN;
    }

    public int getATmId() {
        return aTmId;
    }

    public void setATmId(int aTmId) {
        this.aTmId = aTmId;
    }

    public String getATmN() {
        return aTmN;
    }

    public void setATmN(String aTmN) {
        this.aTmN = aTmN;
    }

    public String getStatTx() {
        return statTx;
    }

    public void setStatTx(String statTx) {
        this.statTx = statTx;
    }

    public int getStat() {
        return stat;
    }

    public void setStat(int stat) {
        this.stat = stat;
    }

    public int getHTmS() {
        return hTmS;
    }

    public void setHTmS(int hTmS) {
        this.hTmS = hTmS;
    }

    public int getATmS() {
        return aTmS;
    }

    public void setATmS(int aTmS) {
        this.aTmS = aTmS;
    }

    public int getMinGn() {
        return minGn;
    }

    public void setMinGn(int minGn) {
        this.minGn = minGn;
    }

    public String getMatchT() {
        return matchT;
    }

    public void setMatchT(String matchT) {
        this.matchT = matchT;
    }

    public int getHTmUqId() {
        return hTmUqId;
    }

    public void setHTmUqId(int hTmUqId) {
        this.hTmUqId = hTmUqId;
    }

    public int getATmUqId() {
        return aTmUqId;
    }

    public void setATmUqId(int ATmUqId) {
        this.aTmUqId = ATmUqId;
    }

    public boolean isTmList() {
        return tmList;
    }

    public void setTmList(boolean tmList) {
        this.tmList = tmList;
    }

    public long getOutC() {
        return outC;
    }

    public void setOutC(long outC) {
        this.outC = outC;
    }

    /**
     * Accessor names follow the fields' mixed casing, as in gettId and ismWatching, unlike
     * getHTmId.
     */
    public int gettId() {
        return tId;
    }

    public void settId(int tId) {
        this.tId = tId;
    }

    public long getMatchDate() {
        return matchDate;
    }

    public void setMatchDate(long matchDate) {
        this.matchDate = matchDate;
    }

    public boolean isHtWatching() {
        return htWatching;
    }

    public void setHtWatching(boolean htWatching) {
        this.htWatching = htWatching;
    }

    public boolean isAtWatching() {
        return atWatching;
    }

    public void setAtWatching(boolean atWatching) {
        this.atWatching = atWatching;
    }

    public boolean ismWatching() {
        return mWatching;
    }

    public void setmWatching(boolean mWatching) {
        this.mWatching = mWatching;
    }

    public boolean isHasOdds() {
        return hasOdds;
    }

    public void setHasOdds(boolean hasOdds) {
        this.hasOdds = hasOdds;
    }

    public String getOdds1() {
        return odds1;
    }

    public void setOdds1(String odds1) {
        this.odds1 = odds1;
    }

    public String getOddsX() {
        return oddsX;
    }

    public void setOddsX(String oddsX) {
        this.oddsX = oddsX;
    }

    public String getOdds2() {
        return odds2;
    }

    public void setOdds2(String odds2) {
        this.odds2 = odds2;
    }

    public String getOddsPlus() {
        return oddsPlus;
    }

    public void setOddsPlus(String oddsPlus) {
        this.oddsPlus = oddsPlus;
    }
}
