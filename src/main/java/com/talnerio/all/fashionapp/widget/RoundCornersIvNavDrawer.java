/*
 * Passes each constructor straight to RoundedImageView, so the tile draws its image clipped to the
 * same rounded corners with no behaviour of its own.
 */
package com.talnerio.all.fashionapp.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded category tile of the navigation drawer.
 */
public class RoundCornersIvNavDrawer extends RoundedImageView {

    public RoundCornersIvNavDrawer(Context context) {
        super(context);
    }

    public RoundCornersIvNavDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornersIvNavDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
