/*
 * Shows a two-column grid of shopping categories loaded from the server. When the user is logged
 * in, it also refreshes the host activity's wish-list count on every resume. onCreateView binds
 * the views, wires the grid to ShopByCategoryAdapter and starts the category request. That
 * request's callback flattens top-level categories into their children and passes them to the
 * adapter, together with the fragment's CAT_ID and url arguments. The three Retrofit calls are
 * kept in fields so onDestroy can cancel them. The host activity is cast to FragmentCallbacks for
 * toolbar and badge updates, and openPLP swaps a PLPFragment into the shared container.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.ShopByCategoryAdapter;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.SavedItemsRequest;
import com.talnerio.all.fashionapp.rest.response.category.ChildrenItem;
import com.talnerio.all.fashionapp.rest.response.cms_response.CmsResponse;
import com.talnerio.all.fashionapp.rest.response.product_detail.ProductDetailResponse;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;

import java.util.ArrayList;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself on the adapter in onCreateView as its ShopByCategoryAdapter.Callbacks target,
 * so the adapter can reach this fragment.
 */
public class ShopByCategoryFragment extends BaseFragment implements ShopByCategoryAdapter.Callbacks {
    @BindView(R.id.rv_shop_by_category)
    RecyclerView mCategoryItemsRecyclerView;
    /**
     * Created fresh on each onCreateView; it stays empty until getNewCategories hands it data.
     */
    ShopByCategoryAdapter mAdapterShopByCategories;
    /**
     * Pixel size resolved from resources, applied to all four sides of every grid cell by the
     * decorator.
     */
    int marginPhotosList;
    int marginPhotosListBottom;
    boolean isStarted;
    /**
     * Created lazily by whichever request runs first, then shared by both the saved-items and
     * category requests.
     */
    private RestService restService;
    SharedPreferencesHelper msharedPreferencesHelper;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    NetworkRequestManager networkRequestManagerService;
    /**
     * Held so onDestroy can cancel it.
     */
    private Call<CmsResponse> callCmsRequest;
    /**
     * Also reused on failure: its clone is re-enqueued when the no-internet dialog is dismissed.
     */
    Call<BaseResponse> callNewCategories;
    /**
     * Replaced on every fetchSavedItemsRequest, so only the latest call is cancelled in onDestroy.
     */
    private Call<ProductDetailResponse> callSavedItems;
    static final Pattern SPLIT_ON_SEMICOLON = Pattern.compile("[;]+");

    static final Pattern SPILT_ON_SEMICOLON = Pattern.compile("[;]+");
    static final Pattern SPLIT_ON_DOLLAR = Pattern.compile("[$;]+");
    static final Pattern SPLIT_ON_COMMA = Pattern.compile("[,]+");
    static final Pattern SPLIT_ON_UNDERSCORE = Pattern.compile("[_]+");
    /**
     * Captures the text between src=" and the nearest following quote, since the lazy .*? stops at
     * the first closing quote.
     */
    static final Pattern IMAGE_SRC = Pattern.compile("src=\"(.*?)\"");
    /**
     * Splits on every $ and on commas outside braces. For example, "a,b{x,y}" splits into "a" and
     * "b{x,y}", because the inner comma is followed by a } before any {.
     */
    static final Pattern SPLIT_API_TEXT_DOLLAR_COMMA = Pattern.compile("\\$|\\,(?![^\\{]*[\\}])");

    /**
     * Rebuilt as a new list on every successful category response.
     */
    ArrayList<ChildrenItem> navItems;
    private Dialog noInternetDialog;

    /**
     * Holds USER_LOGIN, customerID and CATEGORY_NAV_DRAWER under the "LOGIN_PREF" store.
     */
    private SharedPreferencesHelper sharedPreferencesHelper;
    private FragmentCallbacks fragmentCallbacks;

    public ShopByCategoryFragment() {
    }

    /**
     * Expects non-null arguments carrying CAT_ID. Views are bound before any of them is touched,
     * and fragmentCallbacks is set before toolbarChange reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_by_category, container, false);
        ButterKnife.bind(this, view);

        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");

        // A non-null host activity that does not implement FragmentCallbacks throws
        // ClassCastException here.
        fragmentCallbacks = (FragmentCallbacks) getActivity();

        getResources().getInteger(R.integer.photo_list_preview_columns);
        // The column count is fixed at two.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);

        toolbarChange();
        mAdapterShopByCategories = new ShopByCategoryAdapter(getActivity());
        marginPhotosList = getResources().getDimensionPixelSize(R.dimen.shop_by_categories_margin);
        marginPhotosListBottom = getResources().getDimensionPixelSize(R.dimen.shop_by_categories_margin_bottom);
        mCategoryItemsRecyclerView.addItemDecoration(new ShopByCategoryDecorator(marginPhotosList, marginPhotosList, marginPhotosList, marginPhotosList));
        mCategoryItemsRecyclerView.setLayoutManager(layoutManager);
        // The callback is set before the adapter is attached, so rows created afterwards can
        // already call back.
        mAdapterShopByCategories.setCallback(this);
        mCategoryItemsRecyclerView.setAdapter(mAdapterShopByCategories);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // re-measuring.
        mCategoryItemsRecyclerView.setHasFixedSize(true);

        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");

        // CAT_ID is read again in the category callback and forwarded to the adapter.
        String catId = getArguments().getString("CAT_ID");
        getC1Category(catId);
        return view;
    }

    /**
     * Sets the toolbar state for this screen: logo and home menu shown, back button hidden, shadow
     * on. Does nothing when the host did not supply callbacks.
     */
    void toolbarChange() {
        if (fragmentCallbacks != null) {
            fragmentCallbacks.hideLogo(false);
            fragmentCallbacks.showHomeMenu(true);
            fragmentCallbacks.showBackButton(false);
            fragmentCallbacks.setToolBarShadow(true);
        }
    }


    /**
     * Runs on every resume, so the wish-list badge refreshes after returning from other screens,
     * but only for a logged-in user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            fetchSavedItemsRequest();
        }
    }

    /**
     * Asks the server for the customer's saved items by customerID. When offline it shows the
     * no-internet dialog, whose dismiss listener does nothing, so no retry follows.
     */
    void fetchSavedItemsRequest() {
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null)
                    restService = new RestService();
                if (networkRequestManagerService == null)
                    networkRequestManagerService = restService.getService(getActivity());

                SavedItemsRequest savedItemsRequest = new SavedItemsRequest();
                savedItemsRequest.setCid(sharedPreferencesHelper.getString("customerID"));
                callSavedItems = networkRequestManagerService.getSavedItems(sharedPreferencesHelper.getString("customerID"));
                getSavedItems(callSavedItems);
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.setOnDismissListener(dialog -> {
                    });
                }
            }
        }
    }

    /**
     * Enqueues the call asynchronously. A response whose status equals "success", ignoring case,
     * updates the badge, and every check returns silently if the activity is gone.
     */
    void getSavedItems(Call<ProductDetailResponse> callSavedItems) {
        if (callSavedItems != null)
            callSavedItems.enqueue(new Callback<ProductDetailResponse>() {
                @Override
                public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {
                    if (getActivity() != null) {
                        if (response != null) {
                            if (response.body() != null) {
                                if (response.body().getProductResponse().getStatus().equalsIgnoreCase("success")) {
                                    ProductDetailResponse productDetailResponse = response.body();
                                    if (null != productDetailResponse) {
                                        if (productDetailResponse.getProductResponse().getData() != null) {
                                            // For example, a count of 3 sets the badge to 3, while
                                            // 0 or a negative count sets it to 0. When getData()
                                            // is null the badge is left unchanged.
                                            if (productDetailResponse.getProductResponse().getData().getCount() > 0) {
                                                if (fragmentCallbacks != null) {
                                                    fragmentCallbacks.setWishListCount(productDetailResponse.getProductResponse().getData().getCount());
                                                }
                                            } else {
                                                if (fragmentCallbacks != null) {
                                                    fragmentCallbacks.setWishListCount(0);
                                                }
                                            }
                                        }

                                        // The spinner is hidden only on this path, not when the
                                        // status is anything other than success.
                                        pbCommon.setVisibility(View.GONE);
                                    } else {
                                        if (fragmentCallbacks != null) {
                                            fragmentCallbacks.setWishListCount(0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Helpers.showNoInternetDialog(getActivity(), false);
                    }
                }
            });
    }

    /**
     * Online, shows the spinner and enqueues the category request. Offline, shows the dialog and,
     * on each dismissal, calls itself again with the stored CATEGORY_NAV_DRAWER value. The dialog
     * therefore reappears for as long as the device stays offline.
     */
    void getC1Category(String catId) {

        if (Helpers.isNetworkAvailable(getActivity())) {
            if (restService == null)
                restService = new RestService();
            if (networkRequestManagerService == null)
                networkRequestManagerService = restService.getService(getActivity());
            pbCommon.setVisibility(View.VISIBLE);
            callNewCategories = networkRequestManagerService.getcategories();
            getNewCategories(callNewCategories);
        } else {
            // Keeps a dialog from being shown on an activity that is already finishing.
            if (!getActivity().isFinishing()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (!getActivity().isFinishing()) {
                    if (noInternetDialog != null) {
                        noInternetDialog.show();
                        noInternetDialog.setOnDismissListener(dialog -> {
                            getC1Category(sharedPreferencesHelper.getString("CATEGORY_NAV_DRAWER"));
                        });
                    }
                }
            }
        }
    }

    /**
     * Handles the category response. A responseCode of 200 inside the body, not the HTTP status,
     * counts as success.
     */
    void getNewCategories(Call<BaseResponse> responseCall) {
        if (responseCall != null)
            responseCall.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null && response != null && response.body() != null) {
                        if (response.body().getResponseCode() == 200) {
                            pbCommon.setVisibility(View.GONE);
                            BaseResponse baseResponse = response.body();
                            if (baseResponse != null) {
                                navItems = new ArrayList<>();
                                if (baseResponse.getResponseData() != null) {
                                    if (baseResponse.getResponseData().getData() != null) {
                                        if (baseResponse.getResponseData().getData().getChildren() != null) {
                                            // Categories with sub-categories are replaced by their children
                                            for (ChildrenItem cItem : baseResponse.getResponseData().getData().getChildren()) {
                                                // Only one level is flattened. For example,
                                                // [Men(Shirts, Jeans), Sale] becomes [Shirts, Jeans,
                                                // Sale], and any children of Shirts stay nested
                                                // inside it.
                                                if (cItem.getChildren() != null) {
                                                    navItems.addAll(cItem.getChildren());
                                                } else {
                                                    navItems.add(cItem);
                                                }
                                            }
                                        }
                                    }

                                    // Also runs when the response carries no data, which gives the
                                    // adapter an empty list. The "url" argument may be absent and
                                    // pass null.
                                    mAdapterShopByCategories.addData(navItems, getArguments().getString("CAT_ID"), getArguments().getString("url"), ShopByCategoryFragment.this);
                                    pbCommon.setVisibility(View.GONE);
                                    // This is the only place the grid is made visible again after
                                    // setUserVisibleHint hides it.
                                    mCategoryItemsRecyclerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (response.body().getResponseMessage() != null) {
                                    Toast.makeText(getActivity(), response.body().getResponseMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // Any body code other than 200 shows a generic message.
                            Toast.makeText(getActivity(), getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }

                    }
                }


                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    pbCommon.setVisibility(View.GONE);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                        if (dialog != null) {
                            dialog.setOnDismissListener(dialogInterFace -> {
                                // A Retrofit Call can be executed only once, so the retry enqueues
                                // a clone rather than the original.
                                if (callNewCategories != null)
                                    getNewCategories(callNewCategories.clone());
                            });
                        }
                    }
                }
            });
    }


    /**
     * Replaces the shared container with a PLPFragment for catId and pushes the change on the back
     * stack, so Back returns here. A null id becomes a single space, so the listing always gets a
     * non-null string.
     */
    public void openPLP(String catId) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        Bundle plpArgs = new Bundle();
        if (null == catId) {
            catId = " ";
        }
        plpArgs.putString("catId", catId);
        plpArgs.putBoolean("SHOW_CAT_FILTER", true);
        PLPFragment fragment = PLPFragment.newInstance();
        fragment.setArguments(plpArgs);
        transaction.replace(R.id.container, fragment, "CLOTHES_FRAG");
        // Pass Callbacks
        fragment.setCallbacks((PLPFragment.PlpFragmentCallbacks) getActivity());
        fragment.setArguments(plpArgs);
        // Adds the transaction to the back stack
        transaction.addToBackStack(null);
        // Commits even after state has been saved, at the cost of the transaction being lost if
        // the state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set once started; nothing in this fragment resets it.
        isStarted = true;
    }

    /**
     * Cancels whichever requests are still held, so their callbacks no longer update this
     * fragment's views.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callCmsRequest != null)
            callCmsRequest.cancel();
        if (callNewCategories != null)
            callNewCategories.cancel();
        if (callSavedItems != null)
            callSavedItems.cancel();
    }

    /**
     * Hides the grid whenever the fragment stops being visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (mCategoryItemsRecyclerView != null){
                mCategoryItemsRecyclerView.setVisibility(View.GONE);
            }
        }
    }
}
