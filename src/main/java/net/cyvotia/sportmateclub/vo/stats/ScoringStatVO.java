package net.cyvotia.sportmateclub.vo.stats;

/**
 * One scoring count; key is the minute bucket (15, 30, 45, 60, 75, 90) or 100 for the total.
 * value is text so that setText shows it rather than taking it as a resource id.
 */
public class ScoringStatVO {

    /**
     * 0 is the unset default and matches neither a bucket nor the total.
     */
    public int key          = 0;
    public String value     = "";

    public ScoringStatVO(){

    }
}
