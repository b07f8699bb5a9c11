/*
 * Shows a full-screen, title-less dialog with a white background that holds a zoomable image view
 * and a progress bar. onCreateDialog builds the window first. onCreateView then inflates
 * layout_size_chart and binds it through ButterKnife, which also wires the close icon to
 * onClickClose.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.TouchImageView;

import java.util.regex.Pattern;

public class SizeChart extends DialogFragment {

    final static Pattern IMAGE_SRC = Pattern.compile("src=\"(.*?)\"");
    @BindView(R.id.iv_size_chart)
    TouchImageView ivSizeChart;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_size_chart, container, false);
        // Binding sets ivSizeChart, pbCommon and the close listener, so it has to run before any
        // code reads those fields or they stay null.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.iv_close)
    void onClickClose() {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        RelativeLayout rlMain = new RelativeLayout(getActivity());
        rlMain.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The window is made title-less and stretched to fill the screen. requestWindowFeature is
        // called before setContentView because a window feature must be requested before any
        // content is added.
        Dialog dialog = new Dialog(getActivity());
        if (dialog.getWindow() != null) {
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(rlMain);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return dialog;
    }
}
