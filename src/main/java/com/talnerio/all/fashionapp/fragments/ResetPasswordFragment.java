/*
 * Resets a forgotten password either by an emailed link or by a mobile OTP, and after an OTP reset
 * signs the user straight in. onProceedClick is the single entry point and runs in two phases:
 * first it validates the chosen email or mobile field and sends a forget-password request or an
 * OTP request; once getOtp reveals the password panel, the same button validates the new password
 * and sends it. On success, setPassword calls SignInByOTP, and signInOtp stores the profile in
 * preferences, notifies the host, routes to the next screen and merges any guest cart. The request
 * id, mobile number and OTP are shared in fields between these calls. Each Retrofit call field
 * holds the clone most recently enqueued, so retries and onDestroy can reach it.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindColor;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.CheckoutActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.databinding.FragmentResetPasswordBinding;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.Result;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.ForgetPasswordRequest;
import com.talnerio.all.fashionapp.rest.request.GetOtpRequest;
import com.talnerio.all.fashionapp.rest.request.SetPasswordRequest;
import com.talnerio.all.fashionapp.rest.request.SignInOtpRequest;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The "RESET" argument switches the fragment into checkout mode, which changes the toolbar setup,
 * the email success dialog and which callbacks are consulted after sign-in.
 */
public class ResetPasswordFragment extends BaseFragment {
    FragmentResetPasswordBinding mBinding;
    NetworkRequestManager networkRequestManagerService;
    RestService restService;
    SharedPreferencesHelper sharedPreferencesHelper;
    FragmentCallbacks fragmentCallbacks;
    Dialog dialog;
    Dialog noInternetDialog;
    private FragmentActivity parentActivity;
    PLPFragment plpFragment;
    /**
     * Wired in onCreateView only when selectedSku is already set. It is the PLP fragment tagged
     * "CLOTHES_FRAG" under HomeActivity, or the activity itself under ProductDetailsMainActivity,
     * and is used after sign-in when saveItem is true.
     */
    SignInFragment.AddSavedItem addSavedItem;
    /**
     * Holds the clone enqueued by forgetPassword, so the retry dialog can clone it again and
     * onDestroy can cancel it.
     */
    Call<BaseResponse> callForgetPass;
    private Call<BaseResponse> callSetPass;
    @BindColor(R.color.light_gray)
    int colorLightGray;
    @BindColor(R.color.tab_text_color)
    int colorNormal;
    @BindColor(com.payu.payuui.R.color.black)
    int normalColor;
    /**
     * Resolved from resources in onCreateView. The red tint marks an invalid field; the focused
     * tint is reapplied in onStart.
     */
    private int colorRedAlert, colorEtFocused;
    /**
     * Drives the 30 second resend cooldown; onPause cancels it and restores the button.
     */
    CountDownTimer timer;
    int passwordAttempt = 0;
    Call<BaseResponse> callGetOtp;
    /**
     * Compared against the raw text length of the mobile field, so, for example, "98765" (5
     * characters) is rejected and any 10 or more characters pass.
     */
    private int MIN_MOB_LENGTH = 10;
    private int OTP_LENGTH = 4;
    /**
     * Set true when an OTP is entered and cleared by each failed branch of passwordCheck.
     */
    private boolean signInProgress;
    /**
     * Together with redirectToBag and saveItem, this flag chooses where signInOtp sends the user.
     * They are checked in that order, with HomeActivity as the fallback.
     */
    boolean redirectToSavedItems;
    boolean redirectToBag;
    /**
     * Null until getOtpRequest first runs; the resend button does nothing while it is null.
     */
    private GetOtpRequest getOtpRequest;
    Call<BaseResponse> callSignInOtp;
    /**
     * Request id taken from a successful OTP response and sent with both the reset and the sign-in
     * request. It stays null if the response carried none.
     */
    String REQ_ID;
    /**
     * Captured from the OTP field when the password phase proceeds. Its being non-null is what
     * lets SignInByOTP attach the OTP.
     */
    private String otp;
    /**
     * Read from the "RESET" argument and false when there are no arguments. When true,
     * onCreateView skips setToolBar and does not bind signInFragmentCallbacks.
     */
    boolean isFromCheckOut;
    String passFailure;
    /**
     * Set through setCallbacks. In checkout mode a successful reset signs in only when this is
     * non-null, and a successful sign-in calls openShippingFromCheckout on it.
     */
    ResetFragmentCallbacks resetFragmentCallbacks;
    /**
     * Recorded when the OTP is requested and sent in the reset request. SignInByOTP reads the
     * mobile field again instead.
     */
    String mobile_no;
    private Call<CartResponse> callMergeCart;
    /**
     * Bound only outside checkout mode and only when the activity implements the interface. The
     * whole post-sign-in routing block in signInOtp depends on it being non-null.
     */
    SignInFragment.SignInFragmentCallbacks signInFragmentCallbacks;
    boolean saveItem;
    String  selectedSku;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        mBinding = FragmentResetPasswordBinding.inflate(inflater, container, false);
        parentActivity = getActivity();
        // The "LOGIN_PREF" store is where sign-in writes the login flag, customer id, profile
        // fields and guest id used by mergeCart.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        // A CheckoutActivity host is not cast; any other host is cast directly, so it must
        // implement FragmentCallbacks or a ClassCastException is thrown here.
        if (!(getActivity() instanceof CheckoutActivity)) {
            this.fragmentCallbacks = (FragmentCallbacks) getActivity();
        }

        // Cleared on every view creation and set again to the chosen method when the first phase
        // dispatches a request.
        sharedPreferencesHelper.putString("sign_in_method","");

        if (getActivity()!=null){
            // The host is identified by its simple class name, and selectedSku must already be
            // assigned before the view is created or addSavedItem stays null.
            if (selectedSku!=null){
                if (getActivity().getClass().getSimpleName().equals("HomeActivity")) {
                    plpFragment = (PLPFragment) getActivity().getSupportFragmentManager().findFragmentByTag("CLOTHES_FRAG");
                    if (plpFragment != null) {
                        addSavedItem = plpFragment;
                    }
                }else  if (getActivity().getClass().getSimpleName().equals("ProductDetailsMainActivity")) {
                    addSavedItem = (SignInFragment.AddSavedItem) getActivity();
                }
            }
        }

        if (getArguments() != null) {
            isFromCheckOut = getArguments().getBoolean("RESET");
        }
        // Only the standalone flow gets a toolbar and a sign-in callback; in checkout the host
        // handles these itself.
        if (!isFromCheckOut) {
            setToolBar();
            if (getActivity() instanceof SignInFragment.SignInFragmentCallbacks) {
                signInFragmentCallbacks = (SignInFragment.SignInFragmentCallbacks) getActivity();
            }
        }
        colorRedAlert = ContextCompat.getColor(parentActivity, R.color.seventh_color);
        colorEtFocused = ContextCompat.getColor(parentActivity, R.color.second_color);
        // Both inputs start hidden, so nothing can be typed until an option is picked in the radio
        // group.
        mBinding.etEmail.setVisibility(View.GONE);
        mBinding.etMobile.setVisibility(View.GONE);
        // Switching options clears both error labels and tints, so an error shown for one field
        // does not linger when the other is chosen.
        mBinding.rgResetPassword.setOnCheckedChangeListener((group, checkedId) -> {
            mBinding.tvEmailCredentials.setVisibility(View.GONE);
            mBinding.tvMobileCredentials.setVisibility(View.GONE);
            mBinding.etMobile.getBackground().mutate().setColorFilter(null);
            mBinding.etEmail.getBackground().mutate().setColorFilter(null);
            if (checkedId == R.id.rb_email) {
                mBinding.etEmail.setVisibility(View.VISIBLE);
                mBinding.etMobile.setVisibility(View.GONE);
            } else if (checkedId == R.id.rb_mobile_number) {
                mBinding.etMobile.setVisibility(View.VISIBLE);
                mBinding.etEmail.setVisibility(View.GONE);
            }
        });
        // Resend the OTP, with a 30 second cooldown on the button
        mBinding.tvSendOtp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled for the whole countdown. The tick text uses integer
                // division, so 29600 ms left shows "29 sec left".
                mBinding.tvSendOtp.setEnabled(false);
                timer = new CountDownTimer(30000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mBinding.tvSendOtp.setText(millisUntilFinished / 1000 + " sec left");
                    }

                    @Override
                    public void onFinish() {
                        mBinding.tvSendOtp.setEnabled(true);
                        mBinding.tvSendOtp.setText("send new otp");
                    }
                }.start();
                // Created lazily and shared with every other request method in this fragment.
                if (restService == null)
                    restService = new RestService();
                if (networkRequestManagerService == null)
                    networkRequestManagerService = restService.getService(getActivity());
                // A resend is possible only after the first OTP request. getOtp clones callGetOtp,
                // so the same mobile number and pre-check value are sent again, and the cleared
                // OTP field forces the new code to be typed.
                if (getOtpRequest != null) {
                    mBinding.etOtp.setText("");
                    mBinding.pbCommon.pbLoading.setVisibility(View.VISIBLE);
                    getOtp(callGetOtp);
                }
            }
        });

        mBinding.btProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProceedClick();
            }
        });
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on each start, replacing any red error tint left from an earlier visit.
        mBinding.etMobile.getBackground().mutate().setColorFilter(colorEtFocused, PorterDuff.Mode.SRC_IN);
        mBinding.etEmail.getBackground().mutate().setColorFilter(colorEtFocused, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled timer never reaches onFinish, so the button is re-enabled here; otherwise it
        // would stay disabled with a stale countdown after the fragment resumes.
        if (timer != null) {
            mBinding.tvSendOtp.setEnabled(true);
            mBinding.tvSendOtp.setText("send new otp");
            timer.cancel();
        }
    }

    public void setCallbacks(ResetFragmentCallbacks callbacks) {
        resetFragmentCallbacks = callbacks;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each field holds the clone that was actually enqueued, so cancelling it stops the
        // pending request rather than an unused original.
        if (callSignInOtp != null)
            callSignInOtp.cancel();
        if (callForgetPass != null)
            callForgetPass.cancel();
        if (callSetPass != null)
            callSetPass.cancel();
        if (callGetOtp != null)
            callGetOtp.cancel();
    }



    /**
     * The visibility of the password panel selects the phase. Before getOtp succeeds it validates
     * the contact field and sends a request; afterwards it validates the OTP and passwords.
     */
    void onProceedClick() {
        if (getActivity() == null) {
            return;
        }
        Helpers.hideKeyboard(getActivity());
        String email = mBinding.etEmail.getText().toString().trim();
        String mobileNumber = mBinding.etMobile.getText().toString().trim();
        if (mBinding.rlChangePassword.getVisibility() == View.VISIBLE) {
            // Any non-empty OTP passes here; whether it matches is decided by the reset request
            // that passwordCheck triggers.
            if (mBinding.etOtp.length() > 0) {
                signInProgress = true;
                mBinding.tvOtpValidation.setVisibility(View.GONE);
                otp = mBinding.etOtp.getText().toString();
                passwordCheck();
            } else {
                mBinding.tvOtpValidation.setVisibility(View.VISIBLE);
            }
        } else {
            // The checks run in order: an option must be picked, then the visible field must be
            // valid, and only then is a request dispatched. The first failing check stops the
            // chain.
            if (mBinding.rgResetPassword.getCheckedRadioButtonId() == View.NO_ID) {
                Toast.makeText(parentActivity, R.string.select_option, Toast.LENGTH_SHORT).show();
            } else if (mBinding.etMobile.getVisibility() == View.VISIBLE && (mBinding.etMobile.getText().length() < MIN_MOB_LENGTH)) {
                mBinding.etMobile.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                mBinding.tvMobileCredentials.setVisibility(View.VISIBLE);
                if (Helpers.checkLength(mBinding.etMobile)) {
                    mBinding.tvMobileCredentials.setText(getString(R.string.please_enter_valid_mobile_no));
                } else {
                    mBinding.tvMobileCredentials.setText(getString(R.string.please_enter_mobile_no));
                }
            } else if ((mBinding.etEmail.getVisibility() == View.VISIBLE) && (!Helpers.isValidEmail(email))) {
                mBinding.etEmail.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
                mBinding.tvEmailCredentials.setVisibility(View.VISIBLE);
                if (Helpers.checkLength(mBinding.etEmail)) {
                    mBinding.tvEmailCredentials.setText(getString(R.string.please_enter_valid_email_id));
                } else {
                    mBinding.tvEmailCredentials.setText(getString(R.string.please_enter_email_id));
                }
            } else if (mBinding.rgResetPassword.getCheckedRadioButtonId() == R.id.rb_email) {
                // The email path sends the field text untrimmed, even though validation ran on the
                // trimmed copy.
                sharedPreferencesHelper.putString("sign_in_method", "Signuppassword");
                resetPasswordByEmail(mBinding.etEmail.getText().toString());
            } else if (mBinding.rgResetPassword.getCheckedRadioButtonId() == R.id.rb_mobile_number) {
                sharedPreferencesHelper.putString("sign_in_method", "Signupotp");
                // The number is stored before the request so updatePassword can send it once the
                // OTP arrives.
                mobile_no = mBinding.etMobile.getText().toString();
                getOtpRequest(mBinding.etMobile.getText().toString());
                mBinding.etMobile.getBackground().mutate().setColorFilter(null);
                mBinding.tvMobileCredentials.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns true, and sends the reset, only when both fields are filled, equal after trimming
     * and at least 6 characters long untrimmed. Trailing spaces count toward length but not toward
     * equality, so "abc12 " and "abc12" match, yet the confirm field fails the length check below.
     */
    boolean passwordCheck() {
        // This branch flags each empty field separately and tints red the fields for which
        // Helpers.checkLength returns false.
        if (mBinding.etPassword.getText().length() == 0 || mBinding.etConfirmPassword.getText().length() == 0) {
            if (mBinding.etPassword.getText().length() == 0) {
                signInProgress = false;
                mBinding.tvPasswordLength.setVisibility(View.VISIBLE);
                mBinding.tvPasswordLength.setText(R.string.please_enter_password);
                mBinding.tvPasswordLength.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.error), null);
                mBinding.tvPasswordLength.setTextColor(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed));
            }

            if (mBinding.etConfirmPassword.getText().length() == 0) {
                signInProgress = false;
                mBinding.tvPasswordDoesNotMatch.setVisibility(View.VISIBLE);
                mBinding.tvPasswordDoesNotMatch.setText(R.string.please_enter_password);
            }
            if (!Helpers.checkLength(mBinding.etPassword)) {
                mBinding.etPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            }
            if (!Helpers.checkLength(mBinding.etConfirmPassword)) {
                mBinding.etConfirmPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            }
            return false;
        } else if (!mBinding.etPassword.getText().toString().trim().equals(mBinding.etConfirmPassword.getText().toString().trim())) {
            signInProgress = false;
            mBinding.tvPasswordDoesNotMatch.setVisibility(View.VISIBLE);
            mBinding.tvPasswordLength.setText(R.string.must_be_6_characters);
            mBinding.tvPasswordLength.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mBinding.tvPasswordLength.setTextColor(normalColor);
            mBinding.tvPasswordDoesNotMatch.setText(getString(R.string.validation_pass_match));
            mBinding.etPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            mBinding.etConfirmPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            return false;
        } else if (mBinding.etPassword.getText().length() >= 6 && mBinding.etConfirmPassword.getText().length() >= 6) {
            setPasswordAndEditProfileCheck(otp);
            return true;
        } else if (mBinding.etPassword.getText().length() < 6) {
            signInProgress = false;
            mBinding.etPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            mBinding.tvPasswordLength.setVisibility(View.VISIBLE);
            mBinding.tvPasswordLength.setText(R.string.password_must_be_6_characters);
            mBinding.tvPasswordLength.setCompoundDrawablesWithIntrinsicBounds(null, null, getActivity().getResources().getDrawable(R.drawable.error), null);
            mBinding.tvPasswordLength.setTextColor(getActivity().getResources().getColor(com.payu.payuui.R.color.cb_errorRed));
        }
        // Reached after the short-password branch and after the fall-through from the last
        // else-if. It tints both fields red when the confirmation is under 6 characters.
        if (mBinding.etConfirmPassword.getText().length() < 6) {
            signInProgress = false;
            mBinding.etConfirmPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            mBinding.etPassword.getBackground().mutate().setColorFilter(colorRedAlert, PorterDuff.Mode.SRC_IN);
            mBinding.tvPasswordDoesNotMatch.setVisibility(View.VISIBLE);
            mBinding.tvPasswordDoesNotMatch.setText(R.string.password_must_be_6_characters);
        }
        return false;
    }

    /**
     * The service is created only when the network is available; the offline path shows the
     * no-internet dialog and never touches it.
     */
    private void resetPasswordByEmail(String email) {
        if (getActivity() == null)
            return;
        if (Helpers.isNetworkAvailable(getContext())) {
            if (restService == null)
                restService = new RestService();
            if (networkRequestManagerService == null)
                networkRequestManagerService = restService.getService(getActivity());
        }
        ForgetPasswordRequest forgetPasswordRequest = new ForgetPasswordRequest();
        forgetPasswordRequest.setEmail(email);
        if (Helpers.isNetworkAvailable(getActivity())) {
            mBinding.pbCommon.pbLoading.setVisibility(View.VISIBLE);
            callForgetPass = networkRequestManagerService.forgetPasswordByEmail(forgetPasswordRequest);
            forgetPassword(callForgetPass);
        } else {
            if (!getActivity().isFinishing()) {
                dialog = Helpers.showNoInternetDialog(getActivity(), true);
            }
        }
        if (dialog != null) {
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
        }
    }

    /**
     * On a success status it shows a dialog naming the email address. Outside checkout, dismissing
     * it pops the back stack; in checkout it only hides the keyboard. Any other status shows the
     * server's message in lower case.
     */
    void forgetPassword(Call<BaseResponse> call) {
        if (call != null) {
            // A Retrofit call can run only once, so each attempt enqueues a clone, kept in
            // callForgetPass so that onDestroy cancels it and the retry below can clone it again.
            callForgetPass = call.clone();
            callForgetPass.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // A missing body is reported with a generic toast, and the spinner is still
                    // hidden further down.
                    if (response == null || response.body() == null) {
                        if (getActivity() != null) {
                            Toast.makeText(getContext(), getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    } else if (getActivity() != null && response.body().getResponseData() != null) {
                        if (!isFromCheckOut) {
                            if (response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                                AlertDialog.Builder builder;
                                // From Lollipop on, the dialog uses the Material light
                                // minimum-width theme; earlier versions use the default.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
                                } else {
                                    builder = new AlertDialog.Builder(getActivity());
                                }
                                String alertMessage = String.format("%s %s", getString(R.string.link_sent), mBinding.etEmail.getText().toString());
                                builder.setMessage(alertMessage).setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
                                builder.setOnDismissListener(dialog -> {
                                    getFragmentManager().popBackStack();
                                    Helpers.hideKeyboard(getActivity());
                                });
                                builder.show();
                            } else if (getContext() != null && response.body().getResponseData().getMessage() != null) {
                                Toast.makeText(getContext(), response.body().getResponseData().getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                                if (getActivity() != null) {
                                    AlertDialog.Builder builder;
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
                                    } else {
                                        builder = new AlertDialog.Builder(getActivity());
                                    }
                                    String alertMessage = String.format("%s %s", getString(R.string.link_sent), mBinding.etEmail.getText().toString());
                                    builder.setMessage(alertMessage).setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss());
                                    builder.setOnDismissListener(dialog -> Helpers.hideKeyboard(getActivity()));
                                    builder.show();
                                }
                            } else if (getContext() != null && response.body().getResponseData().getMessage() != null) {
                                Toast.makeText(getContext(), response.body().getResponseData().getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    // Runs after every branch above, so the spinner is hidden whatever the
                    // response was, provided the fragment is still attached.
                    if (getActivity() != null) {
                        mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // A transport failure shows a toast and then the no-internet dialog.
                    // Dismissing the dialog retries with a fresh clone of the last enqueued call.
                    if (getActivity() != null) {
                        Toast.makeText(getContext(), R.string.forget_password_failure, Toast.LENGTH_SHORT).show();
                        mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null) {
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if (callForgetPass != null)
                                            forgetPassword(callForgetPass.clone());
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Runs only when onCreateView cast the host to FragmentCallbacks. The field is replaced with
     * getToolbarListener's result before the logo, title and back button are set.
     */
    private void setToolBar() {
        if (fragmentCallbacks != null) {
            fragmentCallbacks = getToolbarListener();
            fragmentCallbacks.hideLogo(true);
            fragmentCallbacks.setTitle(getString(R.string.reset_password));
            fragmentCallbacks.showBackButton(true);
        }
    }

    /**
     * Resets the password labels to their neutral state before the request goes out, so stale
     * errors are not shown while it is pending.
     */
    void setPasswordAndEditProfileCheck(String otp) {
        String password = mBinding.etPassword.getText().toString().trim();
        String confirmPassword = mBinding.etConfirmPassword.getText().toString().trim();
        mBinding.tvPasswordLength.setText(R.string.must_be_6_characters);
        mBinding.tvPasswordLength.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        mBinding.tvPasswordLength.setTextColor(normalColor);
        mBinding.tvPasswordDoesNotMatch.setVisibility(View.GONE);
        updatePassword(password, confirmPassword, otp);
    }



    /**
     * On success it shows a toast and signs in by OTP; in checkout mode the sign-in also requires
     * resetFragmentCallbacks. A failure status with a message shows a centred generic
     * authentication-failed toast instead of the server's text.
     */
    private void setPassword(Call<BaseResponse> callChangePassword) {
        if (callChangePassword != null) {
            // Clones for the same reason as forgetPassword and keeps the clone in callSetPass.
            callSetPass = callChangePassword.clone();
            callSetPass.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // Unlike forgetPassword, a null responseData is treated here like a missing
                    // body.
                    if (response == null || response.body() == null || response.body().getResponseData() == null) {
                        if (getActivity() != null) {
                            Toast.makeText(getContext(), getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            if (getActivity() != null) {
                                Toast.makeText(getContext(), getActivity().getString(R.string.pass_change_success), Toast.LENGTH_SHORT).show();
                                if (isFromCheckOut) {
                                    if (resetFragmentCallbacks != null)
                                        SignInByOTP();
                                } else {
                                    if (getActivity() != null) {
                                        SignInByOTP();
                                    }
                                }
                            }
                        } else {
                            if (getActivity() != null) {
                                if (response.body().getResponseData().getMessage() != null) {
                                    Helpers.hideKeyboard(getActivity());
                                    Toast toast = Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.authentication_failed), Toast.LENGTH_SHORT);
                                    toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                                    toast.show();

                                }
                            }
                        }
                    }
                    if (getActivity() != null) {
                        mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getContext(), R.string.forget_password_failure, Toast.LENGTH_SHORT).show();
                        mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null) {
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // Retries with a fresh clone of the last enqueued reset
                                        // call when the no-internet dialog is dismissed.
                                        if (callSetPass != null) {
                                            setPassword(callSetPass.clone());
                                        }
                                    }
                                });
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends both passwords, the OTP, the stored request id and the stored mobile number. It relies
     * on networkRequestManagerService having been created by getOtpRequest, which had to succeed
     * before the password panel could appear.
     */
    void updatePassword(String password, String confirmPassword, String otp) {
        SetPasswordRequest setPasswordRequest = new SetPasswordRequest();
        setPasswordRequest.setPassword(password);
        setPasswordRequest.setPassword2(confirmPassword);
        setPasswordRequest.setOtp(otp);
        setPasswordRequest.setRequestId(REQ_ID);
        setPasswordRequest.setMobileNo(mobile_no);
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                mBinding.pbCommon.pbLoading.setVisibility(View.VISIBLE);
                callSetPass = networkRequestManagerService.resetPassword(setPasswordRequest);
                setPassword(callSetPass);
            } else {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    dialog = Helpers.showNoInternetDialog(getActivity(), true);
                }
                if (dialog != null) {
                    dialog.setOnDismissListener(dialog -> {
                    });
                }
            }
        }
    }

    /**
     * The phone number is read from the mobile field again. The OTP is attached only when
     * onProceedClick captured one, and the request id only when getOtp stored one.
     */
    void SignInByOTP() {
        if (Helpers.isNetworkAvailable(getActivity())) {
            if (restService == null)
                restService = new RestService();
            if (networkRequestManagerService == null)
                networkRequestManagerService = restService.getService(getActivity());
            mBinding.pbCommon.pbLoading.setVisibility(View.VISIBLE);
            SignInOtpRequest signInOtpRequest = new SignInOtpRequest();
            signInOtpRequest.setPhone_no(mBinding.etMobile.getText().toString());
            if (otp != null)
                signInOtpRequest.setOtp(mBinding.etOtp.getText().toString());
            if (REQ_ID != null)
                signInOtpRequest.setRequestId(REQ_ID);
            callSignInOtp = networkRequestManagerService.signInOtp(signInOtpRequest);
            signInOtp(callSignInOtp);
        } else {
            if (!getActivity().isFinishing()) {
                this.noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null)
                    noInternetDialog.setOnDismissListener(dialog -> {
                    });
            }
        }
    }

    /**
     * On a success status it marks the user logged in, copies the returned profile into
     * preferences, notifies the host, routes to the next screen and merges any guest cart. On
     * another status it shows the top-level response message.
     */
    void signInOtp(Call<BaseResponse> callSignInOtp) {
        if (callSignInOtp != null) {
            this.callSignInOtp = callSignInOtp.clone();
            this.callSignInOtp.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response == null || response.body() == null) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        }
                    } else {

                        if (response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            if (getActivity() != null) {
                                BaseResponse baseResponse = response.body();
                                sharedPreferencesHelper.putBoolean("USER_LOGIN", true);
                                if (baseResponse != null && baseResponse.getResponseData() != null) {
                                    // Each profile value is written only when present, so a null
                                    // value leaves any earlier stored value in place.
                                    Result result = baseResponse.getResponseData().getData().getResult();
                                    if (result.getId_customer() != null) {
                                        sharedPreferencesHelper.putString("customerID", result.getId_customer());
                                    }
                                    if (result.getFirst_name() != null) {
                                        sharedPreferencesHelper.putString("FOR_NAME", result.getFirst_name());
                                    }
                                    if (result.getLast_name() != null) {
                                        sharedPreferencesHelper.putString("LAST_NAME", result.getLast_name());
                                    }
                                    if (result.getEmail() != null) {
                                        sharedPreferencesHelper.putString("EMAIL_KEY", result.getEmail());
                                    }
                                    if (result.getContact_number() != null) {
                                        sharedPreferencesHelper.putString("PH_NUMBER", result.getContact_number());
                                    }
                                }
                                getActivity();
                                // In checkout mode this callback moves the host on to shipping
                                // once sign-in completes.
                                if (resetFragmentCallbacks != null)
                                    resetFragmentCallbacks.openShippingFromCheckout();
                                // Routing happens only with a sign-in callback. The flags are
                                // checked in order: saved items, then bag, then saving the
                                // selected item, otherwise a fresh HomeActivity.
                                if (signInFragmentCallbacks != null) {
                                    signInFragmentCallbacks.signInComplete();
                                    if(redirectToSavedItems){
                                        if (signInFragmentCallbacks != null) {
                                            getActivity().getSupportFragmentManager().popBackStack();
                                            Intent savedItemsIntent = new Intent(getActivity(),CartAndWishlistActivity.class);
                                            savedItemsIntent.putExtra("OP_SVD_ITMS",true);
                                            startActivity(savedItemsIntent);
                                        }
                                    }
                                    else if(redirectToBag){
                                        getActivity().getSupportFragmentManager().popBackStack();
                                        if(fragmentCallbacks != null)
                                            fragmentCallbacks.saveForLaterFromBag(false);
                                    }
                                    else if(saveItem){
                                        if(getActivity()!=null){
                                            if (selectedSku!=null){
                                                if (getActivity().getClass().getSimpleName().equals("HomeActivity")) {
                                                    if(addSavedItem != null)
                                                        addSavedItem.addSavedItemHome(selectedSku);
                                                }
                                                else if(getActivity().getClass().getSimpleName().equals("ProductDetailsMainActivity")) {
                                                    if(addSavedItem != null)
                                                        addSavedItem.addSavedItemPdp(true,selectedSku);
                                                }
                                            }
                                        }
                                        getActivity().getSupportFragmentManager().popBackStack();
                                    } else {
                                        Intent intent = new Intent(getActivity(), HomeActivity.class);
                                        // NEW_TASK with CLEAR_TASK discards the existing task, so
                                        // HomeActivity becomes the only activity on it.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                    }
                                }
                                // mergeCart reads guestID synchronously before the next line
                                // clears it, so this order must be kept or the merge would send an
                                // empty guest id.
                                if (!sharedPreferencesHelper.getString("guestID").isEmpty()) {
                                    mergeCart();
                                }
                                sharedPreferencesHelper.putString("guestID", "");
                            }

                        } else {
                            // Failure here uses the top-level responseMessage, not the message
                            // inside responseData that the other handlers use.
                            if (getActivity() != null && response.body().getResponseMessage() != null) {
                                mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), response.body().getResponseMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                    if (getActivity() != null) {
                        mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // A transport failure offers the no-internet dialog; dismissing it retries
                    // with a fresh clone of the sign-in call.
                    if (getActivity() != null) {
                        mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null) {
                                dialog.setOnDismissListener(di -> {
                                    if (ResetPasswordFragment.this.callSignInOtp != null)
                                        signInOtp(ResetPasswordFragment.this.callSignInOtp.clone());
                                });
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * On a success status it stores the request id when one is present, shows the server's
     * message, reveals the password panel, relabels the button "sign in" and hides rlParentSignIn.
     * Revealing the panel is what moves onProceedClick into its second phase.
     */
    final void getOtp(Call<BaseResponse> callGetOtp) {
        if (callGetOtp != null) {
            this.callGetOtp = callGetOtp.clone();
            this.callGetOtp.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // A detached fragment returns early so no view or resource is touched.
                    if (getActivity() != null) {
                        mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                    } else {
                        return;
                    }
                    // Non-2xx HTTP codes, a missing body and missing responseData all end in the
                    // same generic toast.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            BaseResponse baseResponse = response.body();
                            if (baseResponse.getResponseData() != null) {
                                // TextUtils.isEmpty also treats a null status as empty, so a null
                                // status falls to the failure branch.
                                if (!TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                    if (baseResponse.getResponseData().getData() != null && baseResponse.getResponseData().getData().getRequestId() != null) {
                                        Toast.makeText(getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        REQ_ID = baseResponse.getResponseData().getData().getRequestId();
                                    } else {
                                        Toast.makeText(getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                    mBinding.rlChangePassword.setVisibility(View.VISIBLE);
                                    mBinding.btProceed.setText("sign in");
                                    mBinding.rlParentSignIn.setVisibility(View.GONE);
                                } else {
                                    // The server's message is preferred, with the generic
                                    // send-OTP-failed text as a fallback.
                                    if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                        Toast.makeText(getContext(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.send_otp_failed), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // Dismissing the no-internet dialog retries with a fresh clone of the last
                    // enqueued OTP call.
                    if (getActivity() != null) {
                        mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (dialog != null) {
                                dialog.setOnDismissListener(di -> {
                                    if (ResetPasswordFragment.this.callGetOtp != null)
                                        getOtp(ResetPasswordFragment.this.callGetOtp.clone());
                                });
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds the OTP request with the mobile number and the fixed pre-check value "2", and keeps
     * the uncloned call in callGetOtp as the template for later clones.
     */
    private void getOtpRequest(String mobileNo) {
        if (getActivity() == null)
            return;
        if (Helpers.isNetworkAvailable(getActivity())) {
            if (restService == null)
                restService = new RestService();
            if (networkRequestManagerService == null)
                networkRequestManagerService = restService.getService(getActivity());
            mBinding.pbCommon.pbLoading.setVisibility(View.VISIBLE);
            getOtpRequest = new GetOtpRequest();
            if (mobileNo != null)
                getOtpRequest.setMobileNumber(mobileNo);
            getOtpRequest.setSendOtpPreCheck("2");
            callGetOtp = networkRequestManagerService.getOtp(getOtpRequest);
            // getOtp runs a clone and keeps it in callGetOtp, which the resend button and the retry
            // dialog clone again with the same request body.
            getOtp(callGetOtp.clone());
        } else {
            if (!getActivity().isFinishing()) {
                this.noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null)
                    noInternetDialog.setOnDismissListener(dialog -> {
                    });
            }
        }
    }

    /**
     * Uses the guest id currently stored in preferences; signInOtp calls this before it clears
     * that id.
     */
    final void mergeCart() {
        mergeCart(sharedPreferencesHelper.getString("guestID"));
    }

    /**
     * Sends the guest id together with the customerID that signInOtp has just stored, when the
     * response supplied one. A success status clears the guest id in preferences.
     */
    private void mergeCart(final String guestId) {
        if (Helpers.isNetworkAvailable(getActivity())) {
            mBinding.pbCommon.pbLoading.setVisibility(View.VISIBLE);
            callMergeCart = ApiClient.getClient(getActivity()).create(ApiInterface.class).mergeCart(
                    guestId,
                    sharedPreferencesHelper.getString("customerID")
            );
            // callMergeCart keeps the original call and only a clone is enqueued, so the original
            // stays unexecuted.
            callMergeCart.clone().enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    // Both callbacks return when the fragment has lost its activity or been
                    // detached, before touching the binding.
                    if (getActivity() == null || isDetached()) {
                        return;
                    }
                    mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CartResponse cartResponse = response.body();
                            if (cartResponse.getResponseData() != null && cartResponse.getResponseData().getStatus() != null && !TextUtils.isEmpty(cartResponse.getResponseData().getStatus()) && cartResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                sharedPreferencesHelper.putString("guestID", "");
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    if (getActivity() == null || isDetached()) {
                        return;
                    }
                    mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
                }
            });
        } else {
            // Offline, dismissing the dialog calls mergeCart again with the same captured guest
            // id, even though preferences have already been cleared by then.
            if (getActivity() == null || isDetached()) {
                return;
            }
            mBinding.pbCommon.pbLoading.setVisibility(View.GONE);
            noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
            if (noInternetDialog != null)
                noInternetDialog.setOnDismissListener(dialog -> ResetPasswordFragment.this.mergeCart(guestId));
        }
    }


    /**
     * Implemented by a checkout host that wants to continue to shipping once the OTP sign-in
     * succeeds; registered through setCallbacks.
     */
    public interface ResetFragmentCallbacks{

        void openShippingFromCheckout();
    }

    /**
     * Returns a fragment with no arguments, so isFromCheckOut stays false unless the caller sets
     * the "RESET" argument afterwards.
     */
    public static ResetPasswordFragment newInstance() {
        return new ResetPasswordFragment();
    }
}
