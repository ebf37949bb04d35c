package net.cyvotia.sportmateclub.vo;

/**
 * A category (country or competition group); leagues is null when the server sends none.
 */
public class CategoryObject extends BaseObject {

    /**
     * Null when absent; FavouriteUtils.validateLeagueFave passes null through.
     */
    public LgOdds[] leagues;

    public CategoryObject(){

    }
}
