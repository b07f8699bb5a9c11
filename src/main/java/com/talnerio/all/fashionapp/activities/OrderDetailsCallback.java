/*
 * Receives the result of the order-detail request for ActivityThankYou and acts on it. A body with
 * status "success" and non-null data is stored in the activity's mOrderItems, and paymentHandling
 * is called. Other statuses produce a toast with the server message, or the default fetch error.
 * Network errors and empty bodies go through onFailure, which closes the progress dialog and shows
 * a retry dialog that calls fetchOrderDetailsRequest again when dismissed. Calls cancelled by
 * onDestroy are ignored.
 */
package com.talnerio.all.fashionapp.activities;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.orders.OrderItems;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class OrderDetailsCallback implements Callback<OrderItems> {

    /**
     * Holds the activity strongly while the request is pending; onDestroy cancels the call so that
     * the callback does no UI work afterwards.
     */
    final ActivityThankYou activity;

    OrderDetailsCallback(ActivityThankYou activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<OrderItems> call, Throwable t) {
        // A cancelled call comes from onDestroy, so all UI work is skipped, including dismissing
        // the progress dialog.
        if (call.isCanceled()) return;
        if (activity.progressBar != null && activity.progressBar.isShowing())
            activity.progressBar.dismiss();
        Toast.makeText(activity, R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
        activity.noInternetDialog = Helpers.showNoInternetDialog(activity, true);
        if (activity.noInternetDialog != null)
            activity.noInternetDialog.setOnDismissListener((DialogInterface dialog)
                    -> activity.fetchOrderDetailsRequest());
    }

    @Override
    public void onResponse(Call<OrderItems> call, Response<OrderItems> response) {
        // Retrofit gives a null body for non-2xx responses and for empty ones. Those cases are
        // sent to onFailure below, which also dismisses the progress dialog.
        if (response.body() != null) {
            // The progress dialog is dismissed here when a body arrived.
            if (activity.progressBar != null && activity.progressBar.isShowing())
                activity.progressBar.dismiss();
            if (response.isSuccessful()) {
                // Only a status equal to "success", ignoring case, counts as success; any other
                // status shows the server message if there is one. No retry dialog is offered in
                // that case.
                if (response.body().getResponseData() != null
                        && response.body().getResponseData().getStatus() != null
                        && response.body().getResponseData().getStatus().
                        equalsIgnoreCase("success")) {
                    activity.mOrderItems = response.body();
                    // With null data, only a toast is shown and paymentHandling is skipped, so the
                    // screen keeps its layout state.
                    if (activity.mOrderItems.getResponseData().getData() != null)
                        activity.paymentHandling();
                    else {
                        if (response.body() != null
                                && response.body().getResponseData() != null
                                && response.body().getResponseData().getMessage() != null)
                            Toast.makeText(activity, response.body().getResponseData().
                                    getMessage(), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(activity, R.string.not_able_to_fetch_data,
                                    Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (response.body() != null
                            && response.body().getResponseData() != null
                            && response.body().getResponseData().getMessage() != null)
                        Toast.makeText(activity, response.body().getResponseData().
                                getMessage(), Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(activity, R.string.not_able_to_fetch_data,
                                Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // The HTTP code is only carried in the exception, because onFailure looks at the call
            // alone; the user gets the same toast and retry dialog as for a network error.
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
        }
    }
}
