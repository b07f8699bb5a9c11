/*
 * Shows a titleless dialog that inflates the returns layout and binds its text view to tvText. No
 * text is set here, so it shows the layout's own text unless other code writes to tvText.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;

public class TextDialog extends DialogFragment {

    @BindView(R.id.tv_dialog_returns)
    TextView tvText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_dialog_returns,container,false);
        ButterKnife.bind(this,v);
        return v;
    }

    /**
     * The title feature is removed on a plain Dialog before the fragment sets the inflated view as
     * its content.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return  dialog;
    }
}
