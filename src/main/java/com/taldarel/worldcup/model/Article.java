/*
 * An article as parsed from JSON; id is null when the JSON has none.
 */
package com.taldarel.worldcup.model;

public class Article {
    public Integer id;
    public String title;
    public String content;
}
