/*
 * Holds one player entry: id, name, substitute and number ints and a position code, with an
 * accessor pair for each. Unlike GMPlayerListObject, playerName has no initializer, so a no-arg
 * instance holds null there while the ints start at zero. The five-argument constructor copies its
 * arguments unchanged.
 */
package net.cyvotia.sportmateclub.vo;

public class PlayerListObject {

    public int playerId         = 0;
    /**
     * Null until set, so check it before formatting or comparing.
     */
    public String playerName;
    public int substitute;
    public int number;
    public int playerPos        = 0;

    public PlayerListObject(){

    }

    public PlayerListObject(int playerId, String playerName, int substitute, int number, int playerPos){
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
