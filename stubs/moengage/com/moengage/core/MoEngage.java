// Stand-in for MoEngage's SDK entry point (com.moengage.core.MoEngage): keeps the settings it is given.
package com.moengage.core;

import android.app.Application;

public class MoEngage {

    private static MoEngage sInitialised;

    private final Application mApplication;
    private final String mAppId;
    private final int mLogLevel;
    private final int mLargeIcon;
    private final int mSmallIcon;

    private MoEngage(Builder builder) {
        mApplication = builder.mApplication;
        mAppId = builder.mAppId;
        mLogLevel = builder.mLogLevel;
        mLargeIcon = builder.mLargeIcon;
        mSmallIcon = builder.mSmallIcon;
    }

    public static void initialise(MoEngage moEngage) {
        sInitialised = moEngage;
    }

    /** The last instance passed to initialise, or null. */
    public static MoEngage getInitialised() {
        return sInitialised;
    }

    public Application getApplication() {
        return mApplication;
    }

    public String getAppId() {
        return mAppId;
    }

    public int getLogLevel() {
        return mLogLevel;
    }

    public int getNotificationLargeIcon() {
        return mLargeIcon;
    }

    public int getNotificationSmallIcon() {
        return mSmallIcon;
    }

    public static class Builder {

        private final Application mApplication;
        private final String mAppId;
        private int mLogLevel;
        private int mLargeIcon;
        private int mSmallIcon;

        public Builder(Application application, String appId) {
            mApplication = application;
            mAppId = appId;
        }

        public Builder setLogLevel(int logLevel) {
            mLogLevel = logLevel;
            return this;
        }

        public Builder setNotificationLargeIcon(int icon) {
            mLargeIcon = icon;
            return this;
        }

        public Builder setNotificationSmallIcon(int icon) {
            mSmallIcon = icon;
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
