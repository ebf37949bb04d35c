/*
 * Groups one side's team ids and name with its GMPlayerListObject array. The array defaults to an
 * empty one rather than null, so looping over a fresh instance visits zero players. isHomeTeam is
 * an int rather than a boolean, and its getter shares the field's name.
 */
package net.cyvotia.sportmateclub.vo;

public class GMTeamObject {

    public int isHomeTeam           = 0;
    public int teamId               = 0;
    public int uniqueTeamId         = 0;
    public String teamName          = "";
    public GMPlayerListObject[] players     = new GMPlayerListObject[0];

    public GMTeamObject(){

    }

    /**
     * Sets four fields; uniqueTeamId is not a parameter and stays zero until setUniqueTeamId runs.
     */
    public GMTeamObject(int isHomeTeam, int teamId, String teamName, GMPlayerListObject[] players){
        this.isHomeTeam = isHomeTeam;
        this.teamId     = teamId;
        this.teamName   = teamName;
        this.players    = players;
    }

    public int isHomeTeam() {
        return isHomeTeam;
    }

    public void setHomeTeam(int homeTeam) {
        isHomeTeam = homeTeam;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public int getUniqueTeamId() {
        return uniqueTeamId;
    }

    public void setUniqueTeamId(int uniqueTeamId) {
        this.uniqueTeamId = uniqueTeamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    /**
     * Returns the stored array itself, so writing its elements changes this object.
     */
    public GMPlayerListObject[] getPlayers() {
        return players;
    }

    public void setPlayers(GMPlayerListObject[] players) {
        this.players = players;
    }
}
