/*
 * Describes one page by its name, its buttons and a ticker. Every field starts non-null (an empty
 * name, no buttons, a new ticker), so a fresh object can be read without null checks.
 */
package net.cyvotia.sportmateclub.vo.page;

public class PageObj {
    public String name = "";
    public ButtonObj[] btns = new ButtonObj[]{};
    public TickerObj ticker = new TickerObj();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ButtonObj[] getBtns() {
        return btns;
    }

    public void setBtns(ButtonObj[] btns) {
        this.btns = btns;
    }

    public TickerObj getTicker() {
        return ticker;
    }

    public void setTicker(TickerObj ticker) {
        this.ticker = ticker;
    }
}
