/*
 * Holds a single public int key, which is 0 until set.
 */
package net.cyvotia.sportmateclub.vo.page;

public class ButtonObj {

    public int key = 0;

    public ButtonObj(){

    }
}
