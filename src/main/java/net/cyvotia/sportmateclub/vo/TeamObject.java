/*
 * Holds one team: a home flag, two integer ids, a name and its player entries. All of these are
 * public fields that the accessors read and write directly, with no checks or copying.
 */
package net.cyvotia.sportmateclub.vo;

public class TeamObject {
    public int homeTeam;
    public int teamId;
    public int uniqueTeamId;
    public String teamName;
    public PlayerListObject[]players;

    public TeamObject() {
    }

    /**
     * Leaves uniqueTeamId at Java's default of 0. Use the five-argument constructor or
     * setUniqueTeamId when that id is needed.
     */
    public TeamObject(int homeTeam, int teamId, String teamName, PlayerListObject[] players) {
        this.homeTeam = homeTeam;
        this.teamId = teamId;
        this.teamName = teamName;
        this.players = players;
    }

    public TeamObject(int homeTeam, int teamId, String teamName, PlayerListObject[] players, int uniqueTeamId) {
        this.homeTeam = homeTeam;
        this.teamId = teamId;
        this.teamName = teamName;
        this.players = players;
        this.uniqueTeamId = uniqueTeamId;
    }

    /**
     * Returns the stored int home flag unchanged, so callers decide which values mean home.
     */
    public int isHomeTeam() {
        return homeTeam;
    }

    public void setHomeTeam(int homeTeam) {
        this.homeTeam = homeTeam;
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

    public PlayerListObject[] getPlayers() {
        return players;
    }

    /**
     * Stores the caller's array reference, so later changes to that array show through getPlayers.
     */
    public void setPlayers(PlayerListObject[] players) {
        this.players = players;
    }
}
