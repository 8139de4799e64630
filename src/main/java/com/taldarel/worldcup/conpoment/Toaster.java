/*
 * Keeps the application context from init in a static field, so toasts can be shown from anywhere;
 * init must run before either show, since both read that field.
 */
package com.taldarel.worldcup.conpoment;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts through the application context that init gives.
 */
public class Toaster {
    private static Context context;

    public static void init(Context context) {
        // The application context outlives any activity, so the static field holds no screen.
        Toaster.context = context.getApplicationContext();
    }

    public static void show(int resId) {
        show(context.getString(resId));
    }

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
