// Stand-in for MoEngage's com.moe.pushlibrary.MoEHelper: records in memory what the app tracks,
// for tests to read through the getters.
package com.moe.pushlibrary;

import android.content.Context;

import com.moengage.core.model.AppStatus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MoEHelper {

    private static MoEHelper sInstance;

    // The getters return these live collections, so a test may clear them.
    private final List<TrackedEvent> mTrackedEvents = new ArrayList<>();
    private final Map<String, String> mUserAttributes = new LinkedHashMap<>();
    private AppStatus mAppStatus;
    private boolean mLoggedOut;

    /**
     * The context argument is ignored and never kept. The MoEngage SDK's getInstance holds on to
     * the application context it is given.
     */
    public static synchronized MoEHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MoEHelper();
        }
        return sInstance;
    }

    public void trackEvent(String name, JSONObject attributes) {
        mTrackedEvents.add(new TrackedEvent(name, attributes));
    }

    /**
     * The status is only stored here, for getAppStatus to read back. In the SDK, this call tells
     * MoEngage whether the app was newly installed or updated.
     */
    public void setAppStatus(AppStatus appStatus) {
        mAppStatus = appStatus;
    }

    public void setUniqueId(String uniqueId) {
        mLoggedOut = false;
        mUserAttributes.put("unique_id", uniqueId);
    }

    public void setFirstName(String firstName) {
        mUserAttributes.put("first_name", firstName);
    }

    public void setLastName(String lastName) {
        mUserAttributes.put("last_name", lastName);
    }

    public void setFullName(String fullName) {
        mUserAttributes.put("full_name", fullName);
    }

    public void setEmail(String email) {
        mUserAttributes.put("email", email);
    }

    public void setGender(String gender) {
        mUserAttributes.put("gender", gender);
    }

    public void setNumber(String number) {
        mUserAttributes.put("number", number);
    }

    /** Forgets the user's attributes; isLoggedOut() stays true until the next setUniqueId. */
    public void logoutUser() {
        mUserAttributes.clear();
        mLoggedOut = true;
    }

    public List<TrackedEvent> getTrackedEvents() {
        return mTrackedEvents;
    }

    /** Keys: unique_id, first_name, last_name, full_name, email, gender, number. */
    public Map<String, String> getUserAttributes() {
        return mUserAttributes;
    }

    public AppStatus getAppStatus() {
        return mAppStatus;
    }

    public boolean isLoggedOut() {
        return mLoggedOut;
    }

    public static class TrackedEvent {

        private final String mName;
        private final JSONObject mAttributes;

        TrackedEvent(String name, JSONObject attributes) {
            mName = name;
            mAttributes = attributes;
        }

        public String getName() {
            return mName;
        }

        public JSONObject getAttributes() {
            return mAttributes;
        }
    }
}
