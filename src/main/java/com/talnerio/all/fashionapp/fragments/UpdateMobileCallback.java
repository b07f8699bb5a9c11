/*
 * Handles the reply to the mobile-number update sent from the shipping checkout fragment and, on
 * success, continues into the address step. A 2xx reply whose status is success stores the typed
 * number under PH_NUMBER and then calls addAddressRequest. Other statuses show the server message
 * or a generic update-failed text, and a missing body or a non-2xx reply shows a fetch error. A
 * failed call shows a toast, hides the progress bar and, while the fragment is attached, shows a
 * no-internet dialog that re-sends a clone of callUpdateMobile on dismissal.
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

class UpdateMobileCallback implements Callback<BaseResponse> {
    final ShippingCheckoutFragment shippingFragment;

    UpdateMobileCallback(ShippingCheckoutFragment shippingCheckoutFragment) {
        this.shippingFragment = shippingCheckoutFragment;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (shippingFragment.getActivity() != null) {
            Toast.makeText(shippingFragment.getActivity(), R.string.unable_mobile_number, Toast.LENGTH_SHORT).show();
            shippingFragment.pbCommon.setVisibility(View.GONE);
            if (shippingFragment.isAdded()) {
                if (!shippingFragment.getActivity().isFinishing()) {
                    Dialog dialog = Helpers.showNoInternetDialog(shippingFragment.getActivity(), false);
                    if (dialog != null) {
                        // retry the request once the no-internet dialog is dismissed
                        dialog.setOnDismissListener(dialog1 -> {
                            if(shippingFragment.callUpdateMobile!=null) {
                                // The stored call is cloned because a Retrofit Call can be
                                // executed only once.
                                shippingFragment.updateMobileNumberRequest(shippingFragment.callUpdateMobile.clone());
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (shippingFragment.getActivity() != null) {
            // Hidden first, so the bar goes away for every reply that arrives while the fragment
            // has an activity.
            shippingFragment.pbCommon.setVisibility(View.GONE);
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getResponseData() != null) {
                        if (!TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                            // The number is saved only after the server confirms the update, and
                            // the address request starts only after that, so the address step
                            // never follows a rejected number.
                            shippingFragment.sharedPreferencesHelper.putString("PH_NUMBER", shippingFragment.etMobileNumber.getText().toString());
                            shippingFragment.addAddressRequest();
                        } else {
                            // An empty or missing server message falls back to the generic
                            // update-failed text.
                            if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage()))
                                Toast.makeText(shippingFragment.getContext(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(shippingFragment.getContext(), shippingFragment.getResources().getString(R.string.mobile_number_update_failed), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // A body without responseData is treated like a failed fetch.
                        Toast.makeText(shippingFragment.getContext(), shippingFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(shippingFragment.getContext(), shippingFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Non-2xx replies end here, and the address step is not started.
                Toast.makeText(shippingFragment.getContext(), shippingFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
