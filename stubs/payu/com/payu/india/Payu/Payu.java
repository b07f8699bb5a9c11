// Stand-in for the PayU SDK's com.payu.india.Payu.Payu: holds the context the app sets.
package com.payu.india.Payu;

import android.content.Context;

public class Payu {

    private static Payu sInstance;

    private final Context mContext;

    private Payu(Context context) {
        mContext = context;
    }

    public static Payu setInstance(Context context) {
        sInstance = new Payu(context);
        return sInstance;
    }

    public Context getContext() {
        return mContext;
    }
}
