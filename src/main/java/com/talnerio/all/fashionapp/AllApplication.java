/*
 * Runs once per process start: it clears a saved coupon code and refresh flag in the "LOGIN_PREF"
 * preferences, then sets up Stetho, MoEngage and the Facebook SDK in that order. The preferences
 * helper is the only state kept, and initialize() relies on onCreate() having assigned it first.
 */
package com.talnerio.all.fashionapp;

import androidx.multidex.MultiDexApplication;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.stetho.Stetho;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.moengage.core.MoEngage;

public class AllApplication extends MultiDexApplication {
    private SharedPreferencesHelper sharedPreferencesHelper;

    public AllApplication() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The helper must be assigned before initialize(), because resetCouponAndRefreshFlags()
        // writes through it and would otherwise hit a null field.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(this, "LOGIN_PREF");
        initialize();
    }

    private void initialize() {
        Stetho.initializeWithDefaults(this);
        // The reset runs on every process start, so a coupon code or refresh request saved in an
        // earlier run never survives a restart.
        resetCouponAndRefreshFlags();
        moEngageInitialize();
        fbInitialize();
    }

    private void moEngageInitialize() {
        // Log level 0 is passed through unchanged, and the same icon_512 drawable is used for both
        // the large and the small notification icon.
        MoEngage.Builder builder =
                new MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID").setLogLevel(0)
                        .setNotificationLargeIcon(com.ecommerce.fashion.R.drawable.icon_512)
                        .setNotificationSmallIcon(com.ecommerce.fashion.R.drawable.icon_512);
        MoEngage.initialise(builder.build());
    }

    private void resetCouponAndRefreshFlags() {
        sharedPreferencesHelper.putString("keyCouponCode", "");
        sharedPreferencesHelper.putBoolean("shouldRefresh", false);
    }

    private void fbInitialize() {
        // Full initialization comes before the debug, auto-init and logging settings, and
        // activateApp() comes last, so the app-events logging behavior is already added when
        // activation is logged.
        FacebookSdk.fullyInitialize();
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.setAutoInitEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        AppEventsLogger.activateApp(this);
    }
}
