package net.cyvotia.sportmateclub.vo;

/**
 * Details of an available update; Home offers link only when linkType is above 0.
 */
public class UpdateObj {

    /**
     * Starts at 0, so no link is offered until a type is set.
     */
    public int linkType     = 0;
    public String link      = "";
    public String text      = "";

    public UpdateObj(){

    }
}
