/*
 * A match's team; either field is null when its JSON key is missing.
 */
package com.taldarel.worldcup.model;

public class Team {
    public String name;
    public String iconUrl;
}
