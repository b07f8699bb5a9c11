/*
 * Shows the last checkout review: the buyer's email, a shipping or store-pickup address, the cart
 * lines and a price summary, and it decides whether checkout may go on. onCreateView reads the
 * address and optional store from the host activity, fills the address block and then calls
 * fetchCartRequest. That posts the cart query, and fetchCart's success handler works out the
 * totals through calculateOrderSummary, fills the adapter and starts pincodeCheckRequest. The cart
 * handler sets isSoldOut and collects the SKUs that the pincode request sends, and the pincode
 * handler sets pincodeServiceable, so initInventoryCheck can only pass after both requests have
 * answered well. Both in-flight Retrofit calls are kept in fields so onDetach can cancel them.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.CartAndWishlistActivity;
import com.talnerio.all.fashionapp.adapters.AdapterOrderReview;
import com.talnerio.all.fashionapp.interfaces.CheckOutCallbacks;
import com.talnerio.all.fashionapp.interfaces.CouponAppliedCheck;
import com.talnerio.all.fashionapp.interfaces.OrderReviewFragmentListCallbacks;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.StoreCollection;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.CheckPinCodeDeliveryRequest;
import com.talnerio.all.fashionapp.rest.request.FetchCartRequest;
import com.talnerio.all.fashionapp.rest.response.CartNewResponse.CartOrderCharge;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartItem;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides its views, the fragment holds cart totals that fetchCart recomputes, two flags that gate
 * initInventoryCheck, and two optional callbacks that its owner sets through setCallbacks and
 * setCallbacksOrderReview.
 */
public class OrderReviewFragment extends BaseFragment implements AdapterOrderReview.OrderReviewAdapterListener {

    AdapterOrderReview adapterOrderReview;
    @BindView(R.id.tv_bag_total)
    TextView tvBagTotal;
    /**
     * The edit action only steps back when setCallbacks has given a CheckOutCallbacks. Without one
     * the tap does nothing, even though the callback object itself is never called here.
     */
    @OnClick(R.id.tv_edit)
    void OnClickEdit() {
        if (getActivity() != null && checkOutCallbacks != null) {
            getActivity().onBackPressed();
        }
    }
    @BindView(R.id.rv_order_summary)
    RecyclerView rvOrderSummary;
    @BindView(R.id.rv_order_review)
    RecyclerView rvOrderReview;
    @BindView(R.id.tv_bag_total_amt)
    TextView tvBagTotalAmt;
    @BindView(R.id.tv_subtotal)
    TextView tvSubTotal;
    @BindView(R.id.tv_subtotal_amt)
    TextView tvSubTotalAmt;
    @BindView(R.id.tv_default_shipping_address)
    TextView tvDefaultShippingAddress;
    @BindView(R.id.tv_address_username)
    TextView tvAddressUsername;
    @BindView(R.id.tv_address_line_1)
    TextView tvAddressLineOne;
    @BindView(R.id.tv_address_line_2)
    TextView tvAddressLineTwo;
    @BindView(R.id.tv_address_line_3)
    TextView tvAddressLineThree;
    @BindView(R.id.tv_address_line_4)
    TextView tvAddressLineFour;
    @BindView(R.id.tv_final_order)
    TextView tvFinalOrder;
    @BindView(R.id.tv_final_order_amt)
    TextView tvFinalOrderAmt;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_email_content)
    TextView tvEmailContent;
    @BindView(R.id.tv_offer)
    TextView tvOffer;
    @BindView(R.id.tv_offer_amt)
    TextView tvOfferAmount;
    @BindView(R.id.tv_delivery_charges)
    TextView tvDeliveryCharges;
    @BindView(R.id.tv_delivery_charges_amt)
    TextView tvDeliveryChargesAmt;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_coupon_amt)
    TextView tvCouponAmt;
    @BindView(R.id.rl_shipping_address)
    RelativeLayout rlShippingAddress;
    @BindView(R.id.tv_we_accpt)
    TextView tvWeAccpt;
    @BindView(R.id.rl_we_accpt)
    RelativeLayout rlWeAccpt;
    @BindView(R.id.tv_order_summary)
    TextView tvOrderSummary;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_discount_amt)
    TextView tvDiscountAmt;
    @BindView(R.id.sv_order_review)
    ScrollView svOrderReview;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    @BindView(R.id.rl_order_summary)
    RelativeLayout rlOrderSummary;
    @BindView(R.id.tv_tax_charges_amt)
    TextView tvTaxAmount;
    /**
     * The SKUs of the last successful cart fetch. pincodeCheckRequest joins them with the comma
     * separator resource, and it sends nothing while the list is empty.
     */
    ArrayList<String> cartItemsSkus = new ArrayList<>();
    BagFragment.BagFragmentCallbacks bagFragmentCallbacks;
    /**
     * The pattern keeps at most two decimals and drops trailing zeros, so 3.456 becomes "3.46" and
     * 10.0 becomes "10". Locale.US forces a dot separator, which Double.parseDouble needs when
     * these strings are read back in calculateOrderSummary.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    /**
     * True means no cart item reported sold out. fetchCart resets it to true on each successful
     * fetch and sets it to false when any item's getmSoldout() is true.
     */
    boolean isSoldOut = true;
    /**
     * These stay null until calculateOrderSummary first runs, so nothing may read them before a
     * successful cart fetch.
     */
    Double cartTotal, cartDiscount, cartSubtotal, taxAmount;
    private Double paidPrice;
    /**
     * Always points at the clone that was last enqueued, so onDetach cancels the request that is
     * really in flight and the retry path can clone it again.
     */
    Call<CartResponse> callFetchCart;
    private Call<BaseResponse> callInventoryCheck;
    /**
     * The charge rows from the last cart response. Only the "Shipping Charges" and "Coupon
     * Discount" titles are read from it.
     */
    ArrayList<CartOrderCharge> orderChargesList;
    private LinearLayoutManager linearLayoutManager;
    private CheckOutCallbacks checkOutCallbacks;
    /**
     * Set only by the pincode response handler. While it is false, initInventoryCheck refuses to
     * continue.
     */
    private boolean pincodeServiceable = false;
    private RestService restService;
    private NetworkRequestManager networkRequestManagerService;
    private OrderReviewFragmentListCallbacks orderReviewFragmentListCallbacks;
    private StoreCollection mStoreCollection;
    private AddressCollection addressCollection;
    private SharedPreferencesHelper sharedPreferencesHelper;
    private Dialog noInternetDialog;
    private CouponAppliedCheck couponAppliedCheck;
    private boolean applyCoupon;
    private String couponCode;
    private OrderReviewCallbacks orderReviewCallbacks;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_order_review, container, false);
        ButterKnife.bind(this, v);
        // The host activity must implement OrderReviewFragmentListCallbacks, or this cast throws
        // ClassCastException. The cast to CouponAppliedCheck below has the same rule.
        orderReviewFragmentListCallbacks = (OrderReviewFragmentListCallbacks) getActivity();
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        adapterOrderReview = new AdapterOrderReview(getActivity());
        adapterOrderReview.setOrderReviewAdapterListener(this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvOrderReview.setLayoutManager(linearLayoutManager);
        rvOrderReview.setAdapter(adapterOrderReview);
        // The saved login email replaces the layout's default text only when it is not empty.
        if (!sharedPreferencesHelper.getString("EMAIL_KEY").equals(""))
            tvEmailContent.setText(sharedPreferencesHelper.getString("EMAIL_KEY"));
        couponAppliedCheck = (CouponAppliedCheck) getActivity();
        if (couponAppliedCheck != null){
            // The coupon state is copied once here, when the view is created.
            applyCoupon = couponAppliedCheck.isCouponApplied();
            couponCode = couponAppliedCheck.getCoupon();
        }
        if (orderReviewFragmentListCallbacks != null) {
            mStoreCollection = orderReviewFragmentListCallbacks.getStoreCollection();
            addressCollection = orderReviewFragmentListCallbacks.getAddress();
            // With both a store and an address, the screen shows store pickup: the buyer's name
            // comes from the address, but the address lines come from the store. With only an
            // address, the address is shown in full. With neither, the address block keeps its
            // layout text.
            if (mStoreCollection != null && addressCollection != null) {
                tvDefaultShippingAddress.setText(getResources().getString(R.string.pick_up_from_store));
                if (!TextUtils.isEmpty(addressCollection.getPrefix())) {
                    // A prefix is put before the first name only when it equals mr, ms or mrs,
                    // ignoring case, so "Mr", "A", "B" shows "Mr A B". Any other prefix is dropped
                    // and only "A B" is shown.
                    if (addressCollection.getPrefix().equalsIgnoreCase("mr")
                            || addressCollection.getPrefix().equalsIgnoreCase("ms")
                            || addressCollection.getPrefix().equalsIgnoreCase("mrs")) {
                        tvAddressUsername.setText(String.format("%s %s",
                                Helpers.checkNotNull(addressCollection.getPrefix() + " " + addressCollection.getFirstName())
                                , Helpers.checkNotNull(addressCollection.getLastName())));
                    } else {
                        tvAddressUsername.setText(String.format("%s %s",
                                Helpers.checkNotNull(addressCollection.getFirstName())
                                , Helpers.checkNotNull(addressCollection.getLastName())));
                    }
                } else {
                    tvAddressUsername.setText(String.format("%s %s",
                            Helpers.checkNotNull(addressCollection.getFirstName())
                            , Helpers.checkNotNull(addressCollection.getLastName())));
                }
                // A null store name leaves line one as it is in the layout instead of hiding it.
                // Line two is hidden on null, and line three is hidden on null or empty.
                if (mStoreCollection.getStoreName() != null) {
                    tvAddressLineOne.setText(mStoreCollection.getStoreName());
                }
                if (mStoreCollection.getStoreAddress1() != null) {
                    tvAddressLineTwo.setText(mStoreCollection.getStoreAddress1());
                } else {
                    tvAddressLineTwo.setVisibility(View.GONE);
                }
                if (mStoreCollection.getStoreAddress2() != null && !TextUtils.isEmpty(mStoreCollection.getStoreAddress2())) {
                    tvAddressLineThree.setText(mStoreCollection.getStoreAddress2());
                } else {
                    tvAddressLineThree.setVisibility(View.GONE);
                }
                // The last line joins the city and the postal code with one space, for example
                // "City 123456".
                tvAddressLineFour.setText(String.format("%s %s",
                        Helpers.checkNotNull(mStoreCollection.getStoreCityName())
                        , Helpers.checkNotNull(mStoreCollection.getStorePostalcode())));
            } else if (addressCollection != null) {
                tvDefaultShippingAddress.setText(getResources().getString(R.string.shipping_address));
                if (!TextUtils.isEmpty(addressCollection.getPrefix())) {
                    if (addressCollection.getPrefix().equalsIgnoreCase("mr")
                            || addressCollection.getPrefix().equalsIgnoreCase("ms")
                            || addressCollection.getPrefix().equalsIgnoreCase("mrs")) {
                        tvAddressUsername.setText(String.format("%s %s",
                                Helpers.checkNotNull(addressCollection.getPrefix() + " " + addressCollection.getFirstName())
                                , Helpers.checkNotNull(addressCollection.getLastName())));
                    } else {
                        tvAddressUsername.setText(String.format("%s %s",
                                Helpers.checkNotNull(addressCollection.getFirstName())
                                , Helpers.checkNotNull(addressCollection.getLastName())));
                    }
                } else {
                    tvAddressUsername.setText(String.format("%s %s",
                            Helpers.checkNotNull(addressCollection.getFirstName())
                            , Helpers.checkNotNull(addressCollection.getLastName())));
                }
                tvAddressLineOne.setText(addressCollection.getAddress1());
                // Address line two is hidden when it is null or empty, so the city/postcode line
                // and the region move up.
                if (addressCollection.getAddress2() != null && !addressCollection.getAddress2().isEmpty()) {
                    tvAddressLineTwo.setText(addressCollection.getAddress2());
                } else {
                    tvAddressLineTwo.setVisibility(View.GONE);
                }
                tvAddressLineThree.setText(String.format("%s %s", Helpers.checkNotNull(addressCollection.getCity())
                        , Helpers.checkNotNull(addressCollection.getPostcode())));
                tvAddressLineFour.setText(addressCollection.getRegion());
            }
        }
        // The cart is fetched only after addressCollection is set, because fetchCartRequest adds
        // its postcode to the request.
        fetchCartRequest();
        return v;
    }

    /**
     * Cancelling both pending calls stops their callbacks from touching views after the fragment
     * has left its activity. The callbacks also check getActivity() for the same reason.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (callFetchCart != null) {
            if (!callFetchCart.isCanceled()) {
                callFetchCart.cancel();
            }
        }
        if (callInventoryCheck != null) {
            if (!callInventoryCheck.isCanceled()) {
                callInventoryCheck.cancel();
            }
        }
    }

    /**
     * The callback runs only when no item was sold out and the pincode is serviceable. Because
     * pincodeServiceable starts false, checkout waits until the pincode answer has arrived.
     */
    public void initInventoryCheck() {
        // One toast covers both reasons, a sold-out item or a pincode that is not yet confirmed,
        // so the user is not told which one failed.
        if (!isSoldOut || !pincodeServiceable) {
            Toast.makeText(getContext(), R.string.unable_check_inventory, Toast.LENGTH_SHORT).show();
        } else if (orderReviewCallbacks != null) {
            orderReviewCallbacks.inventoryCheckSuccessOrderReview();
        }
    }

    /**
     * Runs only when the address has a postcode and the SKU list is filled. In practice that means
     * after a successful cart fetch, which is why fetchCart calls it. If it is skipped,
     * pincodeServiceable stays false.
     */
    public void pincodeCheckRequest() {
        if (addressCollection != null && !TextUtils.isEmpty(addressCollection.getPostcode()) &&
                !cartItemsSkus.isEmpty()) {
            Helpers.hideKeyboard(getActivity());
            CheckPinCodeDeliveryRequest mRequest = new CheckPinCodeDeliveryRequest();
            mRequest.setPincode(addressCollection.getPostcode());
            // All SKUs go in one request as a single comma-joined string, for example "S1,S2".
            mRequest.setSku(TextUtils.join(getString(R.string.comma_separator), cartItemsSkus));
            if (Helpers.isNetworkAvailable(getActivity())) {
                pbCommon.setVisibility(View.VISIBLE);
                // The REST service and its request manager are built lazily and shared with
                // fetchCartRequest, so whichever request comes first creates them.
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                callInventoryCheck = networkRequestManagerService.checkPincodeDeliveryBySKU(mRequest);
                pincodeCheck(callInventoryCheck);
            } else {
                // Offline, the dialog's dismiss listener only closes it. Unlike fetchCartRequest,
                // nothing is sent again, so the flag stays false until the cart is fetched once
                // more.
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (!getActivity().isFinishing()) {
                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(dialog -> noInternetDialog.dismiss());
                    }
                }
            }
        }
    }

    /**
     * A Retrofit call can run only once, so it is cloned before enqueueing, and the field is
     * pointed at the clone so onDetach cancels the live request.
     */
    private void pincodeCheck(Call<BaseResponse> call) {
        if (call != null) {
            Call<BaseResponse> clone = call.clone();
            callInventoryCheck = clone;
            clone.enqueue(new Callback<BaseResponse>() {

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    // A failed network call leaves pincodeServiceable as it was. It shows a toast
                    // and, if the activity is still running, the no-internet dialog.
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.pincode_fetch_failed, Toast.LENGTH_SHORT).show();
                        if (!getActivity().isFinishing()) {
                            Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (noInternetDialog != null) {
                                noInternetDialog.setOnDismissListener(dialog -> noInternetDialog.dismiss());
                            }
                        }
                    }
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                BaseResponse mBaseResponse = response.body();
                                if (mBaseResponse.getResponseData() != null) {
                                    // Only a status of "success", in any letter case, marks the
                                    // pincode as serviceable. Every other status clears the flag,
                                    // with or without a message, and the server message is not
                                    // shown.
                                    if (!TextUtils.isEmpty(mBaseResponse.getResponseData().getStatus())
                                            && mBaseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        pincodeServiceable = true;
                                    } else if (!TextUtils.isEmpty(mBaseResponse.getResponseData().getMessage())) {
                                        pincodeServiceable = false;
                                    } else {
                                        pincodeServiceable = false;
                                    }
                                } else {
                                    // A missing response body, missing response data or an HTTP
                                    // error only shows a toast and leaves pincodeServiceable
                                    // unchanged.
                                    Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });

        }
    }

    /**
     * Leaves the review for the cart screen, with OP_SVD_ITMS set to false. The clear-top and
     * reorder flags reuse an existing cart activity instead of stacking a new one, and the host
     * activity is then finished.
     */
    @Override
    public void openCart() {
        Intent intent = new Intent(getActivity(), CartAndWishlistActivity.class);
        intent.putExtra("OP_SVD_ITMS", false);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Must be called before the edit action can do anything, since OnClickEdit checks this field.
     */
    public void setCallbacks(CheckOutCallbacks checkOutCallbacks) {
        this.checkOutCallbacks = checkOutCallbacks;
    }

    /**
     * Without this callback, initInventoryCheck shows nothing and does nothing even when both
     * checks have passed.
     */
    public void setCallbacksOrderReview(OrderReviewCallbacks orderReviewCallbacks) {
        this.orderReviewCallbacks = orderReviewCallbacks;
    }

    /**
     * Adds up line totals, paid prices and tax over all items, rounds each sum to two decimals,
     * then derives the discount and subtotal. Example: totalPrice 1000, paidPrice 900, tax 10 with
     * quantity 2 gives cartTotal 1000, paidPrice 900, taxAmount 20 and a raw discount of 100.
     */
    final void calculateOrderSummary(ArrayList<CartItem> cartItems, float coupanAmount) {
        cartTotal = 0.0;
        cartDiscount = 0.0;
        cartSubtotal = 0.0;
        paidPrice = 0.0;
        taxAmount = 0.0;
        for (CartItem item : cartItems) {
            cartTotal = cartTotal + item.getTotalPrice();
            paidPrice = paidPrice + item.getPaidPrice();
            // Tax is the only value multiplied by quantity, while the prices are added as the
            // items report them.
            taxAmount = taxAmount + item.getTaxAmount() * item.getQuantity();
        }
        cartTotal = Double.parseDouble(decimalFormat.format(cartTotal));
        paidPrice = Double.parseDouble(decimalFormat.format(paidPrice));
        taxAmount = Double.parseDouble(decimalFormat.format(taxAmount));
        // The discount starts as the gap between the listed and paid amounts, which can include
        // the coupon.
        cartDiscount = cartTotal - paidPrice;
        cartDiscount = Double.parseDouble(decimalFormat.format(cartDiscount));

        // The coupon is rounded the same way as the discount before the exact comparison. A
        // discount made up entirely of the coupon is shown as zero.
        if (cartDiscount == Double.parseDouble(decimalFormat.format(coupanAmount))) {
            cartDiscount = 0.0;
        } else {
            // Continuing the example with a coupon of 50: 100 - 50 + 20 gives a discount of 70 and
            // a subtotal of 930. With a coupon of 100, the equal branch sets the discount to 0 and
            // the subtotal stays 1000.
            cartDiscount = cartDiscount - coupanAmount + taxAmount;
        }
        cartDiscount = Double.parseDouble(decimalFormat.format(cartDiscount));
        cartSubtotal = cartTotal - cartDiscount;
        cartSubtotal = Double.parseDouble(decimalFormat.format(cartSubtotal));

    }

    /**
     * Enqueues a clone of the given call and handles the cart response. This drives every total,
     * the item list and, through pincodeCheckRequest, the pincode flag.
     */
    final void fetchCart(Call<CartResponse> call) {
        if (call != null) {
            Call<CartResponse> clone = call.clone();
            callFetchCart = clone;
            clone.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                CartResponse cartResponse = response.body();
                                if (cartResponse.getResponseData() != null) {
                                    if (!TextUtils.isEmpty(cartResponse.getResponseData().getStatus()) &&
                                            cartResponse.getResponseData().getStatus()
                                                    .equalsIgnoreCase("success")) {
                                        // Charges, totals and the list are only updated when the
                                        // cart has at least one item. An empty cart shows the
                                        // server message, or the no-items text when there is none.
                                        if (cartResponse.getResponseData().getData() != null &&
                                                cartResponse.getResponseData().getData().getCartItems() != null &&
                                                !cartResponse.getResponseData().getData().getCartItems().isEmpty()) {
                                            float coupanAmount = 0.0f, shippingChargesAmount = 0.0f;
                                            // The SKUs and the sold-out flag are rebuilt from
                                            // scratch, so a repeated fetch does not keep stale
                                            // entries.
                                            cartItemsSkus.clear();
                                            isSoldOut = true;
                                            for (CartItem mCartItem : cartResponse.getResponseData().getData().getCartItems()) {
                                                CartItem mItem = new CartItem();
                                                mItem.setProductSku(mCartItem.getSku());
                                                mItem.setmSoldout(mCartItem.getmSoldout());
                                                // Collected afresh on every successful fetch.
                                                cartItemsSkus.add(mCartItem.getSku());
                                                if (mCartItem.getmSoldout()) {
                                                    isSoldOut = false;
                                                }
                                            }
                                            // Charge titles are matched ignoring case. If a title
                                            // appears more than once, the last value wins, and a
                                            // missing title leaves its amount at 0.
                                            orderChargesList = cartResponse.getResponseData().getData().getCartChanrges().getCartOrderCharges();
                                            for (CartOrderCharge charge : orderChargesList) {
                                                if (charge.getTitle().equalsIgnoreCase("Shipping Charges")) {
                                                    shippingChargesAmount = charge.getValue();
                                                    // A zero shipping charge is shown as the word "free"
                                                    // in the accent color. Any other value is shown with
                                                    // a rupee sign in the normal tab color.
                                                    if (shippingChargesAmount == 0) {
                                                        tvDeliveryChargesAmt.setText("free");
                                                        tvDeliveryChargesAmt.setTextColor(getActivity().getResources().getColor(R.color.blue_Accent));
                                                    }else{
                                                        tvDeliveryChargesAmt.setText("\u20B9"+decimalFormat.format(charge.getValue()));
                                                        tvDeliveryChargesAmt.setTextColor(getActivity().getResources().getColor(R.color.tab_text_color));
                                                    }
                                                }
                                                if (charge.getTitle().equalsIgnoreCase("Coupon Discount")) {
                                                    coupanAmount = charge.getValue();
                                                    // The coupon row is shown only for a non-zero coupon
                                                    // and hidden otherwise, so a fetch without a coupon
                                                    // hides an earlier one.
                                                    if (coupanAmount != 0) {
                                                        tvCoupon.setVisibility(View.VISIBLE);
                                                        tvCouponAmt.setVisibility(View.VISIBLE);
                                                        tvCouponAmt.setText(String.format("%s%s", "\u20B9", decimalFormat.format(coupanAmount)));
                                                    } else {
                                                        tvCoupon.setVisibility(View.GONE);
                                                        tvCouponAmt.setVisibility(View.GONE);
                                                    }
                                                }
                                            }
                                            calculateOrderSummary(cartResponse.getResponseData().getData().getCartItems(), coupanAmount);


                                            tvBagTotalAmt.setText(String.format("%s%s", "\u20B9", decimalFormat.format(cartTotal)));
                                            tvTaxAmount.setText(String.format("%s%s", "\u20B9", decimalFormat.format(taxAmount)));
                                            // The subtotal and discount rows are only written when
                                            // positive. Otherwise they keep whatever text or
                                            // visibility they had before.
                                            if (cartSubtotal > 0) {
                                                tvSubTotalAmt.setText(String.format("%s%s", "\u20B9", decimalFormat.format(cartSubtotal)));
                                            }
                                            if (cartDiscount > 0) {
                                                tvDiscount.setVisibility(View.VISIBLE);
                                                tvDiscountAmt.setVisibility(View.VISIBLE);
                                                tvDiscountAmt.setText(String.format("%s%s", "\u20B9", decimalFormat.format(cartDiscount)));
                                            }

                                            // With the example above, coupon 50 and free shipping:
                                            // 930 - 50 + 0 + 20 gives a final order amount of 900.
                                            Double orderTotal = cartSubtotal - coupanAmount + shippingChargesAmount + taxAmount;
                                            tvFinalOrderAmt.setText(String.format("%s%s", "\u20B9", decimalFormat.format(orderTotal)));
                                            adapterOrderReview.addData(cartResponse.getResponseData().getData().getCartItems());
                                            // The review sections are made visible only once a
                                            // non-empty cart has been shown.
                                            showItems();
                                            // Called here because cartItemsSkus has just been
                                            // filled, which pincodeCheckRequest requires.
                                            pincodeCheckRequest();
                                            // Both bag calls depend on bagFragmentCallbacks, which
                                            // no code here ever assigns.
                                            if (bagFragmentCallbacks != null) {
                                                bagFragmentCallbacks.setBagCount(cartResponse.getResponseData().getData().getCartQuantityCount());
                                            }
                                            if (bagFragmentCallbacks != null) {
                                                bagFragmentCallbacks.setTabTitlesFromBag();
                                            }
                                        }else if (!TextUtils.isEmpty(cartResponse.getResponseData().getMessage())) {
                                            Toast.makeText(getContext(), cartResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), getResources().getString(R.string.no_items_in_bag), Toast.LENGTH_SHORT).show();
                                        }
                                    } else if (!TextUtils.isEmpty(cartResponse.getResponseData().getMessage())) {
                                        Toast.makeText(getContext(), cartResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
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
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        pbCommon.setVisibility(View.GONE);
                        // On a failed request, dismissing the no-internet dialog clones the stored
                        // call and runs fetchCart again. This can repeat for as long as failures
                        // and dismissals continue.
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (noInternetDialog != null) {
                                noInternetDialog.setOnDismissListener(dialog -> {
                                    if (callFetchCart != null) {
                                        fetchCart(callFetchCart.clone());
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
     * Builds and sends the cart query. It identifies the user by customer id when USER_LOGIN is
     * true and by guest id otherwise, and sends the saved coupon code and, when known, the address
     * postcode.
     */
    private void fetchCartRequest() {
        // The unbraced if wraps the whole online/offline choice, so nothing happens once the
        // fragment has no activity.
        if (getActivity() != null)
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                pbCommon.setVisibility(View.VISIBLE);
                FetchCartRequest mFetchCartRequest = new FetchCartRequest();
                if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                    mFetchCartRequest.setCid(sharedPreferencesHelper.getString("customerID"));
                    mFetchCartRequest.setUserType("customer");
                } else {
                    mFetchCartRequest.setCid(sharedPreferencesHelper.getString("guestID"));
                    mFetchCartRequest.setUserType("guest");
                }
                mFetchCartRequest.setCoupon(sharedPreferencesHelper.getString("keyCouponCode"));
                mFetchCartRequest.setDeviceType("android");
                if (addressCollection != null && !TextUtils.isEmpty(addressCollection.getPostcode())) {
                    mFetchCartRequest.setPincode(addressCollection.getPostcode());
                }
                callFetchCart = networkRequestManagerService.fetchCart(mFetchCartRequest);
                fetchCart(callFetchCart);
            } else if (!getActivity().isFinishing()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.setOnDismissListener(dialog -> fetchCartRequest());
                }
            }
    }

    /**
     * Turns on the list, email, summary, accepted-payments and address sections. Nothing in this
     * file hides them again.
     */
    final void showItems() {
        rvOrderReview.setVisibility(View.VISIBLE);
        tvEmail.setVisibility(View.VISIBLE);
        tvEmailContent.setVisibility(View.VISIBLE);
        rlOrderSummary.setVisibility(View.VISIBLE);
        rlWeAccpt.setVisibility(View.VISIBLE);
        rlShippingAddress.setVisibility(View.VISIBLE);
    }

    /**
     * Takes no arguments. The address, store, email and coupon all come from the host activity and
     * preferences in onCreateView.
     */
    public static OrderReviewFragment newInstance() {
        return new OrderReviewFragment();
    }

    /**
     * Implemented by the owner to be told when initInventoryCheck finds no sold-out item and a
     * serviceable pincode.
     */
    public interface OrderReviewCallbacks {
        void inventoryCheckSuccessOrderReview();
    }

}
