/*
 * Handles the reply to the request that marks an address as the default. When the body reports
 * success and the fragment has an activity, it shows a confirmation, empties the address adapter
 * and calls getAddressRequest to reload the list. A body that is not a success shows nothing. A
 * failed call shows a no-internet dialog that re-sends a clone of callSetAddressDefault on
 * dismissal, plus an unable-to-add-address toast. Both paths hide the progress bar while an
 * activity exists.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.add_address.AddAddressresponse;
import com.talnerio.all.fashionapp.utils.Helpers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SetDefaultAddressCallback implements Callback<AddAddressresponse> {
    final ShippingCheckoutFragment shippingFragment;

    SetDefaultAddressCallback(ShippingCheckoutFragment shippingCheckoutFragment) {
        this.shippingFragment = shippingCheckoutFragment;
    }

    @Override
    public void onFailure(Call<AddAddressresponse> call, Throwable t) {
        if (shippingFragment.getActivity() != null) {
            if (shippingFragment.isAdded()) {
                if (!shippingFragment.getActivity().isFinishing()) {
                    Dialog dialog = Helpers.showNoInternetDialog(shippingFragment.getActivity(), false);
                    if (dialog != null) {
                        // retry the request once the no-internet dialog is dismissed
                        dialog.setOnDismissListener(dialog1 -> {
                            if(shippingFragment.callSetAddressDefault!=null) {
                                // The stored call is cloned because a Retrofit Call can be
                                // executed only once; with no stored call, the dismissal does
                                // nothing.
                                shippingFragment.setAddressAsDefault(shippingFragment.callSetAddressDefault.clone());
                            }
                        });
                    }
                }
            }
            Toast.makeText(shippingFragment.getActivity(), R.string.unable_add_address, Toast.LENGTH_SHORT).show();
            shippingFragment.pbCommon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResponse(Call<AddAddressresponse> call, Response<AddAddressresponse> response) {
        if (response != null && response.body() != null) {
            if (response.body().isSuccess() && shippingFragment.getActivity() != null) {
                Toast.makeText(shippingFragment.getActivity(), R.string.default_address_updated, Toast.LENGTH_SHORT).show();
                // The adapter is emptied before the reload starts, so the list stays empty until
                // getAddressRequest fills it again.
                shippingFragment.mAdapterAddress.clear();
                shippingFragment.getAddressRequest();
            }
        } else {
            // A null body, as with a non-2xx reply, gets the generic fetch-error toast.
            if (shippingFragment.getActivity() != null)
                Toast.makeText(shippingFragment.getActivity(), shippingFragment.getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
        }
        if (shippingFragment.getActivity() != null) shippingFragment.pbCommon.setVisibility(View.GONE);
    }
}
