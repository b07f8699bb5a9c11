// Stand-in for the RadioRealButton library's co.ceryle.radiorealbutton.RadioRealButton: a text
// button of a RadioRealButtonGroup, styled with the usual android: attributes.
package co.ceryle.radiorealbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RadioRealButton extends AppCompatTextView {

    public RadioRealButton(Context context) {
        super(context);
    }

    public RadioRealButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
