/*
 * Handles the reply to the device-history request sent by the shipping checkout fragment. Whatever
 * the reply, its only visible effect is that the fragment's progress bar is hidden; the body is
 * inspected but nothing else changes. On failure it hides the bar and, while the fragment is
 * attached and its activity is not finishing, shows a no-internet dialog. Dismissing that dialog
 * re-sends a clone of the stored callSendDeviceHistory call.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.view.View;

import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeviceHistoryCallback implements Callback<BaseResponse> {
    final ShippingCheckoutFragment shippingFragment;

    DeviceHistoryCallback(ShippingCheckoutFragment shippingCheckoutFragment) {
        this.shippingFragment = shippingCheckoutFragment;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (shippingFragment.getActivity() != null) {
            shippingFragment.pbCommon.setVisibility(View.GONE);
            if (shippingFragment.isAdded()) {
                if (!shippingFragment.getActivity().isFinishing()) {
                    Dialog dialog = Helpers.showNoInternetDialog(shippingFragment.getActivity(), false);
                    if (dialog != null) {
                        // retry the request once the no-internet dialog is dismissed
                        dialog.setOnDismissListener(dialog1 -> {
                            // If the fragment holds no stored call, dismissing the dialog does
                            // nothing. Otherwise a clone is sent, because a Retrofit Call runs
                            // only once.
                            if(shippingFragment.callSendDeviceHistory!=null) {
                                shippingFragment.sendDeviceHistoryStorageRequest(shippingFragment.callSendDeviceHistory.clone());
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // The progress bar is hidden whatever the reply is.
        if (shippingFragment.getActivity() != null) {
            shippingFragment.pbCommon.setVisibility(View.GONE);
        }
        if (response.body() != null && response.body().getResponseData() != null) {
            if (response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                if (shippingFragment.getActivity() != null) {
                    shippingFragment.pbCommon.setVisibility(View.GONE);
                }
            }
        }
    }
}
