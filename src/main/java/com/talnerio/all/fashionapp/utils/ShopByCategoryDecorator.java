/*
 * Gives the RecyclerView the same four offsets for every item, fixed once in the constructor;
 * NetBankingDecorator reuses it unchanged.
 */
package com.talnerio.all.fashionapp.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fixed offsets in px around every item.
 */
public class ShopByCategoryDecorator extends RecyclerView.ItemDecoration {

    private final int mLeft;
    private final int mRight;
    private final int mTop;
    private final int mBottom;

    public ShopByCategoryDecorator(int left, int right, int top, int bottom) {
        mLeft = left;
        mRight = right;
        mTop = top;
        mBottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Rect.set takes left, top, right, bottom, so the fields are reordered from the
        // constructor's left, right, top, bottom order.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
