/*
 * Builds a horizontal row of three text views (minus, the quantity, plus) and keeps an integer
 * quantity that the outer two step down and up by one. A click goes to decrement or increment,
 * which check the bound first. A step that is allowed updates the shown number through
 * setQuantitySelected and then tells the listener which button acted and the new value. At a bound
 * only the matching reached callback fires and the number stays.
 */
package com.talnerio.all.fashionapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * "−  n  +" picker for a quantity between MIN_QUANTITY and the maximum set by the caller.
 * Children: 0 the minus button, 1 the quantity, 2 the plus button.
 */
public class QuantityPicker extends LinearLayout {

    public static final int MIN_QUANTITY = 1;

    private final TextView mTvQuantity;
    private int mQuantity = MIN_QUANTITY;
    /**
     * Integer.MAX_VALUE leaves the top open until setMaxQuantity is called; because increment
     * stops once mQuantity >= this value, mQuantity + 1 can never overflow.
     */
    private int mMaxQuantity = Integer.MAX_VALUE;
    private OnQuantityChangeListener mListener;

    public QuantityPicker(Context context) {
        this(context, null);
    }

    public QuantityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = newButton(context, "\u2212");
        mTvQuantity = newButton(context, String.valueOf(mQuantity));
        TextView plus = newButton(context, "+");
        addView(minus);
        addView(mTvQuantity);
        addView(plus);
        minus.setOnClickListener(v -> decrement());
        plus.setOnClickListener(v -> increment());
    }

    private static TextView newButton(Context context, String text) {
        TextView view = new TextView(context);
        // 8 dp in pixels, rounded; e.g. density 2.75 gives 22 px on each side.
        int padding = Math.round(8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public void setMaxQuantity(int maxQuantity) {
        mMaxQuantity = maxQuantity;
    }

    /** Shows the quantity without telling the listener. */
    public void setQuantitySelected(int quantity) {
        mQuantity = quantity;
        mTvQuantity.setText(String.valueOf(quantity));
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener listener) {
        mListener = listener;
    }

    private void increment() {
        // Equal to or past the maximum blocks the step: with max 3 and quantity 3 a click only
        // calls maxQuantityReached.
        if (mQuantity >= mMaxQuantity) {
            if (mListener != null) mListener.maxQuantityReached();
            return;
        }
        // The number updates before the listener runs, so onValueChanged gets the new value, e.g.
        // 2 after a click from 1.
        setQuantitySelected(mQuantity + 1);
        if (mListener != null) {
            mListener.incrementClicked();
            mListener.onValueChanged(mQuantity);
        }
    }

    private void decrement() {
        if (mQuantity <= MIN_QUANTITY) {
            if (mListener != null) mListener.minQuantityReached();
            return;
        }
        setQuantitySelected(mQuantity - 1);
        if (mListener != null) {
            mListener.decrementClicked();
            mListener.onValueChanged(mQuantity);
        }
    }

    public interface OnQuantityChangeListener {
        void onValueChanged(int value);

        void incrementClicked();

        void decrementClicked();

        void maxQuantityReached();

        void minQuantityReached();
    }
}
