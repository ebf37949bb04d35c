/*
 * A statistic row with home, away and total values for a match. A static table is filled once when
 * the class loads.
 */
package net.cyvotia.sportmateclub.vo;

import java.util.HashMap;

import net.cyvotia.sportmateclub.R;

/**
 * One match statistic; name is a key of textMap, which gives the label's string resource.
 */
public class MatchStat {

    public int matchId      = 0;
    public String name      = "";
    public int homeValue    = 0;
    public int awayValue    = 0;
    public int total        = 0;

    /**
     * A raw HashMap shared by every instance; the int resource ids are autoboxed to Integer, so a
     * lookup needs a cast and returns null for an unlisted name.
     */
    public static final HashMap textMap = new HashMap();

    static {
        textMap.put("goals", R.string.goals);
        textMap.put("yellowCards", R.string.yellowCards);
        textMap.put("redCards", R.string.redCards);
        textMap.put("shotsOnGoal", R.string.shotsOnGoal);
        textMap.put("shotsOffGoal", R.string.shotsOffGoal);
        textMap.put("ballPossession", R.string.ballPossession);
        textMap.put("offsides", R.string.offsides);
        textMap.put("throwIns", R.string.throwIns);
        textMap.put("goalkeeperSaves", R.string.goalkeeperSaves);
        textMap.put("fouls", R.string.fouls);
        textMap.put("freeKicks", R.string.freeKicks);
        textMap.put("cornerKicks", R.string.cornerKicks);
        textMap.put("goalKicks", R.string.goalKicks);
    }

    public MatchStat(){

    }

    public int getMatchId() {
        return matchId;
    }
}
