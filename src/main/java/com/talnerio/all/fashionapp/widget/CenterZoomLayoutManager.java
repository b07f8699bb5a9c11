/*
 * Lays items out in a line as LinearLayoutManager does, and after each layout pass and scroll step
 * measures how far each attached child's centre is from the list's centre and passes that to the
 * transformer. attach installs the manager and a snap helper so that scrolling settles with one
 * item centred. Without a transformer it behaves as a plain snapping linear list.
 */
package com.talnerio.all.fashionapp.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager that snaps the centred item and hands every item, after each layout and
 * scroll, to an ItemTransformer with its distance from the centre in item sizes (-1 to 1).
 */
public class CenterZoomLayoutManager extends LinearLayoutManager {

    /**
     * Stays null until set, and transformChildren does nothing while it is null.
     */
    private ItemTransformer mItemTransformer;

    /** orientation: 0 horizontal, 1 vertical. */
    public CenterZoomLayoutManager(int orientation) {
        // LinearLayoutManager does not use the context.
        super(null, orientation, false);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        mItemTransformer = itemTransformer;
    }

    /** Becomes the layout manager of the list and shows selectedPosition first. */
    public void attach(RecyclerView recyclerView, int selectedPosition) {
        recyclerView.setLayoutManager(this);
        // The snap helper moves the nearest item to the centre when a fling or drag ends, so the
        // item whose fromCenter is near 0 is the one that shows as selected.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        scrollToPosition(selectedPosition);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Transforms run after super so that they see the children's final positions.
        super.onLayoutChildren(recycler, state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // At either end of the list the distance actually scrolled can be less than dx, and the
        // children are transformed again either way.
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        transformChildren();
        return scrolled;
    }

    private void transformChildren() {
        if (mItemTransformer == null) {
            return;
        }
        boolean horizontal = getOrientation() == HORIZONTAL;
        float center = (horizontal ? getWidth() : getHeight()) / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? getDecoratedMeasuredWidth(child) : getDecoratedMeasuredHeight(child);
            float childCenter = horizontal ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
                    : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
            // Width 1000 gives a centre of 500, so a 200 px child spanning 600 to 800 has its
            // centre at 700 and gets (700-500)/200 = 1.0. Children farther out are clamped to 1 or
            // -1, and a zero-size child gets 0 instead of a division by zero.
            float fromCenter = size > 0 ? Math.max(-1f, Math.min(1f, (childCenter - center) / size)) : 0f;
            mItemTransformer.transformItem(this, child, fromCenter);
        }
    }

    public interface ItemTransformer {
        void transformItem(CenterZoomLayoutManager layoutManager, View item, float fromCenter);
    }
}
