/*
 * Handles the reply to removing a product from the wishlist for ProductDetailsMainActivity. Any
 * reply with a body hides the progress bar and broadcasts "refresh". A "success" status also
 * toasts the server message and reloads the product page through pdpRequest. It then broadcasts
 * "HeartFillRemoved" with the removed sku and a second "refresh". A network failure offers the
 * no-internet dialog, and dismissing it retries with the same sku and a clone of callRemoveItem.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RemoveWishListCallback implements Callback<BaseResponse> {
    /**
     * Sent with the broadcast and reused by the retry, so a retry targets the same item even if
     * the activity's sku field has since changed.
     */
    final String removedSku;
    final ProductDetailsMainActivity productActivity;

    RemoveWishListCallback(ProductDetailsMainActivity productDetailsMainActivity, String sku) {
        this.productActivity = productDetailsMainActivity;
        this.removedSku = sku;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (this.productActivity.getApplicationContext() != null) {
            Toast.makeText(this.productActivity, R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
            this.productActivity.pbCommon.setVisibility(View.GONE);
            if (!this.productActivity.isFinishing()) {
                Dialog dialog = Helpers.showNoInternetDialog(this.productActivity, false);
                if (dialog != null) {
                    dialog.setOnDismissListener(dialog1 -> {
                        if (this.productActivity.callRemoveItem != null) {
                            // Clones the stored call because a Retrofit call cannot be executed
                            // twice. This runs on every dismissal of the dialog.
                            this.productActivity.removeItemFromWishList(removedSku, this.productActivity.callRemoveItem.clone());
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The branch depends on whether a body is present, not on isSuccessful(). Retrofit gives a
        // null body for non-2xx statuses, so those take the else branch.
        if (response.body() != null) {
            this.productActivity.pbCommon.setVisibility(View.GONE);
            LocalBroadcastManager.getInstance(this.productActivity).sendBroadcast(new Intent("refresh"));
            if ((response.body().getResponseData().getStatus() != null) && (response.body().getResponseData().getStatus().equalsIgnoreCase("success"))) {
                if (this.productActivity.getApplicationContext() != null) {
                    Toast.makeText(this.productActivity, response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                    this.productActivity.pdpRequest();
                    Intent mIntent = new Intent();
                    mIntent.putExtra("sku", removedSku);
                    mIntent.setAction("HeartFillRemoved");
                    LocalBroadcastManager.getInstance(this.productActivity).sendBroadcast(mIntent);
                    LocalBroadcastManager.getInstance(this.productActivity).sendBroadcast(new Intent("refresh"));
                }
            } else if (this.productActivity.getApplicationContext() != null && response.body().getResponseData().getMessages() != null) {
                Toast.makeText(this.productActivity, response.body().getResponseData().getMessages().toLowerCase(), Toast.LENGTH_SHORT).show();
            }
        } else if (this.productActivity.getApplicationContext() != null) {
            Toast.makeText(this.productActivity, R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
        }
        // Runs after both branches, so the progress bar is also hidden when the body is null.
        if (this.productActivity.getApplicationContext() != null) {
            this.productActivity.pbCommon.setVisibility(View.GONE);
        }
    }
}
