package com.talnerio.all.fashionapp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.applinks.AppLinkData;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Facebook's deferred app-link lookup as it answers a device that has none waiting, without a
 * call to Facebook's servers: the handler gets null, later on the main looper.
 */
@Implements(AppLinkData.class)
public class ShadowAppLinkData {
    @Implementation
    protected static void fetchDeferredAppLinkData(Context context, AppLinkData.CompletionHandler handler) {
        new Handler(Looper.getMainLooper()).post(() -> handler.onDeferredAppLinkDataFetched(null));
    }
}
