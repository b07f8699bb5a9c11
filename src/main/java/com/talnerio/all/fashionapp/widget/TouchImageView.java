/*
 * Draws the image through its own Matrix. fitCenter resets it whenever the drawable or the view
 * size changes, pinches scale it around the pinch focus, and one-finger moves translate it. After
 * each pinch or drag, keepInside maps the image bounds through the matrix and shifts the image so
 * that an axis smaller than the view is centred and a larger one leaves no gap at an edge. mZoom
 * tracks zoom relative to the fitted size and is held between 1 and MAX_ZOOM.
 */
package com.talnerio.all.fashionapp.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image that fits the view and can be zoomed with a pinch (up to MAX_ZOOM) and panned with a drag.
 */
public class TouchImageView extends AppCompatImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mBounds = new RectF();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * Zoom relative to the fitted image; reset to 1 by fitCenter.
     */
    private float mZoom = 1f;
    private float mLastX;
    private float mLastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With the MATRIX scale type the view draws with the matrix given to setImageMatrix, which
        // every change here relies on.
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the step so the running zoom stays within 1..MAX_ZOOM; e.g. at zoom 3 a
                // detector factor of 2 is cut to 4/3, giving zoom 4.
                float factor = Math.max(1f / mZoom, Math.min(detector.getScaleFactor(), MAX_ZOOM / mZoom));
                mZoom *= factor;
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInside();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable gets a fresh fit and zoom; while the view has no size yet, fitCenter
        // returns early and onSizeChanged fits the image later.
        fitCenter();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCenter();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first so it can follow pinches; the drag branch
        // below ignores moves while a pinch is in progress.
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress()) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepInside();
                }
                // Updated during a pinch too, so the first drag move after a pinch does not jump
                // by the distance the finger travelled while pinching.
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /** Scales the image to fit the view, centred, and resets the zoom. */
    private void fitCenter() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        // ScaleToFit.CENTER scales uniformly so the whole image fits, then centres it along the
        // axis with room left over.
        mMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        mZoom = 1f;
        setImageMatrix(mMatrix);
    }

    /** Keeps the image from leaving gaps at the edges that it could cover, and centres smaller sides. */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        mBounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The bounds are now in view pixels, after scale and translation.
        mMatrix.mapRect(mBounds);
        mMatrix.postTranslate(correction(mBounds.left, mBounds.right, getWidth()),
                correction(mBounds.top, mBounds.bottom, getHeight()));
        setImageMatrix(mMatrix);
    }

    private static float correction(float start, float end, float size) {
        // Image no larger than the view on this axis: shift it so it is centred; e.g. start 10 and
        // end 310 in a 400 px view give (400 - 300) / 2 - 10 = 40, placing it at 50..350.
        if (end - start <= size) {
            return (size - (end - start)) / 2f - start;
        }
        // Larger than the view: a gap at the start is pulled back to 0 and a gap at the end back
        // to the edge; with both edges past the view nothing moves.
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
