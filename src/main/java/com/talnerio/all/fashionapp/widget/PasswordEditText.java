/*
 * Starts as a masked text field and switches between masked and plain text each time a finger
 * lifts over the end drawable, consuming that tap. All other touches get normal EditText handling.
 */
package com.talnerio.all.fashionapp.widget;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Password field; a tap on its end (right) drawable shows or hides the password.
 */
public class PasswordEditText extends AppCompatEditText {

    private boolean mVisible;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area reaches from the right edge inward by the right padding plus the drawable's
        // width, and nothing toggles when there is no right drawable.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - getCompoundDrawables()[2].getBounds().width()) {
            mVisible = !mVisible;
            // A null transformation method shows the raw text, and the cursor is then moved back
            // to the end because changing the method can reset the selection.
            setTransformationMethod(mVisible ? null : PasswordTransformationMethod.getInstance());
            setSelection(length());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
