/*
 * Handles the payment configuration reply for a CCFragment. A network failure shows a toast and,
 * while the fragment is added and its activity is not finishing, a no-internet dialog whose
 * dismissal replays the fragment's callPaymentConfig through paymentConfig. A reply whose status
 * is "success" and which carries a payment config drives four setup calls on the fragment in a
 * fixed order. Any other outcome ends in a toast with the server message when there is one, or
 * with the generic fetch-error string. Nothing at all happens while the fragment has no activity.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CCPaymentConfigCallback implements Callback<BaseResponse> {
    final CCFragment ccFragment;

    CCPaymentConfigCallback(CCFragment ccFragment) {
        this.ccFragment = ccFragment;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        if (this.ccFragment.getActivity() != null) {
            Toast.makeText(this.ccFragment.getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
            if (this.ccFragment.isAdded() && !this.ccFragment.getActivity().isFinishing()) {
                Dialog dialog = Helpers.showNoInternetDialog(this.ccFragment.getActivity(), false);
                if (dialog != null) {
                    dialog.setOnDismissListener(this::onNoInternetDialogDismissed);
                }
            }
        }
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        // When the fragment is detached the reply is dropped, with no toast and no setup.
        if (this.ccFragment.getActivity() != null) {
            if (response.isSuccessful()) {
                if (response.body() != null) {
                    BaseResponse baseResponse = response.body();
                    if (baseResponse.getResponseData() != null) {
                        // TextUtils.isEmpty treats both a null and an empty status as failure, and
                        // any status other than "success" (case ignored) fails too.
                        if (TextUtils.isEmpty(baseResponse.getResponseData().getStatus()) || !baseResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                            // The server's own message is preferred; the generic string is used
                            // only when it is null or empty.
                            if (baseResponse.getResponseData().getMessage() == null || TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                                Toast.makeText(this.ccFragment.getActivity(), this.ccFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this.ccFragment.getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (baseResponse.getResponseData().getData() != null && baseResponse.getResponseData().getData().getPaymentConfig() != null) {
                            // Each setup gets the same whole BaseResponse and reads its own part
                            // of it, in the order net banking, wallet, UPI, future pay.
                            this.ccFragment.netBankingListSetup(baseResponse);
                            this.ccFragment.walletSetup(baseResponse);
                            this.ccFragment.upiSetup(baseResponse);
                            this.ccFragment.futurePaySetup(baseResponse);
                        } else if (baseResponse.getResponseData().getMessage() == null || TextUtils.isEmpty(baseResponse.getResponseData().getMessage())) {
                            Toast.makeText(this.ccFragment.getActivity(), this.ccFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this.ccFragment.getActivity(), baseResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this.ccFragment.getActivity(), this.ccFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                    // Returning here keeps the null-body toast below from also firing.
                    return;
                }
                Toast.makeText(this.ccFragment.getActivity(), this.ccFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                return;
            }
            // Reached for non-2xx replies.
            Toast.makeText(this.ccFragment.getActivity(), this.ccFragment.getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
        }
    }

    // Retries the payment config request once the no-internet dialog is dismissed.
    private void onNoInternetDialogDismissed(DialogInterface dialog) {
        if (this.ccFragment.callPaymentConfig != null) {
            // A Retrofit Call can run only once, so clone() gives a fresh call for the same
            // request; if callPaymentConfig was never set, dismissing the dialog does nothing.
            this.ccFragment.paymentConfig(this.ccFragment.callPaymentConfig.clone());
        }
    }
}
