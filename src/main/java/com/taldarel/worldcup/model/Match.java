/*
 * One match from the schedule JSON; date is set only through the constructor and may be null.
 */
package com.taldarel.worldcup.model;

public class Match {
    private String date;
    public String matchName;
    public String city;
    public Team firstTeam;
    public Team secondTeam;

    public Match(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
