/*
 * Handles the inventory-check reply for the shipping checkout fragment and decides whether
 * checkout can go on. Only a 2xx reply whose status equals success in any letter case can move it
 * forward. Then the fragment's checkIfAnySoldOut runs first, and only when that returns false and
 * isValidAddress holds is the host told through inventoryCheckSuccess. Every other outcome ends in
 * a toast that uses the server message when there is one. A failed call also shows a no-internet
 * dialog that re-sends a clone of callInventoryCheck when it is dismissed.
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

class InventoryCheckCallback implements Callback<BaseResponse> {
    final ShippingCheckoutFragment shippingFragment;

    InventoryCheckCallback(ShippingCheckoutFragment shippingCheckoutFragment) {
        this.shippingFragment = shippingCheckoutFragment;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (shippingFragment.getActivity() != null) {
            shippingFragment.pbCommon.setVisibility(View.GONE);
            // The toast is shown even when the dialog below is skipped because the fragment is
            // detached or its activity is finishing.
            Toast.makeText(shippingFragment.getContext(), R.string.unable_check_inventory, Toast.LENGTH_SHORT).show();
            if (shippingFragment.isAdded()) {
                if (shippingFragment.getActivity() != null) {
                    if (!shippingFragment.getActivity().isFinishing()) {
                        Dialog dialog = Helpers.showNoInternetDialog(shippingFragment.getActivity(), false);
                        if (dialog != null) {
                            // retry the request once the no-internet dialog is dismissed
                            dialog.setOnDismissListener(dialog1 -> {
                                if(shippingFragment.callInventoryCheck!=null) {
                                    // The stored call is cloned because a Retrofit Call can be
                                    // executed only once.
                                    shippingFragment.inventoryCheck(shippingFragment.callInventoryCheck.clone());
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (shippingFragment.getActivity() != null) {
            shippingFragment.pbCommon.setVisibility(View.GONE);
            // isSuccessful means an HTTP 2xx code; any other code falls through to the generic
            // fetch-error toast at the end.
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getResponseData() != null) {
                        if (!TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) && baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                            // A true result from checkIfAnySoldOut stops checkout even though the
                            // server reported success; the server's message is shown, or the
                            // generic inventory text if that message is empty.
                            if (shippingFragment.checkIfAnySoldOut()) {
                                if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage()))
                                    Toast.makeText(shippingFragment.getContext(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(shippingFragment.getContext(), R.string.unable_check_inventory, Toast.LENGTH_SHORT).show();
                            } else {
                                // If no host callbacks are set or the address is invalid, a
                                // passing check ends here silently.
                                if (shippingFragment.isValidAddress() && shippingFragment.shippingCheckOutCallbacks != null) {
                                    shippingFragment.shippingCheckOutCallbacks.inventoryCheckSuccess();
                                }
                            }
                        } else {
                            // Reached when the status is empty or is anything other than success.
                            if (!TextUtils.isEmpty(baseResponse.getResponseData().getMessage()))
                                Toast.makeText(shippingFragment.getContext(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(shippingFragment.getContext(), shippingFragment.getResources().getString(R.string.unable_check_inventory), Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        // A body without responseData is treated like a failed fetch.
                        Toast.makeText(shippingFragment.getContext(), shippingFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(shippingFragment.getContext(), shippingFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(shippingFragment.getContext(), shippingFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
