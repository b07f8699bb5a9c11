package com.talnerio.all.fashionapp.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * EditText whose underline can be tinted.
 */
public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Tints the view's background; color may be a colour or a colour resource id. */
    public void changeViewBackgroundColor(Context context, View view, int color) {
        try {
            color = ContextCompat.getColor(context, color);
        } catch (Resources.NotFoundException ignored) {
            // already a colour
        }
        if (view.getBackground() != null) {
            view.getBackground().mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}
