/*
 * Holds one player entry: id, name, substitute and number ints and a position code, public and
 * settable. Defaults are zero and an empty name, so a no-arg instance has no null field; the
 * five-argument constructor copies its arguments unchanged, including a null name if one is
 * passed.
 */
package net.cyvotia.sportmateclub.vo;

public class GMPlayerListObject {

    public int playerId         = 0;
    public String playerName    = "";
    public int substitute       = 0;
    public int number           = 0;
    public int playerPos        = 0;

    public GMPlayerListObject(){

    }

    /**
     * Takes the same fields in the same order as PlayerListObject's constructor, though that class
     * leaves its name null by default.
     */
    public GMPlayerListObject(int playerId, String playerName, int substitute, int number, int playerPos){
        this.playerId   = playerId;
        this.playerName = playerName;
        this.substitute = substitute;
        this.number     = number;
        this.playerPos  = playerPos;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getSubstitute() {
        return substitute;
    }

    public void setSubstitute(int substitute) {
        this.substitute = substitute;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPlayerPos() {
        return playerPos;
    }

    public void setPlayerPos(int playerPos) {
        this.playerPos = playerPos;
    }
}
