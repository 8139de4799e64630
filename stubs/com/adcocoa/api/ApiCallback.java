/* Stand-in for the adcocoa SDK's callback of an API call; each method runs on the main thread. */
package com.adcocoa.api;

import android.content.Context;

public abstract class ApiCallback<T> {
    public abstract void onVersionLoaded(Context context, T data);

    public abstract void onError(Context context, ApiError error);

    public abstract void onCancel(Context context, ApiError error);
}
