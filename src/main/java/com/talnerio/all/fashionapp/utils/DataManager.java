package com.talnerio.all.fashionapp.utils;

import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;

/**
 * Holds the session that outlives the preferences: the cookies of the shop's web pages.
 */
public class DataManager {

    private static final DataManager INSTANCE = new DataManager();

    private DataManager() {
    }

    public static DataManager getInstance(Context context, Activity activity) {
        return INSTANCE;
    }

    /** Ends the web session too, so the next web page opens signed out. */
    public void signOut() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
