package com.talnerio.all.fashionapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Product image whose height is RATIO times its width.
 */
public class AspectRatioImageView extends AppCompatImageView {

    /** Height to width of the product pictures. */
    private static final float RATIO = 1.2f;
    private int mWidth;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fixes the width in px; the height follows from the ratio. */
    public void setWidthAsPerRatio(int widthPx) {
        mWidth = widthPx;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = mWidth > 0 ? mWidth : getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width * RATIO));
    }
}
