/*
 * Runs the shopping bag screen. It loads the cart from the server, shows its lines and an order
 * summary, checks whether a pincode can be delivered to, and only then opens checkout. On each
 * resume it asks for CMS content for the offers block, and that reply, success or failure,
 * triggers fetchCartRequest(true). A fetch with the pincode flag joins the cart SKUs and runs a
 * delivery check, and the check's reply fetches the cart again with the flag off. Row actions from
 * the adapter (remove, change quantity, save for later) are network calls that end in a new cart
 * fetch. The callbacks share cartItemsList, pincode, skuList, pincodeServiceable and the
 * keyCouponCode and PIN_CODE preferences.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.facebook.FacebookSdk;
import com.talnerio.all.fashionapp.activities.CheckoutActivity;
import com.talnerio.all.fashionapp.adapters.AdapterBag;
import com.talnerio.all.fashionapp.adapters.OffersAdapter;
import com.talnerio.all.fashionapp.interfaces.CouponCallbacks;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.Offers;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.CMSData;
import com.talnerio.all.fashionapp.rest.request.CheckPinCodeDeliveryRequest;
import com.talnerio.all.fashionapp.rest.request.FetchCartRequest;
import com.talnerio.all.fashionapp.rest.request.SaveItemRequest;
import com.talnerio.all.fashionapp.rest.response.CartNewResponse.CartOrderCharge;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartItem;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;
import com.talnerio.all.fashionapp.widget.SpaceItemDecoration;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives callbacks from two places: AdapterBag sends row actions here (remove, quantity change,
 * save for later, add more), and applyCouponCode implements ApplyCouponFragment's callback
 * interface. Create it with newInstance and then pass the host's BagFragmentCallbacks through
 * setCallbacks, because every call to those callbacks is skipped while that field is null.
 */
public class BagFragment extends BaseFragment implements AdapterBag.AdapterBagCallbacks, ApplyCouponFragment.CouponFragmentCallbacks {

    /**
     * Cast from the host activity in onCreateView, so the activity must implement
     * FragmentCallbacks or view creation throws ClassCastException. It is used only to switch to
     * the coupon screen.
     */
    FragmentCallbacks fragmentCallbacks;
    /**
     * Set from outside through setCallbacks and never taken from the activity. Every use is
     * null-checked, so until it is set, sign-in, saved-items, tab-title and bag-count updates are
     * silently skipped.
     */
    BagFragmentCallbacks bagFragmentCallbacks;
    /**
     * Cast from the activity in onCreate, so a host that does not implement CouponCallbacks makes
     * onCreate throw. onCreateView reads the coupon code from it.
     */
    CouponCallbacks couponCallbacks;

    @BindView(R.id.rv_bag)
    RecyclerView rvBag;
    @BindView(R.id.rv_offers)
    RecyclerView rvOffersAdv;
    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.ln_offers_adv)
    LinearLayout lnOffersAdv;
    @BindView(R.id.rl_we_accpt)
    RelativeLayout rlWeAccpt;
    @BindView(R.id.tv_we_accpt)
    TextView tvWeAccpt;
    @BindView(R.id.tv_order_summary)
    TextView tvOrderSummary;
    @BindView(R.id.tv_bag_total_amt)
    TextView tvBagTotalAmt;
    @BindView(R.id.tv_discount_amt)
    TextView tvDiscountAmt;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_subtotal_amt)
    TextView tvSubTotalAmt;
    @BindView(R.id.tv_delivery_charges)
    TextView tvDeliveryCharges;
    @BindView(R.id.tv_subtotal)
    TextView tvSubTotal;
    @BindView(R.id.tv_delivery_charges_amt)
    TextView tvDeliveryChargesAmt;
    @BindView(R.id.tv_tax_charges_amt)
    TextView tvTaxAmount;
    @BindView(R.id.tv_coupon_amt)
    TextView tvCouponAmt;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_total_savings)
    TextView tvTotalSavings;
    @BindView(R.id.tv_total_savings_amt)
    TextView tvTotalSavingsAmt;
    @BindView(R.id.tv_offer_amt)
    TextView tvOfferAmount;
    @BindView(R.id.tv_final_order)
    TextView tvFinalOrder;
    @BindView(R.id.tv_final_order_amt)
    TextView tvFinalOrderAmt;
    @BindView(R.id.tv_serviceability)
    TextView tvServiceability;
    @BindView(R.id.rl_order_summary)
    RelativeLayout rlOrderSummary;
    @BindView(R.id.et_enter_your_pin)
    AppCompatEditText etEnterYourPin;
    @BindView(R.id.tv_remove_sold_out_items)
    TextView tvRemoveSoldOutItems;

    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;

    @BindView(R.id.btn_proceed_to_checkout)
    Button btProceedToCheckout;
    @BindView(R.id.tv_delivery_promise)
    TextView tvDeliveryPromise;
    @BindView(R.id.tv_no_items_in_bag)
    RelativeLayout tvNoItemsInBag;
    @BindView(R.id.apply_coupon)
    TextView tvApplyCoupon;

    @BindView(R.id.rl_pin_code_check)
    RelativeLayout rlPincodeCheck;
    @BindView(R.id.sv_bag)
    ScrollView svBag;

    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;

    @BindView(R.id.iv_pencil)
    ImageView ivPencil;

    @BindColor(R.color.tab_text_color)
    int DefaultColor;

    @BindColor(R.color.normal_pdp_et_pincode_filled)
    int filledColorPincode;
    /**
     * While the pin field holds text the TextWatcher in onCreateView paints it with
     * writingColorPincode, and when it is emptied it uses normalColorPincode.
     */
    @BindColor(R.color.normal_pdp_et_pincode_writing)
    int writingColorPincode;
    @BindColor(R.color.normal_pdp_et_pincode)
    int normalColorPincode;

    @BindColor(R.color.coupon_text)
    int couponTextColor;

    @BindDrawable(R.drawable.edit)
    Drawable edit;

    @BindDrawable(R.drawable.tag)
    Drawable tag;

    //housekeeping
    private AdapterBag adapterBag;
    private AlertDialog alertDialog;
    private LinearLayoutManager linearLayoutManager;

    private int spacingVertical;
    private int spacingHorizontal;

    private Dialog noInternetDialog;

    /**
     * Each request is kept in a field that onDetach cancels. The network request itself is sent
     * from a clone, because a Retrofit Call can run only once, and this leaves the stored one free
     * to be cloned again for a retry.
     */
    private Call<CartResponse> callAddCart;
    private Call<CartResponse> callRemoveCart;
    private Call<BaseResponse> callCmsRequest;
    private Call<BaseResponse> callCheckDelivery;
    private Call<CartResponse> callFetchCart;
    Call<BaseResponse> callSaveItem;
    //helper
    SharedPreferencesHelper sharedPreferencesHelper;
    RestService restService;
    NetworkRequestManager networkRequestManagerService;
    /**
     * Outputs of calculateOrderSummary, each rounded to two decimals. fetchCart recomputes them on
     * every successful cart reply and then reads them for the summary rows.
     */
    double cartTotal, cartSubtotal, cartDiscount, paidPrice, taxAmount;
    /**
     * Current pin-field text, updated on every edit and restored from the PIN_CODE preference by
     * setPinCode. fetchCartRequest prefers it over the stored preference.
     */
    private String pincode;
    /**
     * Comma-joined SKUs of the cart, built by fetchCart when it is called with the pincode flag.
     * pinCodeCheck does nothing while this is empty, so a pincode typed before the first such
     * fetch sends no delivery check.
     */
    private String skuList;
    /**
     * Base SKU of the item waiting to be saved. It is kept so that saveReqAfterSignIn can send the
     * save again once the user has signed in.
     */
    private String pendingSaveSku;
    String price;
    String name;

    /**
     * Full SKU of the cart line being moved to saved items. A successful save reply removes this
     * SKU from the cart.
     */
    String pendingSimpleSku;
    /**
     * Items from the last successful cart reply. fetchCart replaces the reference with the
     * response's list, and the sold-out check, the checkout click and the analytics events all
     * read it.
     */
    ArrayList<CartItem> cartItemsList = new ArrayList<>();


    /**
     * True between onResume and onPause.
     */
    boolean isStarted;

    float couponDiscount = 0;
    /**
     * Formats amounts with at most two fraction digits, so 1234.567 becomes "1234.57" and 20.0
     * becomes "20". The US symbols keep '.' as the decimal separator whatever the device locale,
     * which lets Double.parseDouble read the text back in calculateOrderSummary. onCreateView also
     * turns grouping off, so no thousands separators appear.
     */
    NumberFormat decimalFormat = new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * applyCoupon says whether a coupon is in force and is forwarded to checkout and to the coupon
     * analytics, while couponCode is the code itself. Both are set from preferences, from the host
     * in onCreateView, or by applyCouponCode.
     */
    private boolean applyCoupon, offer;
    private String couponCode = "";
    /**
     * Pin-field text sizes in sp: the larger one as soon as anything is typed, the smaller one
     * when the field is empty.
     */
    float pinTextSizeFilledSp = 15, pinTextSizeEmptySp = 12;
    /**
     * Set by saveReqAfterSignIn. The next successful save reply clears it after asking the host to
     * refresh saved items.
     */
    boolean afterLogin;

    /**
     * Amount payable shown in the summary, computed in fetchCart. It is zeroed at the start of
     * each successful reply and is also sent with the checkout analytics events.
     */
    double finalOrderAmt = 0;

    /**
     * Charge rows of the last cart reply, such as shipping, coupon and offer discounts, which
     * fetchCart matches by title.
     */
    ArrayList<CartOrderCharge> orderChargesList = new ArrayList<>();
    /**
     * Passed to CheckoutActivity as a Serializable extra under "delivery_promise". onResume
     * replaces it with a new empty map.
     */
    private Map<String, String> deliveryPromiseList = new HashMap<>();
    /**
     * Gate for opening checkout. Only a successful delivery check sets it to true, and any edit of
     * the pin field sets it to false first, so a changed pincode must pass a new check.
     */
    private boolean pincodeServiceable = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        couponCallbacks = (CouponCallbacks) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are inflated and bound first because every later step in this method touches bound
        // views or the preferences helper created just below.
        View view = inflater.inflate(R.layout.fragment_bag, container, false);
        ButterKnife.bind(this, view);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        fragmentCallbacks = (FragmentCallbacks) getActivity();
        // The "LOGIN_PREF" preferences hold customerID, guestID, USER_LOGIN, keyCouponCode and
        // PIN_CODE, which are the keys the rest of the fragment reads.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        rvBag.setLayoutManager(linearLayoutManager);
        adapterBag = new AdapterBag(getActivity());
        rvBag.setAdapter(adapterBag);
        adapterBag.setCallbacks(this);

        // The horizontal spacing comes from an integer resource and the vertical spacing from a
        // dimension in pixels. The decorator receives the horizontal value twice and the vertical
        // value twice.
        spacingHorizontal = getResources().getInteger(R.integer.size_zero);
        spacingVertical = getResources().getDimensionPixelSize(R.dimen.size_16);

        decimalFormat.setGroupingUsed(false);

        rvBag.addItemDecoration(new ShopByCategoryDecorator(spacingHorizontal,
                spacingHorizontal, spacingVertical, spacingVertical));

        // checkIfAnyStockZero returns true both for an empty or missing list and for any sold-out
        // line, and either case only shows the inventory toast. Otherwise the analytics events are
        // logged first, and then pincodeServiceable decides between opening checkout and asking
        // for a pincode.
        btProceedToCheckout.setOnClickListener((View v) ->
        {
            if (!checkIfAnyStockZero()) {
                if (cartItemsList != null && !cartItemsList.isEmpty()){

                    AnalyticsTrackingUtils.checkoutStarted(cartItemsList, finalOrderAmt);

                    // Logs one add_to_cart event per line, carrying the line's SKU, its name (used
                    // for both name and category), quantity and total price in INR. The
                    // begin_checkout event that follows carries finalOrderAmt as its value.
                    for (CartItem item : cartItemsList) {
                        Bundle eventBundle = new Bundle();
                        eventBundle.putString("item_id", item.getSku());
                        eventBundle.putString("item_name", item.getName());
                        eventBundle.putString("item_category", item.getName());
                        eventBundle.putLong("quantity", item.getQuantity());
                        eventBundle.putDouble("price", item.getTotalPrice());
                        eventBundle.putDouble("value", item.getTotalPrice());
                        eventBundle.putString("currency", "INR");
                        final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(FacebookSdk.getApplicationContext());
                        firebaseAnalytics.logEvent("add_to_cart", eventBundle);
                    }

                    Bundle eventBundle = new Bundle();
                    eventBundle.putDouble("value", finalOrderAmt);
                    eventBundle.putString("currency", "INR");
                    eventBundle.putLong("checkout_step", 1);
                    eventBundle.putString("checkout_option", "proceed to checkout");
                    final FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(FacebookSdk.getApplicationContext());
                    firebaseAnalytics.logEvent("begin_checkout", eventBundle);

                }
            // CheckoutActivity receives the delivery promise map, whether a coupon is applied, and
            // the code itself under keyCouponCode.
            if (pincodeServiceable) {
                Intent checkoutIntent = new Intent(getActivity(), CheckoutActivity.class);
                checkoutIntent.putExtra("delivery_promise", (Serializable) deliveryPromiseList);
                checkoutIntent.putExtra("CouponApplied", applyCoupon);
                checkoutIntent.putExtra("keyCouponCode", couponCode);
                startActivity(checkoutIntent);
            } else {
                // Without a passed check, the button is hidden, the notice becomes a red prompt,
                // and the pin field gets focus with the soft keyboard so the user can type right
                // away. A later successful check shows the button again through checkIfAnySoldOut.
                btProceedToCheckout.setVisibility(View.GONE);
                tvServiceability.setVisibility(View.VISIBLE);
                etEnterYourPin.setFocusable(true);
                etEnterYourPin.requestFocus();
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etEnterYourPin, InputMethodManager.SHOW_IMPLICIT);
                tvServiceability.setText("please enter pincode");
                tvServiceability.setTextColor(ContextCompat.getColor(getActivity(), com.payu.payuui.R.color.cb_errorRed));
            }
            }
            else {
                Toast.makeText(getContext(), R.string.unable_check_inventory, Toast.LENGTH_SHORT).show();
            }
        });

        // The sign-in link opens sign-in with false, while the save-for-later prompt in
        // showAlertDialog passes true to the same callback.
        tvSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bagFragmentCallbacks != null) {
                    bagFragmentCallbacks.openSignIn(false);
                }
            }
        });

        // Sets the position of the accepted-payments block from the summary's visibility as the
        // layout first inflated it.
        checkOrderSummaryVisibility();

        etEnterYourPin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before every change, including the setText in setPinCode, so a previous
                // check result never survives an edit.
                pincodeServiceable = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text color and size follow whether the field has content. Clearing the field
                // also hides the serviceability notice.
                if (s.length() > 0) {
                    etEnterYourPin.setTextColor(writingColorPincode);
                    etEnterYourPin.setTextSize(TypedValue.COMPLEX_UNIT_SP, pinTextSizeFilledSp);
                } else if (s.length() == 0) {
                    etEnterYourPin.setTextColor(normalColorPincode);
                    etEnterYourPin.setTextSize(TypedValue.COMPLEX_UNIT_SP, pinTextSizeEmptySp);
                    tvServiceability.setVisibility(View.GONE);
                }
                pincode = s.toString();
                // a complete six-digit pincode triggers the delivery check
                if (pincode.length() == 6)
                    pinCodeCheck();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Asks the host for a coupon code. When there is no host callback, couponCode keeps its
        // empty-string start value.
        if (couponCallbacks != null) {
            couponCode = couponCallbacks.getCouponCode();

        }

        // Any non-null code, including that empty start value, sets applyCoupon to true and
        // replaces couponCode with the stored keyCouponCode preference. Only a null code from the
        // host leaves applyCoupon false.
        if (couponCode != null) {
            applyCoupon = true;
            couponCode = sharedPreferencesHelper.getString("keyCouponCode");
        } else {
            applyCoupon = false;
        }

        setOffersRecyclerView();
        // Runs after the TextWatcher is attached, so restoring a stored pincode goes through the
        // watcher. The watcher styles the field and, for six characters, calls pinCodeCheck, which
        // still needs skuList.
        setPinCode();

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // The receiver lives as long as the view: it is registered here and unregistered in
            // onDestroyView. A "refresh" broadcast, which saveItem also sends, triggers a cart
            // fetch with the pincode flag.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refresh, new IntentFilter("refresh"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        deliveryPromiseList = new HashMap<>();
        // A stored non-empty coupon turns applyCoupon on. An empty one leaves the previous flag as
        // it was.
        if (!sharedPreferencesHelper.getString("keyCouponCode").equals("")) {
            applyCoupon = true;
            couponCode = sharedPreferencesHelper.getString("keyCouponCode");
        }
        isStarted = true;
        // Starts the chain that reloads the screen on each resume. The CMS reply for the offers
        // block ends in fetchCartRequest(true) unless the activity is gone. The identifier is
        // passed through as given.
        cmsCreateRequest("12");
    }

    @Override
    public void onPause() {
        super.onPause();

        isStarted = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refresh);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels every stored call that is not already cancelled. A field that is still null
        // means that request was never made.
        if (callCmsRequest != null) {
            if (!callCmsRequest.isCanceled()) {
                callCmsRequest.cancel();
            }
        }
        if (callSaveItem != null) {
            if (!callSaveItem.isCanceled()) {
                callSaveItem.cancel();
            }
        }
        if (callAddCart != null) {
            if (!callAddCart.isCanceled()) {
                callAddCart.cancel();
            }
        }
        if (callCheckDelivery != null) {
            if (!callCheckDelivery.isCanceled()) {
                callCheckDelivery.cancel();
            }
        }
        if (callFetchCart != null) {
            if (!callFetchCart.isCanceled()) {
                callFetchCart.cancel();
            }
        }
        if (callRemoveCart != null) {
            if (!callRemoveCart.isCanceled()) {
                callRemoveCart.cancel();
            }
        }
    }

    /**
     * No arguments are set, so the callbacks must be attached afterwards with setCallbacks.
     */
    public static BagFragment newInstance() {
        return new BagFragment();
    }

    /**
     * Sends a save-for-later request for one SKU with the stored customerID. The RestService and
     * its request service are created lazily here and reused by the other requests. When offline,
     * it shows a no-internet dialog whose dismissal does nothing, so the save is not retried,
     * although pendingSaveSku still holds the SKU.
     */
    public void addItem(String sku) {
        pendingSaveSku = sku;
        SaveItemRequest saveItemRequest = new SaveItemRequest();
        if (sharedPreferencesHelper != null) {
            saveItemRequest.setCid(sharedPreferencesHelper.getString("customerID"));
        }
        saveItemRequest.setSku(sku);

        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                pbCommon.setVisibility(View.VISIBLE);
                callSaveItem = networkRequestManagerService.saveItem(saveItemRequest);
                saveItem(sku, callSaveItem);
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (!getActivity().isFinishing()) {
                    if (noInternetDialog != null) {
                        noInternetDialog.show();
                        noInternetDialog.setOnDismissListener(dialog -> {
                        });
                    }
                }
            }
        }
    }

    /**
     * Every "refresh" broadcast, including the one saveItem sends from this fragment, reloads the
     * cart and reruns the delivery check chain.
     */
    private BroadcastReceiver refresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            fetchCartRequest(true);
        }
    };

    @Override
    public void addMoreOnClick() {
        // Logged-in users go to saved items, and other users get the sign-in prompt with save set
        // to false. Nothing happens while bagFragmentCallbacks is null.
        if (bagFragmentCallbacks != null) {
            if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                bagFragmentCallbacks.openSavedItems();
            } else {
                showAlertDialog(false);
            }
        }
    }

    @Override
    public void applyCouponCode(String couponCode, boolean applyCoupon) {

        // Only the fields change here. The cart request takes its coupon from the keyCouponCode
        // preference, so what the server receives depends on that preference, not on this
        // argument.
        this.couponCode = couponCode;
        this.applyCoupon = applyCoupon;
        fetchCartRequest(true);
    }

    /**
     * Public entry point for the host to reload the cart, with the pincode check run again.
     */
    public void refreshBag() {
        fetchCartRequest(true);
    }

    ////////////////////////////////////////////////////////////////////  Interface methods   ///////////////////////////////////////////////////////////////////////////////////
    @Override
    public void removeItem(final String sku) {
        // Adapter remove action, which goes through the network check in removeFromCartRequest.
        removeFromCartRequest(sku);
    }


    @Override
    public void saveForLater(String item, String name, String price, String simpleSKu) {
        // Keeps the full line SKU in pendingSimpleSku for the later cart removal and saves only
        // the part before the first '-'. For example, "SKU12-M" becomes "SKU12" and "A-B-C"
        // becomes "A". A guest gets the sign-in prompt with save set to true, and pendingSaveSku
        // is already set so saveReqAfterSignIn can resend it.
        pendingSimpleSku = simpleSKu;
        if (item.contains("-")) {
            pendingSaveSku = item.split("-")[0];
        } else {
            pendingSaveSku =item;
        }
        this.name = name;
        this.price = price;

        if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            if (item.contains("-")) {
                addItem(item.split("-")[0]);
            }else {
                addItem(item);
            }

        } else {
            showAlertDialog(true);
        }
    }

    public void setCallbacks(BagFragmentCallbacks bagFragmentCallbacks) {
        this.bagFragmentCallbacks = bagFragmentCallbacks;
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches only when the view is already visible and the page becomes visible to the user,
        // so a page that is not shown does not load its cart early.
        if (isVisible() && isVisibleToUser) {
            fetchCartRequest(true);
        }
    }

    @Override
    public void updateCart(String skuQty, int quantityAddCart) {
        // Quantity changes from the adapter go straight to addToCart with the new quantity.
        addToCart(skuQty, quantityAddCart);
    }

    /**
     * Returns false only for a non-empty list with no sold-out line. An empty or null list returns
     * true, which the checkout click handles like a sold-out cart. For example, two in-stock lines
     * give false, while one in-stock and one sold-out line give true.
     */
    boolean checkIfAnyStockZero() {
        if (cartItemsList != null && !cartItemsList.isEmpty()) {
            for (CartItem item : cartItemsList) {
                if (item.getmSoldout()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @OnClick(R.id.apply_coupon)
    void onClickApplyCoupon() {
        // Registers this fragment with the coupon screen as its CouponFragmentCallbacks, which
        // applyCouponCode implements here. It then asks the host to switch to that screen and to
        // select position 0.
        ApplyCouponFragment applyCouponFragment = ApplyCouponFragment.newInstance();
        applyCouponFragment.setCallbacks(this);
        if (fragmentCallbacks != null) {
            fragmentCallbacks.switchFragment(applyCouponFragment, true, "bagfragment");
        }
        if (bagFragmentCallbacks != null) {
            bagFragmentCallbacks.updateCurrentItemPosition(0);
        }
    }

    @OnClick(R.id.iv_pencil)
    void pencilClick() {
        // Focuses the pin field and toggles the soft keyboard. The input manager is null-checked
        // before use.
        etEnterYourPin.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //////common/////////////////////////////////////////////////////////////


    void saveReqAfterSignIn() {
        // Replays the save that was pending before sign-in; afterLogin makes the response also
        // refresh the saved-items list, once.
        if (pendingSaveSku != null) {
            afterLogin = true;
            addItem(pendingSaveSku);
        }
    }


    /**
     * Sends the new quantity for a SKU. A logged-in user's customerID goes in the first slot with
     * the third left empty, and a guest's guestID goes in the third slot with the first left
     * empty. A success status reloads the whole cart, so all totals come from the server's reply
     * rather than from local math on the old list.
     */
    private void addToCart(final String skuItem, int addcartQuantity) {
        if (Helpers.isNetworkAvailable(getActivity())) {
            pbCommon.setVisibility(View.VISIBLE);
            ApiInterface apiService =
                    ApiClient.getClient(getActivity()).create(ApiInterface.class);

            if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                callAddCart = apiService.addToCart(sharedPreferencesHelper.getString("customerID"), String.valueOf(addcartQuantity), "", skuItem);
            } else {
                callAddCart = apiService.addToCart("", String.valueOf(addcartQuantity), sharedPreferencesHelper.getString("guestID"), skuItem);
            }
            callAddCart.clone().enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    // The reply can arrive after the fragment has left its activity, so views are
                    // touched only while it is still attached.
                    if (getActivity() == null || isDetached()) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CartResponse cartResponse = response.body();
                            if (cartResponse.getResponseData() != null) {
                                if (cartResponse.getResponseData().getStatus() != null
                                        && !TextUtils.isEmpty(cartResponse.getResponseData().getStatus())
                                        && cartResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {

                                    fetchCartRequest(true);

                                } else {
                                    // A failed status shows the server's message when there is
                                    // one, and otherwise the generic fetch error.
                                    if (!TextUtils.isEmpty(cartResponse.getResponseData().getMessage())) {
                                        Toast.makeText(getContext(), cartResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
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
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    if (getActivity() == null || isDetached()) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            if (getActivity() == null || isDetached()) {
                return;
            }
            noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
            if (noInternetDialog != null) {
                noInternetDialog.show();
                // Dismissing the no-internet dialog retries with the same SKU and quantity. While
                // still offline, the retry shows the dialog again.
                noInternetDialog.setOnDismissListener(dialog -> addToCart(skuItem, addcartQuantity));
            }
        }
    }

    /**
     * Sums the total price, the paid price, and the per-unit tax times quantity over the given
     * items. Example: one line has total 1000, paid 800, and tax 20 at quantity 2, and another has
     * total 500, paid 500, and tax 0. They give cartTotal 1500, paidPrice 1300, taxAmount 40 and a
     * difference of 200. With a coupon of 100, cartDiscount is 200 - 100 + 40 = 140 and
     * cartSubtotal is 1360. With a coupon of 200, cartDiscount is 0 and cartSubtotal is 1500.
     */
    private void calculateOrderSummary(ArrayList<CartItem> cartItemsList, float couponDiscount) {
        cartTotal = 0;
        cartDiscount = 0;
        cartSubtotal = 0;
        paidPrice = 0;
        taxAmount = 0;

        for (CartItem item : cartItemsList) {
            cartTotal += item.getTotalPrice();
            paidPrice += item.getPaidPrice();
            taxAmount += item.getTaxAmount() * item.getQuantity();
        }

        // Rounding through decimalFormat and back to double keeps the equality test below from
        // failing on tiny binary fractions. For example, a sum of 1299.9999999 becomes 1300.
        cartTotal = Double.parseDouble(decimalFormat.format(cartTotal));
        paidPrice = Double.parseDouble(decimalFormat.format(paidPrice));

        taxAmount = Double.parseDouble(decimalFormat.format(taxAmount));

        double priceDifference = cartTotal - paidPrice;
        priceDifference = Double.parseDouble(decimalFormat.format(priceDifference));

        // a difference equal to the coupon means no other discount applies
        if (priceDifference == Double.parseDouble(decimalFormat.format(couponDiscount))) {
            cartDiscount = 0;
        } else {
            cartDiscount = priceDifference - couponDiscount + taxAmount;
        }

        cartDiscount = Double.parseDouble(decimalFormat.format(cartDiscount));

        cartSubtotal = cartTotal - cartDiscount;
        cartSubtotal = Double.parseDouble(decimalFormat.format(cartSubtotal));
    }


    /**
     * Sends the delivery check built by pinCodeCheck. Every reply that carries a status,
     * serviceable or not, ends in fetchCartRequest(false). The false flag stops that fetch from
     * rebuilding skuList and calling pinCodeCheck, which would otherwise repeat the check and the
     * fetch without end.
     */
    private void checkDelivery(final Call<BaseResponse> callCheckDelivery) {
        if (callCheckDelivery != null) {
            callCheckDelivery.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() == null) {
                        return;
                    }
                    {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            {
                                if (response.body() != null) {
                                    BaseResponse baseResponse = response.body();
                                    if (baseResponse.getResponseData() != null) {
                                        if (!TextUtils.isEmpty(baseResponse.getResponseData().getStatus())
                                                && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                            // The only place pincodeServiceable becomes true,
                                            // which is what lets the checkout click open
                                            // CheckoutActivity.
                                            pincodeServiceable = true;
                                            tvServiceability.setVisibility(View.VISIBLE);
                                            // The success text is the delivery date from the
                                            // reply, in the primary color. The pincode is stored
                                            // as PIN_CODE so that later fetches and setPinCode
                                            // reuse it.
                                            tvServiceability.setText(baseResponse.getResponseData().getData().getDelivery_date());
                                            tvServiceability.setTextColor(ContextCompat.getColor(getActivity(), com.payu.payuui.R.color.colorPrimary));
                                            sharedPreferencesHelper.putString("PIN_CODE", pincode);
                                            // Runs on the current cartItemsList now that
                                            // pincodeServiceable is true, so the checkout button
                                            // can reappear.
                                            checkIfAnySoldOut();
                                            fetchCartRequest(false);
                                        } else {
                                            // When the pincode is not serviceable, the server's
                                            // message is shown in red, or a default text when the
                                            // server gives none.
                                            if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                                {
                                                    pincodeServiceable = false;
                                                    tvServiceability.setVisibility(View.VISIBLE);
                                                    tvServiceability.setTextColor(ContextCompat.getColor(getActivity(), com.payu.payuui.R.color.cb_errorRed));
                                                    tvServiceability.setText(baseResponse.getResponseData().getMessage());
                                                }
                                            } else {
                                                pincodeServiceable = false;
                                                tvServiceability.setVisibility(View.VISIBLE);
                                                tvServiceability.setTextColor(ContextCompat.getColor(getActivity(), com.payu.payuui.R.color.cb_errorRed));
                                                tvServiceability.setText(getResources().getString(R.string.unable_to_deliver_pincode));
                                            }
                                            fetchCartRequest(false);
                                        }
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() == null) {
                        return;
                    }
                    {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.pincode_fetch_failed, Toast.LENGTH_SHORT).show();
                        if (!getActivity().isFinishing()) {
                            Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (noInternetDialog != null) {
                                noInternetDialog.setOnDismissListener(dialog -> {
                                    noInternetDialog.dismiss();
                                });
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * Sets bag visibility like checkforItems, then walks the items. The first sold-out line hides
     * the button and shows the red notice. If no line is sold out, the last pass leaves the button
     * visible even without a passed pincode check; the click handler still checks
     * pincodeServiceable.
     */
    private void checkIfAnySoldOut() {
        if (!cartItemsList.isEmpty()) {
            svBag.setVisibility(View.VISIBLE);
            tvNoItemsInBag.setVisibility(View.GONE);
            if (pincodeServiceable)
                btProceedToCheckout.setVisibility(View.VISIBLE);
        } else {
            btProceedToCheckout.setVisibility(View.GONE);

            tvNoItemsInBag.setVisibility(View.VISIBLE);

            if (sharedPreferencesHelper.getString("customerID").isEmpty()) {
                tvSignIn.setVisibility(View.VISIBLE);
            }
            svBag.setVisibility(View.GONE);
        }
        for (CartItem item : cartItemsList) {
            if (item.getmSoldout()) {
                // The notice is HTML so that "out of stock" renders in red.
                tvRemoveSoldOutItems.setText(Html.fromHtml(" remove <font color='#FF0000'>out of stock</font> items from your cart to proceed"));
                tvRemoveSoldOutItems.setVisibility(View.VISIBLE);
                btProceedToCheckout.setVisibility(View.GONE);
                break;
            } else {
                btProceedToCheckout.setVisibility(View.VISIBLE);
                tvRemoveSoldOutItems.setVisibility(View.GONE);
            }
        }
    }

    /**
     * While the order summary is visible, places the accepted-payments block under the pin-code
     * block. Otherwise it sets bottom alignment with the value 0, which RelativeLayout treats as
     * off. Call it after every change to rlOrderSummary's visibility.
     */
    private void checkOrderSummaryVisibility() {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rlWeAccpt.getLayoutParams();
        if (rlOrderSummary.getVisibility() == View.VISIBLE) {
            lp.addRule(RelativeLayout.BELOW, R.id.rl_pin_code_check);
        } else {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        }
        rlWeAccpt.setLayoutParams(lp);
    }

    /**
     * Switches the empty state without scanning for sold-out lines. With items, the bag view is
     * shown, and the button only if a delivery check passed. With none, the empty view is shown,
     * the button is hidden, and a sign-in link appears when no customerID is stored. Callers that
     * clear the list first therefore get the empty state.
     */
    private void checkforItems() {
        if (!cartItemsList.isEmpty()) {
            svBag.setVisibility(View.VISIBLE);
            tvNoItemsInBag.setVisibility(View.GONE);
            if (pincodeServiceable)
                btProceedToCheckout.setVisibility(View.VISIBLE);
        } else {
            btProceedToCheckout.setVisibility(View.GONE);
            tvNoItemsInBag.setVisibility(View.VISIBLE);
            if (sharedPreferencesHelper.getString("customerID").isEmpty()) {
                tvSignIn.setVisibility(View.VISIBLE);
            }
            svBag.setVisibility(View.GONE);
        }
    }

    /**
     * Requests CMS content for the offers block by the trimmed id. When offline, dismissing the
     * no-internet dialog calls this method again with the same id, so the request is retried each
     * time the dialog closes.
     */
    private void cmsCreateRequest(String cmsRequestID) {
        if (getActivity() != null)
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                pbCommon.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(),"BagFrag",Toast.LENGTH_SHORT);
                callCmsRequest = networkRequestManagerService.cmsRequest(cmsRequestID.trim());
                cmsRequest(callCmsRequest);

            } else {
                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(dialog -> {
                            cmsCreateRequest(cmsRequestID);
                        });
                    }
                }

            }
    }

    /**
     * Builds the offers block from the CMS reply. Then, on every path where the activity is still
     * present, it calls fetchCartRequest(true), so the cart fetch always follows the offers
     * request.
     */
    final void cmsRequest(final Call<BaseResponse> callCmsRequest) {
        if (callCmsRequest != null) {
            callCmsRequest.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (response.body() != null) {
                        if (response.body().getResponseData() != null && response.body().getResponseData().getStatus() != null &&
                                response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            pbCommon.setVisibility(View.GONE);
                            ArrayList<CMSData> cmsResponse = response.body().getResponseData().getData().getResults();
                            Offers rootOffers = null;
                            // only the first cart offer tag is used
                            for (CMSData cdData : cmsResponse) {
                                if (!TextUtils.isEmpty(cdData.getType_name()) && cdData.getType_name().equalsIgnoreCase("cart_offer_tag")) {
                                    try {
                                        if (cdData.getContent() != null && !TextUtils.isEmpty(cdData.getContent().getText())) {
                                            rootOffers = new Offers(cdData.getPosition(),
                                                    cdData.getType(),
                                                    cdData.getType_name(),
                                                    cdData.getRevision(),
                                                    cdData.getContent().getText(), cdData.getContent().getApi_text());
                                        }

                                    } catch (Exception e) {
                                        Log.d("BagFragment", "Error offers:" + e.getLocalizedMessage());
                                        lnOffersAdv.setVisibility(View.GONE);
                                        continue;
                                    }
                                    break;
                                }
                            }
                            // Shows the block only when the parsed offer has at least one child
                            // entry. A new OffersAdapter is attached on each reply.
                            if (rootOffers != null && rootOffers.getChildParents() != null && !rootOffers.getChildParents().isEmpty()) {
                                lnOffersAdv.setVisibility(View.VISIBLE);
                                OffersAdapter offersAdapter = new OffersAdapter(getActivity());
                                rvOffersAdv.setAdapter(offersAdapter);
                                offersAdapter.addData(rootOffers.getChildParents());
                            }


                        } else {
                            pbCommon.setVisibility(View.GONE);
                            lnOffersAdv.setVisibility(View.GONE);
                        }
                    } else {
                        pbCommon.setVisibility(View.GONE);
                        lnOffersAdv.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                    fetchCartRequest(true);
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() == null) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    lnOffersAdv.setVisibility(View.GONE);

                    if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                        Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                        if (noInternetDialog != null) {
                            // Dismissing the dialog resends a clone of the failed call. The
                            // retry's reply fetches the cart again, in addition to the fetch just
                            // below.
                            noInternetDialog.setOnDismissListener(dialog -> {
                                cmsRequest(call.clone());
                            });
                        }
                    }
                    fetchCartRequest(true);
                }
            });
        }
    }

    /**
     * Applies a cart reply to the whole screen: the coupon label, charge rows, totals, the SKU
     * list for the delivery check, the item list and adapter, the bag count and analytics.
     * isPinCodeCALL decides whether a non-empty cart also triggers pinCodeCheck.
     */
    private void fetchCart(final Call<CartResponse> callFetchCart, final boolean isPinCodeCALL) {
        callFetchCart.clone().enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                // The body is read before any null check. Only a success status takes the main
                // path below, and any other status goes to the coupon and empty-cart handling
                // further down.
                if (response.isSuccessful()) {
                    CartResponse cartResponse = response.body();
                    if (cartResponse.getResponseData() != null && cartResponse.getResponseData().getStatus() != null
                            && cartResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                        if (getActivity() != null) {
                            pbCommon.setVisibility(View.GONE);
                            if (response.body() != null) {
                                // The label follows the stored preference, not the couponCode
                                // field. An empty value shows the plain apply text, and a stored
                                // code X shows "X applied".
                                if (TextUtils.isEmpty(sharedPreferencesHelper.getString("keyCouponCode"))) {
                                    tvApplyCoupon.setText(getString(R.string.apply_coupon));
                                } else {
                                    tvApplyCoupon.setText(sharedPreferencesHelper.getString("keyCouponCode") + " applied");
                                }
                                // Both are zeroed before the charge loop so that a reply without a
                                // coupon row carries no discount over from an earlier reply.
                                finalOrderAmt = 0;
                                couponDiscount = 0;
                                if (cartResponse.getResponseData().getStatus() != null && !cartResponse.getResponseData().getStatus().equals("failed")) {
                                    {
                                        tvSignIn.setVisibility(View.GONE);
                                        if (orderChargesList != null && !orderChargesList.isEmpty()) {
                                            orderChargesList.clear();
                                        }
                                        orderChargesList = cartResponse.getResponseData().getData().getCartChanrges().getCartOrderCharges();
                                        float shippingCharges = 0;
                                        // Titles are matched against fixed strings: Shipping
                                        // Charges and Coupon Discount ignore case, while Offer
                                        // Discount must match exactly. A shipping value of 0 shows
                                        // "free" in the accent color, and a value of 49.5 shows
                                        // "₹49.5". A non-zero coupon value shows the coupon row
                                        // with its amount.
                                        for (CartOrderCharge charge : orderChargesList) {
                                            if (charge.getTitle().equalsIgnoreCase("Shipping Charges")) {
                                                shippingCharges = charge.getValue();
                                                if (shippingCharges == 0.0) {
                                                    tvDeliveryChargesAmt.setText("free");
                                                    tvDeliveryChargesAmt.setTextColor(getActivity().getResources().getColor(R.color.blue_Accent));
                                                } else {
                                                    tvDeliveryChargesAmt.setText("₹" + decimalFormat.format(charge.getValue()));
                                                    tvDeliveryChargesAmt.setTextColor(getActivity().getResources().getColor(R.color.tab_text_color));
                                                }
                                            }
                                            if (charge.getTitle().equalsIgnoreCase("Coupon Discount")) {
                                                couponDiscount = charge.getValue();
                                                if (couponDiscount != 0) {
                                                    tvCoupon.setVisibility(View.VISIBLE);
                                                    tvCouponAmt.setVisibility(View.VISIBLE);
                                                    tvCouponAmt.setText("₹" + decimalFormat.format(couponDiscount));
                                                } else {
                                                    tvCoupon.setVisibility(View.GONE);
                                                    tvCouponAmt.setVisibility(View.GONE);
                                                }
                                            }
                                            if(charge.getTitle().equals("Offer Discount")){
                                                if(charge.getValue()>0){
                                                    offer = true;
                                                }
                                            }
                                        }
                                        // A reply with exactly one charge row is treated as having
                                        // no coupon. The coupon rows are hidden, the label is
                                        // reset, and the stored keyCouponCode is cleared, so later
                                        // fetches send no coupon.
                                        if (orderChargesList.size() == 1) {
                                            tvCoupon.setVisibility(View.GONE);
                                            tvCouponAmt.setVisibility(View.GONE);
                                            tvApplyCoupon.setText(getString(R.string.apply_coupon));
                                            sharedPreferencesHelper.putString("keyCouponCode", "");
                                        }
                                        // Totals are computed from the reply's items before
                                        // cartItemsList is replaced, using the couponDiscount
                                        // found by the charge loop above.
                                        calculateOrderSummary(cartResponse.getResponseData().getData().getCartItems(), couponDiscount);
                                        tvBagTotalAmt.setText(String.format("%s%s", "₹", decimalFormat.format(cartTotal)));
                                        tvTaxAmount.setText(String.format("%s%s", "₹", decimalFormat.format(taxAmount)));

                                        // A positive subtotal is shown and the discount rows
                                        // hidden, and then a positive discount shows them again.
                                        // For example, subtotal 1360 with discount 140 shows both,
                                        // while a discount of 0 leaves the discount rows hidden.
                                        if (cartSubtotal > 0) {
                                            tvDiscount.setVisibility(View.GONE);
                                            tvDiscountAmt.setVisibility(View.GONE);
                                            tvSubTotalAmt.setText(String.format("%s%s", "₹", decimalFormat.format(cartSubtotal)));
                                        }
                                        if (cartDiscount > 0) {
                                            tvDiscount.setVisibility(View.VISIBLE);
                                            tvDiscountAmt.setVisibility(View.VISIBLE);
                                            tvDiscountAmt.setText(String.format("%s%s", "₹", decimalFormat.format(cartDiscount)));
                                        }
                                        //call only when you have something to pass
                                        if (cartResponse.getResponseData().getData().getCartItems().size() != 0 && isPinCodeCALL) {
                                            StringBuilder sb = new StringBuilder();
                                            for (int i = 0; i < cartResponse.getResponseData().getData().getCartItems().size(); i++) {
                                                sb.append(cartResponse.getResponseData().getData().getCartItems().get(i).getSku());
                                                if (i != cartResponse.getResponseData().getData().getCartItems().size() - 1) {
                                                    sb.append(",");
                                                }
                                            }
                                            sb.substring(0, sb.length() - 1);
                                            skuList = sb.toString();
                                            pinCodeCheck();
                                        }

                                        if (cartResponse.getResponseData().getData().getCartChanrges().getCartOrderCharges() != null) {
                                            if (cartItemsList != null && !cartItemsList.isEmpty()) {
                                                cartItemsList.clear();
                                            }
                                            // The list is replaced before checkIfAnySoldOut runs,
                                            // because that check and the button state read
                                            // cartItemsList. The accepted-payments block shows
                                            // only while there are items.
                                            cartItemsList = cartResponse.getResponseData().getData().getCartItems();
                                            checkIfAnySoldOut();
                                            rlOrderSummary.setVisibility(View.VISIBLE);
                                            rlWeAccpt.setVisibility(cartItemsList.isEmpty() ? View.GONE : View.VISIBLE);
                                            checkOrderSummaryVisibility();
                                            offer = false;
                                            adapterBag.addData(cartResponse.getResponseData().getData().getCartItems(), offer);
                                            // The payable amount is subtotal minus coupon plus
                                            // shipping plus tax. Continuing the
                                            // calculateOrderSummary example with coupon 100 and
                                            // shipping 50 gives 1360 - 100 + 50 + 40 = 1350.
                                            finalOrderAmt = cartSubtotal - couponDiscount + shippingCharges + taxAmount;
                                            tvFinalOrderAmt.setText(String.format("%s%s", "₹", decimalFormat.format(finalOrderAmt)));
                                        }

                                        if (bagFragmentCallbacks != null) {
                                            bagFragmentCallbacks.setBagCount(cartResponse.getResponseData().getData().getCartQuantityCount());
                                        }
                                        if (!cartItemsList.isEmpty()) {
                                            AnalyticsTrackingUtils.cartViewed(cartItemsList, finalOrderAmt);
                                        }
                                        // The coupon event is sent with the stored code on every
                                        // successful fetch while applyCoupon is true.
                                        if (applyCoupon) {
                                            AnalyticsTrackingUtils.couponApplied(cartSubtotal, finalOrderAmt, sharedPreferencesHelper.getString("keyCouponCode"), couponDiscount);
                                        }
                                    }
                                } else {
                                    if (sharedPreferencesHelper.getString("customerID").isEmpty()) {
                                        tvSignIn.setVisibility(View.VISIBLE);
                                    } else {
                                        tvSignIn.setVisibility(View.GONE);
                                    }

                                    if (bagFragmentCallbacks != null) {
                                        bagFragmentCallbacks.setBagCount(0);
                                    }
                                    cartItemsList.clear();
                                    sharedPreferencesHelper.putString("keyCouponCode", "");
                                }
                            }
                            if (bagFragmentCallbacks != null) {
                                bagFragmentCallbacks.setTabTitlesFromBag();
                            }
                        }
                        if (bagFragmentCallbacks != null) {
                            bagFragmentCallbacks.setBagCount(cartResponse.getResponseData().getData().getCartQuantityCount());
                        }
                    } else {
                        if (getActivity() == null) {
                            return;
                        }
                        pbCommon.setVisibility(View.GONE);
                        // An "Invalid Coupon" message, in any case, clears the stored code and
                        // fetches again with the pincode flag. Because the request reads the
                        // coupon from that preference, the retry goes out without a coupon.
                        if (response != null && response.body() != null && response.body().getResponseData() != null && response.body().getResponseData().getMessage() != null &&
                                response.body().getResponseData().getMessage().equalsIgnoreCase("Invalid Coupon")) {
                            sharedPreferencesHelper.putString("keyCouponCode", "");
                            tvApplyCoupon.setText(getString(R.string.apply_coupon));
                            Toast.makeText(getActivity(), response.body().getResponseData().getMessage(), Toast.LENGTH_LONG).show();
                            fetchCartRequest(true);
                        } else {
                            // Any other non-success status is treated as an empty bag. The list is
                            // cleared before checkforItems so that the empty state shows, the
                            // stored coupon is cleared, and the bag count is set to 0.
                            cartItemsList.clear();
                            checkforItems();
                            sharedPreferencesHelper.putString("keyCouponCode", "");
                            if (sharedPreferencesHelper.getString("customerID").isEmpty()) {
                                tvSignIn.setVisibility(View.VISIBLE);
                            } else {
                                tvSignIn.setVisibility(View.GONE);
                            }
                            tvNoItemsInBag.setVisibility(View.VISIBLE);
                            if (bagFragmentCallbacks != null) {
                                bagFragmentCallbacks.setBagCount(0);
                            }
                        }
                    }
                } else {
                    // A non-2xx HTTP reply only hides the spinner and shows a toast, and the
                    // screen keeps its previous cart.
                    if (getActivity() == null) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                // On a transport failure, the old cartItemsList decides the empty state and the
                // accepted-payments block. The order summary is hidden and the layout rule is
                // recomputed to match.
                checkforItems();
                Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                rlOrderSummary.setVisibility(View.GONE);
                pbCommon.setVisibility(View.GONE);
                checkOrderSummaryVisibility();
                if (cartItemsList.isEmpty()) {
                    rlWeAccpt.setVisibility(View.GONE);
                } else {
                    rlWeAccpt.setVisibility(View.VISIBLE);

                }
                if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                    Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(dialog -> {
                            if (dialog != null) {
                                noInternetDialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds the cart request. Logged-in users send customerID with type "customer", and guests
     * send guestID with type "guest". The coupon is always the stored keyCouponCode. The pincode
     * is the pin field's value or, when that is empty, the stored PIN_CODE, and with neither no
     * pincode is set. When offline, closing the dialog retries with the pincode flag set to true,
     * whatever was asked.
     */
    final void fetchCartRequest(final boolean isPinCodeCall) {
        if (getActivity() == null) {
            return;
        }
        if (Helpers.isNetworkAvailable(getActivity())) {
            if (restService == null) {
                restService = new RestService();
            }
            if (networkRequestManagerService == null) {
                networkRequestManagerService = restService.getService(getActivity());
            }
            pbCommon.setVisibility(View.VISIBLE);
            FetchCartRequest fetchCartRequestPara = new FetchCartRequest();

            if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                fetchCartRequestPara.setCid(sharedPreferencesHelper.getString("customerID"));
                fetchCartRequestPara.setUserType("customer");
            } else {
                fetchCartRequestPara.setCid(sharedPreferencesHelper.getString("guestID"));
                fetchCartRequestPara.setUserType("guest");
            }
            fetchCartRequestPara.setCoupon(sharedPreferencesHelper.getString("keyCouponCode"));
            fetchCartRequestPara.setDeviceType("android");
            if (!TextUtils.isEmpty(pincode)) {
                fetchCartRequestPara.setPincode(pincode);
            } else if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("PIN_CODE"))) {
                fetchCartRequestPara.setPincode(sharedPreferencesHelper.getString("PIN_CODE"));
            }
            callFetchCart = networkRequestManagerService.fetchCart(fetchCartRequestPara);
            fetchCart(callFetchCart, isPinCodeCall);

        } else {
            if (!getActivity().isFinishing()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.setOnDismissListener(dialog -> {
                        fetchCartRequest(true);
                    });
                }
            }
        }
    }

    /**
     * Sends the delivery check only when both the pincode and skuList are non-empty, so calls from
     * the pin field before the first cart fetch do nothing. When offline, the dialog's dismissal
     * only closes it, and the check is not retried until the field or a fetch calls this method
     * again.
     */
    private void pinCodeCheck() {
        if (!TextUtils.isEmpty(pincode) && !TextUtils.isEmpty(skuList)) {
            Helpers.hideKeyboard(getActivity());
            CheckPinCodeDeliveryRequest checkPinCodeDeliveryRequest = new CheckPinCodeDeliveryRequest();
            checkPinCodeDeliveryRequest.setPincode(pincode);
            checkPinCodeDeliveryRequest.setSku(skuList);
            if (Helpers.isNetworkAvailable(getActivity())) {
                pbCommon.setVisibility(View.VISIBLE);
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                callCheckDelivery = networkRequestManagerService.checkPincodeDeliveryBySKU(checkPinCodeDeliveryRequest);
                checkDelivery(callCheckDelivery);
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (!getActivity().isFinishing()) {
                    if (noInternetDialog != null)
                        noInternetDialog.setOnDismissListener(dialog -> noInternetDialog.dismiss());
                }
            }
        }
    }

    /**
     * Checks the network before removeItemReq, which checks again itself. When offline at this
     * point, the dialog's dismissal does nothing and the removal is not retried.
     */
    final void removeFromCartRequest(final String skuRemove) {
        if (Helpers.isNetworkAvailable(getActivity())) {
            pbCommon.setVisibility(View.VISIBLE);
            removeItemReq(skuRemove);
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.setOnDismissListener(dialog -> {
                    });
                }
            }

        }
    }

    /**
     * Removes a SKU from the cart, using customerID for logged-in users and guestID for guests. On
     * success it asks the host to refresh saved items and reloads the cart, and that reload is
     * what updates the list. The checkforItems call before it still sees the old list. When
     * offline at this point, closing the dialog retries the removal.
     */
    private void removeItemReq(String skuRemove) {
        if (Helpers.isNetworkAvailable(getActivity())) {
            ApiInterface apiService =
                    ApiClient.getClient(getActivity()).create(ApiInterface.class);
            if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                callRemoveCart = apiService.removeFromCart(sharedPreferencesHelper.getString("customerID"), "", skuRemove);
            } else {
                callRemoveCart = apiService.removeFromCart("", sharedPreferencesHelper.getString("guestID"), skuRemove);
            }
            callRemoveCart.clone().enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    if (getActivity() == null || isDetached()) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            CartResponse cartResponse = response.body();
                            if (cartResponse.getResponseData() != null) {
                                if (cartResponse.getResponseData().getStatus() != null && !TextUtils.isEmpty(cartResponse.getResponseData().getStatus())
                                        && cartResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                    if (!TextUtils.isEmpty(cartResponse.getResponseData().getMessage())) {
                                        Toast.makeText(getContext(), cartResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.item_removed), Toast.LENGTH_SHORT).show();
                                    }
                                    if (bagFragmentCallbacks != null) {
                                        bagFragmentCallbacks.saveItemRefresh();
                                    }
                                    checkforItems();
                                    fetchCartRequest(true);
                                } else {
                                    if (!TextUtils.isEmpty(cartResponse.getResponseData().getMessage())) {
                                        Toast.makeText(getContext(), cartResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.item_not_removed), Toast.LENGTH_SHORT).show();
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
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    if (getActivity() == null || isDetached()) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                    // A failed removal hides the order summary until a later fetch shows it again.
                    rlOrderSummary.setVisibility(View.GONE);
                    checkOrderSummaryVisibility();
                }
            });
        } else {
            if (getActivity() != null && !isDetached()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.show();
                    noInternetDialog.setOnDismissListener(dialog -> {
                        removeItemReq(skuRemove);
                    });
                }
            }

        }
    }

    /**
     * Handles the save reply. Every reply first broadcasts "refresh", which this fragment's own
     * receiver answers with a cart fetch. On success it broadcasts "HeartFillAdded" with the SKU,
     * then removes pendingSimpleSku from the cart.
     */
    final void saveItem(final String sku, final Call<BaseResponse> callSaveItem) {
        if (callSaveItem != null) {
            callSaveItem.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null) {
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("refresh"));
                    }

                    if (response.isSuccessful()) {
                        if (response != null && response.body().getResponseData() != null && response.body().getResponseData().getStatus() != null &&
                                response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            if (getActivity() != null) {
                                BaseResponse baseResponse = response.body();
                                if (baseResponse != null &&  baseResponse!=null  && getActivity() != null) {
                                    Intent i = new Intent();
                                    i.putExtra("sku", sku);
                                    i.setAction("HeartFillAdded");

                                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
                                    Toast.makeText(getActivity(), R.string.product_added_to_saved_list, Toast.LENGTH_SHORT).show();
                                    // Removes the cart line recorded by saveForLater, so the saved
                                    // item leaves the bag.
                                    if (pendingSimpleSku != null) {
                                        removeFromCartRequest(pendingSimpleSku);
                                    }
                                }
                            } else if (getActivity() != null && response.body().getResponseData().getMessage() != null) {
                                Toast.makeText(getActivity(), response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        } else if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        if (getActivity() != null) {
                            pbCommon.setVisibility(View.GONE);
                            // After a save that saveReqAfterSignIn sent again, the host's
                            // saved-items list is refreshed once and the flag is then cleared.
                            if (afterLogin) {
                                if (bagFragmentCallbacks != null) {
                                    bagFragmentCallbacks.saveItemRefresh();
                                }
                                afterLogin = false;
                            }

                        }
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() == null) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                    if (isAdded() && !getActivity().isFinishing()) {
                        Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                        if (noInternetDialog != null) {
                            noInternetDialog.setOnDismissListener(dialog -> {
                                // The retry clones the callSaveItem field, which is the last save
                                // call built by addItem, and pairs it with this sku.
                                if (BagFragment.this.callSaveItem != null)
                                    saveItem(sku, BagFragment.this.callSaveItem.clone());
                            });
                        }
                    }
                }
            });
        }
    }

    ///////////////////////////////////////////////////// Region: Housekeeping ////////////////////////////////////////////////////////////////////////////////////

    private void setOffersRecyclerView() {
        // Sets up a vertical offers list with fixed size and the given spacing decoration.
        // onCreateView calls it once, before any offers arrive.
        rvOffersAdv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvOffersAdv.setHasFixedSize(true);
        rvOffersAdv.addItemDecoration(new SpaceItemDecoration(10));
    }


    private void setPinCode() {

        // Restores the last serviceable pincode that checkDelivery saved. setText goes through the
        // TextWatcher, which clears pincodeServiceable and, for six characters, calls
        // pinCodeCheck.
        if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("PIN_CODE"))) {
            pincode = sharedPreferencesHelper.getString("PIN_CODE");
            etEnterYourPin.setText(pincode);
        }
    }

    /**
     * Sign-in prompt. When the user taps login, the save flag is passed unchanged to openSignIn:
     * true from saveForLater and false from addMoreOnClick. Cancel only closes the dialog.
     */
    private void showAlertDialog(boolean save) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(getActivity(), android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
        } else {
            builder = new AlertDialog.Builder(getActivity());
        }
        builder.setMessage(R.string.proceed_to_sign_in)
                .setNegativeButton(com.payu.payuui.R.string.cancel, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setPositiveButton(R.string.login, (dialog, which) -> {
                    if (bagFragmentCallbacks != null) {
                        bagFragmentCallbacks.openSignIn(save);
                    }
                });

        alertDialog = builder.create();
        if (alertDialog != null) {
            // The dialog's buttons and message view are available only once it is shown, so their
            // styling runs in the show listener: no all-caps, accent color, and the message
            // aligned to the start.
            alertDialog.setOnShowListener(dialog -> {
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorAccent));
                TextView tvMessage = alertDialog.findViewById(android.R.id.message);
                tvMessage.setGravity(Gravity.START);
            });
            alertDialog.show();
        }

    }


    /////////////////////////////////////////////////////Listeners/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    public interface BagFragmentCallbacks {
        /**
         * Implemented by the host and attached with setCallbacks. This fragment passes true from
         * the save-for-later prompt and false from the sign-in link and the add-more prompt.
         */
        void openSignIn(boolean save);

        void setTabTitlesFromBag();

        void updateCurrentItemPosition(int pos);

        /**
         * Receives the server's cart quantity count, or 0 when a cart reply is treated as empty.
         */
        void setBagCount(int count);

        /**
         * Called after a removal and after a save that was sent again after sign-in, so the host
         * can reload saved items.
         */
        void saveItemRefresh();

        void openSavedItems();
    }
}
