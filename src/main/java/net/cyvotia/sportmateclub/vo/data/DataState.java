/*
 * Tracks one data request: an id, a numeric state, which kind of request it is, an attached
 * request object and an update time. The static constants supply the state codes, the clean and
 * dirty flags and the request-type codes that go into these fields. Nothing in the class checks
 * that a stored value is one of them.
 */
package net.cyvotia.sportmateclub.vo.data;

import java.util.Date;

public class DataState {
    /**
     * State codes ascend from 1 to 50 in the listed order, with 99 marking failure, so numeric
     * comparisons can tell an earlier stage from a later one.
     */
    public static final int STATE_NOT_STARTED = 1;
    public static final int STATE_IN_PROGRESS = 2;
    public static final int STATE_REQUEST_COMPLETE = 10;
    public static final int STATE_DATA_STORING = 20;
    public static final int STATE_DATA_PERSISTED = 30;
    public static final int STATE_COMPLETED = 50;
    public static final int STATE_FAILED = 99;
    /**
     * The dirty and clean flags are a separate set whose values 1 and 2 also appear among the
     * state codes, so an int only has meaning once you know which field holds it.
     */
    public static final int DATA_DIRTY = 2;
    public static final int DATA_CLEAN = 1;
    /**
     * Request-type codes for requestType are plain ints, so code that switches on them must use
     * these constants rather than literals to stay in step.
     */
    public static final int REQ_REGIONS = 1;
    public static final int REQ_COUNTRIES = 2;
    public static final int REQ_LEAGUES = 3;
    public static final int REQ_INTLCOMPS = 4;
    public static final int REQ_CATEGORIES = 5;
    public static final int REQ_TEAMS = 6;
    public static final int REQ_FIXTURES = 10;
    public static final int REQ_TEAMMATCHES = 12;
    public static final int REQ_COMMENTARY = 20;
    public static final int REQ_PLAYERS = 30;
    public static final int REQ_STATS = 40;
    public static final int REQ_QUICKVIEW = 50;
    public static final int REQ_QUICKVIEW_MATCHES = 55;
    public static final int REQ_LEAGUETABLE = 60;
    public static final int REQ_NEWSCATS = 70;
    public static final int REQ_NEWSLIST = 73;
    public static final int REQ_NEWSITEM = 77;
    public static final int REQ_TEAMSCORINGSTATS = 100;
    public static final int REQ_DAILYTIP = 190;
    public static final int REQ_CATS = 220;
    public static final int REQ_PP_REG = 1200;
    public static final int REQ_SUB_DETAIL = 1400;
    public static final int REQ_PAGE_MENU = 1100;
    public static final int REQ_PP_COMPLETE = 1210;
    public static final int REQ_ODDSDATA = 1500;
    public static final int REQ_USER_REG = 1300;
    public static final int REQ_TIPSERVICES = 192;
    public static final int REQ_TIPHIST = 195;
    public static final int REQ_VERSIONCODE = 1000;
    public static final int REQ_GMATCH_HEAD = 300;
    public static final int REQ_GMATCH_PLAYERS = 310;
    public static final int REQ_GMATCH_TEAMS = 310;
    /**
     * These public fields are also reached directly; getState and setState read and write
     * currentState.
     */
    public int id;
    public int currentState;
    public int requestType;
    /**
     * Typed as Object, so a reader must cast it to whatever type goes with requestType.
     */
    public Object requestObject;
    /**
     * Stays null until some caller assigns it; no method here fills it.
     */
    public Date updated;

    public int getState() {
        return currentState;
    }

    public void setState(int state) {
        currentState = state;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}
