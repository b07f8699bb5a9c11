/*
 * Runs a sign-up screen that registers a user by mobile number and one-time password. The sign-up
 * button checks the number and the agreement checkbox, then requests an OTP; a successful reply
 * stores the request id and shows OtpDialog. The dialog calls back proceedClick with the entered
 * code, which sends the sign-up request. On success, profile fields are written to the
 * "LOGIN_PREF" preferences, the user is marked logged in, device history and a guest-cart merge
 * may be sent, and the screen routes on by flags the host set beforehand. saveItem or notifyMeItem
 * must be called before onCreate for the save or notify callbacks to be wired, and every pending
 * Retrofit call is cancelled in onDestroy.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.facebook.FacebookSdk;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.activities.HelpActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.dialogs.OtpDialog;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.interfaces.OTPDialogueCallbacks;
import com.talnerio.all.fashionapp.interfaces.OTPListener;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.Result;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.request.GetOtpRequest;
import com.talnerio.all.fashionapp.rest.request.SendDeviceHistoryRequest;
import com.talnerio.all.fashionapp.rest.request.SignUpRequest;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends BaseFragment implements OTPDialogueCallbacks {
    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;

    @BindView(R.id.bt_sign_up)
    Button btSignUp;

    @BindView(R.id.cb_discounts_peeks)
    CheckBox cbDiscountsPeeks;


    @BindView(R.id.tv_mobile_error)
    TextView tvMobileError;

    @BindView(R.id.tv_mobile_number_help)
    TextView tvMobileNumberHelp;

    @BindView(R.id.tv_mobile_number_help_text)
    TextView tvMobileNumberHelpText;

    /**
     * Used as the neutral underline tint for the number field when the number is valid but the
     * agreement box is still unticked.
     */
    @BindColor(R.color.third_color)
    int lightGray_CCCCCC;

    /**
     * Set only through setCallbacks and used only when the sign-up started from checkout.
     */
    private SignUpFragmentCallbacks signUpFragmentCallbacks;

    /**
     * Receives the saved SKU after sign-up. onCreate fills it from the PLPFragment tagged
     * "CLOTHES_FRAG" on the home screen, or from the host activity on the product-details screen.
     */
    private SignInFragment.AddSavedItem addSavedItem;

    /**
     * Set by redirectToSavedItems and setRedirectToBag. They are checked in order after a
     * successful sign-up, after signUpFromCheckout.
     */
    boolean redirectToSavedItems, redirectToBag;

    private PLPFragment clothesFragment;


    /**
     * SKU handed in by saveItem or notifyMeItem. It stays null otherwise, and then onCreate wires
     * no save or notify callbacks.
     */
    private String selectedSku;

    private boolean recentlyViewed,
            notifyMeItem,
            wishListFromBag,
            saveItem;

    /**
     * A fresh dialog is made in each onCreateView, and this fragment is its callback target for
     * proceedClick and resendOTP.
     */
    OtpDialog otpDialog;

    /**
     * The same object as otpDialog, typed as OTPListener so this fragment can push the number, the
     * button text and the verification result into it.
     */
    OTPListener otpListener;

    /**
     * Request id returned by a successful OTP request and sent back with the sign-up. It is null
     * until the first such reply and is replaced on each resend.
     */
    String REQ_ID;

    /**
     * Assigned only when the host activity is HomeActivity, so every use is null-checked.
     */
    private FragmentCallbacks fragmentCallbacks;


    /**
     * Read from the "SIGN_UP_CHECKOUT" argument. It stays false when no arguments were given.
     */
    private boolean signUpFromCheckout;

    /**
     * Shared "LOGIN_PREF" store that holds the sign-in method, cart and guest ids, and the profile
     * fields written after sign-up.
     */
    private SharedPreferencesHelper msharedPreferencesHelper;

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    Dialog noInternetDialog;
    /**
     * Implemented by whoever calls setCallbacks; signUpComplete fires only on the checkout path.
     */
    public interface SignUpFragmentCallbacks {
        void signUpComplete();

    }


    /**
     * Must be implemented by the product-details host activity, which onCreate casts to this type.
     */
    public interface NotifyMeCallbacks {
        void notifyMeListener(String sku);
    }

    private NotifyMeCallbacks mNotifyMeCallbacks;

    /**
     * The latest call object for each request type is kept here so onDestroy can cancel it.
     */
    private Call<CartResponse>callMergeCart;
    private Call<BaseResponse>callOtp;
    private Call<BaseResponse>callSendDeviceHistory;
    private Call<BaseResponse>callSignUpUser;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // selectedSku is checked here, so saveItem or notifyMeItem has to run before the fragment
        // is created. Calling them later leaves addSavedItem and mNotifyMeCallbacks unset.
        if(getActivity() != null && selectedSku != null) {
            // The host is picked by its simple class name string, so a subclass or renamed
            // activity matches neither branch.
            if (getActivity().getClass().getSimpleName().equals("HomeActivity")) {
                // findFragmentByTag returns null when no fragment carries that tag, and
                // addSavedItem then stays null.
                clothesFragment = (PLPFragment) getActivity().getSupportFragmentManager().findFragmentByTag("CLOTHES_FRAG");
                if (clothesFragment != null) {
                    addSavedItem = clothesFragment;
                }
            } else if(getActivity().getClass().getSimpleName().equals("ProductDetailsMainActivity")) {
                // The host must implement both interfaces, or these casts throw
                // ClassCastException.
                addSavedItem = (SignInFragment.AddSavedItem) getActivity();
                mNotifyMeCallbacks = (NotifyMeCallbacks) getActivity();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, v);
        msharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        // Clears any sign-in method left from an earlier attempt. proceedClick sets it to
        // "Signupmobile" once a code is submitted.
        msharedPreferencesHelper.putString("sign_in_method","");
        if (getArguments() != null) {
            // getBoolean returns false when the key is absent.
            signUpFromCheckout = getArguments().getBoolean("SIGN_UP_CHECKOUT");
        }

        otpDialog = OtpDialog.newInstance();
        otpDialog.setCallbacks(this);
        otpListener = otpDialog;
        // instanceof also accepts subclasses of HomeActivity, unlike the name comparison in
        // onCreate.
        if( getActivity() instanceof HomeActivity){
            fragmentCallbacks = (FragmentCallbacks) getActivity();
        }
        // Runs after ButterKnife.bind, because it writes into the bound checkbox.
        setViewTermsAndCondition();

        return v;
    }

    @Override
    public void onDestroy() {
        // Each field holds the last call object created for that request, so only that one is
        // cancelled.
        super.onDestroy();
        if(callSignUpUser != null && !callSignUpUser.isCanceled()){
            callSignUpUser.cancel();
        }
        if(callOtp != null && !callOtp.isCanceled()){
            callOtp.cancel();
        }
        if(callSendDeviceHistory != null && !callSendDeviceHistory.isCanceled()){
            callSendDeviceHistory.cancel();
        }
        if(callMergeCart != null && !callMergeCart.isCanceled()){
            callMergeCart.cancel();
        }

    }

    public void fromRecentlyViewed() {
        recentlyViewed = true;
    }

    /**
     * Also records the SKU that notifyMeListener receives after sign-up.
     */
    public void notifyMeItem(String selectedSku) {
        notifyMeItem = true;
        this.selectedSku = selectedSku;
    }

    /**
     * Requests an OTP only when the number passes Helpers.isValidMobileNumber and the agreement
     * box is ticked. Otherwise it shows why the request was refused.
     */
    @OnClick(R.id.bt_sign_up)
    public void onClickSendOtp() {

        if (Helpers.isValidMobileNumber(etMobile.getText().toString()) && cbDiscountsPeeks.isChecked()) {
            // A null filter removes any error or gray tint left from an earlier failed attempt.
            etMobile.getBackground().mutate().setColorFilter(null);
            tvMobileError.setVisibility(View.GONE);
            tvMobileNumberHelpText.setVisibility(View.VISIBLE);
            tvMobileNumberHelp.setVisibility(View.VISIBLE);
            sendOTPRequest(etMobile.getText().toString());
        } else {

            // There are three cases here: an empty field, a valid number (so only the checkbox
            // failed), and an invalid number. Only the first and third show the inline error.
            if (etMobile.getText().toString().length() == 0) {
                tvMobileError.setVisibility(View.VISIBLE);
                etMobile.getBackground().mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.seventh_color), PorterDuff.Mode.SRC_IN);
                tvMobileError.setText(R.string.please_enter_a_mob_number);
                tvMobileError.setTextColor(ContextCompat.getColor(getActivity(), R.color.seventh_color));
                tvMobileError.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.error), null);
                tvMobileNumberHelp.setVisibility(View.GONE);
                tvMobileNumberHelpText.setVisibility(View.GONE);
                etMobile.requestFocus();
            } else if (Helpers.isValidMobileNumber(etMobile.getText().toString())) {
                etMobile.getBackground().mutate().setColorFilter(lightGray_CCCCCC, PorterDuff.Mode.SRC_IN);
                tvMobileError.setVisibility(View.GONE   );
                tvMobileNumberHelpText.setVisibility(View.VISIBLE);
                tvMobileNumberHelp.setVisibility(View.VISIBLE);
            }
            else {
                tvMobileError.setVisibility(View.VISIBLE);
                etMobile.getBackground().mutate().setColorFilter(ContextCompat.getColor(getActivity(), R.color.seventh_color), PorterDuff.Mode.SRC_IN);
                etMobile.requestFocus();
                tvMobileError.setText(R.string.valid_mobile_number);
                tvMobileError.setTextColor(ContextCompat.getColor(getActivity(), R.color.seventh_color));
                tvMobileError.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getActivity(), R.drawable.error), null);
                tvMobileNumberHelp.setVisibility(View.GONE);
                tvMobileNumberHelpText.setVisibility(View.GONE);
                etMobile.requestFocus();
            }
            // Checked apart from the number branches, so an empty number and an unticked box give
            // both the inline error and the toast.
            if (!cbDiscountsPeeks.isChecked()) {
                Toast.makeText(getActivity(), "Please agree to the terms and conditions", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    public void proceedClick(String otp) {
        if (otp != null && !TextUtils.isEmpty(otp))
        {
            SignUpRequest signUpRequest = new SignUpRequest();

            // The trimmed field text is sent, so leading or trailing spaces typed by the user are
            // not part of the request.
            signUpRequest.setMobile_number(etMobile.getText().toString().trim());
            signUpRequest.setDeviceType("android");
            // Must come after a successful sendOTPRequest; before that REQ_ID is null.
            signUpRequest.setRequest_id(REQ_ID);
            signUpRequest.setOtp(otp);
            msharedPreferencesHelper.putString("sign_in_method","Signupmobile");
            // A stored cart id is attached only when it is non-empty, letting the server link the
            // existing cart to the new account.
            if(!msharedPreferencesHelper.getString("CART_ID").equals("")){
                signUpRequest.setCartId(msharedPreferencesHelper.getString("CART_ID"));
            }

            // When offline, a no-internet dialog is shown and its dismissal calls proceedClick
            // again with the same code, so the attempt repeats until a network is found.
            if(Helpers.isNetworkAvailable(getActivity())){
            ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
                callSignUpUser = apiInterface.signUpByNumber(signUpRequest);
                // A clone of the stored call is the one enqueued.
                callSignUpUser.clone().enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Replies can arrive after the fragment has left its activity, so all UI
                        // work is skipped then.
                        if(getActivity() != null && !isDetached()){
                            pbCommon.setVisibility(View.GONE);
                            if(response.isSuccessful()){
                                if(response.body() != null){
                                    BaseResponse signUpResponse = response.body();
                                    if(signUpResponse.getResponseData() != null){
                                        // Status is compared case-insensitively with "success".
                                        // Any other non-empty status falls to the message branches
                                        // below.
                                        if(!TextUtils.isEmpty(signUpResponse.getResponseData().getStatus())&& signUpResponse.getResponseData().getStatus().equalsIgnoreCase("success")){
                                            // With a success status but no result object, nothing
                                            // else happens after the progress bar is hidden.
                                            if(signUpResponse.getResponseData() != null && signUpResponse.getResponseData().getData() != null && signUpResponse.getResponseData().getData().getResult() !=null){
                                               Result result  = signUpResponse.getResponseData().getData().getResult();
                                                Helpers.hideKeyboard(getActivity());
                                                if (otpListener != null) {
                                                    // Tells the open OTP dialog that the code was
                                                    // accepted.
                                                    otpListener.otpSuccessfullyVerified(true);
                                                }
                                                if(response.body().getResponseData().getMessage() != null && !TextUtils.isEmpty(response.body().getResponseData().getMessage())){
                                                    Toast.makeText(getActivity(),response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                                    } else {
                                                    Toast.makeText(getActivity(),getResources().getString(R.string.registration_success), Toast.LENGTH_SHORT).show();
                                                    }
                                                // customerID is written before mergeCart runs below,
                                                // because mergeCart reads it from preferences.
                                                if(result.getId_customer() != null && result.getId_customer()!= null){
                                                    msharedPreferencesHelper.putString("customerID",result.getId_customer());
                                                    AnalyticsTrackingUtils.registration(result.getId_customer());
                                                }
                                                if(result.getFirst_name() != null){

                                                msharedPreferencesHelper.putString("FOR_NAME", result.getFirst_name());
                                                }
                                                if(result.getLast_name() != null){
                                                    msharedPreferencesHelper.putString("LAST_NAME", result.getLast_name());
                                                }
                                                if(result.getEmail() != null){
                                                    msharedPreferencesHelper.putString("EMAIL_KEY",result.getEmail());
                                                }
                                                if(result.getContact_number() != null){
                                                    msharedPreferencesHelper.putString("PH_NUMBER", result.getContact_number());
                                                }
                                                if(result.getGender() != null){
                                                    msharedPreferencesHelper.putString("gender",result.getGender());
                                                }

                                                AnalyticsTrackingUtils.setMoEngageUserDetails(FacebookSdk.getApplicationContext());
                                                // Marks the session as logged in for other screens
                                                // that read this preference.
                                                msharedPreferencesHelper.putBoolean("USER_LOGIN", true);
                                                // The email is read back from preferences, so an
                                                // email stored earlier still triggers
                                                // sendDeviceHistory even when this result carries
                                                // none.
                                                if (!TextUtils.isEmpty(msharedPreferencesHelper.getString("EMAIL_KEY"))) {
                                                    sendDeviceHistory();
                                                }
                                                // A non-empty guestID means a guest cart exists that
                                                // should move into the new account.
                                                if (!msharedPreferencesHelper.getString("guestID").isEmpty()) {
                                                    mergeCart();
                                                }
                                                // Only one destination is taken, in this order:
                                                // checkout callback, saved items, bag, save item,
                                                // notify me, then home.
                                                if (signUpFromCheckout) {
                                                    if(signUpFragmentCallbacks!= null){
                                                        signUpFragmentCallbacks.signUpComplete();
                                                    }
                                                } else if(redirectToSavedItems) {
                                                    if(getActivity() != null) {
                                                        // Pops this fragment first, then opens the cart and
                                                        // wishlist screen with OP_SVD_ITMS set so it opens
                                                        // on saved items.
                                                        getActivity().getSupportFragmentManager().popBackStack();
                                                        if(fragmentCallbacks != null){
                                                            fragmentCallbacks.hideLogo(false);
                                                            fragmentCallbacks.showBackButton(false);
                                                        }
                                                        Intent intent = new Intent(getActivity(), CartAndWishlistActivity.class);
                                                        intent.putExtra("OP_SVD_ITMS", true);
                                                        startActivity(intent);
                                                    }

                                                } else if(redirectToBag) {
                                                    if(getActivity() != null) {
                                                        getActivity().getSupportFragmentManager().popBackStack();
                                                    }
                                                    if(fragmentCallbacks != null){
                                                        // Tells the home activity the
                                                        // save-for-later-from-bag flow is finished.
                                                        fragmentCallbacks.saveForLaterFromBag(false);}
                                                } else if(saveItem) {
                                                    if(getActivity() != null && selectedSku != null) {
                                                        // The same host name check as onCreate chooses
                                                        // between the home and product-details forms of the
                                                        // save callback.
                                                        if (getActivity().getClass().getSimpleName().equals("HomeActivity")) {
                                                            if (addSavedItem != null) {
                                                                addSavedItem.addSavedItemHome(selectedSku);
                                                            }
                                                        } else if (getActivity().getClass().getSimpleName().equals("ProductDetailsMainActivity")) {
                                                            if (addSavedItem != null) {
                                                                // The product-details form takes an extra true flag
                                                                // along with the SKU.
                                                                addSavedItem.addSavedItemPdp(true, selectedSku);
                                                            }
                                                        }
                                                    }
                                                    getActivity().getSupportFragmentManager().popBackStack();
                                                }else if(notifyMeItem) {
                                                    if(getActivity() != null && selectedSku != null) {
                                                        if(mNotifyMeCallbacks != null) {
                                                            // Hands the SKU back to the product-details host so
                                                            // it can register the notify request now that the
                                                            // user is signed in.
                                                            mNotifyMeCallbacks.notifyMeListener(selectedSku);
                                                        }
                                                    }
                                                    if(getActivity() != null) {
                                                        getActivity().getSupportFragmentManager().popBackStack();
                                                    }
                                                }else {
                                                    Intent intent = new Intent(getActivity(), HomeActivity.class);
                                                    // NEW_TASK with CLEAR_TASK discards the current
                                                    // task, so Back cannot return to the sign-up screen.
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(intent);
                                                }

                                            }
                                        }else if(!TextUtils.isEmpty(signUpResponse.getResponseData().getMessage())){
                                            Toast.makeText(getActivity(), signUpResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_sign_up), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            }else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        // Network or parsing failure of the sign-up call. The entered code is
                        // kept, so the user can press proceed again.
                        if(getActivity() != null && !isDetached()) {
                            pbCommon.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), R.string.not_able_to_sign_up, Toast.LENGTH_SHORT).show();
                        }

                    }
                });

            } else {
                if(getActivity() != null && !isDetached()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null)
                        noInternetDialog.setOnDismissListener(dialog -> proceedClick(otp));
                }
            }
        }
    }

    @Override
    public void resendOTP() {
        sendOTPRequest(etMobile.getText().toString());
    }

    /**
     * Like notifyMeItem, this must be called before onCreate for the SKU to reach addSavedItem.
     */
    public void saveItem(String selectedSku) {
        saveItem = true;
        this.selectedSku = selectedSku;
    }

    public void setCallbacks(SignUpFragmentCallbacks signUpFragmentCallbacks) {
        this.signUpFragmentCallbacks = signUpFragmentCallbacks;
    }

    public void setWishListFromBag() {
        wishListFromBag = true;
    }

    /**
     * Package-private, so it is set only by code in this package before the fragment is shown.
     */
    void redirectToSavedItems() {
        redirectToSavedItems = true;
    }

    void setRedirectToBag() {
        redirectToBag = true;
    }

    /**
     * Asks the server to merge the guest cart (guestID) into the signed-in customer's cart
     * (customerID). Both ids are read from preferences, so customerID must already be stored.
     */
    private void mergeCart() {

        if(Helpers.isNetworkAvailable(getActivity())) {
            pbCommon.setVisibility(View.VISIBLE);
            ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
            callMergeCart = apiInterface.mergeCart(msharedPreferencesHelper.getString("guestID"), msharedPreferencesHelper.getString("customerID"));
            callMergeCart.clone().enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    // Clears guestID before the attachment check, so a completed merge is recorded
                    // even when the fragment has already gone.
                    if (response.isSuccessful() && response.body() != null && response.body().getResponseData() != null && "success".equalsIgnoreCase(response.body().getResponseData().getStatus())) {
                        msharedPreferencesHelper.putString("guestID", "");
                    }
                    // The remaining UI updates need an attached fragment. A non-success status
                    // inside a valid body shows nothing.
                    if(getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                CartResponse cartResponse = response.body();
                                if (cartResponse.getResponseData() != null && cartResponse.getResponseData().getStatus() != null && !TextUtils.isEmpty(cartResponse.getResponseData().getStatus()) && cartResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                    msharedPreferencesHelper.putString("guestID", "");

                                }
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    // A failed merge leaves guestID in place, so the next successful sign-in path
                    // can try the merge again.
                    if(getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                    }
                }
            });

        } else {
            // When offline, dismissing the no-internet dialog retries the merge.
            if(getActivity() != null && !isDetached()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null)
                    noInternetDialog.setOnDismissListener(dialog -> mergeCart());
            }
        }
    }

    /**
     * Reports device and app details for the stored email. It is called only after sign-up stored
     * a non-empty email; when offline no request is made.
     */
    final void sendDeviceHistory() {

            if (Helpers.isNetworkAvailable(getActivity())) {
                ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
                SendDeviceHistoryRequest sendDeviceHistoryRequest = new SendDeviceHistoryRequest();
                sendDeviceHistoryRequest.setEmail(msharedPreferencesHelper.getString("EMAIL_KEY"));
                sendDeviceHistoryRequest.setType("ANDROID");
                // Version name and code come from Helpers using the application context and are
                // sent as strings.
                sendDeviceHistoryRequest.setVersionName(String.valueOf(Helpers.getVersionName(getActivity().getApplicationContext())));
                sendDeviceHistoryRequest.setModel(Build.MODEL);
                sendDeviceHistoryRequest.setBrand(Build.BRAND);
                sendDeviceHistoryRequest.setIpAddress(Helpers.getIPAddress(true));
                sendDeviceHistoryRequest.setVersionCode(String.valueOf(Helpers.getVersionCode(getActivity().getApplicationContext())));
                sendDeviceHistoryRequest.setUuid(FirebaseInstanceId.getInstance().getToken());
                // ANDROID_ID is the per-device identifier from system settings.
                sendDeviceHistoryRequest.setDeviceId(Settings.Secure.getString(getActivity().getContentResolver(),
                        Settings.Secure.ANDROID_ID));
                callSendDeviceHistory = apiInterface.sendDeviceHistory(sendDeviceHistoryRequest);
                callSendDeviceHistory.clone().enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if(getActivity() != null && !isDetached()) {
                            pbCommon.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    BaseResponse baseResponse = response.body();
                                    if (baseResponse.getResponseData() != null) {
                                        if (!TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                            // Success is only logged; the user sees nothing.
                                            Log.d("SignIn", "Send Device History successfully");

                                        } else if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                            Toast.makeText(getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        if(getActivity() != null && !isDetached()) {
                            pbCommon.setVisibility(View.GONE);
                            // Any call failure shows the no-internet dialog, and dismissing it
                            // sends the history again.
                            noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                            if (noInternetDialog != null) {
                                noInternetDialog.show();
                                noInternetDialog.setOnDismissListener(dialog -> sendDeviceHistory());                    }
                        }
                    }
                });

            }
        }

        /**
         * Requests an OTP for the given number. A success reply with a request id stores REQ_ID
         * and opens OtpDialog, while a refusal is shown in the inline error text.
         */
        private void sendOTPRequest(String phoneNumber) {

            if (Helpers.isNetworkAvailable(getActivity())) {
                pbCommon.setVisibility(View.VISIBLE);
                ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
                GetOtpRequest getOtpRequest = new GetOtpRequest();
                // With a null number the request goes out without a number or the pre-check flag.
                if (phoneNumber != null) {
                    getOtpRequest.setMobileNumber(phoneNumber);
                    getOtpRequest.setSendOtpPreCheck("1");
                }

                callOtp = apiInterface.getOtp(getOtpRequest);
                callOtp.clone().enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // Unlike the other callbacks this one checks only for a host activity, not
                        // isDetached.
                        if (getActivity() != null) {
                            pbCommon.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                if (response.body() != null) {
                                    BaseResponse baseResponse = response.body();
                                    if (baseResponse.getResponseData() != null) {
                                        if (baseResponse.getResponseData().getStatus() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                            // Clears an error left from an earlier try and brings
                                            // the help text back.
                                            if(tvMobileError.getVisibility() == View.VISIBLE){
                                                tvMobileError.setVisibility(View.GONE);
                                                tvMobileNumberHelp.setVisibility(View.VISIBLE);
                                                tvMobileNumberHelpText.setVisibility(View.VISIBLE);
                                            }
                                            // A success status without a request id shows no
                                            // dialog and no toast.
                                            if (baseResponse.getResponseData().getData() != null && baseResponse.getResponseData().getData().getRequestId() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getData().getRequestId())) {
                                                Helpers.hideKeyboard(getActivity());
                                                REQ_ID = baseResponse.getResponseData().getData().getRequestId();
                                            // isAdded stops a resend from showing the same dialog
                                            // twice while it is open.
                                            if (otpDialog != null && !otpDialog.isAdded()) {
                                                otpDialog.show(getActivity().getSupportFragmentManager(), otpDialog.getTag());
                                                // The dialog's views exist only after it is shown, so it is filled in on the next frame
                                                tvMobileError.post(() -> {
                                                    if (otpListener != null) {
                                                        otpListener.formattedNumber(etMobile.getText().toString());
                                                        otpListener.setButtonText(getResources().getString(R.string.proceed));
                                                    }

                                                });
                                            }
                                                if (baseResponse.getResponseData().getMessage() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                                    Toast.makeText(getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_LONG).show();

                                                } else {
                                                    Toast.makeText(getActivity(), getResources().getString(R.string.otp_sucess), Toast.LENGTH_LONG).show();
                                                }
                                            }

                                        } else {
                                            // A refused request swaps the help text for the
                                            // server's message, or a generic OTP failure text.
                                            tvMobileError.setVisibility(View.VISIBLE);
                                            tvMobileNumberHelp.setVisibility(View.GONE);
                                            tvMobileNumberHelpText.setVisibility(View.GONE);

                                            if(baseResponse.getResponseData().getMessage() != null && !TextUtils.isEmpty(baseResponse.getResponseData().getMessage())){
                                                tvMobileError.setText(baseResponse.getResponseData().getMessage());
                                            } else {
                                                tvMobileError.setText(getResources().getString(R.string.send_otp_failed));
                                            }
                                        }
                                    } else {
                                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        if(getActivity() != null) {
                            pbCommon.setVisibility(View.GONE);
                            // Network or parsing failure only gets a toast; the inline error text
                            // is left as it was.
                            Toast.makeText(getActivity(), getResources().getString(R.string.send_otp_failed), Toast.LENGTH_SHORT).show();

                        }
                    }
                });


            } else {
                // When offline the dismiss listener is empty, so closing the dialog does not retry
                // the OTP request.
                if(getActivity() != null && !isDetached()) {
                    pbCommon.setVisibility(View.GONE);
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null){
                        noInternetDialog.show();
                        noInternetDialog.setOnDismissListener(dialog-> {

                        });}
                }
            }
        }

    /**
     * Turns two words inside the agreement text into links that open help tabs. It needs the host
     * activity for getResources and the links' intents.
     */
    private void setViewTermsAndCondition() {
        if (getActivity() != null) {
            // indexOf gives the first match. If the terms text is not found the start is -1 and
            // setSpan below throws. For example, a terms word starting at index 11 with length 5
            // gives a span from 11 to 16.
            int termsStart = getResources().getString(R.string.agree_to_t_c).indexOf(getString(R.string.terms));
            final int termsEnd = termsStart + getString(R.string.terms).length();

            // The privacy span is found the same way, inside the same agreement string.
            int privacyStart = getResources().getString(R.string.agree_to_t_c).indexOf(getString(R.string.privacy));
            final int privacyEnd = privacyStart + getString(R.string.privacy).length();

            SpannableString agreementText = new SpannableString(getResources().getString(R.string.agree_to_t_c));

            ClickableSpan spanTermsCondition = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(getActivity(), HelpActivity.class);
                    // Tab index 1 of HelpActivity is opened for the terms link.
                    intent.putExtra("OP_TAB", 1);
                    startActivity(intent);

                }

                @Override
                public void updateDrawState(final TextPaint ds) {
                    super.updateDrawState(ds);
                    // The base call applies the link color first, and the underline is then added
                    // on top.
                    ds.setUnderlineText(true);
                }
            };
            ClickableSpan spanPrivacy = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    Intent intent = new Intent(getActivity(), HelpActivity.class);
                    // Tab index 3 of HelpActivity is opened for the privacy link.
                    intent.putExtra("OP_TAB", 3);
                    startActivity(intent);

                }

                @Override
                public void updateDrawState(final TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps each span from growing if text is inserted at its
            // edges.
            agreementText.setSpan(spanTermsCondition, termsStart, termsEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            agreementText.setSpan(spanPrivacy, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            cbDiscountsPeeks.setText(agreementText);
            // Without LinkMovementMethod the ClickableSpans would not receive taps.
            cbDiscountsPeeks.setMovementMethod(LinkMovementMethod.getInstance());
            // A transparent highlight hides the colored block that would otherwise flash over a
            // tapped link.
            cbDiscountsPeeks.setHighlightColor(Color.TRANSPARENT);
        }
    }

}
