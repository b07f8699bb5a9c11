// Stand-in for the RadioRealButton library's co.ceryle.radiorealbutton.RadioRealButtonGroup: a
// horizontal row of RadioRealButtons of which one is selected, the first at start.
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Wires a click handler onto each RadioRealButton child present at inflation; a click stores that
 * child's index among all children, restyles the buttons, then calls any set listener.
 */
public class RadioRealButtonGroup extends LinearLayout {

    private static final int SELECTED_BACKGROUND = 0xFF1A1A1A;

    private OnClickedButtonListener mListener;
    private int mPosition;

    public RadioRealButtonGroup(Context context) {
        super(context);
    }

    public RadioRealButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioRealButton) {
                final int position = i;
                child.setOnClickListener(v -> {
                    mPosition = position;
                    updateButtons();
                    if (mListener != null) {
                        mListener.onClickedButton((RadioRealButton) v, position);
                    }
                });
            }
        }
        updateButtons();
    }

    // The selected button is marked selected and filled dark; the others are left clear.
    private void updateButtons() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RadioRealButton) {
                child.setSelected(i == mPosition);
                child.setBackgroundColor(i == mPosition ? SELECTED_BACKGROUND : Color.TRANSPARENT);
            }
        }
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        mListener = listener;
    }

    public interface OnClickedButtonListener {
        void onClickedButton(RadioRealButton button, int position);
    }
}
