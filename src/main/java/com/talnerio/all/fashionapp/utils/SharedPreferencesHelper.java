package com.talnerio.all.fashionapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.talnerio.all.fashionapp.models.LargeBanner;
import com.talnerio.all.fashionapp.models.ObjectSerializer;

/**
 * The app's one preferences file ("LOGIN_PREF"): sign-in state, profile fields and recent searches.
 */
public class SharedPreferencesHelper {

    private static final String KEY_RECENT_SEARCHES = "RECENT_SEARCHES";

    private final SharedPreferences mPreferences;

    private SharedPreferencesHelper(Context context, String prefsName) {
        mPreferences = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * A light wrapper; Android itself keeps one SharedPreferences per file name, so every instance
     * sees the same values.
     */
    public static SharedPreferencesHelper getInstance(Context context, String prefsName) {
        return new SharedPreferencesHelper(context, prefsName);
    }

    /** The stored value, or "" when there is none. */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public void setString(String key, String value) {
        putString(key, value);
    }

    /** The stored value, or false when there is none. */
    public Boolean getBoolean(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    /** Removes every stored value (sign-out). */
    public void clearData() {
        mPreferences.edit().clear().apply();
    }

    /** The stored recent searches, newest first, or null when none were stored. */
    public RecentSearchesArrayList getRecentSearches() {
        Object searches = ObjectSerializer.deserialize(getString(KEY_RECENT_SEARCHES));
        return searches instanceof RecentSearchesArrayList ? (RecentSearchesArrayList) searches : null;
    }

    public void setRecentSearches(RecentSearchesArrayList recentSearches) {
        putString(KEY_RECENT_SEARCHES, ObjectSerializer.serialize(recentSearches));
    }

    /** Stores the banner as JSON under its cms key. */
    public void putLargeBanner(String cmsKey, LargeBanner largeBanner) {
        putString(cmsKey, new Gson().toJson(largeBanner));
    }
}
