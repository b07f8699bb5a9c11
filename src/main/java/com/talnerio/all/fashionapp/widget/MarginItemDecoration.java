/*
 * Adds the margin on all four sides of each item, so neighbouring items end up two margins apart
 * while the list edges get one.
 */
package com.talnerio.all.fashionapp.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The same margin in px on every side of each item.
 */
public class MarginItemDecoration extends RecyclerView.ItemDecoration {

    private final int mMargin;

    public MarginItemDecoration(int margin) {
        mMargin = margin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(mMargin, mMargin, mMargin, mMargin);
    }
}
