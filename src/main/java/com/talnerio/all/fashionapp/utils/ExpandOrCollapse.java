package com.talnerio.all.fashionapp.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows or hides a view by animating its height.
 */
public class ExpandOrCollapse {

    private static final long DURATION = 300;

    /** Grows the view from 0 to its wrapped height and leaves it VISIBLE with WRAP_CONTENT. */
    public static void expand(final View view) {
        int parentWidth = view.getParent() instanceof View ? ((View) view.getParent()).getWidth() : 0;
        view.measure(parentWidth > 0 ? View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        animateHeight(view, 0, view.getMeasuredHeight(), View.VISIBLE);
    }

    /** Shrinks the view to 0 and leaves it GONE with its height reset to WRAP_CONTENT. */
    public static void collapse(final View view) {
        animateHeight(view, view.getHeight(), 0, View.GONE);
    }

    private static void animateHeight(final View view, int from, int to, final int endVisibility) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        view.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> {
            params.height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setVisibility(endVisibility);
                view.requestLayout();
            }
        });
        animator.start();
    }
}
