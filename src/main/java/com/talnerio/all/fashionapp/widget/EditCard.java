/*
 * Rewrites the text after every change into space-separated groups of four digits and drops any
 * other character, then reports the digit count to the listener. A length filter caps the text at
 * 19 characters, and getCardNumber strips the spaces again for callers.
 */
package com.talnerio.all.fashionapp.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Card-number field: shows the digits in groups of four ("4111 1111 1111 1111") and tells its
 * listener the number of digits after every change.
 */
public class EditCard extends AppCompatEditText {

    private static final int MAX_DIGITS = 16;

    private GetCardDetailsListener mListener;
    /**
     * Guards against re-entry: replacing the text inside afterTextChanged fires the watcher again,
     * and this flag makes that nested call return at once.
     */
    private boolean mFormatting;

    public EditCard(Context context) {
        this(context, null);
    }

    public EditCard(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public EditCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // digits plus the three group spaces
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_DIGITS + 3)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mFormatting) {
                    return;
                }
                mFormatting = true;
                // Removes spaces and every other non-digit, so a pasted "4111-1111" becomes
                // "41111111" before it is regrouped.
                String digits = s.toString().replaceAll("\\D", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    // A space goes before the digits at zero-based indexes 4, 8 and 12, so 16
                    // digits give 19 characters, exactly the filter's limit.
                    if (i > 0 && i % 4 == 0) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                // The replace is skipped when the text is already grouped, so an edit that changes
                // nothing does not rewrite the text.
                if (!grouped.toString().equals(s.toString())) {
                    s.replace(0, s.length(), grouped);
                }
                mFormatting = false;
                // Runs after the flag is cleared, once per outer change, and passes the digit
                // count rather than the text length.
                if (mListener != null) {
                    mListener.cardDetailsChanged(digits.length());
                }
            }
        });
    }

    /** The digits of the card number, without the group spaces. */
    public String getCardNumber() {
        return getText() == null ? "" : getText().toString().replaceAll("\\D", "");
    }

    public void setCardDetailsListener(GetCardDetailsListener listener) {
        mListener = listener;
    }

    public interface GetCardDetailsListener {
        void cardDetailsChanged(int length);
    }
}
