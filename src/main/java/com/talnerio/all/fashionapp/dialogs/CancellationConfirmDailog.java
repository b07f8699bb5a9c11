/*
 * Confirmation dialog for cancelling or returning an order, after which it opens the order's item
 * screen. The "type" argument picks the layout: "cancel", in any letter case, gives the
 * cancellation layout, and any other value gives the return layout. Arguments with "type" must be
 * set before the dialog is shown. The confirm button, wired by ButterKnife, calls
 * confirmCancellation, which closes the dialog, starts OrdersItemActivity with the "orderId"
 * argument and finishes the host activity.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.OrdersItemActivity;

@SuppressLint("ValidFragment")
public class CancellationConfirmDailog extends DialogFragment {

    private Context context;
    /**
     * A public no-argument constructor lets the framework recreate the fragment.
     */
    public CancellationConfirmDailog() {
    }

    @SuppressLint("ValidFragment")
    public CancellationConfirmDailog(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // An empty wrap-content container becomes the dialog content, and the window is then sized
        // to wrap its content.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(getActivity());
        if(dialog.getWindow() != null)
        {
            // requestWindowFeature has to come before setContentView, so the order of these two
            // calls matters.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(relativeLayout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // Requires a bundle with "type" set; for example, "Cancel" picks the cancellation layout,
        // and "return" or any other value picks the return layout.
        if(getArguments().getString("type").equalsIgnoreCase("cancel"))
            view = inflater.inflate(R.layout.dialog_cancellation_confirm, container, false);
        else
            view = inflater.inflate(R.layout.dialog_return_confirm, container, false);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick(R.id.button_confirm)
    public void confirmCancellation(){
        getDialog().dismiss();
        Intent intent = new Intent(getActivity(), OrdersItemActivity.class);
        // The order ID is forwarded under the same key; it is null if the argument was never set.
        intent.putExtra("orderId",getArguments().getString("orderId"));
        startActivity(intent);
        // Finishing the host activity removes it from the back stack, so Back from the order
        // screen does not return to it.
        getActivity().finish();
    }
}
