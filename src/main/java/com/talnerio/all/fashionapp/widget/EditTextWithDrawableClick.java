/*
 * Intercepts a finger lift and works out whether it landed on one of the four compound drawables.
 * On a hit it calls the listener with that side and consumes the event; otherwise the touch goes
 * to normal EditText handling.
 */
package com.talnerio.all.fashionapp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.talnerio.all.fashionapp.interfaces.DrawableClickListener;
import com.talnerio.all.fashionapp.interfaces.DrawableClickListener.DrawablePosition;

/**
 * EditText that reports taps on its compound drawables.
 */
public class EditTextWithDrawableClick extends AppCompatEditText {

    /**
     * While this is null, no hit testing is done.
     */
    private DrawableClickListener mClickListener;

    public EditTextWithDrawableClick(Context context) {
        super(context);
    }

    public EditTextWithDrawableClick(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextWithDrawableClick(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawableClickListener(DrawableClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so the down and move events of the same tap still reach the
        // EditText.
        if (mClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            DrawablePosition position = hitDrawable((int) event.getX(), (int) event.getY());
            if (position != null) {
                mClickListener.onClick(position);
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /** The side whose drawable lies under (x, y), or null. */
    private DrawablePosition hitDrawable(int x, int y) {
        // getCompoundDrawables returns left, top, right and bottom in that order, hence indexes 0
        // to 3.
        Drawable[] drawables = getCompoundDrawables();
        // Each hit area is the padding plus the drawable's size, measured from its edge: padding
        // 16 with a 48 px wide left drawable makes x from 0 to 64 count as LEFT. The sides are
        // tested left, right, top, bottom, so in a corner the horizontal sides win.
        if (drawables[0] != null && x <= getPaddingLeft() + drawables[0].getBounds().width()) {
            return DrawablePosition.LEFT;
        }
        if (drawables[2] != null && x >= getWidth() - getPaddingRight() - drawables[2].getBounds().width()) {
            return DrawablePosition.RIGHT;
        }
        if (drawables[1] != null && y <= getPaddingTop() + drawables[1].getBounds().height()) {
            return DrawablePosition.TOP;
        }
        if (drawables[3] != null && y >= getHeight() - getPaddingBottom() - drawables[3].getBounds().height()) {
            return DrawablePosition.BOTTOM;
        }
        return null;
    }
}
