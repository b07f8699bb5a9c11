/*
 * Builds a NetworkRequestManager from the client that ApiClient.getClient returns for the given
 * context; the service itself holds no state.
 */
package com.talnerio.all.fashionapp.services;

import android.content.Context;

import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;

public class RestService {

    public RestService() {
    }

    public NetworkRequestManager getService(Context context) {
        return ApiClient.getClient(context).create(NetworkRequestManager.class);
    }
}
