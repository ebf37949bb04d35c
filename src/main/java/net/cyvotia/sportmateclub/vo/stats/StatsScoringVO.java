package net.cyvotia.sportmateclub.vo.stats;

/**
 * One row of a scoring table (a team or a player); pos and name are text for setText.
 */
public class StatsScoringVO {

    public int valueId              = 0;
    public String pos               = "";
    public String name              = "";
    /**
     * Starts empty rather than null, so a row may carry no counts.
     */
    public ScoringStatVO[] values   = new ScoringStatVO[0];

    public StatsScoringVO(){

    }
}
