/*
 * Builds a plain Dialog with no title bar and fills it from dialog_cancellation_not_confirm.
 * DialogFragment calls onCreateDialog before onCreateView, so the window feature is requested
 * before any content view exists.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ecommerce.fashion.R;

/**
 * Tells the user that the order can't be returned from here; OK closes it.
 */
public class CancellationNotConfirmDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        // requestWindowFeature has to come before any content is added to the window.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment places the returned view into the dialog
        // itself.
        View view = inflater.inflate(R.layout.dialog_cancellation_not_confirm, container, false);
        view.findViewById(R.id.button_ok).setOnClickListener(v -> dismiss());
        return view;
    }
}
