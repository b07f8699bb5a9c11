/*
 * Handles the result of a cart fetch for a CCFragment and writes the outcome straight into that
 * fragment. A network failure shows a toast and, while the fragment is added and its activity is
 * not finishing, a no-internet dialog whose dismissal calls callCartApi again. A successful HTTP
 * reply with a body resets cartItemsList, then stops with the server message unless the status is
 * "success". Otherwise it hands the cart items and charges to prepareCart and ends with showItems.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CCCartFetchCallback implements Callback<CartResponse> {
    /**
     * Every outcome is reported through this fragment; its getActivity() returns null once it is
     * detached, so each UI step checks for that first.
     */
    final CCFragment ccFragment;

    CCCartFetchCallback(CCFragment ccFragment) {
        this.ccFragment = ccFragment;
    }

    @Override
    public void onFailure(Call<CartResponse> call, Throwable t) {
        if (this.ccFragment.getActivity() != null) {
            Toast.makeText(this.ccFragment.getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
            // Without an added fragment and a live activity only the toast appears, and no retry
            // is scheduled.
            if (this.ccFragment.isAdded() && !this.ccFragment.getActivity().isFinishing()) {
                Dialog dialog = Helpers.showNoInternetDialog(this.ccFragment.getActivity(), false);
                // Helpers.showNoInternetDialog may return null, and then no retry listener is
                // attached.
                if (dialog != null) {
                    dialog.setOnDismissListener(this::onNoInternetDialogDismissed);
                }
            }
        }
    }

    @Override
    public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
        // A non-2xx reply only toasts, leaving cartItemsList and the shown items as they were.
        if (!response.isSuccessful()) {
            if (this.ccFragment.getActivity() != null) {
                Toast.makeText(this.ccFragment.getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_LONG).show();
            }
        } else if (response == null || response.body() == null) {
            if (this.ccFragment.getActivity() != null) {
                Toast.makeText(this.ccFragment.getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_LONG).show();
            }
        } else {
            // The list is replaced before the status check, so a non-success reply also leaves it
            // empty, though showItems is skipped by the return below.
            this.ccFragment.cartItemsList = new ArrayList<>();
            // The status is matched ignoring case, so "SUCCESS" passes; a missing responseData or
            // status counts as failure.
            if (response.body().getResponseData() == null || response.body().getResponseData().getStatus() == null || !response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                // A failed status with no message exits silently.
                if (this.ccFragment.getActivity() != null && response.body().getResponseData() != null && response.body().getResponseData().getMessage() != null) {
                    Toast.makeText(this.ccFragment.getActivity(), response.body().getResponseData().getMessage(), Toast.LENGTH_LONG).show();
                }
                return;
            }
            Log.v("fetch_cart_response", new Gson().toJson(response.body()));
            if (this.ccFragment.getActivity() != null) {
                CartResponse cartResponse = response.body();
                if (cartResponse != null) {
                    // prepareCart runs only for a non-empty item list with non-null charges; an
                    // empty cart keeps the new empty list, so showItems then has nothing to show.
                    if (cartResponse.getResponseData() != null && cartResponse.getResponseData().getData() != null && cartResponse.getResponseData().getData().getCartItems() != null && !cartResponse.getResponseData().getData().getCartItems().isEmpty() && cartResponse.getResponseData().getData().getCartChanrges() != null) {
                        this.ccFragment.prepareCart(cartResponse.getResponseData().getData().getCartItems(), cartResponse.getResponseData().getData().getCartChanrges());
                    }
                } else {
                    this.ccFragment.cartItemsList.clear();
                }
            }
            // Runs after prepareCart, or directly when the activity is gone or the cart is empty.
            this.ccFragment.showItems();
        }
    }

    // Retries fetching the cart once the no-internet dialog is dismissed.
    private void onNoInternetDialogDismissed(DialogInterface dialog) {
        this.ccFragment.callCartApi();
    }
}
