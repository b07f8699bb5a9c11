/*
 * Lazily builds the single Retrofit that ApiInterface calls and ErrorUtils' converter share. It
 * uses a plain OkHttpClient and a default Gson, so request fields left null are omitted from JSON
 * bodies.
 */
package com.talnerio.all.fashionapp.rest;

import android.content.Context;

import com.ecommerce.fashion.R;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is the string resource base_url.
 */
public class ApiClient {

    private static Retrofit retrofit;

    public static synchronized Retrofit getClient(Context context) {
        // synchronized makes concurrent first calls build only one instance. The context is read
        // only on that first call, so base_url is fixed for the process.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(context.getString(R.string.base_url))
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .build();
        }
        return retrofit;
    }
}
