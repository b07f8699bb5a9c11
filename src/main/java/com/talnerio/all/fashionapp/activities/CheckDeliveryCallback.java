/*
 * Handles the reply to a pincode serviceability check for ProductDetailsMainActivity. It writes
 * the outcome to the activity's pincodeServiceable flag and its tvServiceability label. An
 * unsuccessful check shows red error text. A serviceable pincode shows the delivery date in the
 * primary colour and stores the typed pincode in shared preferences under "PIN_CODE". A network
 * failure offers the no-internet dialog, and dismissing it reruns the check with a clone of
 * callCheckDelivery.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callback for the pincode delivery check. pincodeServiceable ends true only when the status is
 * "success" and a non-empty delivery date is returned.
 */
class CheckDeliveryCallback implements Callback<BaseResponse> {
    /**
     * Activity whose flag, label, pincode field and preferences helper this callback writes.
     */
    final ProductDetailsMainActivity productActivity;

    CheckDeliveryCallback(ProductDetailsMainActivity activity) {
        this.productActivity = activity;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        // Cleared first, so a failed request never leaves an earlier true value in place.
        this.productActivity.pincodeServiceable = false;
        this.productActivity.pbCommon.setVisibility(View.GONE);
        // While the activity is finishing, the toast and dialog are skipped, but the flag and
        // progress bar are still reset.
        if (!this.productActivity.isFinishing()) {
            Toast.makeText(this.productActivity, R.string.pincode_fetch_failed, Toast.LENGTH_SHORT).show();
            Dialog dialog = Helpers.showNoInternetDialog(this.productActivity, false);
            if (dialog != null) {
                dialog.setOnDismissListener(dialog1 -> {
                    if (this.productActivity.callCheckDelivery != null) {
                        // Clones the stored call because a Retrofit call cannot be executed twice.
                        // This runs on every dismissal of the dialog.
                        this.productActivity.checkDelivery(this.productActivity.callCheckDelivery.clone());
                    }
                });
            }
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // Hidden for every response, including the early returns below.
        this.productActivity.pbCommon.setVisibility(View.GONE);
        if (response.isSuccessful()) {
            if (response.body() != null) {
                BaseResponse baseResponse = response.body();
                if (baseResponse.getResponseData() != null) {
                    // TextUtils.isEmpty also covers null, so a null status is treated like any
                    // status other than "success".
                    if ((TextUtils.isEmpty(baseResponse.getResponseData().getStatus())) || (!baseResponse.getResponseData().getStatus().equalsIgnoreCase("success"))) {
                        if (TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                            this.productActivity.pincodeServiceable = false;
                            this.productActivity.tvServiceability.setVisibility(View.VISIBLE);
                            this.productActivity.tvServiceability.setText(this.productActivity.getResources().getString(R.string.pincode_fetch_failed));
                            // The error and success colours come from the com.payu.payuui
                            // library's resources rather than the app's own R.
                            this.productActivity.tvServiceability.setTextColor(ContextCompat.getColor(this.productActivity, com.payu.payuui.R.color.cb_errorRed));
                        } else {
                            this.productActivity.pincodeServiceable = false;
                            this.productActivity.tvServiceability.setVisibility(View.VISIBLE);
                            // The server message is known to be non-empty here and is passed
                            // through Helpers.checkNotNull before display.
                            this.productActivity.tvServiceability.setText(Helpers.checkNotNull(baseResponse.getResponseData().getMessage()));
                            this.productActivity.tvServiceability.setTextColor(ContextCompat.getColor(this.productActivity, com.payu.payuui.R.color.cb_errorRed));
                        }
                    } else if (baseResponse.getResponseData().getData() == null) {
                        this.productActivity.pincodeServiceable = false;
                        this.productActivity.tvServiceability.setVisibility(View.VISIBLE);
                        this.productActivity.tvServiceability.setText(this.productActivity.getResources().getString(R.string.pincode_fetch_failed));
                        this.productActivity.tvServiceability.setTextColor(ContextCompat.getColor(this.productActivity, com.payu.payuui.R.color.cb_errorRed));
                    } else if (TextUtils.isEmpty(baseResponse.getResponseData().getData().getDelivery_date())) {
                        this.productActivity.pincodeServiceable = false;
                        this.productActivity.tvServiceability.setVisibility(View.VISIBLE);
                        this.productActivity.tvServiceability.setText(this.productActivity.getResources().getString(R.string.pincode_fetch_failed));
                        this.productActivity.tvServiceability.setTextColor(ContextCompat.getColor(this.productActivity, com.payu.payuui.R.color.cb_errorRed));
                    } else {
                        this.productActivity.pincodeServiceable = true;
                        this.productActivity.tvServiceability.setVisibility(View.VISIBLE);
                        this.productActivity.tvServiceability.setText(baseResponse.getResponseData().getData().getDelivery_date());
                        this.productActivity.tvServiceability.setTextColor(ContextCompat.getColor(this.productActivity, com.payu.payuui.R.color.colorPrimary));
                        // Reads etEnterYourPin as it is when the reply arrives, so a pincode is
                        // stored only after a confirmed serviceable result.
                        this.productActivity.msharedPreferencesHelper.putString("PIN_CODE", this.productActivity.etEnterYourPin.getText().toString());
                    }
                    return;
                }
                // Here and on the two paths below, pincodeServiceable and tvServiceability keep
                // their earlier state; only a toast is shown.
                Toast.makeText(this.productActivity, this.productActivity.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(this.productActivity, this.productActivity.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this.productActivity, this.productActivity.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
    }
}
