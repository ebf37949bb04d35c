/*
 * Represents one commentary entry with an id, event code, minute, team and player names and a
 * type, all public and settable. Boxed Integer constants list event codes: 1 to 10 and 15 for
 * in-game incidents such as goals, cards and substitutions, and tens from 50 to 160 plus 199 for
 * match phases. Two static HashMaps are built once when the class initializes and are shared by
 * every instance.
 */
package net.cyvotia.sportmateclub.vo;

import java.util.HashMap;

import unnamed.CommentIconMap;
import unnamed.CommentTextMap;

public class CommentObject {
    public int id;
    public int event;
    public int minute;
    public String teamName;
    public String playerName;
    public int type;

    /**
     * Leaves the ints at zero and both name fields null.
     */
    public CommentObject(){}

    /**
     * Copies all six arguments unchanged, with no range check on event, minute or type.
     */
    public CommentObject(int id, int event, int minute, String teamName, String playerName, int type){
        this.id = id;
        this.event = event;
        this.minute = minute;
        this.teamName = teamName;
        this.playerName = playerName;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Incident codes skip 5 and 11 to 14; none of those values is defined here.
     */
    public static final Integer GOAL                    = 1;

    public static final Integer YELLOW_CARD             = 2;

    public static final Integer RED_CARD                = 3;

    public static final Integer RED_YELLOW_CARD         = 4;

    public static final Integer SUBSTITUTION_OFF        = 6;

    public static final Integer SUBSTITUTION_ON         = 7;

    public static final Integer GOAL_OWNGOAL            = 8;

    public static final Integer GOAL_PENALTY            = 9;

    public static final Integer GOAL_HEADER             = 10;

    public static final Integer SUBSTITUTION_ROTATE     = 15;

    /**
     * Phase codes step by ten from 50 to 160, then jump to 199.
     */
    public static final Integer FIRSTHALF               = 50;

    public static final Integer HALFTIME                = 60;

    public static final Integer SECONDHALF              = 70;

    public static final Integer NORMALTIME              = 80;

    public static final Integer EXTRATIME               = 90;

    public static final Integer EXTRATIME_FIRSTHALF     = 100;

    public static final Integer EXTRATIME_HALFTIME      = 110;

    public static final Integer EXTRATIME_SECONDHALF    = 120;

    public static final Integer END_EXTRATIME           = 130;

    public static final Integer AWAITING_PENALTIES      = 140;

    public static final Integer PENALTIES               = 150;

    public static final Integer FINISHED                = 160;

    public static final Integer ABANDONED               = 199;

    /**
     * Raw HashMap type, so get returns Object and needs a cast; the contents come from the
     * imported map class's constructor, not from this class.
     */
    public static final HashMap iconMap = new CommentIconMap();


    public static final HashMap textMap = new CommentTextMap();

    /**
     * Plain int constants numbered 1 to 3, kept separate from the boxed event codes.
     */
    public static final int TYPE_TEAM1  = 1;

    public static final int TYPE_TEAM2  = 2;

    public static final int TYPE_MATCH  = 3;

}
