/*
 * Handles the reply to adding the current product to the wishlist from ProductDetailsMainActivity.
 * Every 2xx reply broadcasts "refresh" locally. When the status is "success", it also reports the
 * item to AnalyticsTrackingUtils.addToWishList and toasts the server message. It then broadcasts
 * "HeartFillAdded" with the added sku plus another "refresh", and reloads the product page through
 * pdpRequest. On a network failure it shows the no-internet dialog, and dismissing that dialog
 * retries with a clone of the activity's callSaveItem.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AddWishListCallback implements Callback<BaseResponse> {
    /**
     * Sku carried by the "HeartFillAdded" broadcast; the retry in onFailure uses the activity's
     * current sku field instead.
     */
    final String addSku;
    final ProductDetailsMainActivity productActivity;

    AddWishListCallback(ProductDetailsMainActivity productDetailsMainActivity, String sku) {
        this.productActivity = productDetailsMainActivity;
        this.addSku = sku;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // The whole failure path is skipped when getApplicationContext returns null.
        if (this.productActivity.getApplicationContext() != null) {
            this.productActivity.pbCommon.setVisibility(View.GONE);
            Toast.makeText(this.productActivity, R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
            Dialog dialog = Helpers.showNoInternetDialog(this.productActivity, false);
            if (dialog != null) {
                // A Retrofit call can run only once, so the retry clones callSaveItem. It runs on
                // every dismissal of the dialog.
                dialog.setOnDismissListener(dialog1 -> {
                    if (this.productActivity.callSaveItem != null) {
                        this.productActivity.addItemToWishList(this.productActivity.sku, this.productActivity.callSaveItem.clone());
                    }
                });
            }
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            this.productActivity.pbCommon.setVisibility(View.GONE);
            // Sent for every 2xx reply, even one whose status is not "success".
            LocalBroadcastManager.getInstance(this.productActivity).sendBroadcast(new Intent("refresh"));
            if (response.body() != null && response.body().getResponseData() != null && response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                double specialPrice = 0.0d;
                if (this.productActivity.data != null) {
                    double price = 0.0d;
                    // A parse error keeps the values set before it. For example, price "abc"
                    // leaves price 0.0, and specialPrice is never parsed, so it stays 0.0. Price
                    // "500" with special price "x" gives 500.0 and 0.0.
                    try {
                        if ((this.productActivity.data.getPrice() == null) || (TextUtils.isEmpty(this.productActivity.data.getPrice()))) {
                            price = 0.0d;
                        } else {
                            price = Double.parseDouble(this.productActivity.data.getPrice());
                        }
                        if ((this.productActivity.data.getSpecialPrice() == null) || (TextUtils.isEmpty(this.productActivity.data.getSpecialPrice()))) {
                            specialPrice = 0.0d;
                        } else {
                            specialPrice = Double.parseDouble(this.productActivity.data.getSpecialPrice());
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    // The event is sent only when sku, name, brand and url are all non-null.
                    // Category and colour are passed as empty strings. The image is the first
                    // entry of the comma-separated additional images, so "a.jpg,b.jpg" gives
                    // "a.jpg".
                    if (((this.productActivity.data.getSku() != null) && (this.productActivity.data.getName() != null)) && (this.productActivity.data.getBrand() != null)) {
                        if (this.productActivity.data.getUrl() != null) {
                            AnalyticsTrackingUtils.addToWishList(this.productActivity.data.getSku(), this.productActivity.data.getName(), "", this.productActivity.data.getBrand(), price, specialPrice, "", this.productActivity.data.getAddtionalImages() != null ? this.productActivity.data.getAddtionalImages().split(",")[0] : null, 1, this.productActivity.data.getUrl());
                        }
                    }
                }
                Toast.makeText(this.productActivity, response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                Intent mIntent = new Intent();
                mIntent.putExtra("sku", this.addSku);
                mIntent.setAction("HeartFillAdded");
                LocalBroadcastManager.getInstance(this.productActivity).sendBroadcast(mIntent);
                LocalBroadcastManager.getInstance(this.productActivity).sendBroadcast(new Intent("refresh"));
                this.productActivity.pdpRequest();
            } else if (response.body() != null && response.body().getResponseData() != null) {
                Toast.makeText(this.productActivity, response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // A non-2xx HTTP status.
        this.productActivity.pbCommon.setVisibility(View.GONE);
        Toast.makeText(this.productActivity, R.string.not_able_to_fetch_data, Toast.LENGTH_LONG).show();
    }
}
