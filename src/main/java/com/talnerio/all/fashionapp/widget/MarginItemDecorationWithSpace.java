/*
 * Applies four offsets, fixed once in the constructor, to each item, so adjoining items are
 * separated by bottom plus top, or by right plus left.
 */
package com.talnerio.all.fashionapp.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Per-side offsets in px around each item.
 */
public class MarginItemDecorationWithSpace extends RecyclerView.ItemDecoration {

    private final int mTop;
    private final int mBottom;
    private final int mLeft;
    private final int mRight;

    /**
     * Takes top, bottom, left, right, while Rect.set below takes left, top, right, bottom, so
     * callers must pass the arguments in this constructor's order.
     */
    public MarginItemDecorationWithSpace(int top, int bottom, int left, int right) {
        mTop = top;
        mBottom = bottom;
        mLeft = left;
        mRight = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
