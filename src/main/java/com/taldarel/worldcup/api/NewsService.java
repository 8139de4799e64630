/*
 * Fetches news pages, single articles and the match list as JSON over HTTP and hands the parsed
 * result to a Callback on the main thread. Each public loader only builds a path relative to the
 * server_url string resource and a parser for the body; request joins the two, downloads on a new
 * thread, parses there and posts the outcome through a main-looper Handler. parseList turns a JSON
 * array into a list with a per-item function, and parseArticle and parseTeam map single objects.
 * Calls share no state beyond the single instance.
 */
package com.taldarel.worldcup.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.taldarel.worldcup.japan.R;
import com.taldarel.worldcup.model.Article;
import com.taldarel.worldcup.model.Match;
import com.taldarel.worldcup.model.Team;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.Function;

/**
 * Loads news, articles and matches from the server that the server_url setting names, off the main
 * thread, and calls back on the main thread.
 */
public class NewsService {

    /**
     * Runs on the main thread: onSuccess with the parsed data, or onFailure with whatever the
     * download or the parse threw.
     */
    public interface Callback<T> {
        void onSuccess(T data);

        void onFailure(Exception error);
    }

    /**
     * Unlike Function, a Parser may throw JSONException, which request reports through onFailure.
     */
    private interface Parser<T> {
        T parse(String body) throws JSONException;
    }

    private static final NewsService INSTANCE = new NewsService();

    public static NewsService getInstance() {
        return INSTANCE;
    }

    /**
     * The path is appended straight to server_url, so that value must end with its slash; offset
     * 20 and count 20 ask for "news?offset=20&count=20".
     */
    public void loadNewsList(Context context, int offset, int count, Callback<List<Article>> callback) {
        request(context, "news?offset=" + offset + "&count=" + count, body -> parseList(body, NewsService::parseArticle), callback);
    }

    public void loadArticle(Context context, int articleId, Callback<Article> callback) {
        // The body must be one JSON object; anything else throws JSONException and ends in
        // onFailure.
        request(context, "article?id=" + articleId, body -> parseArticle(new JSONObject(body)), callback);
    }

    public void loadMatches(Context context, Callback<List<Match>> callback) {
        request(context, "matches.json", body -> parseList(body, json -> {
            // Missing keys give null fields here, because of the null fallbacks, and a missing
            // team object gives a null team through parseTeam.
            Match match = new Match(json.optString("date", null));
            match.matchName = json.optString("matchName", null);
            match.city = json.optString("city", null);
            match.firstTeam = parseTeam(json.optJSONObject("firstTeam"));
            match.secondTeam = parseTeam(json.optJSONObject("secondTeam"));
            return match;
        }), callback);
    }

    /**
     * An empty array gives an empty list, and an element that is not an object makes getJSONObject
     * throw, failing the whole list.
     */
    private static <T> List<T> parseList(String body, Function<JSONObject, T> itemParser) throws JSONException {
        JSONArray array = new JSONArray(body);
        List<T> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(itemParser.apply(array.getJSONObject(i)));
        }
        return items;
    }

    private static Article parseArticle(JSONObject json) {
        Article article = new Article();
        // id stays null when the key is absent, and a present but non-numeric id gives 0; title
        // and content fall back to "" rather than null.
        article.id = json.has("id") ? json.optInt("id") : null;
        article.title = json.optString("title");
        article.content = json.optString("content");
        return article;
    }

    private static Team parseTeam(JSONObject json) {
        if (json == null) {
            return null;
        }
        Team team = new Team();
        team.name = json.optString("name", null);
        team.iconUrl = json.optString("iconUrl", null);
        return team;
    }

    private <T> void request(Context context, String path, Parser<T> parser, Callback<T> callback) {
        String url = context.getString(R.string.server_url) + path;
        // Built on the calling thread but bound to the main looper, so callbacks reach the main
        // thread whoever calls request.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                // The "\A" delimiter makes next() return the whole stream as one token; an empty
                // body throws NoSuchElementException, which the catch below reports.
                T data = parser.parse(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                mainHandler.post(() -> callback.onSuccess(data));
            } catch (Exception e) {
                // Catches everything, so network, I/O, JSON and empty-body errors all end in
                // onFailure rather than killing the worker thread.
                mainHandler.post(() -> callback.onFailure(e));
            }
        }).start();
    }
}
