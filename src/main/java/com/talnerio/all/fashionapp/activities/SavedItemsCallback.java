/*
 * Handles the reply listing the user's saved items. It updates ProductDetailsMainActivity's
 * wishlist badge tvWishList and its save button tvSaveForLater. The badge shows the count from the
 * reply's data, which is also stored in wishListCount. The button shows the filled heart and the
 * "saved" text when the activity's skuList contains the current product's base sku. skuList is
 * only read here, so the button reflects whatever the list holds when the reply arrives. A network
 * failure shows the no-internet dialog, and dismissing it retries with a clone of callSavedItems.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.pdp.Data;
import com.talnerio.all.fashionapp.rest.response.product_detail.ProductDetailResponse;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SavedItemsCallback implements Callback<ProductDetailResponse> {
    final ProductDetailsMainActivity productActivity;

    SavedItemsCallback(ProductDetailsMainActivity activity) {
        this.productActivity = activity;
    }

    @Override
    public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
        this.productActivity.pbCommon.setVisibility(View.GONE);
        // The dialog is requested even when the activity is finishing; only attaching the retry
        // listener depends on isFinishing.
        Dialog dialog = Helpers.showNoInternetDialog(this.productActivity, false);
        if (!this.productActivity.isFinishing() && dialog != null) {
            dialog.setOnDismissListener(dialog1 -> {
                if (this.productActivity.callSavedItems != null) {
                    this.productActivity.getSavedItems(this.productActivity.callSavedItems.clone());
                }
            });
        }
    }

    @Override
    public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {
        if (response.isSuccessful()) {
            // A missing body, product response or status, or any status other than "success",
            // hides the badge and resets the button to "save for later" with no icon.
            if ((response.body() == null || response.body().getProductResponse() == null) || response.body().getProductResponse() == null || response.body().getProductResponse().getStatus() == null || (!response.body().getProductResponse().getStatus().equalsIgnoreCase("success"))) {
                this.productActivity.tvWishList.setVisibility(View.GONE);
                this.productActivity.tvSaveForLater.setText(R.string.save_for_later);
                this.productActivity.tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                return;
            }
            Data data = response.body().getProductResponse().getData();
            if (data != null) {
                // A count of 0 or less hides the badge and leaves wishListCount at its previous
                // value.
                if (data.getCount() > 0) {
                    this.productActivity.tvWishList.setVisibility(View.VISIBLE);
                    try {
                        this.productActivity.tvWishList.setText(String.valueOf(data.getCount()));
                        this.productActivity.wishListCount = data.getCount();
                    } catch (Exception e) {

                    }
                } else {
                    this.productActivity.tvWishList.setVisibility(View.GONE);
                }
            } else {
                this.productActivity.tvWishList.setVisibility(View.GONE);
            }
            // An empty skuList hides the badge even when a positive count was just shown, and
            // resets the button.
            if (this.productActivity.skuList.size() <= 0) {
                this.productActivity.tvWishList.setVisibility(View.GONE);
                this.productActivity.tvSaveForLater.setText(R.string.save_for_later);
                this.productActivity.tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else if (this.productActivity.sku != null) {
                String tempSku;
                // Matched on the text before the first hyphen, so "AB123-M" is looked up as
                // "AB123"; a sku without a hyphen is used whole.
                if (this.productActivity.sku.contains("-")) {
                    tempSku = this.productActivity.sku.split("-")[0];
                } else {
                    tempSku = this.productActivity.sku;
                }
                if (this.productActivity.skuList.contains(tempSku)) {
                    this.productActivity.tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this.productActivity, R.drawable.fav), null, null, null);
                    this.productActivity.tvSaveForLater.setText(R.string.saved);
                    return;
                }
                this.productActivity.tvSaveForLater.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                this.productActivity.tvSaveForLater.setText(R.string.save_for_later);
            }
        } else {
            // For a non-2xx status only a toast is shown; the badge and button keep their previous
            // state.
            Toast.makeText(this.productActivity, R.string.not_able_to_fetch_data, Toast.LENGTH_LONG).show();
        }
    }
}
