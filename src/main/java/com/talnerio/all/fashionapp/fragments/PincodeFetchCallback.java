/*
 * Handles the reply to the address request made from the shipping checkout fragment; the failure
 * retry re-sends a clone of callAddAddress through addAddress. On a success status it saves the
 * typed email to shared preferences and fills in the first and last names only when none are
 * stored yet. It then shows the email line, sends device history when an email is stored, toasts
 * the server message and reloads the address list. A non-success status shows the server message
 * in lower case, and onResponse hides the progress bar on its last line.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PincodeFetchCallback implements Callback<BaseResponse> {
    final ShippingCheckoutFragment shippingFragment;

    PincodeFetchCallback(ShippingCheckoutFragment shippingCheckoutFragment) {
        this.shippingFragment = shippingCheckoutFragment;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (shippingFragment.getActivity() != null) {
            if (shippingFragment.isAdded()) {
                if (!shippingFragment.getActivity().isFinishing()) {
                    Dialog dialog = Helpers.showNoInternetDialog(shippingFragment.getActivity(), false);
                    if (dialog != null) {
                        // retry the request once the no-internet dialog is dismissed
                        dialog.setOnDismissListener(dialog1 -> {
                            if(shippingFragment.callAddAddress!=null) {
                                shippingFragment.addAddress(shippingFragment.callAddAddress.clone());
                            }
                        });
                    }
                }
            }
            // This toast and the hidden progress bar follow whether or not the retry dialog could
            // be shown.
            Toast.makeText(shippingFragment.getActivity(), "Pincode fetch failed", Toast.LENGTH_SHORT).show();
            shippingFragment.pbCommon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response != null && response.body() != null) {

            if (response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                BaseResponse responseBody = response.body();
                if(responseBody !=null) {
                    responseBody.getResponseData();
                }
                // The email is overwritten on every success, while the names below are written
                // only when nothing is stored yet, so an earlier stored name wins over the field.
                shippingFragment.sharedPreferencesHelper.putString("EMAIL_KEY", shippingFragment.etEmailUser.getText().toString());

                if(TextUtils.isEmpty(shippingFragment.sharedPreferencesHelper.getString("FOR_NAME")) && !TextUtils.isEmpty(shippingFragment.etFirstName.getText().toString())){
                    shippingFragment.sharedPreferencesHelper.putString("FOR_NAME", shippingFragment.etFirstName.getText().toString());
                }
                if(TextUtils.isEmpty(shippingFragment.sharedPreferencesHelper.getString("LAST_NAME")) && !TextUtils.isEmpty(shippingFragment.etLastName.getText().toString())){
                    shippingFragment.sharedPreferencesHelper.putString("LAST_NAME", shippingFragment.etLastName.getText().toString());
                }



                // The key was just written from the email field, so the email line is updated
                // unless that field was empty.
                if (!shippingFragment.sharedPreferencesHelper.getString("EMAIL_KEY").equalsIgnoreCase("")) {
                    shippingFragment.tvEmailContent.setText("email id: " + shippingFragment.sharedPreferencesHelper.getString("EMAIL_KEY"));
                }

                // Runs after the preference write, so whether device history is sent depends on
                // the email field's text from this submission.
                if (!TextUtils.isEmpty(shippingFragment.sharedPreferencesHelper.getString("EMAIL_KEY")) && shippingFragment.getActivity() != null) {
                    shippingFragment.sendDeviceHistoryStorage();
                }
                if (shippingFragment.getActivity() != null) {
                    Toast.makeText(shippingFragment.getActivity(), response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                    // Reloads the address list so the newly added address can appear.
                    shippingFragment.getAddressRequest();
                }

            }
            else {
                // The server message is shown in lower case; nothing is shown when the message is
                // null.
                if(shippingFragment.getActivity()!=null && response.body().getResponseData().getMessage()!=null) {
                    Toast.makeText(shippingFragment.getActivity(), response.body().getResponseData().getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                }
            }



        } else {
            if (shippingFragment.getActivity() != null)
                Toast.makeText(shippingFragment.getActivity(), shippingFragment.getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
        }
        // Hides the progress bar on the success path, the failure-status path and the null-body
        // path alike.
        if (shippingFragment.getActivity() != null) shippingFragment.pbCommon.setVisibility(View.GONE);
    }
}
