package com.talnerio.all.fashionapp;

import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.provider.FirebaseInitProvider;

import org.robolectric.Robolectric;

/**
 * The app under Robolectric. Android installs the manifest's content providers before
 * Application.onCreate; Robolectric does not, so this does it for the two that set up libraries.
 */
public class TestAllApplication extends AllApplication {
    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(FacebookInitProvider.class, "com.ecommerce.fashion.FacebookInitProvider");
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.ecommerce.fashion.firebaseinitprovider");
        super.onCreate();
    }
}
