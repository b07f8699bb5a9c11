/*
 * Handles the reply to a notify request sent from ProductDetailsMainActivity and reports the
 * outcome only through toasts. A network failure shows the no-internet dialog when the activity is
 * not finishing. Dismissing that dialog resends a clone of mNotifyResponseCall through
 * notifyOnServer.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.notify.NotifyResponse;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback bound to one activity; all the state it touches lives in that activity.
 */
class NotifyCallback implements Callback<NotifyResponse> {
    final ProductDetailsMainActivity productActivity;

    NotifyCallback(ProductDetailsMainActivity activity) {
        this.productActivity = activity;
    }


    @Override
    public void onFailure(Call<NotifyResponse> call, Throwable t) {
        // The whole failure path is skipped when getApplicationContext returns null.
        if (this.productActivity.getApplicationContext() != null) {
            Toast.makeText(this.productActivity, R.string.not_able_to_notify, Toast.LENGTH_SHORT).show();
            this.productActivity.pbCommon.setVisibility(View.GONE);
            // The toast and progress-bar reset above happen even while the activity is finishing;
            // only the dialog is skipped.
            if (!this.productActivity.isFinishing()) {
                Dialog dialog = Helpers.showNoInternetDialog(this.productActivity, false);
                if (dialog != null) {
                    dialog.setOnDismissListener(dialog1 -> {
                        if (this.productActivity.mNotifyResponseCall != null) {
                            this.productActivity.notifyOnServer(this.productActivity.mNotifyResponseCall.clone());
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onResponse(Call<NotifyResponse> call, Response<NotifyResponse> response) {
        // The progress bar is hidden on a 2xx response and on an HTTP error response.
        if (response.isSuccessful()) {
            this.productActivity.pbCommon.setVisibility(View.GONE);
            // A success message is shown lower-cased, so "We Will Notify You" becomes "we will
            // notify you". A null success message falls back to not_able_to_notify.
            if ((response.body().getResponseData().getStatus() != null) && (response.body().getResponseData().getStatus().equalsIgnoreCase("success"))) {
                if (response.body().getResponseData().getMessage() != null) {
                    Toast.makeText(this.productActivity, response.body().getResponseData().getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this.productActivity, R.string.not_able_to_notify, Toast.LENGTH_SHORT).show();
                }
            } else if (!TextUtils.isEmpty(response.body().getResponseData().getMessage())) {
                Toast.makeText(this.productActivity, response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.productActivity, R.string.not_able_to_notify, Toast.LENGTH_SHORT).show();
            }
        } else {
            this.productActivity.pbCommon.setVisibility(View.GONE);
            // A non-2xx status uses the not_able_to_notify text rather than the generic fetch
            // error.
            Toast.makeText(this.productActivity, R.string.not_able_to_notify, Toast.LENGTH_SHORT).show();
        }
    }
}
