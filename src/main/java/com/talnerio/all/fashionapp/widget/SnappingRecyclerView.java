/*
 * Sets itself up as a horizontal list whose scrolling settles with one item centred, through a
 * LinearSnapHelper attached in the constructor. After every layout and scroll, and whenever
 * scaling is toggled, scaleChildren sets each visible child's scale from its distance to the
 * view's horizontal centre, or back to 1 when scaling is off. getSelectedPosition uses the same
 * centre distance to report which adapter item sits in the middle.
 */
package com.talnerio.all.fashionapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal carousel that snaps the item nearest its centre into the centre and, with scaling
 * enabled, shrinks the other items by their distance from the centre.
 */
public class SnappingRecyclerView extends RecyclerView {

    /** Scale of an item one item-width or more away from the centre. */
    private static final float MIN_SCALE = 0.8f;

    /**
     * Off by default; while off, scaleChildren resets every child to full size.
     */
    private boolean mViewScaling;

    public SnappingRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SnappingRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnappingRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        new LinearSnapHelper().attachToRecyclerView(this);
    }

    public void enableViewScaling(boolean enable) {
        mViewScaling = enable;
        scaleChildren();
    }

    /** Adapter position of the item nearest the centre, or NO_POSITION when empty. */
    public int getSelectedPosition() {
        View center = findCenterChild();
        return center == null ? NO_POSITION : getChildAdapterPosition(center);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        scaleChildren();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scaleChildren();
    }

    private View findCenterChild() {
        float center = getWidth() / 2f;
        View nearest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Distance between the child's horizontal midpoint and the view's; a tie keeps the
            // earlier child because the test is strictly less than.
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    private void scaleChildren() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float scale = 1f;
            // A child with width 0 would divide by zero below, so it keeps scale 1.
            if (mViewScaling && child.getWidth() > 0) {
                // Distance measured in child widths and capped at 1; e.g. a 200 px child whose
                // midpoint is 100 px off centre gives 0.5, so scale is 1 - 0.2 * 0.5 = 0.9.
                float fromCenter = Math.min(1f, Math.abs((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth());
                scale = 1f - (1f - MIN_SCALE) * fromCenter;
            }
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
