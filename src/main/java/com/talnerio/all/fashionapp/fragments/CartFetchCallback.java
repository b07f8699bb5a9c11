/*
 * Handles the reply to the cart request made from the shipping checkout screen and writes the
 * results straight into that fragment's fields and views. On a successful reply it rebuilds the
 * SKU lists and reads the shipping and coupon charges. It then has the fragment compute the order
 * summary, fills in the totals and ends with showItems. A failed call shows a toast and, while the
 * fragment is attached, a no-internet dialog whose dismissal re-sends a clone of the fragment's
 * stored cart call. A non-success status whose message is Invalid Coupon closes the activity.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.CartNewResponse.CartOrderCharge;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartItem;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CartFetchCallback implements Callback<CartResponse> {
    /**
     * The fragment whose fields and views both callback methods read and write; the reply can
     * arrive after the fragment has lost its activity, so the view work below is guarded by
     * getActivity checks.
     */
    final ShippingCheckoutFragment shippingFragment;

    CartFetchCallback(ShippingCheckoutFragment shippingCheckoutFragment) {
        this.shippingFragment = shippingCheckoutFragment;
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        if (shippingFragment.getActivity() != null) {
            Toast.makeText(shippingFragment.getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
            shippingFragment.pbCommon.setVisibility(View.GONE);
            // The dialog is only shown while the fragment is attached and its activity is not
            // finishing; otherwise only the toast and the hidden progress bar remain.
            if (shippingFragment.isAdded() && !shippingFragment.getActivity().isFinishing()) {
                Dialog dialog = Helpers.showNoInternetDialog(shippingFragment.getActivity(), false);
                if (dialog != null) {
                    // retry the request once the no-internet dialog is dismissed
                    dialog.setOnDismissListener(dialog1 -> {
                        if(shippingFragment.callFetchCart!=null) {
                            // A Retrofit Call can be executed only once, so the retry sends a
                            // clone carrying the same request; if no call is stored, dismissing
                            // the dialog does nothing.
                            shippingFragment.fetchCart(shippingFragment.callFetchCart.clone());
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        if (response != null && response.body() != null) {
            // The success path runs when the status equals success in any letter case, and also
            // when responseData is null; that null case reaches the else branch below that empties
            // the item list.
            if (response.body().getResponseData() == null || (response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success"))) {
                if (shippingFragment.getActivity() != null) {
                    shippingFragment.pbCommon.setVisibility(View.GONE);

                    CartResponse cartResponse = response.body();
                    if (cartResponse != null) {

                        if (cartResponse.getResponseData() != null) {
                            if (cartResponse.getResponseData().getData().getCartItems() != null) {
                                // These lists are collected afresh on each successful fetch.
                                // cartItemsList is replaced further down whenever the charges list
                                // is present.
                                shippingFragment.cartItemsList.clear();
                                shippingFragment.cartItemsSkus.clear();
                                // Each server item is copied into a new CartItem that carries only
                                // its SKU, so at this point cartItemsList holds SKU-only entries;
                                // duplicate SKUs are kept as separate entries.
                                for (CartItem cartItem: cartResponse.getResponseData().getData().getCartItems()) {
                                    CartItem item = new CartItem();
                                    item.setProductSku(cartItem.getSku());
                                    shippingFragment.cartItemsList.add(item);
                                    shippingFragment.cartItemsSkus.add(cartItem.getSku());
                                }
                            }

                            // Titles are matched case-insensitively, and a later entry with the
                            // same title overwrites the value taken from an earlier one.
                            shippingFragment.orderChargesList = cartResponse.getResponseData().getData().getCartChanrges().getCartOrderCharges();
                            float couponCharges = 0;
                            float shippingCharges = 0;
                            if (shippingFragment.orderChargesList != null)
                            for (CartOrderCharge cartOrderCharge : shippingFragment.orderChargesList) {
                                if (cartOrderCharge.getTitle().equalsIgnoreCase("Shipping Charges")) {
                                    shippingCharges = cartOrderCharge.getValue();
                                    // A zero shipping charge is shown as the word free in the
                                    // accent colour; any other value gets the rupee sign, the
                                    // fragment's decimal format and the normal text colour.
                                    if(shippingCharges == 0){
                                        shippingFragment.tvDeliveryChargesAmt.setText("free");
                                        shippingFragment.tvDeliveryChargesAmt.setTextColor(shippingFragment.getActivity().getResources().getColor(R.color.blue_Accent));
                                    }
                                    else{
                                        shippingFragment.tvDeliveryChargesAmt.setText("₹" + shippingFragment.decimalFormat.format(cartOrderCharge.getValue()));
                                        shippingFragment.tvDeliveryChargesAmt.setTextColor(shippingFragment.getActivity().getResources().getColor(R.color.tab_text_color));
                                    }
                                }
                                if (cartOrderCharge.getTitle().equalsIgnoreCase("Coupon Discount")) {
                                    couponCharges = cartOrderCharge.getValue();
                                    // A zero discount hides the coupon rows; if no Coupon Discount
                                    // entry exists at all, the rows keep whatever visibility they
                                    // already had and couponCharges stays 0.
                                    if (couponCharges != 0) {
                                        shippingFragment.tvCoupon.setVisibility(View.VISIBLE);
                                        shippingFragment.tvCouponAmt.setVisibility(View.VISIBLE);
                                        shippingFragment.tvCouponAmt.setText(String.format("%s%s", "₹", shippingFragment.decimalFormat.format(couponCharges)));
                                    } else {
                                        shippingFragment.tvCoupon.setVisibility(View.GONE);
                                        shippingFragment.tvCouponAmt.setVisibility(View.GONE);
                                    }
                                }
                            }
                            // The lines after this call read cartTotal, taxAmount, cartSubtotal
                            // and cartDiscount from the fragment, so this call has to come before
                            // them.
                            shippingFragment.calculateOrderSummary(cartResponse.getResponseData().getData().getCartItems(), couponCharges);
                            shippingFragment.tvBagTotalAmt.setText(String.format("%s%s", "₹", shippingFragment.decimalFormat.format(shippingFragment.cartTotal)));
                            shippingFragment.tvTaxAmount.setText(String.format("%s%s", "₹", shippingFragment.decimalFormat.format(shippingFragment.taxAmount)));

                            // The subtotal and discount labels change only for positive values, so
                            // a zero leaves the earlier text or visibility in place.
                            if (shippingFragment.cartSubtotal > 0) {
                                shippingFragment.tvSubTotalAmt.setText(String.format("%s%s", "₹", shippingFragment.decimalFormat.format(shippingFragment.cartSubtotal)));
                            }
                            if (shippingFragment.cartDiscount > 0) {
                                shippingFragment.tvDiscount.setVisibility(View.VISIBLE);
                                shippingFragment.tvDiscountAmt.setVisibility(View.VISIBLE);
                                shippingFragment.tvDiscountAmt.setText(String.format("%s%s", "₹", shippingFragment.decimalFormat.format(shippingFragment.cartDiscount)));
                            }

                            // With charges present, the SKU-only list is replaced by the server's
                            // own item objects before the sold-out check. The final amount is
                            // subtotal minus coupon plus shipping plus tax; for example, 1000 -
                            // 100 + 50 + 18 = 968.
                            if (cartResponse.getResponseData().getData().getCartChanrges().getCartOrderCharges() != null) {
                                shippingFragment.cartItemsList = cartResponse.getResponseData().getData().getCartItems();
                                shippingFragment.checkIfAnySoldOut();
                                double cartFinalValue = shippingFragment.cartSubtotal - couponCharges + shippingCharges + shippingFragment.taxAmount;
                                shippingFragment.tvFinalOrderAmt.setText(String.format("%s%s", "₹", shippingFragment.decimalFormat.format(cartFinalValue)));

                            }

                        } else {
                            // With no responseData the list is emptied, so showItems below renders
                            // an empty cart.
                            shippingFragment.cartItemsList.clear();
                        }
                    }

                    // Runs for every reply that takes the success path, including the one that
                    // carries no responseData.
                    shippingFragment.showItems();


                }
            } else if (shippingFragment.getActivity() != null && response.body() != null) {
                shippingFragment.pbCommon.setVisibility(View.GONE);
                if(response.body().getResponseData()!=null && !TextUtils.isEmpty(response.body().getResponseData().getMessage())) {
                    // Only the Invalid Coupon message has an effect: it clears the items and
                    // closes the activity. Any other message is ignored without a toast.
                    if (response.body().getResponseData().getMessage().equalsIgnoreCase("Invalid Coupon")) {
                        shippingFragment.cartItemsList.clear();
                        shippingFragment.getActivity().finish();
                    }
                }
            }
        } else {
            // A null body, as with a non-2xx reply, gets the generic fetch-error toast.
            if (shippingFragment.getActivity() != null) {
                Toast.makeText(shippingFragment.getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                shippingFragment.pbCommon.setVisibility(View.GONE);
            }
        }
    }
}
