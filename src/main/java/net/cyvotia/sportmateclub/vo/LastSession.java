/*
 * Stores a competition type plus region, international competition, country and league, each as an
 * id beside a name. The nine-argument constructor copies every field; the four setters change ids
 * only, so a matching name must be written directly or it keeps its old value. There are no
 * getters, so readers use the public fields.
 */
package net.cyvotia.sportmateclub.vo;

public class LastSession {

    /**
     * With the no-arg constructor the ints start at zero and the name Strings at null.
     */
    public int competitionType;
    public int regionId;
    public String regionName;
    public int intlCompId;
    public String intlCompName;
    public int countryId;
    public String countryName;
    public int leagueId;
    public String leagueName;

    public LastSession(){

    }

    public LastSession(int competitionType, int regionId, String regionName,
                       int intlCompId, String intlCompName, int countryId, String countryName,
                       int leagueId, String leagueName){
        this.competitionType    = competitionType;
        this.regionId           = regionId;
        this.regionName         = regionName;
        this.intlCompId         = intlCompId;
        this.intlCompName       = intlCompName;
        this.countryId          = countryId;
        this.countryName        = countryName;
        this.leagueId           = leagueId;
        this.leagueName         = leagueName;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public void setIntlCompId(int intlCompId) {
        this.intlCompId = intlCompId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public void setLeagueId(int leagueId) {
        this.leagueId = leagueId;
    }
}
