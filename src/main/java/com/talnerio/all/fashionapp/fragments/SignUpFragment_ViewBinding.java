/*
 * Binds SignUpFragment's mobile input, help and error labels, offers checkbox, spinner and sign-up
 * button from the inflated view. It also resolves one color resource into an int field on the
 * fragment. The button's debounced click calls onClickSendOtp. Unbind nulls every view field and
 * detaches that one listener, but leaves the color value in place.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class SignUpFragment_ViewBinding implements Unbinder {
    private SignUpFragment target;

    /**
     * Kept so unbind can detach the click listener after btSignUp is nulled.
     */
    private View btSignUpView;

    public SignUpFragment_ViewBinding(final SignUpFragment target, View source) {
        this.target = target;

        View view;
        // The lookup fails if bt_sign_up is missing, and the debounced listener ignores rapid
        // repeat taps before onClickSendOtp runs.
        view = Utils.findRequiredView(source, R.id.bt_sign_up, "field 'btSignUp' and method 'onClickSendOtp'");
        target.btSignUp = Utils.castView(view, R.id.bt_sign_up, "field 'btSignUp'", Button.class);
        btSignUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSendOtp();
            }
        });
        target.cbDiscountsPeeks = Utils.findRequiredViewAsType(source, R.id.cb_discounts_peeks, "field 'cbDiscountsPeeks'", CheckBox.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
        target.tvMobileError = Utils.findRequiredViewAsType(source, R.id.tv_mobile_error, "field 'tvMobileError'", TextView.class);
        target.tvMobileNumberHelp = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number_help, "field 'tvMobileNumberHelp'", TextView.class);
        target.tvMobileNumberHelpText = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number_help_text, "field 'tvMobileNumberHelpText'", TextView.class);

        Context context = source.getContext();
        // The color is resolved once at bind time from the view's context, so it follows that
        // context's theme and configuration.
        target.lightGray_CCCCCC = ContextCompat.getColor(context, R.color.third_color);
    }

    @Override
    public void unbind() {
        SignUpFragment target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSignUp = null;
        target.cbDiscountsPeeks = null;
        target.etMobile = null;
        target.pbCommon = null;
        target.tvMobileError = null;
        target.tvMobileNumberHelp = null;
        target.tvMobileNumberHelpText = null;

        // The only listener attached here is removed, then the view reference is dropped.
        btSignUpView.setOnClickListener(null);
        btSignUpView = null;
    }
}
