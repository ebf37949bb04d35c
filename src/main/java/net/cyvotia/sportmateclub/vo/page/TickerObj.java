package net.cyvotia.sportmateclub.vo.page;

/**
 * Ticker text and its optional link; both start empty rather than null.
 */
public class TickerObj {

    public String text  = "";
    public String url   = "";

    public TickerObj(){

    }

    public String getText() {
        return text;
    }

    /**
     * May stay empty when the ticker has no link.
     */
    public String getUrl() {
        return url;
    }
}
