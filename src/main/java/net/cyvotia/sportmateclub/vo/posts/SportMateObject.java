package net.cyvotia.sportmateclub.vo.posts;

/**
 * This install's build registration: buildId above 0 once registered, version is the app's
 * versionCode.
 */
public class SportMateObject {

    public String buildRef  = "";
    /**
     * 0 means this install is not yet registered.
     */
    public int buildId      = 0;
    public int version      = 0;

    public SportMateObject(){

    }
}
