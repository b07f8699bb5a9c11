/*
 * Three sign-in routes end in the same place: the password form builds its request in
 * onSignInClicked, the OTP route goes through onSignInOtpClicked and then the dialog's
 * proceedClick, and Facebook goes through a Graph profile request in onFacebookClicked. Each route
 * passes its Retrofit call to signIn, which sends it and hands a successful customer record to
 * signInSuccess. Setters such as saveItem, notifyMeItem and redirectToBag only raise flags, and
 * signInSuccess reads them later to choose a destination. The OTP route shares REQ_ID and the
 * OtpDialog between the send-code reply and the later sign-in request.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.dialogs.OtpDialog;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.interfaces.OTPDialogueCallbacks;
import com.talnerio.all.fashionapp.interfaces.OTPListener;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.Result;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.GetOtpRequest;
import com.talnerio.all.fashionapp.rest.request.SendDeviceHistoryRequest;
import com.talnerio.all.fashionapp.rest.request.SignInOtpRequest;
import com.talnerio.all.fashionapp.rest.request.SignInRequest;
import com.talnerio.all.fashionapp.rest.request.SocialLoginRequest;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.widget.PasswordEditText;

import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in by email or mobile number with a password, by a mobile OTP, or with Facebook. On success
 * the profile is stored in LOGIN_PREF and the user is sent where the flags set before the fragment
 * was shown ask for, in the same order as SignUpFragment.
 */
public class SignInFragment extends BaseFragment implements OTPDialogueCallbacks {
    Button btSignIn;
    EditText etEmail;
    EditText etMobileNumber;
    PasswordEditText etPassword;
    ProgressBar pbCommon;
    TextView tvChangeSignInView;
    /**
     * The error labels sit under their inputs and are hidden again at the start of each validation
     * pass, so only errors from the latest attempt are shown.
     */
    TextView tvEmailError;
    TextView tvMobileError;
    TextView tvNewHere;
    TextView tvPasswordError;

    /**
     * Set by the checkout step, which goes on to shipping after sign-in.
     */
    public interface SignInFragmentCallbacks {
        void signInComplete();

        void openSignUpCheckout();

        void openResetPassword();
    }

    /**
     * Saves the item the guest chose before signing in.
     */
    public interface AddSavedItem {
        void addSavedItemHome(String sku);

        void addSavedItemPdp(boolean bag, String sku);
    }

    public interface NotifyMeCallbackss {
        void notifyMeListener(String sku);
    }

    private SignInFragmentCallbacks signInFragmentCallbacks;
    private FragmentCallbacks fragmentCallbacks;
    private SharedPreferencesHelper msharedPreferencesHelper;
    private RestService restService;
    private NetworkRequestManager networkRequestManagerService;
    private CallbackManager callbackManager;
    private OtpDialog otpDialog;
    private OTPListener otpListener;
    /**
     * Request id from the latest successful send-code reply. proceedClick sends it together with
     * the typed code, and it stays null until a code has been sent.
     */
    private String REQ_ID;
    private Dialog noInternetDialog;
    private Call<BaseResponse> callSignIn;
    private Call<BaseResponse> callOtp;
    /**
     * Chooses which identifier field is shown, and which validation and endpoint onSignInClicked
     * uses. The screen starts in email mode.
     */
    private boolean signInByEmail = true;
    private boolean signInFromCheckout;
    /**
     * The setters below only ever set these to true, and nothing here clears them, so they last
     * for the life of the fragment. signInSuccess tests them in a fixed order.
     */
    private boolean redirectToSavedItems, redirectToBag, recentlyViewed, wishListFromBag, saveItem, notifyMeItem;
    /**
     * saveItem and notifyMeItem both write this field, so whichever of them is called last decides
     * the sku.
     */
    private String selectedSku;

    public static SignInFragment newInstance() {
        return new SignInFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sign_in, container, false);
        ButterKnife.bind(this, v);
        // Every later method that reads or writes the profile, sign_in_method, guestID or
        // customerID uses this helper, so the view must be created before any of them runs.
        msharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        if (getArguments() != null) {
            // getBoolean returns false when the key is absent, so a fragment created without this
            // argument behaves as a normal, non-checkout sign-in.
            signInFromCheckout = getArguments().getBoolean("SIGN_IN_CHECKOUT");
        }
        // This stays null when the host does not implement the interface, which is why the bag
        // redirect checks it before use.
        if (getActivity() instanceof FragmentCallbacks) {
            fragmentCallbacks = (FragmentCallbacks) getActivity();
        }
        tvEmailError.setVisibility(View.GONE);
        tvMobileError.setVisibility(View.GONE);
        tvPasswordError.setVisibility(View.GONE);
        // Only checkout has no sign-up tab beside this screen, so the link goes there.
        tvNewHere.setVisibility(signInFromCheckout ? View.VISIBLE : View.GONE);
        tvNewHere.setOnClickListener(view -> {
            if (signInFragmentCallbacks != null) {
                signInFragmentCallbacks.openSignUpCheckout();
            }
        });
        v.findViewById(R.id.tv_sign_in_otp).setOnClickListener(view -> onSignInOtpClicked());
        v.findViewById(R.id.bt_facebook).setOnClickListener(view -> onFacebookClicked());
        setSignInView();
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callSignIn != null)
            callSignIn.cancel();
        if (callOtp != null)
            callOtp.cancel();
    }

    /**
     * The Facebook login result comes back here as an activity result. It is passed on only after
     * onFacebookClicked has created a callbackManager; before that it is dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setCallbacks(SignInFragmentCallbacks signInFragmentCallbacks) {
        this.signInFragmentCallbacks = signInFragmentCallbacks;
    }

    public void notifyMeItem(String selectedSku) {
        notifyMeItem = true;
        this.selectedSku = selectedSku;
    }

    public void saveItem(String selectedSku) {
        saveItem = true;
        this.selectedSku = selectedSku;
    }

    void redirectToSavedItems() {
        redirectToSavedItems = true;
    }

    void redirectToBag() {
        redirectToBag = true;
    }

    public void fromRecentlyViewed() {
        recentlyViewed = true;
    }

    public void setWishListFromBag() {
        wishListFromBag = true;
    }

    /**
     * The RestService and the network manager are built on first use and then reused. The manager
     * is obtained with whatever activity is attached at that first call.
     */
    private NetworkRequestManager getService() {
        if (restService == null)
            restService = new RestService();
        if (networkRequestManagerService == null)
            networkRequestManagerService = restService.getService(getActivity());
        return networkRequestManagerService;
    }

    /**
     * Only the identifier inputs swap; the password field is visible in both modes. Both error
     * labels are cleared so that an error from the other mode does not linger.
     */
    private void setSignInView() {
        etEmail.setVisibility(signInByEmail ? View.VISIBLE : View.GONE);
        etMobileNumber.setVisibility(signInByEmail ? View.GONE : View.VISIBLE);
        tvEmailError.setVisibility(View.GONE);
        tvMobileError.setVisibility(View.GONE);
        tvChangeSignInView.setText(signInByEmail ? "sign in with mobile number" : "sign in with email");
    }

    /**
     * onSignInOtpClicked also calls this to move from email mode to mobile mode before it reads
     * the number.
     */
    public void onChangeSignInViewClicked() {
        signInByEmail = !signInByEmail;
        setSignInView();
    }

    public void onForgotPasswordClicked() {
        Helpers.hideKeyboard(getActivity());
        if (signInFragmentCallbacks != null) {
            signInFragmentCallbacks.openResetPassword();
        } else if (getActivity() instanceof SignInFragmentCallbacks) {
            ((SignInFragmentCallbacks) getActivity()).openResetPassword();
        }
    }

    /**
     * Takes a string resource id, not text. Server messages are set directly on the label instead.
     */
    private void showError(TextView tvError, int message) {
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(message);
    }

    /**
     * Also called by the checkout's pay button while this is the checkout step.
     */
    public void onSignInClicked() {
        String email = etEmail.getText().toString().trim();
        String mobile = etMobileNumber.getText().toString().trim();
        String password = etPassword.getText().toString();
        boolean valid = true;
        tvEmailError.setVisibility(View.GONE);
        tvMobileError.setVisibility(View.GONE);
        tvPasswordError.setVisibility(View.GONE);
        if (signInByEmail && email.isEmpty()) {
            showError(tvEmailError, R.string.please_enter_email_id);
            valid = false;
        } else if (signInByEmail && !Helpers.isValidEmail(email)) {
            showError(tvEmailError, R.string.please_enter_valid_email_id);
            valid = false;
        } else if (!signInByEmail && mobile.isEmpty()) {
            showError(tvMobileError, R.string.please_enter_mobile_no);
            valid = false;
        } else if (!signInByEmail && !Helpers.isValidMobileNumber(mobile)) {
            showError(tvMobileError, R.string.valid_mobile_number);
            valid = false;
        }
        if (password.isEmpty()) {
            showError(tvPasswordError, R.string.please_enter_password);
            valid = false;
        } else if (password.length() < 6) {
            showError(tvPasswordError, R.string.password_must_be_6_characters);
            valid = false;
        }
        if (!valid) {
            return;
        }
        Helpers.hideKeyboard(getActivity());
        SignInRequest signInRequest = new SignInRequest();
        signInRequest.setPassword(password);
        if (signInByEmail) {
            signInRequest.setEmail(email);
            // sign_in_method is written before the request is sent, so it records the method that
            // was tried even if the sign-in then fails.
            msharedPreferencesHelper.putString("sign_in_method", "Signinemail");
            signIn(getService().signInByEmail(signInRequest));
        } else {
            signInRequest.setMobile(mobile);
            msharedPreferencesHelper.putString("sign_in_method", "Signinmobile");
            signIn(getService().signInByNumber(signInRequest));
        }
    }

    /**
     * Sends an OTP to the mobile number; the OTP dialog then signs in with it.
     */
    void onSignInOtpClicked() {
        if (signInByEmail) {
            onChangeSignInViewClicked();
        }
        String mobile = etMobileNumber.getText().toString().trim();
        if (!Helpers.isValidMobileNumber(mobile)) {
            showError(tvMobileError, mobile.isEmpty() ? R.string.please_enter_mobile_no : R.string.valid_mobile_number);
            etMobileNumber.requestFocus();
            return;
        }
        tvMobileError.setVisibility(View.GONE);
        // The connection is checked before the spinner is shown, so an offline tap leaves the
        // progress bar hidden.
        if (!Helpers.isNetworkAvailable(getActivity())) {
            noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
            return;
        }
        pbCommon.setVisibility(View.VISIBLE);
        GetOtpRequest getOtpRequest = new GetOtpRequest();
        getOtpRequest.setMobileNumber(mobile);
        getOtpRequest.setSendOtpPreCheck("2");
        callOtp = getService().getOtp(getOtpRequest);
        // A clone is sent, and callOtp keeps the original, unsent call.
        callOtp.clone().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A reply that arrives after the fragment has lost its activity or been detached
                // is ignored, because the views and the fragment manager may no longer be usable.
                if (getActivity() == null || isDetached()) {
                    return;
                }
                pbCommon.setVisibility(View.GONE);
                BaseResponse baseResponse = response.body();
                // Success requires a status of "success" (case ignored) and a non-empty request
                // id. Otherwise the server's message is shown under the mobile field, or the
                // generic send-failed text when there is no message.
                if (baseResponse != null && baseResponse.getResponseData() != null
                        && "success".equalsIgnoreCase(baseResponse.getResponseData().getStatus())
                        && baseResponse.getResponseData().getData() != null
                        && !TextUtils.isEmpty(baseResponse.getResponseData().getData().getRequestId())) {
                    REQ_ID = baseResponse.getResponseData().getData().getRequestId();
                    Helpers.hideKeyboard(getActivity());
                    // The dialog is created once and reused for resends. The fragment registers
                    // itself as the dialog's callbacks and keeps the same dialog as its
                    // OTPListener.
                    if (otpDialog == null) {
                        otpDialog = OtpDialog.newInstance();
                        otpDialog.setCallbacks(SignInFragment.this);
                        otpListener = otpDialog;
                    }
                    // On a resend while the dialog is still open, it is not shown again. Only
                    // REQ_ID is replaced and the toast appears.
                    if (!otpDialog.isAdded()) {
                        otpDialog.show(getActivity().getSupportFragmentManager(), otpDialog.getTag());
                        // The dialog's views exist only after it is shown.
                        tvMobileError.post(() -> {
                            otpListener.formattedNumber(etMobileNumber.getText().toString());
                            otpListener.setButtonText(getString(R.string.sign_in));
                        });
                    }
                    Toast.makeText(getActivity(), R.string.otp_sucess, Toast.LENGTH_SHORT).show();
                } else if (baseResponse != null && baseResponse.getResponseData() != null
                        && !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                    tvMobileError.setVisibility(View.VISIBLE);
                    tvMobileError.setText(baseResponse.getResponseData().getMessage());
                } else {
                    showError(tvMobileError, R.string.send_otp_failed);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (getActivity() != null && !isDetached()) {
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.send_otp_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The OTP dialog calls this with the entered code, and an empty code is ignored. The number is
     * read from the field again at this point rather than taken from the send-code step.
     */
    @Override
    public void proceedClick(String otp) {
        if (TextUtils.isEmpty(otp)) {
            return;
        }
        SignInOtpRequest signInOtpRequest = new SignInOtpRequest();
        signInOtpRequest.setPhone_no(etMobileNumber.getText().toString().trim());
        signInOtpRequest.setOtp(otp);
        signInOtpRequest.setRequestId(REQ_ID);
        msharedPreferencesHelper.putString("sign_in_method", "Signinotp");
        signIn(getService().signInOtp(signInOtpRequest));
    }

    /**
     * Runs the whole send-code flow again, validation included, and replaces REQ_ID when it
     * succeeds.
     */
    @Override
    public void resendOTP() {
        onSignInOtpClicked();
    }

    /**
     * Logs in with Facebook, then signs in to the shop with the Facebook profile.
     */
    void onFacebookClicked() {
        // A new CallbackManager is made on every tap, replacing the one that onActivityResult
        // forwards to.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // optString returns an empty string rather than null when the profile lacks a key,
                // so a missing email is sent as "".
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                    if (object == null || getActivity() == null) {
                        return;
                    }
                    SocialLoginRequest socialLoginRequest = new SocialLoginRequest();
                    socialLoginRequest.setSocialId(object.optString("id"));
                    socialLoginRequest.setEmail(object.optString("email"));
                    socialLoginRequest.setFirstName(object.optString("first_name"));
                    socialLoginRequest.setLastName(object.optString("last_name"));
                    msharedPreferencesHelper.putString("sign_in_method", "Signinfacebook");
                    signIn(getService().signIn(socialLoginRequest));
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,email,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.authentication_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The login is started with this fragment, so its result returns through this fragment's
        // onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    /**
     * All sign-in calls answer with the customer under data.result.
     */
    private void signIn(Call<BaseResponse> call) {
        if (!Helpers.isNetworkAvailable(getActivity())) {
            noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
            return;
        }
        pbCommon.setVisibility(View.VISIBLE);
        callSignIn = call;
        callSignIn.clone().enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (getActivity() == null || isDetached()) {
                    return;
                }
                pbCommon.setVisibility(View.GONE);
                BaseResponse baseResponse = response.body();
                // Success requires a status of "success" (case ignored) and a non-null customer
                // under data.result. Failures show the server message when there is one and the
                // generic authentication text otherwise.
                if (baseResponse != null && baseResponse.getResponseData() != null
                        && "success".equalsIgnoreCase(baseResponse.getResponseData().getStatus())
                        && baseResponse.getResponseData().getData() != null
                        && baseResponse.getResponseData().getData().getResult() != null) {
                    // otpListener stays set once an OTP dialog has been made, so after any earlier
                    // OTP attempt a later password or Facebook sign-in also reports the code as
                    // verified.
                    if (otpListener != null) {
                        otpListener.otpSuccessfullyVerified(true);
                    }
                    signInSuccess(baseResponse.getResponseData().getData().getResult());
                } else if (baseResponse != null && baseResponse.getResponseData() != null
                        && !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                    Toast.makeText(getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), R.string.authentication_failed, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (getActivity() != null && !isDetached()) {
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.authentication_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each profile field is stored only when it is non-null, so an absent field keeps whatever
     * value an earlier session stored.
     */
    private void signInSuccess(Result result) {
        Helpers.hideKeyboard(getActivity());
        // customerID must be stored before mergeCart reads it.
        if (result.getId_customer() != null) {
            msharedPreferencesHelper.putString("customerID", result.getId_customer());
            AnalyticsTrackingUtils.login(result.getId_customer());
        }
        if (result.getFirst_name() != null) {
            msharedPreferencesHelper.putString("FOR_NAME", result.getFirst_name());
        }
        if (result.getLast_name() != null) {
            msharedPreferencesHelper.putString("LAST_NAME", result.getLast_name());
        }
        if (result.getEmail() != null) {
            msharedPreferencesHelper.putString("EMAIL_KEY", result.getEmail());
        }
        if (result.getContact_number() != null) {
            msharedPreferencesHelper.putString("PH_NUMBER", result.getContact_number());
        }
        if (result.getGender() != null) {
            msharedPreferencesHelper.putString("gender", result.getGender());
        }
        // Analytics user details are set only after the profile fields above have been stored.
        AnalyticsTrackingUtils.setMoEngageUserDetails(FacebookSdk.getApplicationContext());
        msharedPreferencesHelper.putBoolean("USER_LOGIN", true);
        // The email tested here is the stored one, which may come from an earlier session when
        // this reply had none. sendDeviceHistory reads the same key.
        if (!TextUtils.isEmpty(msharedPreferencesHelper.getString("EMAIL_KEY"))) {
            sendDeviceHistory();
        }
        // The device history and cart merge requests are started without waiting for them, so the
        // redirects below run while they are still in flight.
        if (!msharedPreferencesHelper.getString("guestID").isEmpty()) {
            mergeCart();
        }

        // Only the first matching redirect runs: checkout, saved items, bag, save item, notify
        // me, then home.
        if (signInFromCheckout) {
            if (signInFragmentCallbacks != null) {
                signInFragmentCallbacks.signInComplete();
            }
            return;
        }
        // A host that implements the callbacks is notified, and the redirect chosen below still
        // runs after that.
        if (getActivity() instanceof SignInFragmentCallbacks) {
            ((SignInFragmentCallbacks) getActivity()).signInComplete();
        }
        if (redirectToSavedItems) {
            // popBackStack removes this sign-in screen before the saved items screen is opened on
            // top.
            getActivity().getSupportFragmentManager().popBackStack();
            Intent intent = new Intent(getActivity(), CartAndWishlistActivity.class);
            intent.putExtra("OP_SVD_ITMS", true);
            startActivity(intent);
        } else if (redirectToBag) {
            getActivity().getSupportFragmentManager().popBackStack();
            if (fragmentCallbacks != null) {
                fragmentCallbacks.saveForLaterFromBag(false);
            }
        } else if (saveItem) {
            if (selectedSku != null) {
                // The host is identified by its simple class name, so the item is saved only in a
                // host with one of these two names.
                String host = getActivity().getClass().getSimpleName();
                if (host.equals("HomeActivity")) {
                    // The product list that asked for sign-in is registered under "CLOTHES_FRAG".
                    PLPFragment plpFragment = (PLPFragment) getActivity().getSupportFragmentManager().findFragmentByTag("CLOTHES_FRAG");
                    if (plpFragment != null) {
                        plpFragment.addSavedItemHome(selectedSku);
                    }
                } else if (host.equals("ProductDetailsMainActivity")) {
                    ((AddSavedItem) getActivity()).addSavedItemPdp(true, selectedSku);
                }
            }
            // The back stack is popped whether or not a sku was set, so the user always returns to
            // the screen that asked for sign-in.
            getActivity().getSupportFragmentManager().popBackStack();
        } else if (notifyMeItem) {
            if (selectedSku != null && getActivity() instanceof NotifyMeCallbackss) {
                ((NotifyMeCallbackss) getActivity()).notifyMeListener(selectedSku);
            }
            getActivity().getSupportFragmentManager().popBackStack();
        } else {
            // With none of the flags set, the task is cleared and the home screen is started
            // fresh.
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Merges the guest bag into the customer's; guestID is cleared once the server agrees.
     */
    private void mergeCart() {
        ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        apiInterface.mergeCart(msharedPreferencesHelper.getString("guestID"), msharedPreferencesHelper.getString("customerID"))
                .enqueue(new Callback<CartResponse>() {
                    @Override
                    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                        if (response.body() != null && response.body().getResponseData() != null
                                && "success".equalsIgnoreCase(response.body().getResponseData().getStatus())) {
                            msharedPreferencesHelper.putString("guestID", "");
                        }
                    }

                    @Override
                    public void onFailure(Call<CartResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Sends a best-effort device record; the reply's HTTP code is only logged, and a failure is
     * ignored. The version name and code are turned into strings for the request.
     */
    private void sendDeviceHistory() {
        SendDeviceHistoryRequest sendDeviceHistoryRequest = new SendDeviceHistoryRequest();
        sendDeviceHistoryRequest.setEmail(msharedPreferencesHelper.getString("EMAIL_KEY"));
        sendDeviceHistoryRequest.setType("ANDROID");
        sendDeviceHistoryRequest.setVersionName(String.valueOf(Helpers.getVersionName(getActivity().getApplicationContext())));
        sendDeviceHistoryRequest.setModel(Build.MODEL);
        sendDeviceHistoryRequest.setBrand(Build.BRAND);
        sendDeviceHistoryRequest.setIpAddress(Helpers.getIPAddress(true));
        sendDeviceHistoryRequest.setVersionCode(String.valueOf(Helpers.getVersionCode(getActivity().getApplicationContext())));
        sendDeviceHistoryRequest.setUuid(FirebaseInstanceId.getInstance().getToken());
        sendDeviceHistoryRequest.setDeviceId(Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID));
        getService().sendDeviceHistory(sendDeviceHistoryRequest).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Log.d("SignIn", "Send Device History: " + response.code());
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });
    }
}
