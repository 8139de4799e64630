/* Stand-in for the adcocoa library's URL opener: opens the URL in a browser. */
package com.adcocoa.library.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class UrlOpener {
    public static void open(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
