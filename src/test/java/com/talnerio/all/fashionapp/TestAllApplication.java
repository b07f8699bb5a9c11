package com.talnerio.all.fashionapp;

import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app under Robolectric. Android installs the manifest's content providers before
 * Application.onCreate; Robolectric does not, so this does it for the two that set up libraries.
 * Each test gets a new Application while static state lives on, so the Facebook SDK, which keeps
 * its context statically, is set up again for this one.
 */
public class TestAllApplication extends AllApplication {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(FacebookSdk.class, "sdkInitialized", false);
        ReflectionHelpers.setStaticField(FacebookSdk.class, "sdkFullyInitialized", false);
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.ecommerce.fashion.FacebookInitProvider");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ecommerce.fashion.firebaseinitprovider");
        super.onCreate();
    }
}
