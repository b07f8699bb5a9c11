package com.talnerio.all.fashionapp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Size label that draws a diagonal line across itself when the size is out of stock.
 */
public class SizeTextView extends AppCompatTextView {

    private final Paint mStrikePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mOutOfStock;

    public SizeTextView(Context context) {
        this(context, null);
    }

    public SizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrikePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    /** true marks the size as out of stock. */
    public void setSize(boolean outOfStock) {
        mOutOfStock = outOfStock;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mOutOfStock) {
            mStrikePaint.setColor(getCurrentTextColor());
            canvas.drawLine(0, getHeight(), getWidth(), 0, mStrikePaint);
        }
    }
}
