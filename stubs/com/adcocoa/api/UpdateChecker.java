/* Stand-in for the adcocoa SDK's update checker: asks the server of the app's server_url setting. */
package com.adcocoa.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.adcocoa.api.model.UpdateInfo;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class UpdateChecker {

    public static void checkUpdate(Context context, ApiCallback<UpdateInfo> callback) {
        String server = context.getString(context.getResources().getIdentifier("server_url", "string", context.getPackageName()));
        String url = server + "versions/" + context.getPackageName() + ".json";
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                UpdateInfo info = new UpdateInfo();
                info.versionCode = json.getInt("versionCode");
                info.versionName = json.getString("versionName");
                info.downloadUrl = json.optString("downloadUrl");
                mainHandler.post(() -> callback.onVersionLoaded(context, info));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onError(context, new ApiError()));
            }
        }).start();
    }
}
