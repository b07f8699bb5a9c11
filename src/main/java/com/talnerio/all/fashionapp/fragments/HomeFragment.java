/*
 * Shows one server-defined content page as a vertical list and routes taps on its items to other
 * screens. On each resume it posts a page key and page type, read from the arguments or defaulted
 * to "homepage", together with the stored customer or guest id, and hands the returned layouts to
 * the list adapter. The adapter calls back into onClick, which picks a target from the tapped
 * model's runtime type and, for page components, from the redirection type: another page shown by
 * this same fragment, a product list, a web page or a product detail screen. A deep link in the
 * arguments is followed once, when the view is built. The pending request is kept in a field so it
 * can be cancelled when the fragment is destroyed.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.activities.WebViewActivity;
import com.talnerio.all.fashionapp.adapters.MCMSAdapter;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.request.McmsRequest;
import com.talnerio.all.fashionapp.rest.response.home.ApiData;
import com.talnerio.all.fashionapp.rest.response.home.Component;
import com.talnerio.all.fashionapp.rest.response.home.Filter;
import com.talnerio.all.fashionapp.rest.response.home.McmsResponse;
import com.talnerio.all.fashionapp.rest.response.home.Product;
import com.talnerio.all.fashionapp.rest.response.home.Sort;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * HomeFragment shows a CMS page (the home page by default) built from the
 * layouts returned by the server.
 */
public class HomeFragment extends BaseFragment implements MCMSAdapter.MCMSListener {

    /**
     * Progress bar that is shown while the page request runs and hidden when a response or failure
     * arrives or when the device is offline.
     */
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /**
     * Renders the server layouts; the fragment registers itself as the adapter's listener so that
     * taps on items arrive in onClick.
     */
    private MCMSAdapter mMCMSAdapter;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Kept so that onDestroy can cancel a request still in flight; every call to cmsRequest
     * replaces it with the new call.
     */
    private Call<McmsResponse> callCmsRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The login preferences, which cmsRequest reads to choose between the customer id and the
        // guest id.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");
        mMCMSAdapter = new MCMSAdapter(getActivity());
        mMCMSAdapter.setMCMSListener(this);
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rvMain.setHasFixedSize(true);
        rvMain.setAdapter(mMCMSAdapter);
        // A deep link is followed only when the flag is true and category_id is present and
        // non-empty; in any other case this page is just shown normally.
        if (null != getArguments() && getArguments().getBoolean("deep_link") && null != getArguments().get("category_id")
                && !TextUtils.isEmpty(getArguments().getString("category_id"))) {
            // Clearing the flag in the fragment's own arguments stops the same deep link from
            // opening the product list again when the view is recreated, for example on returning
            // from the back stack.
            getArguments().putBoolean("deep_link", false);
            Bundle bundle = new Bundle();
            bundle.putString("catId", getArguments().getString("category_id"));
            // Filter JSON from the link is passed on only when it is non-empty, and pagination
            // filters are switched on with it.
            if (null != getArguments().getString("SHOP_BY_CATEGORY_JSON_DATA") && !TextUtils.isEmpty(getArguments().getString("SHOP_BY_CATEGORY_JSON_DATA"))) {
                bundle.putBoolean("PGNTION_FILTERS", true);
                bundle.putString("SHOP_BY_CATEGORY_JSON_DATA", getArguments().getString("SHOP_BY_CATEGORY_JSON_DATA"));
            }
            PLPFragment plpFragment = PLPFragment.newInstance();
            // The host activity must implement the product-list callbacks, otherwise this cast
            // throws a ClassCastException.
            plpFragment.setCallbacks((PLPFragment.PlpFragmentCallbacks) getActivity());
            plpFragment.setArguments(bundle);
            switchFragment(plpFragment, true, "CLOTHES_FRAG");
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This fragment adds no items to the options menu.
        setHasOptionsMenu(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Helpers.hideKeyboard(getActivity());
        // A new page request is sent on every resume, not only the first one.
        cmsRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an unfinished page request tied to this fragment; the callbacks still check for
        // a missing activity in case they run afterwards.
        if (null != callCmsRequest && !callCmsRequest.isCanceled()) {
            callCmsRequest.cancel();
        }
    }

    /**
     * Called by the adapter with the tapped model; the branch is chosen by its runtime type
     * (Component, ApiData or Product), and any other type, or a missing activity, does nothing.
     */
    @Override
    public <T> void onClick(T model, int position) {
        if (getActivity() != null && getActivity().getSupportFragmentManager() != null) {
            // One transaction is begun up front but committed only in the branches that swap
            // fragments; the url and pdp cases start activities instead.
            FragmentTransaction fragTran = getActivity().getSupportFragmentManager().beginTransaction();
            if (model instanceof Component) {
                Component component = (Component) model;
                Log.d("HomeFragment", "Component:" + component);

                //Getting redirection_type such as homepage,plp,pdp etc
                String strRedirectionType = component.getRedirection_type();
                //Getting skus for the products in PLP and PDP
                String strRedirectionSKU = component.getRedirection_skus();
                //Getting key for the Lookbook, Category and static pages
                String strRedirectionURLKey = component.getRedirection_url_key();
                //Getting category_id for the PLP
                String strRedirectionCatID = component.getRedirection_category_id();
                //Getting filters information which has been applied
                List<Filter> filterList = component.getFilters();
                //getting Sorting data for the PLP
                Sort sort = component.getSort();

                // Matching is case-insensitive because the type is lowercased, so "PLP" and "plp"
                // behave the same; an empty type or one not listed below leaves the screen
                // unchanged.
                if (null != strRedirectionType && !TextUtils.isEmpty(strRedirectionType)) {
                    //Switch case will have the redirection_type and performs the action accordingly.
                    switch (strRedirectionType.toLowerCase()) {
                        case "homepage"://Taking to Home Screen by clearing the back stack
                            // Popping with a null name and the inclusive flag removes every
                            // back-stack entry, so the new home page is not stacked on top of
                            // earlier pages.
                            getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            // A null key and type make cmsRequest fall back to "homepage" for
                            // both; commitAllowingStateLoss lets the commit run even after the
                            // activity has saved its state.
                            fragTran.replace(R.id.container, newInstance(null, null), null);
                            fragTran.commitAllowingStateLoss();
                            break;
                        case "category_page":
                        case "lookbook_page":
                        case "static_page"://Loading the CMS page for the given key
                            //getting the key for the category and lookbook and static page to get the data from the server.
                            if (null != strRedirectionURLKey && !TextUtils.isEmpty(strRedirectionURLKey)) {
                                // Opens another instance of this fragment for the given key and
                                // pushes it on the back stack so Back returns here; the page type
                                // is passed in its original case, not lowercased.
                                fragTran.replace(R.id.container, newInstance(strRedirectionURLKey, strRedirectionType), null);
                                fragTran.addToBackStack(null);
                                fragTran.commitAllowingStateLoss();
                            }
                            break;
                        case "url"://Loading webpage from the external link.
                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                            // The page extra marks the caller as the home screen, and the url key
                            // is used as the address to load.
                            intent.putExtra("page", "home");
                            intent.putExtra("url", strRedirectionURLKey);
                            startActivity(intent);
                            break;
                        case "pdp"://PDP page with the SKU
                            // A pdp redirect without SKUs is ignored.
                            if (null != strRedirectionSKU && !TextUtils.isEmpty(strRedirectionSKU)) {
                                Intent pdpIntent = new Intent(getActivity(), ProductDetailsMainActivity.class);
                                pdpIntent.putExtra("SKU", strRedirectionSKU);
                                getActivity().startActivity(pdpIntent);
                            }
                            break;
                        case "plp"://PLP page with filters and sorting data.
                            // Later puts overwrite earlier ones, so order matters: if both a
                            // category id and SKUs are set, the SKU block wins, leaving catId
                            // holding the SKU string, PRODUCT_BY_SKU true and both filter flags
                            // false. Any usable filter below then turns PGNTION_FILTERS and
                            // SHOW_CAT_FILTER back on.
                            Bundle bundle = new Bundle();
                            if (null != strRedirectionCatID && !TextUtils.isEmpty(strRedirectionCatID)) {
                                bundle.putString("catId", strRedirectionCatID);
                                bundle.putBoolean("SHOW_CAT_FILTER", true);
                                bundle.putBoolean("PGNTION_FILTERS", true);
                                bundle.putBoolean("PRODUCT_BY_SKU", false);
                            }
                            if (null != strRedirectionSKU && !TextUtils.isEmpty(strRedirectionSKU)) {
                                bundle.putBoolean("SHOW_CAT_FILTER", false);
                                bundle.putBoolean("PGNTION_FILTERS", false);
                                bundle.putBoolean("PRODUCT_BY_SKU", true);
                                bundle.putString("catId", strRedirectionSKU);
                            }
                            //Collecting the non-empty filters as name and values pairs
                            if (null != filterList && !filterList.isEmpty()) {
                                Map<String, List<String>> filtersData = new HashMap<>();
                                for (Filter filter : filterList) {
                                    // Only filters with a non-empty name and at least one value
                                    // are kept, and a repeated name keeps its last entry; for
                                    // example color=[red] plus an unnamed filter gives
                                    // {"color":["red"]}.
                                    if (null != filter.getName() && !TextUtils.isEmpty(filter.getName()) && null != filter.getValues() && !filter.getValues().isEmpty()) {
                                        filtersData.put(filter.getName(), filter.getValues());
                                    }
                                }
                                // If no filter survives, the flags set by the category or SKU
                                // block stay as they were.
                                if (!filtersData.isEmpty()) {
                                    bundle.putBoolean("PGNTION_FILTERS", true);
                                    bundle.putBoolean("SHOW_CAT_FILTER", true);
                                    bundle.putString("SHOP_BY_CATEGORY_JSON_DATA", new Gson().toJson(filtersData));
                                }
                            }
                            //Taking Sorting data to the PLP class
                            if (null != sort) {
                                bundle.putBoolean("SORTING", true);
                                // The sort object is turned into JSON with Gson so that it fits
                                // into a string argument.
                                bundle.putString("SORTING_DATA", new Gson().toJson(sort));
                            }

                            PLPFragment plpFragment = PLPFragment.newInstance();
                            plpFragment.setArguments(bundle);
                            // Uses the same tag as the deep-link path, so both routes give the
                            // product list the same tag.
                            fragTran.replace(R.id.container, plpFragment, "CLOTHES_FRAG");
                            plpFragment.setArguments(bundle);
                            // Same requirement as for the deep link: the host activity must
                            // implement the product-list callbacks.
                            plpFragment.setCallbacks((PLPFragment.PlpFragmentCallbacks) getActivity());
                            fragTran.addToBackStack(null);
                            fragTran.commitAllowingStateLoss();
                            break;
                    }
                }
            } else if (model instanceof ApiData) {//Opens the profile dashboard
                // Opens the profile dashboard at page 1 and pushes it on the back stack.
                ProfileDashBoardFragment dashBoardFragment = new ProfileDashBoardFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("PAGE_NO", 1);
                dashBoardFragment.setArguments(bundle);
                fragTran.addToBackStack(null);
                fragTran.replace(R.id.container, dashBoardFragment, null);
                fragTran.commitAllowingStateLoss();
            } else if (model instanceof Product) {
                Product product = (Product) model;
                String strSku = product.getSku();
                // Products without a SKU are ignored.
                if (null != strSku && !TextUtils.isEmpty(strSku)) {
                    Intent pdpIntent = new Intent(getActivity(), ProductDetailsMainActivity.class);
                    pdpIntent.putExtra("SKU", strSku);
                    getActivity().startActivity(pdpIntent);
                }
            }
        }
    }

    /**
     * CMSRequest will be called to get the data from the server
     */
    private void cmsRequest() {
        // When offline, no request is sent; the else branch shows the no-internet dialog instead.
        if (Helpers.isNetworkAvailable(getActivity())) {
            pbCommon.setVisibility(View.VISIBLE);

            String strPageType = null;
            String strPageKey = null;
            // Missing arguments or a null key fall back to "homepage"; an instance made with
            // newInstance(null, null) reaches this point with both values null.
            if (null != getArguments() && getArguments().getString("pageKey") != null) {
                strPageKey = getArguments().getString("pageKey");
            } else {
                strPageKey = "homepage";
            }

            if (null != getArguments() && getArguments().getString("pageType") != null) {
                strPageType = getArguments().getString("pageType");
            } else {
                strPageType = "homepage";
            }
            McmsRequest cmsRequest = new McmsRequest();
            cmsRequest.setPageKey(strPageKey);
            cmsRequest.setPageType(strPageType);
            cmsRequest.setDeviceType("android");
            ApiInterface apiService = ApiClient.getClient(getActivity()).create(ApiInterface.class);

            // A logged-in customer id is preferred, and the guest id is sent only when the
            // customer id is empty.
            if (!TextUtils.isEmpty(sharedPreferencesHelper.getString("customerID"))) {
                cmsRequest.setCustomerId(sharedPreferencesHelper.getString("customerID"));
            } else {
                cmsRequest.setCustomerId(sharedPreferencesHelper.getString("guestID"));
            }
            // Stored before enqueue so that onDestroy can cancel it while it is pending.
            callCmsRequest = apiService.mcms(cmsRequest);
            callCmsRequest.enqueue(new Callback<McmsResponse>() {
                @Override
                public void onResponse(Call<McmsResponse> call, Response<McmsResponse> response) {
                    // The callback may run after the user has left this screen; without this check
                    // the views and getResources below would be used on a fragment with no
                    // activity.
                    if (getActivity() == null || isDetached()) {
                        return;
                    }
                    // Hidden before any branching, so the bar goes away whatever the outcome.
                    pbCommon.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            McmsResponse mcmsResponse = response.body();
                            if (null != mcmsResponse.getResponseData()) {
                                // Layouts reach the adapter only when the HTTP call succeeded, the
                                // body and its response data exist, the status equals "success" in
                                // any case and the layout list is non-empty; every other path
                                // shows a toast.
                                if (!TextUtils.isEmpty(mcmsResponse.getResponseData().getStatus()) && mcmsResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                    if (mcmsResponse.getResponseData().getData() != null && mcmsResponse.getResponseData().getData().getLayouts() != null && !mcmsResponse.getResponseData().getData().getLayouts().isEmpty()) {
                                        if (mMCMSAdapter != null) {
                                            mMCMSAdapter.addData(mcmsResponse.getResponseData().getData().getLayouts());
                                        }
                                    } else {
                                        // A message from the server is preferred over the generic
                                        // text.
                                        if (!TextUtils.isEmpty(mcmsResponse.getResponseData().getMessage())) {
                                            Toast.makeText(getActivity(), mcmsResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(mcmsResponse.getResponseData().getMessage())) {
                                        Toast.makeText(getActivity(), mcmsResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            } else {
                                Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<McmsResponse> call, Throwable t) {
                    // Same guard as in onResponse; network errors and cancelled calls both end up
                    // in this method.
                    if (getActivity() == null || isDetached()) {
                        return;
                    }
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Checked first because the dialog and the views need an attached activity.
            if (getActivity() == null || isDetached()) {
                return;
            }
            pbCommon.setVisibility(View.GONE);
            Dialog noConnectionDialog = Helpers.showNoInternetDialog(getActivity(), true);
            if (noConnectionDialog != null) {
                // Every dismissal runs cmsRequest again, so while the device is still offline the
                // dialog comes back until a connection is available.
                noConnectionDialog.show();
                //Retrying the request once the dialog is dismissed
                noConnectionDialog.setOnDismissListener(dialog -> cmsRequest());
            }
        }
    }

    /**
     * To get the instance of the homeFragment on the call with pagetype as well as pagekey
     * @param strPageKey
     * @param strPageType
     * @return Fragment
     */
    public static HomeFragment newInstance(String strPageKey, String strPageType) {
        // These keys must match the ones cmsRequest reads; null values are stored as they are and
        // later replaced by the "homepage" default.
        Bundle args = new Bundle();
        args.putString("pageKey", strPageKey);
        args.putString("pageType", strPageType);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
