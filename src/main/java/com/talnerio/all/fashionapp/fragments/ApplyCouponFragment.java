/*
 * Lets the user type or pick a coupon, checks it with a validate call, then reloads the cart with
 * that code to read its coupon discount. onCreateView builds the coupon list and two text
 * watchers. It prefills any code stored under keyCouponCode in LOGIN_PREF and starts the list
 * request, plus validation when a code was stored. An apply tap or a list pick runs
 * addCouponRequest, whose success path runs fetchCart, which ends in setDiscountMessage; the clear
 * icon runs removeCouponRequest. The fields couponCode, validatedCouponCode, applyCoupon and
 * strLength carry state between these asynchronous callbacks and the stored preference key.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnerio.all.fashionapp.adapters.AdapterCoupons;
import com.talnerio.all.fashionapp.interfaces.CouponCallbacks;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.response.BaseResponse;
import com.talnerio.all.fashionapp.rest.response.CartNewResponse.CartOrderCharge;
import com.talnerio.all.fashionapp.rest.response.ListCoupons.ListCouponResponse;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.rest.response.add_coupon.AddCouponResponse;
import com.talnerio.all.fashionapp.rest.response.coupons.Coupons;
import com.talnerio.all.fashionapp.rest.response.coupons.ValidateCoupon;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;
import com.talnerio.all.fashionapp.widget.EditTextWithDrawableClick;
import com.payu.payuui.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the coupon adapter's callback target, so a tap on a listed coupon arrives here through
 * setCouponCode.
 */
public class ApplyCouponFragment extends BaseFragment implements AdapterCoupons.AdapterCouponsCallbacks {


    /**
     * Length of the last code picked from the list; it stays 0 until a pick, and the second text
     * watcher compares against it.
     */
    private int strLength;
    @BindView(com.ecommerce.fashion.R.id.pb_loading) ProgressBar pbCommon;
    @BindView(com.ecommerce.fashion.R.id.tv_cancel) TextView tvCancel;
    @BindView(com.ecommerce.fashion.R.id.tv_coupon_applied) TextView tvCouponApplied;
    @BindView(com.ecommerce.fashion.R.id.rv_coupons) RecyclerView rvCoupons;
    @BindView(com.ecommerce.fashion.R.id.et_apply_coupon) EditTextWithDrawableClick etApplyCoupon;
    @BindView(com.ecommerce.fashion.R.id.tv_error) TextView tvError;
    @BindView(com.ecommerce.fashion.R.id.rl_apply_coupon) RelativeLayout rlApplyCoupon;
    @BindView(com.ecommerce.fashion.R.id.rl_cancel) RelativeLayout rlCancel;
    @BindView(com.ecommerce.fashion.R.id.tv_apply_coupon) TextView tvApplyCoupon;
    /**
     * Assigned only in onClickApplyCoupon and only to true, so after the first apply tap it stays
     * true for the fragment's life. It decides whether a successful validation notifies the parent
     * and whether fetchCart stores the code.
     */
    private boolean applyCoupon;
    SharedPreferencesHelper sharedPreferencesHelper;
    LinearLayoutManager linearLayoutManager;
    AdapterCoupons adapterCoupons;
    CouponCallbacks couponCallbacks;
    /**
     * Set to the code as soon as a validation starts, before any reply, and cleared to empty on
     * rejection, on the empty-discount path and on removal. onClickApplyCoupon compares the field
     * text with it to skip a second validation.
     */
    String validatedCouponCode;
    @BindDrawable(com.ecommerce.fashion.R.drawable.error) Drawable error;
    @BindDrawable(com.ecommerce.fashion.R.drawable.remove_coupon) Drawable couponRemove;
    @BindDrawable(com.ecommerce.fashion.R.drawable.check_coupon) Drawable
            couponCheck;
    private FragmentCallbacks fragmentCallbacks;
    /**
     * Parent listener given through setCallbacks; it receives isAdd true after a successful
     * validation that follows an apply tap, and false on removal.
     */
    CouponFragmentCallbacks couponFragmentCallbacks;
    private NetworkRequestManager networkRequestManagerService;
    private RestService restService;
    private Dialog noInternetDialog;
    Activity activity;
    /**
     * Holds the list from the last coupon response and stays null until that reply arrives, so
     * selection marking in addCouponRequest is skipped when validation finishes first.
     */
    List<Coupons.ResponseData.Data> couponsList;
    /**
     * Code taken from the field at an apply tap or from storage at start; the first text watcher
     * and setCouponCode reset it to empty.
     */
    private String couponCode;
    Call<ListCouponResponse> callGetCouponsList;
    private Call<AddCouponResponse> addCouponResponseCall;
    Call<BaseResponse> removeCouponResponse;
    /**
     * R here is the imported com.payu.payuui class, unlike the fully qualified app R used for the
     * other resources.
     */
    @BindColor(R.color.colorPrimary) int green;
    @BindColor(R.color.cb_errorRed) int cbErrorRed;
    @BindColor(com.ecommerce.fashion.R.color.blue_Accent) int colorDiscountText;
    @BindColor(com.ecommerce.fashion.R.color.tab_text_color) int defaultColor;
    @BindColor(com.ecommerce.fashion.R.color.second_color) int defaultColorTwo;
    @BindColor(com.ecommerce.fashion.R.color.tab_text_color) int colorNormal;

    /**
     * The cast throws ClassCastException when the host is not a FragmentActivity; the stored
     * activity is the context for the toasts in onClickApplyCoupon.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (FragmentActivity) context;
    }

    /**
     * Takes no arguments; the parent must call setCallbacks before this fragment can report an
     * applied or removed code.
     */
    public static ApplyCouponFragment newInstance() {
        return new ApplyCouponFragment();
    }


    /**
     * Views, adapter and listeners are set up here in a fixed order: prefill first, then watchers,
     * then the list request and the input filter.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View view = inflater.inflate(com.ecommerce.fashion.R.layout.fragment_apply_coupon, container, false);
        ButterKnife.bind(this, view);


        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");

        linearLayoutManager = new LinearLayoutManager(getActivity());
        int gridSpacingShop = getResources().getDimensionPixelSize(com.ecommerce.fashion.R.dimen.size_16);

        rvCoupons.setLayoutManager(linearLayoutManager);
        // The size_16 dimension is read in pixels and handed to the decorator as two of its four
        // spacing values, with the other two 0.
        ShopByCategoryDecorator decorator = new ShopByCategoryDecorator
                (0, 0, gridSpacingShop, gridSpacingShop);
        rvCoupons.addItemDecoration(decorator);

        adapterCoupons = new AdapterCoupons(getActivity());
        adapterCoupons.setCallbacks(this);


        rvCoupons.setAdapter(adapterCoupons);

        // Same host cast as onAttach; toolbar calls in setToolbar are skipped only if this is
        // null.
        fragmentCallbacks = (FragmentCallbacks) getActivity();


        // This prefill runs before either watcher is added, so its setText fires neither, which is
        // why setDrawableOnClick is called by hand. applyCoupon is still false here, so a
        // successful check shows the discount without notifying the parent.
        if (!(sharedPreferencesHelper.getString("keyCouponCode")
                .equals(""))) {
            couponCode = sharedPreferencesHelper.getString("keyCouponCode")
                    .toUpperCase();

            etApplyCoupon.setText(couponCode);
            etApplyCoupon.setSelection(etApplyCoupon.length());
            tvCouponApplied.setVisibility(View.GONE);
            setDrawableOnClick();
            addCouponRequest(couponCode);
        }

        // Code from the coupon holder is only shown, not validated; it also overrides a stored
        // code already placed in the field.
        if (couponCallbacks != null && couponCallbacks.getCouponCode() != null) {
            etApplyCoupon.setText(couponCallbacks.getCouponCode());
            tvCouponApplied.setVisibility(View.GONE);
            setDrawableOnClick();
        }
        // First watcher: once the field is empty, for example after the clear icon, couponCode is
        // reset so removal and later taps don't see the old code.
        etApplyCoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    couponCode = "";
                }
            }
        });

        // Started after the adapter is attached so addData in the response has a target.
        listCouponRequest();

        // AllCaps upper-cases typed input; codes set by code are upper-cased with toUpperCase
        // before setText.
        etApplyCoupon.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        etApplyCoupon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The close icon is shown only while there is text; setDrawableOnClick also
                // re-registers the click listener each time.
                if (s.length() > 0)
                    setDrawableOnClick();
                else
                    etApplyCoupon.setCompoundDrawables(null, null, null, null);
                // The error text is hidden only when a list pick set strLength and the length has
                // since changed. Example: picking SAVE10 sets strLength 6, so the error stays
                // while the text has 6 characters and hides when a 7th is typed; with no pick,
                // typing never hides it.
                if (strLength == 0 || s.length() == strLength) {

                } else {
                    tvError.setVisibility(View.GONE);
                    // remove error text and colors
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return view;
    }


    /**
     * Toolbar state is re-applied on every resume, not only on first creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        setToolbar();
    }

    /**
     * Each of the three stored calls is cancelled only if it was set.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (addCouponResponseCall != null)
            addCouponResponseCall.cancel();

        if (removeCouponResponse != null)
            removeCouponResponse.cancel();

        if (callGetCouponsList != null)
            callGetCouponsList.cancel();
    }


    /**
     * The parameter is stored in couponFragmentCallbacks, not in the couponCallbacks field.
     */
    public void setCallbacks(CouponFragmentCallbacks couponCallbacks) {
        this.couponFragmentCallbacks = couponCallbacks;
    }


    /**
     * isAdd is true when a code passed validation after an apply tap and false when the coupon was
     * removed.
     */
    public interface CouponFragmentCallbacks {
        void applyCouponCode(String couponCode, boolean isAdd);
    }

    /**
     * A list pick clears the stored code first, so a rejected pick leaves no earlier code stored.
     * applyCoupon keeps its value, so before any apply tap a pick only validates and shows the
     * discount without notifying the parent or storing the code.
     */
    @Override
    public void setCouponCode(String code) {
        couponCode = "";
        sharedPreferencesHelper.putString("keyCouponCode", "");
        etApplyCoupon.setText(code.toUpperCase());
        strLength = code.length();
        etApplyCoupon.setSelection(etApplyCoupon.length());
        addCouponRequest(code);
    }


    /**
     * An empty string selects the error look and any other text is shown as the discount amount; a
     * null discount or a detached fragment does nothing.
     */
    public void setDiscountMessage(String discount) {
        if (getActivity() == null || discount == null) {
            return;
        }

        if (discount.isEmpty()) {
            // mutate keeps the colour filter on this field's background instead of on drawable
            // state shared with other views.
            etApplyCoupon.getBackground().mutate().setColorFilter(cbErrorRed, PorterDuff.Mode.SRC_IN);
            tvError.setVisibility(View.VISIBLE);
            tvError.setTextColor(cbErrorRed);
            tvError.setCompoundDrawablesWithIntrinsicBounds(null, null, error, null);
            // Reads validatedCouponCode before clearing it, so after a failed check of save10 the
            // text reads "coupon (SAVE10) is not applicable on your cart".
            tvError.setText("coupon" + " " + "(" + validatedCouponCode.toUpperCase() + ")" + " " + "is not applicable on your cart");
            validatedCouponCode = "";

        } else {
            // Example: a discount of "120.0" gives the coupon_promo string followed by " ₹120.0".
            String promoText = getActivity().getString(com.ecommerce.fashion.R.string.coupon_promo) + " \u20b9" + discount;

            // x and y are both the full length, so the last span below covers no characters.
            int x = promoText.length();
            int y = promoText.length();

            SpannableStringBuilder spanTxt = new SpannableStringBuilder(promoText);
            // These fixed offsets colour the promo prefix, then the rupee sign and the amount; the
            // text must be at least 18 characters long or setSpan throws.
            spanTxt.setSpan(new ForegroundColorSpan(defaultColor), 0, 15, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new ForegroundColorSpan(colorDiscountText), 16, 17, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new ForegroundColorSpan(defaultColor), 17, 18, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new ForegroundColorSpan(colorDiscountText), 18, x, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            spanTxt.setSpan(new ForegroundColorSpan(defaultColorTwo), x, y, Spannable
                    .SPAN_EXCLUSIVE_EXCLUSIVE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setTextColor(colorDiscountText);
            tvError.setText(spanTxt);
            tvError.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvCouponApplied.setVisibility(View.GONE);
            etApplyCoupon.getBackground().mutate().setColorFilter(colorDiscountText, PorterDuff.Mode.SRC_IN);

        }

    }


    /**
     * Reloads the cart with the code applied and reads the server's coupon discount from its order
     * charges.
     */
    private void fetchCart(String code) {
        boolean isLogin = sharedPreferencesHelper.getBoolean("USER_LOGIN");
        String custUserId = sharedPreferencesHelper.getString("customerID");
        ApiInterface cartInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CartResponse> cartCall;
        // Logged-in users are sent with customerID and "customer", others with guestID and
        // "guest".
        if (isLogin) {
            cartCall = cartInterface.fetchCart(custUserId, "customer", code, "android");
        } else {
            String guestId = sharedPreferencesHelper.getString("guestID");
            cartCall = cartInterface.fetchCart(guestId, "guest", code, "android");
        }

        // A copy of the call is enqueued, and both callbacks run on the main thread, so they may
        // touch views.
        cartCall.clone().enqueue(new Callback<CartResponse>() {
            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                if (getActivity() != null) {
                    pbCommon.setVisibility(View.GONE);
                    setDiscountMessage("");
                }
            }

            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                pbCommon.setVisibility(View.GONE);
                CartResponse cartResponse =
                        response.body();
                // A missing body, a missing status or the status "failed" all take the
                // not-applicable path.
                if (cartResponse == null || cartResponse.getResponseData().getStatus() == null ||
                        cartResponse.getResponseData().getStatus().equals("failed")) {
                    setDiscountMessage("");
                    return;
                }

                // Stops at the first "Coupon Discount" charge. Each charge before it runs the
                // empty-message path, which also clears validatedCouponCode, and the match then
                // replaces the text; a cart with no such charge ends on the error message.
                if (cartResponse.getResponseData().getData().getCartChanrges().getCartOrderCharges() != null) {
                    for (CartOrderCharge charge : cartResponse.getResponseData()
                            .getData().getCartChanrges().getCartOrderCharges()) {
                        if (charge.getTitle().equals("Coupon Discount")) {
                            float couponDiscount = charge.getValue();
                            // The code is stored only for a positive discount after an apply tap;
                            // a list pick alone never persists it here.
                            if (couponDiscount > 0) {
                                if (applyCoupon) {
                                    sharedPreferencesHelper.putString("keyCouponCode", code);
                                }
                            }
                            // String.valueOf on the float adds a decimal, so 120f is shown as
                            // 120.0, and a 0 discount still shows as an amount rather than an
                            // error.
                            setDiscountMessage(String.valueOf(couponDiscount));
                            break;
                        } else {
                            setDiscountMessage("");
                        }
                    }
                }
                pbCommon.setVisibility(View.GONE);
            }
        });
    }

    /////API INTEGRATION/////
    private void listCouponRequest() {

        // Loads the coupon list when online; offline it shows the no-internet dialog unless the
        // activity is finishing.
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                // Both service objects are created once and reused on later calls.
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                pbCommon.setVisibility(View.VISIBLE);
                getCouponsList();

            } else {
                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(dialog -> {
                        });
                    }
                }
            }
        }
    }


    /**
     * A code that already passed validation is stored and the screen is closed; any other code
     * starts a new validation with applyCoupon set.
     */
    @OnClick(com.ecommerce.fashion.R.id.rl_apply_coupon)
    void onClickApplyCoupon() {

        Helpers.hideKeyboard(getActivity());


        if (etApplyCoupon.length() == 0) {
            Toast.makeText(activity, com.ecommerce.fashion.R.string.pls_check_coupon, Toast.LENGTH_SHORT).show();
            return;
        }
        // Compares ignoring case, so a validated SAVE10 matches typed save10 and skips the
        // network.
        if (validatedCouponCode != null && !validatedCouponCode.equals("") && validatedCouponCode.equalsIgnoreCase(etApplyCoupon.getText().toString())) {
            sharedPreferencesHelper.putString("keyCouponCode", etApplyCoupon.getText().toString());
            getActivity().onBackPressed();
        } else {
            if (etApplyCoupon.length() == 0) {
                Toast.makeText(activity, com.ecommerce.fashion.R.string.pls_check_coupon, Toast.LENGTH_SHORT).show();
                return;
            }
            // Set before the request so its success path reports the code to the parent.
            applyCoupon = true;
            couponCode = etApplyCoupon.getText().toString();
            addCouponRequest(couponCode);
        }
    }

    /**
     * Both steps recheck getActivity so neither runs on a detached fragment.
     */
    @OnClick(com.ecommerce.fashion.R.id.rl_cancel)
    void onClickCancel() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
        if (getActivity() != null) {
            Helpers.hideKeyboard(getActivity());
        }
    }

    /**
     * Clears the coupon everywhere. That covers validatedCouponCode, the stored code and the parent, notified
     * with isAdd false and the current couponCode value. It also covers the holder's saved code,
     * the field and the adapter. The progress bar shown by removeCouponRequest is hidden at the
     * end.
     */
    void removeCoupon() {
        validatedCouponCode = "";
        sharedPreferencesHelper.putString("keyCouponCode", "");
        if (tvCouponApplied.getVisibility() == View.GONE) {
            tvCouponApplied.setVisibility(View.VISIBLE);
        }

        // The holder's saved code is cleared only when a parent listener is set. When reached from
        // the clear icon the field was emptied first, so the first watcher has already reset
        // couponCode and the parent receives an empty string.
        if (couponFragmentCallbacks != null) {
            couponFragmentCallbacks.applyCouponCode(couponCode, false);
            if (couponCallbacks != null) {
                couponCallbacks.saveCouponCode(null);
            }
        }

        etApplyCoupon.setText("");
        etApplyCoupon.setSelection(etApplyCoupon.length());
        adapterCoupons.clear();

        Toast.makeText(getActivity(), com.ecommerce.fashion.R.string.coupon_remove_success, Toast.LENGTH_SHORT).show();
        // The removal message replaces any earlier error or discount text in tvError, in green
        // with no icon.
        tvError.setVisibility(View.VISIBLE);
        tvError.setTextColor(green);
        tvError.setText(com.ecommerce.fashion.R.string.coupon_remove_success);
        tvError.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        pbCommon.setVisibility(View.GONE);
    }

    /**
     * No network call is made on this path; removeCoupon runs at once and hides the bar it shows.
     */
    void removeCouponRequest() {
        pbCommon.setVisibility(View.VISIBLE);
        removeCoupon();
    }


    /**
     * setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic size
     * first or the icon would not be drawn.
     */
    void setDrawableOnClick() {
        if (getActivity() != null) {
            @SuppressWarnings("deprecation") Drawable closeIcon = getActivity().getResources().getDrawable(R.drawable.close);
            closeIcon.setBounds(0, 0, closeIcon.getIntrinsicWidth(), closeIcon.getIntrinsicHeight());
            etApplyCoupon.setCompoundDrawables(null, null, closeIcon, null);
            etApplyCoupon.setDrawableClickListener(target -> {
                switch (target) {
                    // The text is cleared first, which fires both watchers, then the stored code
                    // is cleared and the removal runs.
                    case RIGHT:
                        // Tapping the clear icon removes the applied coupon
                        etApplyCoupon.setText("");
                        etApplyCoupon.setCompoundDrawables(null, null, null, null);
                        sharedPreferencesHelper.putString("keyCouponCode", "");
                        removeCouponRequest();
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Title, logo and elevation are pushed to the host through FragmentCallbacks whenever one was
     * attached.
     */
    void setToolbar() {
        if (fragmentCallbacks != null) {
            fragmentCallbacks.hideLogo(false);
            fragmentCallbacks.setTitle("apply coupon");
            fragmentCallbacks.setElevation(true);
        }
    }

    //API CAll
    private void addCouponRequest(String couponCode) {

        validatedCouponCode = couponCode;
        pbCommon.setVisibility(View.VISIBLE);
        ApiInterface apiService = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        Call<ValidateCoupon> validateCall = apiService.validateCoupon(couponCode);

        validateCall.clone().enqueue(new Callback<ValidateCoupon>() {
            @Override
            public void onResponse(Call<ValidateCoupon> call, Response<ValidateCoupon> response) {
                // A reply that arrives after the fragment detaches is ignored, so the bar and
                // views are left alone.
                if (getActivity() == null)
                    return;
                pbCommon.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ValidateCoupon validateCoupon = response.body();
                        if (validateCoupon.getResponseData() != null) {
                            // Only a non-empty status equal to success, ignoring case, counts as
                            // accepted; any other status is a rejection.
                            if (validateCoupon.getResponseData().getStatus() != null &&
                                    !TextUtils.isEmpty(validateCoupon.getResponseData().getStatus()) && validateCoupon.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                if (applyCoupon) {
                                    if (couponFragmentCallbacks != null) {
                                        couponFragmentCallbacks.applyCouponCode(couponCode, true);
                                    }
                                } else {
                                    if (couponCallbacks != null) {
                                        couponCallbacks.saveCouponCode(null);
                                    }
                                }
                                // Marking runs only when the list has arrived and the holder has a
                                // code. Names are trimmed and compared in lower case, and with no
                                // match index stays 0, so the adapter is told to select row 0.
                                if (couponsList != null) {
                                    if (couponCallbacks != null && couponCallbacks.getCouponCode() != null) {
                                        int index = 0;
                                        Coupons.ResponseData.Data  coupon = null;
                                        String selectedCouponCode = couponCallbacks.getCouponCode();
                                        if (!selectedCouponCode.equals("")) {
                                            for (Coupons.ResponseData.Data c : couponsList) {
                                                if (c.getCouponName().trim().toLowerCase().equals
                                                        (selectedCouponCode.trim().toLowerCase())) {
                                                    coupon = c;
                                                    break;
                                                }
                                            }
                                            if (coupon != null) {
                                                index = couponsList.indexOf(coupon);
                                                couponsList.get(index).setSetSelected(true);
                                            }
                                        }
                                        adapterCoupons.selectItemOnCouponCheck(index);
                                    }
                                }
                                // The cart is loaded with validatedCouponCode, which was set to
                                // this request's code when it started.
                                fetchCart(validatedCouponCode);
                            } else {
                                // A rejected code is removed from storage and from validatedCouponCode, so the
                                // next apply tap validates again.
                                sharedPreferencesHelper.putString("keyCouponCode", "");
                                validatedCouponCode = "";
                                tvError.setVisibility(View.VISIBLE);
                                etApplyCoupon.getBackground().mutate().setColorFilter(cbErrorRed, PorterDuff.Mode.SRC_IN);
                                etApplyCoupon.setCompoundDrawables(null, null, getActivity().getResources().getDrawable(R.drawable
                                        .close), null);
                                tvError.setTextColor(cbErrorRed);
                                tvError.setCompoundDrawablesWithIntrinsicBounds(null, null, error, null);
                                if (validateCoupon.getResponseData().getMessage() != null && !TextUtils.isEmpty(validateCoupon.getResponseData().getMessage())) {
                                    tvError.setText(validateCoupon.getResponseData().getMessage());
                                    Toast.makeText(getContext(), validateCoupon.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    tvError.setText(getResources().getString(com.ecommerce.fashion.R.string.invalid_coupon));
                                    Toast.makeText(getContext(), getResources().getString(com.ecommerce.fashion.R.string.invalid_coupon), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A body without response data, a missing body and an unsuccessful
                            // HTTP status all show the same fetch-failure toast.
                            Toast.makeText(getContext(), getResources().getString(com.ecommerce.fashion.R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    } else
                        Toast.makeText(getContext(), getResources().getString(com.ecommerce.fashion.R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(com.ecommerce.fashion.R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ValidateCoupon> call, Throwable t) {
                if (getActivity() != null) {
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), com.ecommerce.fashion.R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //API CALL
    private void getCouponsList() {

        // The local helper shadows the field but opens the same LOGIN_PREF store; the customerID
        // is sent even for guests.
        ApiInterface service = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        SharedPreferencesHelper sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        String userId = sharedPreferencesHelper.getString("customerID");
        Call<Coupons> couponsCall = service.getCoupons(userId, "android");
        couponsCall.clone().enqueue(new Callback<Coupons>() {
            @Override
            public void onResponse(Call<Coupons> call, Response<Coupons> response) {

                if (response.body() != null) {
                    if (response.isSuccessful()) {
                        if (getActivity() != null) {
                            couponsList = new ArrayList<>();
                            List<Coupons.ResponseData.Data> couponsList1 = response.body().getResponseData().getData();
                            // couponsList ends up as the response's own list, so the selected
                            // flags set below are set on the objects handed to the adapter.
                            couponsList = response.body().getResponseData().getData();
                            if (couponsList1 != null) {
                                if (couponCallbacks != null) {
                                    String selectedCouponCode = couponCallbacks.getCouponCode();
                                    if (selectedCouponCode != null && !selectedCouponCode.equals("")) {
                                        for (Coupons.ResponseData.Data c : couponsList) {
                                            // This match is exact and case-sensitive, unlike the
                                            // trimmed lower-case match in addCouponRequest.
                                            if (c.getCouponName().equals(selectedCouponCode)) {
                                                couponsList.get(couponsList.indexOf(c)).setSetSelected(true);
                                                break;
                                            }
                                        }
                                    }
                                }
                                adapterCoupons.addData(couponsList);
                            }
                        }
                    } else {
                        if (getActivity() != null && response.body().getResponseMessage() != null) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), response.body().getResponseMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), com.ecommerce.fashion.R.string.not_able_to_fetch_data, Toast
                                .LENGTH_SHORT).show();
                    }
                }
                // The progress bar is hidden for every response outcome once the fragment is still
                // attached.
                if (getActivity() != null) {
                    pbCommon.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<Coupons> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), com.ecommerce.fashion.R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                    pbCommon.setVisibility(View.GONE);
                    // The dialog is skipped when the fragment is no longer added or its activity
                    // is finishing.
                    if (!isAdded() || getActivity().isFinishing()) {
                        return;
                    }

                    if (getActivity() != null) {
                        // Unlike listCouponRequest, this passes false to showNoInternetDialog.
                        Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                        if (dialog != null) {
                            dialog.setOnDismissListener(d -> {
                                if (callGetCouponsList != null) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }
            }
        });

    }


}
