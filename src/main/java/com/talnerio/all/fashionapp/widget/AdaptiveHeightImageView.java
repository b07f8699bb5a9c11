/*
 * Lets the superclass measure first, then replaces only the height so the view takes the shape of
 * the drawable's intrinsic aspect ratio.
 */
package com.talnerio.all.fashionapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that keeps its width and takes the height that the drawable's aspect ratio gives.
 */
public class AdaptiveHeightImageView extends AppCompatImageView {

    public AdaptiveHeightImageView(Context context) {
        super(context);
    }

    public AdaptiveHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdaptiveHeightImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        // Skipped when there is no drawable or its intrinsic size is unknown (a colour drawable
        // reports -1), which keeps the superclass measurement and avoids dividing by zero.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = getMeasuredWidth();
            // Multiplies before dividing to keep integer precision: width 300 with a 400x600
            // drawable gives 300*600/400 = 450. The new height ignores the limits in
            // heightMeasureSpec.
            setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        }
    }
}
