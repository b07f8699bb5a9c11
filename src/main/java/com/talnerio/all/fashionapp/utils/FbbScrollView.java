/*
 * Forwards each vertical scroll change to one registered ScrollViewCallbacks listener:
 * onScrollChanged lets ScrollView do its own work first, then passes the new top offset on.
 */
package com.talnerio.all.fashionapp.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.talnerio.all.fashionapp.interfaces.ScrollViewCallbacks;

/**
 * ScrollView that reports its vertical scroll offset after every change.
 */
public class FbbScrollView extends ScrollView {

    /**
     * A later setScrollViewCallbacks call replaces this listener, and null stops the reports.
     */
    private ScrollViewCallbacks mCallbacks;

    public FbbScrollView(Context context) {
        super(context);
    }

    public FbbScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbbScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewCallbacks(ScrollViewCallbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Horizontal offsets and the old position are dropped; the listener sees only t.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mCallbacks != null) {
            mCallbacks.onScrollChanged(t);
        }
    }
}
