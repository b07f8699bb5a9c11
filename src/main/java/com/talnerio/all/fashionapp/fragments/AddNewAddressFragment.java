/*
 * Lists the customer's saved addresses and serves the adapter's callbacks to add, edit, delete or
 * set a default address. onResume calls getAddressRequest, which builds the list call from the
 * stored customer ID. getAddressList reverses the result, moves the default-shipping entry to the
 * front, inserts an item-type-1 row and hands the list to the adapter. Delete and set-default
 * share the lazily built RestService and NetworkRequestManager, and on success they clear the
 * adapter and fetch again. Add and edit replace this fragment with AddressFragment, giving it
 * getAddressRequest as its refresh hook. Live calls are kept in fields so onDestroy can cancel
 * them.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterAddNewAddress;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.AddressRequest;
import com.talnerio.all.fashionapp.rest.request.DeleteAddressRequest;
import com.talnerio.all.fashionapp.rest.response.get_address.AddressCollection;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddNewAddressFragment extends BaseFragment implements AdapterAddNewAddress.AddNewAddressCallbacks {

    public static AddNewAddressFragment newInstance() {
        return new AddNewAddressFragment();
    }
    /**
     * The bound views are package-private because ButterKnife assigns them from
     * AddNewAddressFragment_ViewBinding, a separate class in the same package. They stay null
     * until onCreateView binds them.
     */
    @BindView(R.id.rv_add_new_address)
    RecyclerView rvAddNewAddress;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    /**
     * Created in onCreateView and fed the fetched list through addData. It is emptied through
     * clear before each refetch that follows a delete or a default change.
     */
    AdapterAddNewAddress adapterAddNewAddress;

    /**
     * Built lazily by whichever request method runs first, then reused by the list, delete and
     * set-default requests.
     */
    private RestService restService;
    private NetworkRequestManager networkRequestManager;

    /**
     * Holds the set-default call. addAddress replaces it with the clone it enqueues, and the retry
     * dialog resends a clone of it.
     */
    Call<BaseResponse> callAddAddress;
    /**
     * Reset to false at the start of every getAddressList and set when an entry has
     * isDefaultShipping "1". It decides whether the item-type-1 row goes at index 1 or index 0.
     */
    boolean hasDefaultShippingAddress;
    private Call<BaseResponse> callDeleteAddress;
    /**
     * Replaced with an empty list before each fetch. On success it becomes the response's own
     * list, which is then reversed and reordered in place.
     */
    List<AddressCollection> addressCollections;
    /**
     * True when the last fetched list held no addresses. It is handed to AddressFragment as
     * NO_ADDRESS when adding.
     */
    boolean noAddress;
    private Dialog noInternetDialog;
    //DATA
    private SharedPreferencesHelper sharedPreferencesHelper;
    private AlertDialog alertDialog;
    /**
     * Holds the current list call. getAddressList stores the clone it enqueues here, so onDestroy
     * cancels the live request and the failure retry can clone it again.
     */
    Call<BaseResponse> callAddressList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_new_address, container, false);
        ButterKnife.bind(this, view);
        // The "LOGIN_PREF" preferences supply customerID and PH_NUMBER for every request this
        // fragment sends.
        sharedPreferencesHelper=SharedPreferencesHelper.getInstance(getActivity(),"LOGIN_PREF");

        rvAddNewAddress.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterAddNewAddress = new AdapterAddNewAddress(getActivity());
        rvAddNewAddress.setAdapter(adapterAddNewAddress);
        rvAddNewAddress.addItemDecoration(new ShopByCategoryDecorator(getResources().getInteger(R.integer.size_zero),
                getResources().getInteger(R.integer.size_zero), getResources().
                getDimensionPixelSize(R.dimen.size_10), getResources().
                getDimensionPixelSize(R.dimen.size_10)));
        // Registers this fragment as the adapter's AddNewAddressCallbacks, the interface whose
        // overrides below the adapter can call.
        adapterAddNewAddress.setCallbacks(this);
        return view;
    }

    /**
     * Opens AddressFragment to add an address, with EditAddress false and NO_ADDRESS telling it
     * whether the list held any real address. The transaction goes on the back stack so Back
     * returns here. commitAllowingStateLoss lets it commit even after the activity has saved its
     * state.
     */
    @Override
    public void replaceFragment() {
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().
                    getSupportFragmentManager().beginTransaction();
            AddressFragment addressFragment = AddressFragment.newInstance();
            // Gives AddressFragment a method reference back to getAddressRequest so it can make
            // this list reload.
            addressFragment.setShouldRefresh(AddNewAddressFragment.this::getAddressRequest);
            Bundle bundle = new Bundle();
            bundle.putBoolean("NO_ADDRESS", noAddress);
            bundle.putBoolean("EditAddress", false);
            addressFragment.setArguments(bundle);
            transaction.replace(R.id.container_address_fragment,
                    addressFragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Only asks for confirmation; the delete request is sent from the dialog's positive button.
     */
    @Override
    public void deleteAddress(String addressId) {
        showAlertDialog(addressId);
    }

    /**
     * Opens AddressFragment to edit. The chosen address is serialised with Gson into the
     * "AddressObject" string and EditAddress is true; the back stack and commit work as in the add
     * case.
     */
    @Override
    public void replaceFragment(AddressCollection addressCollection) {
        if (getActivity() != null) {
            FragmentTransaction transaction = getActivity().
                    getSupportFragmentManager().beginTransaction();
            AddressFragment addressFragment = AddressFragment.newInstance();
            addressFragment.setShouldRefresh(AddNewAddressFragment.this::getAddressRequest);
            Bundle bundle = new Bundle();
            bundle.putString("AddressObject", new Gson().toJson(addressCollection));
            bundle.putBoolean("EditAddress", true);
            addressFragment.setArguments(bundle);
            transaction.replace(R.id.container_address_fragment,
                    addressFragment);
            transaction.addToBackStack(null);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * Enqueues the list call and rebuilds the adapter's data from the reply. The flag and list are
     * reset first, so a failed or empty reply keeps no default from an earlier fetch. A null call
     * is ignored.
     */
    final void getAddressList(Call<BaseResponse> addressRequest) {
        hasDefaultShippingAddress = false;
        addressCollections = new ArrayList<>();
        if (addressRequest != null) {
            // A Retrofit Call can run only once, so a clone is enqueued. This lets the same call
            // be passed in again for a retry, and the clone is stored for onDestroy to cancel.
            callAddressList = addressRequest.clone();
            callAddressList.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {
                    // Any reply, including a non-success status or a missing body, still falls
                    // through to the noAddress and row-insertion steps below, using the empty list
                    // set above when nothing was parsed.
                    if (response.body() != null) {
                        if (response.body().getResponseData().getStatus() != null &&
                                response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            // The reply can arrive after the fragment has left its activity, so
                            // every UI step checks getActivity first.
                            if (getActivity() != null) {
                                addressCollections = new ArrayList<>();
                                BaseResponse addressResponse = response.body();
                                if (addressResponse != null) {
                                    if (addressResponse.getResponseData().getData() != null) {
                                        if (addressResponse.getResponseData().getData().getAddresses() != null) {
                                            addressCollections = addressResponse.
                                                    getResponseData().getData().getAddresses();
                                            // Reversed in place, so server order [A, B, C] becomes
                                            // [C, B, A].
                                            Collections.reverse(addressCollections);
                                            // Moves the first default-shipping entry to index 0;
                                            // for example, [C, B, A] with B as default becomes [B,
                                            // C, A]. The break is required because changing the
                                            // list inside a for-each would make the next iteration
                                            // throw ConcurrentModificationException.
                                            for (AddressCollection addressCollection : addressCollections) {
                                                if (addressCollection.getIsDefaultShipping() != null &&
                                                        addressCollection.getIsDefaultShipping().equals("1")) {
                                                    hasDefaultShippingAddress = true;
                                                    addressCollections.remove(addressCollections.indexOf(addressCollection));
                                                    addressCollections.add(0, addressCollection);
                                                    break;
                                                }
                                            }
                                        }
                                    } else if (getContext() != null) {
                                        Toast.makeText(getContext(), response.body().
                                                getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        } else if (getActivity() != null && response.body().
                                getResponseData().getMessage() != null) {
                            Toast.makeText(getContext(), response.body().
                                    getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (getActivity() != null) {
                        Toast.makeText(getContext(),
                                R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                    }
                    // noAddress is set from the list before the add-address row is inserted, so it
                    // counts real addresses only.
                    if (getActivity() != null) {
                        if (addressCollections.isEmpty()) {
                            noAddress = true;
                        } else {
                            noAddress = false;
                        }
                    }


                    if (getActivity() != null) {
                        // With a default present, the item-type-1 row goes right after it and the
                        // default is marked selected; for example, [B, C, A] becomes [B, row, C,
                        // A] with B selected.
                        if (hasDefaultShippingAddress) {
                            try {
                                AddressCollection addressCollection = new AddressCollection();
                                addressCollection.setItemType(1);
                                addressCollections.add(1, addressCollection);
                                addressCollections.get(0).setSelected(true);
                            } catch (RuntimeException e) {

                            }
                        } else {
                            // With no default, the row goes first and the first real address is
                            // selected. For an empty list, add gives [row] and get(1) throws
                            // IndexOutOfBoundsException, which the catch absorbs, leaving just the
                            // row.
                            try {
                                AddressCollection addressCollection = new AddressCollection();
                                addressCollection.setItemType(1);
                                addressCollections.add(0, addressCollection);
                                addressCollections.get(1).setSelected(true);
                            } catch (Exception ex) {
                            }
                        }
                    }
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        adapterAddNewAddress.addData(addressCollections);
                    }
                }

                // On a network or conversion failure, hides the spinner and shows an error. If the
                // activity is still live, it also offers a dialog whose dismissal retries the
                // fetch.
                @Override
                public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getContext(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        // Skips the dialog when the fragment is not added or the activity is
                        // finishing, since a dialog cannot be shown for a finishing activity.
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (noInternetDialog != null) {
                                noInternetDialog.setOnDismissListener((d) -> {
                                    // Retries with a clone of the stored call. getAddressList
                                    // clones it again before enqueueing, so no executed call is
                                    // reused.
                                    if (callAddressList != null) {
                                        getAddressList(callAddressList.clone());
                                    }

                                });
                            }
                        }

                    }
                }
            });
        }
    }


    /**
     * Method to get list of addresses from server
     */
    final void getAddressRequest() {
        pbCommon.setVisibility(View.VISIBLE);
        if (getActivity() != null) {

            // When offline, no request is sent and the no-internet dialog's dismiss listener does
            // nothing, so the list reloads only on a later onResume or refresh call.
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManager == null) {
                    networkRequestManager = restService.getService(getActivity());
                }
                // The list call is keyed by the customerID preference. getAddressList then
                // overwrites this field with the clone it enqueues.
                callAddressList = networkRequestManager.getAddress(sharedPreferencesHelper.getString("customerID"));
                getAddressList(callAddressList);
            } else {
                pbCommon.setVisibility(View.GONE);
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.show();
                    noInternetDialog.setOnDismissListener(dialog -> {
                    });
                }
            }
        }
    }

    /**
     * Runs on every resume, including the return from AddressFragment through Back, so the list is
     * fetched again after an add or edit.
     */
    @Override
    public void onResume() {
        super.onResume();
        getAddressRequest();
    }


    /**
     * Builds the delete body from the customerID preference and the address ID, then follows the
     * same online and offline path as getAddressRequest. It is reached only from the confirmation
     * dialog's positive button.
     */
    private void deleteAddressRequest(String addressId) {
        DeleteAddressRequest requestBody = new DeleteAddressRequest();
        requestBody.setCid(sharedPreferencesHelper.getString("customerID"));
        requestBody.setAddressId(addressId);
        pbCommon.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManager == null) {
                    networkRequestManager = restService.getService(getActivity());
                }
                callDeleteAddress = networkRequestManager.deleteAddress(requestBody);
                // Calls the private deleteAddress(Call) overload, not the deleteAddress(String)
                // callback; Java picks it by the argument type.
                deleteAddress(callDeleteAddress);
            } else {
                pbCommon.setVisibility(View.GONE);
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.show();
                    noInternetDialog.setOnDismissListener(dialog -> {
                    });
                }
            }
        }

    }

    /**
     * Enqueues a clone of the delete call. Only a successful HTTP reply with status "success"
     * triggers a refetch. Other outcomes show the server message when the reply carries a
     * non-empty one, and a generic error otherwise. Callbacks do nothing once the fragment is
     * detached.
     */
    private void deleteAddress(Call<BaseResponse> deleteAddressRequest) {
        if (deleteAddressRequest != null) {
            callDeleteAddress = deleteAddressRequest.clone();
            callDeleteAddress.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                BaseResponse finalResponse = response.body();
                                if (finalResponse.getResponseData() != null) {
                                    if (!TextUtils.isEmpty(finalResponse.getResponseData().getStatus())
                                            && finalResponse.getResponseData().getStatus().
                                            equalsIgnoreCase("success")) {
                                        // The adapter is emptied before the refetch so deleted
                                        // rows do not remain while the new list loads.
                                        adapterAddNewAddress.clear();
                                        getAddressRequest();
                                    } else if (!TextUtils.isEmpty(finalResponse.getResponseData().
                                            getMessage())) {
                                        Toast.makeText(getContext(), finalResponse.getResponseData().
                                                getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().
                                                getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(getContext(), getResources().
                                            getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getResources().
                                        getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().
                                    getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }


    /**
     * Marks an address as default by resending it through updateAddress with both default flags
     * set to "1". Fields are copied from the row, but the phone comes from the PH_NUMBER
     * preference and the customer ID from customerID.
     */
    @Override
    public void setAsDefault(AddressCollection addressCollection) {
        AddressRequest networkRequest = new AddressRequest();
        networkRequest.setAddressID(addressCollection.getIdCustomerAddress());
        networkRequest.setFirstName(addressCollection.getFirstName());
        networkRequest.setLastName(addressCollection.getLastName());
        networkRequest.setCity(addressCollection.getCity());
        networkRequest.setAddress1(addressCollection.getAddress1());
        networkRequest.setPostcode(addressCollection.getPostcode());
        networkRequest.setRegionCode(addressCollection.getRegion_code());
        networkRequest.setAddress2(addressCollection.getAddress2());
        networkRequest.setPhone(sharedPreferencesHelper.getString("PH_NUMBER"));
        networkRequest.setCustomerId(sharedPreferencesHelper.getString("customerID"));
        networkRequest.setCountryId(addressCollection.getCountry_id());
        networkRequest.setCityCode(addressCollection.getCityCode());
        networkRequest.setPrefix(addressCollection.getPrefix());
        networkRequest.setIsDefaultShipping("1");
        networkRequest.setIsDefaultBilling("1");
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManager == null) {
                    networkRequestManager = restService.getService(getActivity());
                }
                // The spinner is shown only after the network check, so the offline branch has
                // none to hide.
                pbCommon.setVisibility(View.VISIBLE);
                callAddAddress = networkRequestManager.updateAddress(networkRequest);
                addAddress(callAddAddress);

            } else {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.show();
                    noInternetDialog.setOnDismissListener(dialog -> {
                    });
                }
            }
        }
    }

    /**
     * Enqueues a clone of the given call; setAsDefault passes its updateAddress call. On success
     * it shows a toast, clears the adapter and refetches. On a non-success status it shows a toast
     * only when getMessage is non-null. The spinner is hidden after every reply while the fragment
     * is attached.
     */
    final void addAddress(Call<BaseResponse> addressRequest) {
        if (addressRequest != null) {
            callAddAddress = addressRequest.clone();
            callAddAddress.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NotNull Call<BaseResponse> call, @NotNull Response<BaseResponse> response) {

                    if (response != null && response.body() != null) {
                        if (response.body().getResponseData().getStatus() != null &&
                                response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), R.string.default_address_updated, Toast.LENGTH_SHORT).show();
                                adapterAddNewAddress.clear();
                                getAddressRequest();
                            }
                        } else if (getActivity() != null && response.body().
                                getResponseData().getMessage() != null) {
                            Toast.makeText(getContext(), response.body().
                                    getResponseData().getMessages(), Toast.LENGTH_SHORT).show();
                        }
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), getString(R.string.not_able_to_fetch_data)
                                , Toast.LENGTH_SHORT).show();
                    }
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                    }
                }

                // A failed call shows unable_add_address. If the activity is still live, it also
                // shows a dialog whose dismissal resends a clone of callAddAddress.
                @Override
                public void onFailure(@NotNull Call<BaseResponse> call, @NotNull Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.unable_add_address, Toast.LENGTH_SHORT).show();
                        pbCommon.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {
                            Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (noInternetDialog != null) {
                                noInternetDialog.setOnDismissListener((d) -> {
                                    if (callAddAddress != null) {
                                        addAddress(callAddAddress.clone());
                                    }

                                });
                            }
                        }

                    }
                }
            });
        }
    }

    /**
     * Cancels whichever of the three calls were started. Each field holds the clone that was
     * actually enqueued, because the methods assign the clone before enqueueing, so cancel reaches
     * the live request.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("AAA", "onDestroy");
        if (callAddAddress != null) {
            callAddAddress.cancel();
        }
        if (callAddressList != null) {
            callAddressList.cancel();
        }
        if (callDeleteAddress != null) {
            callDeleteAddress.cancel();
        }
    }

    /**
     * Builds the delete confirmation, using the Material light dialog theme on Lollipop and later.
     * The positive button sends the delete request and the negative one only dismisses.
     */
    public void showAlertDialog(String addressId) {
        if (getActivity() != null) {
            AlertDialog.Builder builder;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                builder = new AlertDialog.Builder(getActivity(),
                        android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
            } else {
                builder = new AlertDialog.Builder(getActivity());
            }
            builder.setMessage(R.string.delete_address)
                    .setNegativeButton(com.payu.payuui.R.string.cancel, (dialog, id) -> dialog.dismiss())
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        deleteAddressRequest(addressId);
                    });

            alertDialog = builder.create();

            if (alertDialog != null) {
                // Button styling waits for the show listener because an AlertDialog creates its
                // buttons only when shown, so getButton would return null before that.
                alertDialog.setOnShowListener(dialog -> {
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setAllCaps(false);
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setAllCaps(false);
                    alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.black_333333));
                    alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.dark_gray));
                });
                alertDialog.show();
            }
        }
    }

}
