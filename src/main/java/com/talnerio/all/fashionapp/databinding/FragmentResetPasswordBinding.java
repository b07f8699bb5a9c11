/*
 * Declares the reset password screen binding. It holds public final references to the proceed
 * button, five CustomEditText inputs, the email or mobile radio choice, layouts, message TextViews
 * and a plain view, plus the included loader binding pbCommon. A subclass supplies every view
 * through the protected constructor, which stores them in one pass. The two inflate methods load
 * fragment_reset_password and cast the result to this type.
 */
package com.talnerio.all.fashionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.CustomEditText;

public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
    public final Button btProceed;
    public final CustomEditText etConfirmPassword;
    public final CustomEditText etEmail;
    public final CustomEditText etMobile;
    public final CustomEditText etOtp;
    public final CustomEditText etPassword;
    public final RadioButton rbEmail;
    public final RadioButton rbMobileNumber;
    public final RadioGroup rgResetPassword;
    public final RelativeLayout rlChangePassword;
    public final RelativeLayout rlParentSignIn;
    public final ScrollView scrollView;
    public final TextView tvEmailCredentials;
    public final TextView tvHowResetPassword;
    public final TextView tvMobileCredentials;
    public final TextView tvOtpValidation;
    public final TextView tvPasswordDoesNotMatch;
    public final TextView tvPasswordLength;
    public final TextView tvSendOtp;
    public final View viewOne;
    /**
     * Arguments must come in this exact order, with the pbCommon binding between etPassword and
     * rbEmail. Swapping two arguments of the same type would still compile but assign the wrong
     * view.
     */
    protected FragmentResetPasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btProceed
        , CustomEditText etConfirmPassword
        , CustomEditText etEmail
        , CustomEditText etMobile
        , CustomEditText etOtp
        , CustomEditText etPassword
        , PbCommonBinding pbCommon
        , RadioButton rbEmail
        , RadioButton rbMobileNumber
        , RadioGroup rgResetPassword
        , RelativeLayout rlChangePassword
        , RelativeLayout rlParentSignIn
        , ScrollView scrollView
        , TextView tvEmailCredentials
        , TextView tvHowResetPassword
        , TextView tvMobileCredentials
        , TextView tvOtpValidation
        , TextView tvPasswordDoesNotMatch
        , TextView tvPasswordLength
        , TextView tvSendOtp
        , View viewOne
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btProceed = btProceed;
        this.etConfirmPassword = etConfirmPassword;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etOtp = etOtp;
        this.etPassword = etPassword;
        this.pbCommon = pbCommon;
        // pbCommon is assigned just before this call so the registered child is the real binding,
        // tying its lifecycle to this one.
        setContainedBinding(this.pbCommon);
        this.rbEmail = rbEmail;
        this.rbMobileNumber = rbMobileNumber;
        this.rgResetPassword = rgResetPassword;
        this.rlChangePassword = rlChangePassword;
        this.rlParentSignIn = rlParentSignIn;
        this.scrollView = scrollView;
        this.tvEmailCredentials = tvEmailCredentials;
        this.tvHowResetPassword = tvHowResetPassword;
        this.tvMobileCredentials = tvMobileCredentials;
        this.tvOtpValidation = tvOtpValidation;
        this.tvPasswordDoesNotMatch = tvPasswordDoesNotMatch;
        this.tvPasswordLength = tvPasswordLength;
        this.tvSendOtp = tvSendOtp;
        this.viewOne = viewOne;
    }
    /**
     * Declared after the constructor, but still final and assigned exactly once there.
     */
    public final PbCommonBinding pbCommon;
    /**
     * Supplies DataBindingUtil's default component to the four-argument form.
     */
    public static FragmentResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentResetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // The cast holds only when fragment_reset_password maps to a binding of this type;
        // attachToRoot decides whether the inflated view is added to root.
        return (FragmentResetPasswordBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
    }
}
