// Stand-in for MoEngage's SDK entry point (com.moengage.core.MoEngage): keeps the instance it is
// initialised with. The log level and notification icons only matter on a device.
package com.moengage.core;

import android.app.Application;

public class MoEngage {

    private static MoEngage sInitialised;

    private final String mAppId;

    private MoEngage(Builder builder) {
        mAppId = builder.mAppId;
    }

    public static void initialise(MoEngage moEngage) {
        sInitialised = moEngage;
    }

    /** The last instance passed to initialise, or null. */
    public static MoEngage getInitialised() {
        return sInitialised;
    }

    public String getAppId() {
        return mAppId;
    }

    public static class Builder {

        private final String mAppId;

        public Builder(Application application, String appId) {
            mAppId = appId;
        }

        public Builder setLogLevel(int logLevel) {
            return this;
        }

        public Builder setNotificationLargeIcon(int icon) {
            return this;
        }

        public Builder setNotificationSmallIcon(int icon) {
            return this;
        }

        public MoEngage build() {
            return new MoEngage(this);
        }
    }
}
