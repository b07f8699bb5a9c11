// Stand-in for MoEngage's com.moengage.core.model.AppStatus: whether the app was installed or updated.
package com.moengage.core.model;

public enum AppStatus {
    INSTALL,
    UPDATE
}
