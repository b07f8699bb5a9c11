/*
 * Keeps one process-wide tracker object and FirebaseAnalytics handle, created under a class-wide
 * lock by the first call to getTrackerInstance.
 */
package com.talnerio.all.fashionapp.firebase;

import android.annotation.SuppressLint;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class  FBAnalyticsTracker {

    @SuppressLint("StaticFieldLeak")
    private static FirebaseAnalytics mTrackerInstance;
    @SuppressLint("StaticFieldLeak")
    private static FBAnalyticsTracker fbAnalyticsTracker;
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static synchronized FBAnalyticsTracker getTrackerInstance(Context context) {

        // The single | tests both fields. If either is null, both are rebuilt from the caller's
        // Context, which is kept in a static field. Once both are set, later calls ignore their
        // context argument.
        if (mTrackerInstance == null | fbAnalyticsTracker == null) {
            FBAnalyticsTracker.context = context;
            mTrackerInstance = FirebaseAnalytics.getInstance(FBAnalyticsTracker.context);
            FBAnalyticsTracker.fbAnalyticsTracker = new FBAnalyticsTracker();
        }
        return fbAnalyticsTracker;
    }
}
