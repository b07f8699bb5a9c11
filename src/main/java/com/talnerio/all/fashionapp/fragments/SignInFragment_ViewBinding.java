/*
 * Binds SignInFragment's input fields, error labels and buttons from the inflated view. Three
 * views also get click listeners that forward to the fragment's sign-in, switch-view and
 * forgot-password handlers. Those three views are kept in private fields so unbind can detach
 * their listeners after the fragment's own references have been cleared. Each lookup throws if its
 * id is missing or has another view type, so the layout must contain every listed id.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.PasswordEditText;

public class SignInFragment_ViewBinding implements Unbinder {
    private com.talnerio.all.fashionapp.fragments.SignInFragment target;

    /**
     * Held only so unbind can remove the click listener; the fragment's btSignIn is nulled first.
     */
    private View btSignInView;
    private View tvChangeSignInViewView;
    private View tvForgotPasswordView;

    public SignInFragment_ViewBinding(final com.talnerio.all.fashionapp.fragments.SignInFragment target, View source) {
        this.target = target;

        View view;
        // The sign-in button is both stored on the fragment and given a debounced listener, which
        // filters out rapid repeat taps before onSignInClicked runs.
        view = Utils.findRequiredView(source, R.id.bt_sign_in, "field 'btSignIn' and method 'onSignInClicked'");
        target.btSignIn = Utils.castView(view, R.id.bt_sign_in, "field 'btSignIn'", Button.class);
        btSignInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignInClicked();
            }
        });
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobileNumber'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", PasswordEditText.class);
        target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_common, "field 'pbCommon'", ProgressBar.class);
        // Its click switches the sign-in view through the fragment's onChangeSignInViewClicked
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_change_sign_in_view, "field 'tvChangeSignInView' and method 'onChangeSignInViewClicked'");
        target.tvChangeSignInView = Utils.castView(view, R.id.tv_change_sign_in_view, "field 'tvChangeSignInView'", TextView.class);
        tvChangeSignInViewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeSignInViewClicked();
            }
        });
        target.tvEmailError = Utils.findRequiredViewAsType(source, R.id.tv_email_error, "field 'tvEmailError'", TextView.class);
        target.tvMobileError = Utils.findRequiredViewAsType(source, R.id.tv_mobile_error, "field 'tvMobileError'", TextView.class);
        target.tvNewHere = Utils.findRequiredViewAsType(source, R.id.tv_new_here, "field 'tvNewHere'", TextView.class);
        target.tvPasswordError = Utils.findRequiredViewAsType(source, R.id.tv_password_error, "field 'tvPasswordError'", TextView.class);
        // The forgot-password view gets only a click handler, not a fragment field, so this
        // private reference is the only handle kept on it.
        view = Utils.findRequiredView(source, R.id.tv_forgot_password, "method 'onForgotPasswordClicked'");
        tvForgotPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onForgotPasswordClicked();
            }
        });
    }

    @Override
    public void unbind() {
        com.talnerio.all.fashionapp.fragments.SignInFragment target = this.target;
        // Guards against a second unbind, which would otherwise clear null fields and touch
        // listeners already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btSignIn = null;
        target.etEmail = null;
        target.etMobileNumber = null;
        target.etPassword = null;
        target.pbCommon = null;
        target.tvChangeSignInView = null;
        target.tvEmailError = null;
        target.tvMobileError = null;
        target.tvNewHere = null;
        target.tvPasswordError = null;

        // Listeners are removed through the privately kept views, which are then dropped so the
        // binding holds no views.
        btSignInView.setOnClickListener(null);
        btSignInView = null;
        tvChangeSignInViewView.setOnClickListener(null);
        tvChangeSignInViewView = null;
        tvForgotPasswordView.setOnClickListener(null);
        tvForgotPasswordView = null;
    }
}
