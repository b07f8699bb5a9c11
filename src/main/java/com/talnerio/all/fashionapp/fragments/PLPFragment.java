/*
 * Shows a paged two-column grid of products for a category, a search query or a SKU lookup, with a
 * sort control, a filter screen, an offers strip and heart toggles for saved items. When onResume
 * is not told to keep the current list, it clears the grid and fetches a CMS block for the offers
 * strip, and that call's completion starts the first product page. Later pages come from the
 * scroll listener, which raises currentPage and appends the results. Sort position, active
 * filterRequest entries, the out-of-stock flag and the search query are shared fields that
 * productListRequest reads on every call. The stored shouldRefresh flag is set before leaving for
 * product details or filters so that returning keeps the loaded list, and onResume resets it; wish
 * list and cart requests run alongside to refresh the host's counts and the hearts.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.FiltersActivity;
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.activities.ProductDetailsMainActivity;
import com.talnerio.all.fashionapp.adapters.AdapterClothes;
import com.talnerio.all.fashionapp.adapters.OffersAdapter;
import com.talnerio.all.fashionapp.dialogs.SortDialog;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.models.Filter;
import com.talnerio.all.fashionapp.models.FilterList;
import com.talnerio.all.fashionapp.models.Offers;
import com.talnerio.all.fashionapp.models.ProductListModel;
import com.talnerio.all.fashionapp.models.Range;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.CMSData;
import com.talnerio.all.fashionapp.rest.request.FetchCartRequest;
import com.talnerio.all.fashionapp.rest.request.RemoveItemRequest;
import com.talnerio.all.fashionapp.rest.request.SaveItemRequest;
import com.talnerio.all.fashionapp.rest.request.SavedItemsRequest;
import com.talnerio.all.fashionapp.rest.request.SearchRequest;
import com.talnerio.all.fashionapp.rest.request.filters.FilterRequest;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.rest.response.home.Sort;
import com.talnerio.all.fashionapp.rest.response.product_detail.ProductDetailResponse;
import com.talnerio.all.fashionapp.rest.response.product_list.AttributesItem;
import com.talnerio.all.fashionapp.rest.response.product_list.Data;
import com.talnerio.all.fashionapp.rest.response.product_list.FilterItem;
import com.talnerio.all.fashionapp.rest.response.product_list.ProductListResponse;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.AnalyticsTrackingUtils;
import com.talnerio.all.fashionapp.utils.Constants;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.MapToJsonConverter;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;
import com.talnerio.all.fashionapp.widget.PaginationScrollListener;
import com.talnerio.all.fashionapp.widget.SpaceItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for the product listing. It receives item callbacks from AdapterClothes, the chosen
 * sort from SortDialog and a post-login save through SignInFragment.AddSavedItem, and passes
 * sign-in prompts up to the host through PlpFragmentCallbacks.
 */
public class PLPFragment extends BaseFragment implements AdapterClothes.AdapterClothesFragmentCallbacks, SortDialog.SortDialogCallbacks, SignInFragment.AddSavedItem {
    /**
     * Hook into the host, set through setCallbacks; while none is set, showSignInDialog does
     * nothing.
     */
    public interface PlpFragmentCallbacks {
        void showSignInDialog(String sku);
    }

    RecyclerView recyclerView, rvOffersAdv;
    ProgressBar pbCommon;
    @BindView(R.id.tb_app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.ln_offers_adv)
    LinearLayout lnOffersAdv;
    /**
     * Category id from the CAT_ID argument; in category-filter mode it becomes the category entry
     * of requestMap and is stored under CAT_ID in preferences, while list requests use the static
     * Constants.cat_id instead.
     */
    private String CAT_ID = "";
    /**
     * True when the arguments ask for category filters; it also stops productListRequest from
     * rebuilding requestMap out of filterDataFromApiText.
     */
    private boolean SHOW_CAT_FILTERS = false;
    /**
     * Raw JSON from the SHOP_BY_CATEGORY_JSON_DATA argument. setPlp merges it into filterRequest,
     * and productListRequest converts it into requestMap to read a sort value when no sort has
     * been picked yet.
     */
    private String filterDataFromApiText;
    private PlpFragmentCallbacks mPlpFragmentCallbacks;
    private GridLayoutManager gridLayoutManager;
    private AdapterClothes adapterClothes;
    OffersAdapter offersAdapter;
    /**
     * Items of the most recent page only, replaced on each successful response, while the adapter
     * holds the accumulated list; saveItemAfterLogin reads it to check that a page has loaded.
     */
    private ArrayList<Data> dataItems;
    private boolean fromSearch;
    private Dialog noInternetDialog;
    private RestService restService;
    private NetworkRequestManager networkRequestManagerService;
    @BindView(R.id.tv_sort_by)
    TextView tvSort;
    @BindView(R.id.tv_filter_count)
    TextView tvFilter;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Last save and remove calls; the failure dialogs retry by cloning these fields rather than
     * the call that just failed.
     */
    Call<BaseResponse> callSaveItem, callRemoveItem;
    String selectedSku;
    private Call<ProductDetailResponse> callSavedItems;
    /**
     * saveItem marks a save in progress and keeps onResume from clearing and reloading the grid
     * until a save succeeds; isAfterLogin is set by saveItemAfterLogin and suppresses the failure
     * messages in addItemToWishList.
     */
    boolean saveItem, isAfterLogin;
    /**
     * Wish-listed SKUs parsed from the product list response and matched against each new item to
     * set its heart; fetchWishList replaces it with a new empty list before its call.
     */
    private ArrayList<String> skuList;
    private Call<BaseResponse> callCmsRequest;
    /**
     * One-based page number sent with each list request; reset to 1 wherever the grid is cleared.
     */
    private int currentPage = 1;
    /**
     * Derived from the product count in each response as count / 20 + 1.
     */
    private int totalPages = 0;
    /**
     * Filter definitions built from the latest response that carried filters, passed as JSON to
     * FiltersActivity; the filter button does nothing while this is empty.
     */
    private ArrayList<FilterItem> filterItemArrayList = new ArrayList<>();
    /**
     * Active filters sent with every paged category or search request. The filter screen's result
     * replaces it, and setPlp merges the shop-by-category map into it.
     */
    private ArrayList<FilterRequest> filterRequest = new ArrayList<>();
    /**
     * isLastPage and isLoading are handed to the pagination scroll listener; isLoading is set when
     * a next page is requested and cleared on the response, and isLastPage comes from the product
     * count.
     */
    private boolean isLastPage = false;
    private boolean isLoading = false;
    private FragmentCallbacks fragmentCallbacks;
    /**
     * noItems gates fetchCartRequest and is cleared for logged-in users; PRODUCT_BY_SKU switches
     * the list request to a SKU lookup and hides the sort and filter bar.
     */
    private boolean noItems, PRODUCT_BY_SKU;
    /**
     * Sent as "1" or "0" with each paged request; true when an active filter is named
     * Availability.
     */
    private boolean isexcludeOutOfStock = false;
    /**
     * Filter JSON last returned by FiltersActivity, handed back to it in the FILTERS extra the
     * next time the filter screen opens.
     */
    private String localFiltersCache;
    private RelativeLayout filterSortLayout;
    /**
     * Search text taken from CAT_TEXT when the fragment was opened from search.
     */
    private String query = "";
    private Sort sort;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_clothes, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setUpViews also runs setPlp, so the arguments are read before onResume starts the first
        // load.
        setUpViews(view);
        // Every receiver registered here is unregistered in onDestroyView; keep the two sets matched.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refresh,
                    new IntentFilter("refresh"));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(addHeartFillFromList,
                    new IntentFilter("HeartFillAdded"));
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(removeHeartFillFromList,
                    new IntentFilter("HeartFillRemoved"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        boolean refresh = false;
        // 109 is both the request code used by onClickFilterCount and the result code checked for
        // an applied filter; any other result code with data skips the filter update but still
        // reruns setPlp below.
        if (requestCode == 109 && data != null) {
            if (resultCode == 109) {

                // The returned JSON is a list of FilterItem whose selected attributes become the
                // new filterRequest, replacing the old entries rather than merging with them.
                if (data.getStringExtra("localFilters") != null && !TextUtils.isEmpty(data.getStringExtra("localFilters"))) {
                    localFiltersCache = data.getStringExtra("localFilters");
                    refresh = data.getBooleanExtra("should_refresh", false);
                    filterRequest = toFilterRequests(new Gson().fromJson(localFiltersCache, new TypeToken<ArrayList<FilterItem>>(){}.getType()));
                }

                // The loop stops at the first Availability entry, and any other name sets the flag
                // false; for example names [color, Availability] leave it true, while [color,
                // size] leave it false.
                if(!filterRequest.isEmpty()){
                    for (FilterRequest request: filterRequest){
                        if(request.getName().equals("Availability")){
                            isexcludeOutOfStock = true;
                            break;
                        } else {
                            isexcludeOutOfStock = false;
                        }
                    }
                } else {
                    isexcludeOutOfStock = false;
                }

            }
            // With should_refresh the grid is cleared and shouldRefresh set back to false, so the
            // onResume that follows clears again and reloads page 1 with the new filters unless a
            // save is pending. Without it, the flag set in onClickFilterCount is still true and
            // onResume keeps the current list.
            if(refresh) {
                adapterClothes.clear();
                currentPage = 1;
                sharedPreferencesHelper.putBoolean("shouldRefresh", false);
            }
            // setPlp rereads the arguments, which also merges any shop-by-category map into the
            // filterRequest just built.
            setPlp();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Helpers.hideKeyboard(getActivity());
        // True when openPdp, onClickFilterCount or setPlp marked the loaded list to be kept; it is
        // consumed here and set back to false.
        boolean keepCurrentList = sharedPreferencesHelper.getBoolean("shouldRefresh");
        // A full reload starts with CMS block "11"; the product list request follows from the CMS
        // callback, not from here.
        if (!saveItem && !keepCurrentList) {
            sharedPreferencesHelper.putBoolean("shouldRefresh", false);
            adapterClothes.clear();
            currentPage = 1;
            cmsCreateRequest("11");
        }
        if (keepCurrentList) {
            sharedPreferencesHelper.putBoolean("shouldRefresh", false);
        }

        // The wish list is fetched only for logged-in users, while the cart request is made either
        // way.
        if (Helpers.isNetworkAvailable(getActivity())) {
            if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                fetchWishListRequest();
            }
            fetchCartRequest();
            toolbarChange();
        } else {
            noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the converted request map and paging so a recreated view starts from page 1, and
        // turns off the toolbar shadow that toolbarChange turned on.
        if (requestMap != null) {
            requestMap.clear();
        }
        currentPage = 1;
        if (fragmentCallbacks != null) {
            fragmentCallbacks.setToolBarShadow(false);
        }
        if (getActivity() != null) {
            if (refresh != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refresh);
            if (addHeartFillFromList != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(addHeartFillFromList);
            if (removeHeartFillFromList != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(removeHeartFillFromList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Elevation is turned off only for a listing opened from search.
        if (fromSearch && fragmentCallbacks != null) {
            fragmentCallbacks.setElevation(false);
        }
    }

    @Override
    public void addItem(String sku, String name, String price, int position) {
        // The customer id comes from preferences when the helper exists, and a null SKU is left
        // unset on the request; saveItem stays true until a save succeeds.
        saveItem = true;
        SaveItemRequest request = new SaveItemRequest();
        if (sharedPreferencesHelper != null)
            request.setCid(sharedPreferencesHelper.getString("customerID"));
        if (sku != null)
            request.setSku(sku);
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                // RestService and its request manager are created on first use and kept for later
                // calls, which is why every request method repeats this check.
                if (restService == null)
                    restService = new RestService();
                if (networkRequestManagerService == null)
                    networkRequestManagerService = restService.getService(getActivity());
                pbCommon.setVisibility(View.VISIBLE);
                callSaveItem = networkRequestManagerService.saveItem(request);
                // The heart is matched by SKU once the server confirms; the position is only
                // carried along for a retry.
                addItemToWishList(position, sku, callSaveItem);
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (!getActivity().isFinishing()) {
                    if (noInternetDialog != null) {
                        noInternetDialog.show();
                        noInternetDialog.setOnDismissListener(dialog -> {
                        });
                    }
                }
            }
        }
    }

    /**
     * Without this call, sign-in prompts coming from the adapter are dropped.
     */
    public void setCallbacks(PlpFragmentCallbacks plpFragmentCallbacks) {
        this.mPlpFragmentCallbacks = plpFragmentCallbacks;
    }

    /**
     * Runs after sign-in with the SKU the user tried to save. Position 0 is passed because
     * saveItemAfterLogin only uses it to check that the first loaded item has a SKU.
     */
    @Override
    public void addSavedItemHome(String selectedSku) {
        this.saveItem = true;
        this.selectedSku = selectedSku;
        saveItemAfterLogin(0);
    }

    @Override
    public void addSavedItemPdp(boolean bag, String sku) {

    }

    /**
     * Lets the caller read the index of the active sort, 0 to 4, as mapped to sortBy and sortDir
     * in productListRequest.
     */
    @Override
    public int getSortingListPosition() {
        return sortListPosition;
    }

    /**
     * Setting shouldRefresh before leaving makes the next onResume keep the grid instead of
     * reloading it; the position argument is not used.
     */
    @Override
    public void openPdp(int position, String sku) {
        sharedPreferencesHelper.putBoolean("shouldRefresh", true);
        Intent intent = new Intent(getActivity(), ProductDetailsMainActivity.class);
        intent.putExtra("SKU", sku);
        startActivity(intent);
    }

    /**
     * Nothing is sent when the SKU is null; unlike addItem, this leaves saveItem untouched, so
     * onResume may still reload the grid.
     */
    @Override
    public void removeItem(String sku, int position) {
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null)
                    restService = new RestService();
                if (networkRequestManagerService == null)
                    networkRequestManagerService = restService.getService(getActivity());
                RemoveItemRequest request = new RemoveItemRequest();
                request.setMethod("removeitem");
                if (sku != null) {
                    pbCommon.setVisibility(View.VISIBLE);
                    request.setCid(sharedPreferencesHelper.getString("customerID"));
                    request.setSku(sku);
                    callRemoveItem = networkRequestManagerService.removeItem(request);
                    removeItemFromWishList(position, sku, callRemoveItem);
                }
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (!getActivity().isFinishing()) {
                    if (noInternetDialog != null) {
                        noInternetDialog.show();
                        noInternetDialog.setOnDismissListener(dialog -> {
                        });
                    }
                }
            }
        }
    }

    @Override
    public void showSignInDialog(String sku) {
        if (mPlpFragmentCallbacks != null)
            mPlpFragmentCallbacks.showSignInDialog(sku);
    }

    /**
     * Opens FiltersActivity only after a response has produced filter definitions. FILTERS_DATA
     * carries those definitions and FILTERS the previous selections, request code 109 routes the
     * result to onActivityResult, and shouldRefresh keeps the grid if the user backs out.
     */
    @OnClick(R.id.tv_filter_count)
    void onClickFilterCount() {
        if (getActivity() != null) {
            if (filterItemArrayList != null && !filterItemArrayList.isEmpty()) {
                sharedPreferencesHelper.putBoolean("shouldRefresh", true);
                Intent intent = new Intent(getActivity(), FiltersActivity.class);
                intent.putExtra("FILTERS_DATA", new Gson().toJson(filterItemArrayList));
                intent.putExtra("FILTERS", localFiltersCache);
                this.startActivityForResult(intent, 109);
                getActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        }
    }

    /**
     * Created once in setUpViews and reused for every click of the sort label.
     */
    private SortDialog sortDialog;

    /**
     * Saves selectedSku after sign-in. It does nothing until a page has loaded, since dataItems
     * must be non-empty, and the SKU is set on the request only when both the item at position and
     * selectedSku are non-null.
     */
    void saveItemAfterLogin(int position) {
        isAfterLogin = true;
        SaveItemRequest request = new SaveItemRequest();
        if (sharedPreferencesHelper != null) {
            request.setCid(sharedPreferencesHelper.getString("customerID"));
        }
        // A SKU-lookup listing keeps its sort and filter bar hidden after sign-in as well.
        if (PRODUCT_BY_SKU)
            filterSortLayout.setVisibility(View.GONE);
        if (dataItems != null && !dataItems.isEmpty()) {
            if (dataItems.get(position).getSku() != null && selectedSku != null) {
                request.setSku(selectedSku);
            }
            if (getActivity() != null) {
                if (Helpers.isNetworkAvailable(getActivity())) {
                    if (restService == null)
                        restService = new RestService();
                    if (networkRequestManagerService == null)
                        networkRequestManagerService = restService.getService(getActivity());
                    pbCommon.setVisibility(View.VISIBLE);
                    callSaveItem = networkRequestManagerService.saveItem(request);
                    addItemToWishList(position, selectedSku, callSaveItem);
                } else {
                    if (getActivity() != null) {
                        if (!getActivity().isFinishing()) {
                            if (noInternetDialog != null) {
                                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                                noInternetDialog.show();
                                noInternetDialog.setOnDismissListener(dialog -> {
                                });
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Configures the host toolbar for the listing, hiding the logo and wish-list icon and showing
     * the back button and shadow.
     */
    void toolbarChange() {
        if (fragmentCallbacks != null) {
            fragmentCallbacks.hideLogo(true);
            fragmentCallbacks.showBackButton(true);
            fragmentCallbacks.hideWishListIcon(true);
            fragmentCallbacks.setToolBarShadow(true);
        }
    }

    /**
     * Sends a clone of the given call so the stored call stays unused and can be sent again on
     * retry, since a Retrofit Call can run only once.
     */
    final void addItemToWishList(int position, String sku, Call<BaseResponse> callSaveItem) {
        if (callSaveItem != null) {
            callSaveItem.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response != null && response.body() != null) {
                        // On success the heart is filled by SKU, the pending-save state is
                        // cleared, and the server's message is shown.
                        if (response.body().getResponseData().getStatus() != null &&
                                response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            if (getActivity() != null) {
                                pbCommon.setVisibility(View.GONE);
                                fillHeartIcon(sku);
                                if (saveItem) {
                                    saveItem = false;
                                    selectedSku = null;
                                }
                                Toast.makeText(getActivity(), response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                if (getActivity() != null) {
                                    if (response.body().getResponseData().getMessages() != null) {
                                        if (!isAfterLogin) {
                                            isAfterLogin = false;
                                            Toast.makeText(getActivity(), response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }
                            }
                        } else {
                            // A non-success status hides the spinner and, for saves not started by
                            // saveItemAfterLogin, shows the server's message; the heart is left as
                            // it was.
                            pbCommon.setVisibility(View.GONE);
                            if (getActivity() != null) {
                                if (response.body().getResponseData().getMessages() != null) {
                                    if (!isAfterLogin) {
                                        isAfterLogin = false;
                                        Toast.makeText(getActivity(), response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                        // Whatever the status, the wish list and cart are fetched again so hearts
                        // and counts match the server.
                        fetchWishListRequest();
                        fetchCartRequest();
                    } else {
                        if (getActivity() != null) {
                            pbCommon.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        if (isAdded() && !getActivity().isFinishing()) {

                            // Dismissing this dialog resends the latest stored save call with this
                            // attempt's position and SKU; the retry goes through the same
                            // callback, so a repeated failure offers the dialog again.
                            Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (noInternetDialog != null) {
                                noInternetDialog.setOnDismissListener(dialog -> {
                                    if (PLPFragment.this.callSaveItem != null) {
                                        addItemToWishList(position, sku, PLPFragment.this.callSaveItem.clone());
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
     * Fills the heart for a SKU saved on another screen and announced by a HeartFillAdded
     * broadcast; an empty or missing sku extra is ignored.
     */
    private BroadcastReceiver addHeartFillFromList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null)
                if (!TextUtils.isEmpty(intent.getStringExtra("sku")))
                    fillHeartIcon(intent.getStringExtra("sku"));
        }
    };
    /**
     * Clears the heart for a SKU removed on another screen and announced by a HeartFillRemoved
     * broadcast; an empty or missing sku extra is ignored.
     */
    private BroadcastReceiver removeHeartFillFromList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null)
                if (!TextUtils.isEmpty(intent.getStringExtra("sku")))
                    removeHeartIcon(intent.getStringExtra("sku"));
        }
    };

    /**
     * Relabels the sort control from a "sort" value, at the positions productListRequest uses.
     * Unknown values keep the current position.
     */
    private void checkSort(Map<String, String> map) {
        if (map.containsKey("sort")) {
            switch (map.get("sort")) {
                case "asc":
                    sortListPosition = 2;
                    break;
                case "newest_item_first":
                    sortListPosition = 1;
                    break;
                case "desc":
                    sortListPosition = 3;
                    break;
                case "popularity":
                    sortListPosition = 0;
                    break;
                case "discount":
                    sortListPosition = 4;
                    break;
            }
            // The label is read from the sort string array at the same index, so that array's
            // order must follow the positions 0 to 4 used here and in productListRequest.
            tvSort.setText(getResources().getStringArray(R.array.sort)[sortListPosition]);
        }
    }

    /**
     * Fetches the CMS block with the given id. Offline, dismissing the dialog builds and sends the
     * request again.
     */
    private void cmsCreateRequest(String cmsId) {
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null)
                    restService = new RestService();
                if (networkRequestManagerService == null)
                    networkRequestManagerService = restService.getService(getActivity());
                pbCommon.setVisibility(View.VISIBLE);
                Toast.makeText(getContext(), "PLPFrag", Toast.LENGTH_SHORT);
                // The id is trimmed before it is sent; the response handling and the product list
                // request that follows both live in cmsRequest.
                callCmsRequest = networkRequestManagerService.cmsRequest(cmsId.trim());
                cmsRequest(callCmsRequest);
            } else {
                if (!getActivity().isFinishing()) {
                    noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                    if (noInternetDialog != null) {
                        noInternetDialog.setOnDismissListener(dialog -> {
                            cmsCreateRequest(cmsId);
                        });
                    }
                }
            }
        }
    }

    /**
     * Index of the active sort: 0 popularity, 1 whatsnew, 2 price ascending, 3 price descending, 4
     * discount; any other value sends empty sortBy and sortDir.
     */
    private int sortListPosition = 0;

    /**
     * A "refresh" broadcast only refetches the wish list, updating the count and hearts without
     * reloading the grid.
     */
    private BroadcastReceiver refresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchWishListRequest();
        }
    };

    /**
     * Fills the offers strip from the CMS response, then starts the product list request whether
     * the CMS call succeeded or failed, as long as the fragment is attached; the first grid page
     * therefore waits for this call to finish.
     */
    final void cmsRequest(Call<BaseResponse> callCmsRequest) {
        if (callCmsRequest != null) {
            callCmsRequest.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.body() != null) {
                            if (response.body().getResponseData() != null
                                    && response.body().getResponseData().getStatus() != null
                                    && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                                if (response.body().getResponseData().getData() != null) {
                                    if (response.body().getResponseData().getData().getResults() != null) {
                                        if (!response.body().getResponseData().getData().getResults().isEmpty()) {
                                            ArrayList<CMSData> cmsDataArrayList = response.body().getResponseData().getData().getResults();
                                            Offers offer = null;
                                            // The search ends at the first entry typed
                                            // plp_offer_tag, matched without case, even when its
                                            // text is empty and no offer is built; an exception
                                            // while building hides the strip and moves on to the
                                            // next entry.
                                            for (CMSData cmsDataItem : cmsDataArrayList) {
                                                if (!TextUtils.isEmpty(cmsDataItem.getType_name())) {
                                                    if (cmsDataItem.getType_name().equalsIgnoreCase("plp_offer_tag")) {
                                                        try {
                                                            if (cmsDataItem.getContent() != null) {
                                                                if (!TextUtils.isEmpty(cmsDataItem.getContent().getText())) {
                                                                    offer = new Offers(cmsDataItem.getPosition(), cmsDataItem.getType(), cmsDataItem.getType_name(), cmsDataItem.getRevision(), cmsDataItem.getContent().getText(), cmsDataItem.getContent().getApi_text());
                                                                }
                                                            }
                                                        } catch (Exception e) {
                                                            Log.d("PLPFragment", "Error offers:" + e.getLocalizedMessage());
                                                            lnOffersAdv.setVisibility(View.GONE);
                                                            continue;
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                            // The strip is shown only when the offer yields at
                                            // least one child parent; otherwise its visibility is
                                            // left as it was.
                                            if (offer != null) {
                                                if (offer.getChildParents() != null && !offer.getChildParents().isEmpty()) {
                                                    lnOffersAdv.setVisibility(View.VISIBLE);
                                                    rvOffersAdv.setAdapter(offersAdapter);
                                                    offersAdapter.clear();
                                                    offersAdapter.addData(offer.getChildParents());
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                pbCommon.setVisibility(View.GONE);
                                lnOffersAdv.setVisibility(View.GONE);
                            }
                        } else {
                            pbCommon.setVisibility(View.GONE);
                            lnOffersAdv.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }
                        productListRequest();
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        lnOffersAdv.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {
                            // Dismissing the dialog retries the CMS call, and that retry's own
                            // completion starts another product list request; the request just
                            // below runs right away regardless.
                            Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (noInternetDialog != null) {
                                noInternetDialog.setOnDismissListener(dialog -> {
                                    cmsRequest(call.clone());
                                });
                            }
                        }
                        productListRequest();

                    }
                }
            });
        }

    }

    /**
     * Called from SortDialog with the chosen label and index. Setting sorting stops
     * productListRequest from taking a sort out of the shop-by-category data, and the grid
     * restarts at page 1.
     */
    @Override
    public void setSorting(String sortName, int position) {
        currentPage = 1;
        sorting = true;
        sortListPosition = position;
        tvSort.setText(sortName);
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                pbCommon.setVisibility(View.VISIBLE);
                adapterClothes.clear();
                productListRequest();
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (!getActivity().isFinishing()) {
                    if (noInternetDialog != null) {
                        noInternetDialog.show();
                    }
                }
                // Dismissing the dialog clears the grid and requests page 1 again with the new
                // sort.
                noInternetDialog.setOnDismissListener(dialog -> {
                    pbCommon.setVisibility(View.VISIBLE);
                    adapterClothes.clear();
                    productListRequest();
                });
            }
        }
    }

    /**
     * Merges a name-to-values map into filterRequest. A key matching an existing entry's name,
     * without case, replaces it with a request holding the old values followed by the new ones,
     * and an unmatched key is appended; for example [color:[red]] merged with {color:[blue],
     * size:[M]} gives [color:[red, blue], size:[M]]. Values are not de-duplicated, so merging the
     * same map twice repeats them.
     */
    private void mergeIntoFilterRequest(Map<String, ArrayList<String>> filtersMap) {
        ArrayList<FilterRequest> newFilterRequest = new ArrayList<>();
        ArrayList<FilterRequest> filterRequest_toBeRemoved = new ArrayList<>();
        if (filterRequest != null && !filterRequest.isEmpty()) {
            for (String key : filtersMap.keySet()) {
                boolean matched = false;
                for (FilterRequest request : filterRequest) {
                    if (request.getName().equalsIgnoreCase(key)) {
                        matched = true;
                        ArrayList<String> oldValues = new ArrayList<>(request.getValues());
                        oldValues.addAll(filtersMap.get(key));
                        // discount_percent values are sorted as numbers, so ["30", "10"] becomes
                        // ["10", "30"]; a value that is not an integer makes Integer.valueOf throw
                        // NumberFormatException.
                        if (key.equalsIgnoreCase("discount_percent"))
                            Collections.sort(oldValues, (o1, o2) -> Integer.valueOf(o1).compareTo(Integer.valueOf(o2)));
                        newFilterRequest.add(new FilterRequest(key, oldValues));
                        filterRequest_toBeRemoved.add(request);
                    }
                }
                // A key that no existing request holds is added once, as a request of its own.
                if (!matched) {
                    if (key.equalsIgnoreCase("discount_percent"))
                        Collections.sort(filtersMap.get(key), (o1, o2) -> Integer.valueOf(o1).compareTo(Integer.valueOf(o2)));
                    newFilterRequest.add(new FilterRequest(key, filtersMap.get(key)));
                }
            }
            // Old entries are removed after the loop, since removing them while iterating
            // filterRequest would throw ConcurrentModificationException.
            filterRequest.removeAll(filterRequest_toBeRemoved);
            filterRequest.addAll(newFilterRequest);
        } else {
            // With no existing entries, keys with empty value lists are skipped and the map's own
            // value lists are stored in the requests.
            for (String key : filtersMap.keySet()) {
                ArrayList<String> values = filtersMap.get(key);
                if (!values.isEmpty()) {
                    if (key.equalsIgnoreCase("discount_percent"))
                        Collections.sort(values, (o1, o2) -> Integer.valueOf(o1).compareTo(Integer.valueOf(o2)));
                    filterRequest.add(new FilterRequest(key, values));
                }
            }
        }
    }

    /**
     * Builds requests from the filter screen's items, keeping only selected attributes. Ordinary
     * filters contribute attribute ids; price contributes two values per selected attribute, its
     * min then its max, as strings. A filter with nothing selected yields no request.
     */
    private ArrayList<FilterRequest> toFilterRequests(ArrayList<FilterItem> filterItemArrayList) {
        ArrayList<FilterRequest> filterRequests = new ArrayList<>();
        for (FilterItem filter : filterItemArrayList) {
            if (filter.getAttributes() != null && !filter.getAttributes().isEmpty()) {
                FilterRequest request = new FilterRequest(filter.getParam());
                ArrayList<String> values = new ArrayList<>();
                for (AttributesItem attrItem : filter.getAttributes()) {
                    if (attrItem.isSelected()) {
                        if (!filter.getParam().equalsIgnoreCase("price")) {
                            values.add(attrItem.getId());
                        } else {
                            values.add(String.valueOf(attrItem.getMinRange()));
                            values.add(String.valueOf(attrItem.getMaxRange()));
                        }
                    }
                }
                if (!values.isEmpty()) {
                    request.setName(filter.getParam());
                    if (filter.getParam().equalsIgnoreCase("discount_percent"))
                        Collections.sort(values, (o1, o2) -> Integer.valueOf(o1).compareTo(Integer.valueOf(o2)));
                    request.setValues(values);
                    filterRequests.add(request);
                }
            }
        }
        return filterRequests;
    }

    /**
     * Turns one filter block from the product response into FilterItem entries appended to
     * filterItemArrayList, which the caller clears first. List filters keep all their children as
     * attributes, and both kinds are added only when they have at least one child and display
     * equals 1.
     */
    private void evaluateFilters(Filter filters) {
        if (filters.getFilterList() != null && !filters.getFilterList().isEmpty()) {
            for (FilterList filterItem : filters.getFilterList()) {
                FilterItem filterItemResponse = new FilterItem();
                filterItemResponse.setName(filterItem.getFilterName());
                filterItemResponse.setParam(filterItem.getParam());
                filterItemResponse.setFacet_type(filterItem.getFacet_type());
                filterItemResponse.setAttributes(filterItem.getChildren());
                if (filterItem.getChildren().size() >= 1) {
                    if (filterItem.getDisplay() == 1) {
                        filterItemArrayList.add(filterItemResponse);
                    }
                }
            }
        }
        // Range filters keep only their first child, which carries the initial bounds.
        if (filters.getRange() != null && !filters.getRange().isEmpty()) {
            // Created once, outside the loop, so with several range filters each one's bounds are
            // taken over the names of every range read so far.
            ArrayList<Integer> range = new ArrayList<>();
            for (Range rangeItem : filters.getRange()) {
                FilterItem filterItemResponse = new FilterItem();
                filterItemResponse.setName(rangeItem.getFilterName());
                filterItemResponse.setFacet_type(rangeItem.getFacet_type());
                filterItemResponse.setParam(rangeItem.getParam());
                List<AttributesItem> itemList;
                itemList = rangeItem.getChildren();
                // the range bounds are the integer parts of the children's names
                for (AttributesItem attr : itemList) {
                    range.add(Integer.parseInt(attr.getName().substring(0, attr.getName().indexOf("."))));
                }
                // Each name must contain a dot or substring throws; names "199.00" and "2999.00"
                // give 199 and 2999, set as the initial min and max.
                itemList.get(0).setInitialMaxRange(Collections.max(range));
                itemList.get(0).setInitialMinRange(Collections.min(range));
                ArrayList<AttributesItem> attributesItemArrayList = new ArrayList<>();
                attributesItemArrayList.add(itemList.get(0));
                filterItemResponse.setAttributes(attributesItemArrayList);
                if (rangeItem.getChildren().size() >= 1) {
                    if (rangeItem.getDisplay() == 1) {
                        filterItemArrayList.add(filterItemResponse);
                    }
                }
            }
        }
    }

    /**
     * Callbacks are set on each click so the dialog reports to this fragment, and show is skipped
     * when the dialog is already added so the same fragment is not added twice.
     */
    @OnClick(R.id.tv_sort_by)
    void onClickSortBy() {
        sortDialog.setCallbacks(this);
        if (!sortDialog.isAdded())
            sortDialog.show(getFragmentManager(), "");
        else {
            sortDialog.getDialog();
        }
    }

    /**
     * Requests the cart for the customer id when logged in, or the guest id otherwise, and passes
     * the quantity to the host. A status of "failed" sets the count to 0, and a response without
     * data leaves it unchanged; the shared spinner is hidden in every outcome.
     */
    private void fetchCart() {
        ApiInterface service = ApiClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CartResponse> fetchCartCall;
        if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
            fetchCartCall = service.fetchCart(sharedPreferencesHelper.getString("customerID"), "customer", "", "android");
        } else {
            fetchCartCall = service.fetchCart(sharedPreferencesHelper.getString("guestID"), "guest", "", "android");
        }
        fetchCartCall.clone().enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                if (response.body() != null) {
                    CartResponse cartResponse = response.body();
                    if (cartResponse.getResponseData().getData() != null) {
                        if (cartResponse.getResponseData().getStatus() != null
                                && !cartResponse.getResponseData().getStatus().equals("failed")) {
                            if (fragmentCallbacks != null)
                                fragmentCallbacks.setCartCount(cartResponse.getResponseData().getData().getCartQuantityCount());
                        } else {
                            if (fragmentCallbacks != null)
                                fragmentCallbacks.setCartCount(0);
                        }
                    }
                } else {
                    if (response.body() != null) {
                        if (fragmentCallbacks != null)
                            fragmentCallbacks.setCartCount(0);
                    }
                }
                pbCommon.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                pbCommon.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Checks the network, prepares the shared service objects and calls fetchCart unless noItems
     * is set; offline, dismissing the dialog tries again.
     */
    final void fetchCartRequest() {
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                final FetchCartRequest request = new FetchCartRequest();
                if (sharedPreferencesHelper.getBoolean("USER_LOGIN")) {
                    request.setCid(sharedPreferencesHelper.getString("customerID"));
                    request.setUserType("customer");
                    noItems = false;
                }
                if (restService == null)
                    restService = new RestService();
                if (networkRequestManagerService == null)
                    networkRequestManagerService = restService.getService(getActivity());
                if (!noItems) {
                    fetchCart();
                }
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (!getActivity().isFinishing()) {
                    if (noInternetDialog != null) {
                        noInternetDialog.show();
                        noInternetDialog.setOnDismissListener(dialog -> {
                            fetchCartRequest();
                        });
                    }
                }
            }

        }
    }

    /**
     * Updates the wish-list count and brings every loaded heart in line with the saved items: a
     * selected item missing from the list loses its heart, and an unselected one in it gains one.
     * SKUs are compared without case, and each loaded item is checked against all saved items.
     */
    private void fetchWishList(Call<ProductDetailResponse> callSavedItems) {
        if (callSavedItems != null) {
            skuList = new ArrayList<>();
            callSavedItems.clone().enqueue(new Callback<ProductDetailResponse>() {
                @Override
                public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {
                    if (getActivity() != null) {
                        if (response != null && response.body() != null) {
                            if (response.body().getProductResponse().getStatus() != null &&
                                    response.body().getProductResponse().getStatus().equalsIgnoreCase("success")) {
                                ProductDetailResponse productDetailResponse = response.body();
                                if (productDetailResponse != null) {
                                    if (productDetailResponse.getProductResponse().getData() != null) {
                                        if (productDetailResponse.getProductResponse().getData().getCount() > 0) {
                                            if (fragmentCallbacks != null)
                                                fragmentCallbacks.setWishListCount(productDetailResponse.getProductResponse().getData().getCount());
                                        } else {
                                            if (fragmentCallbacks != null)
                                                fragmentCallbacks.setWishListCount(0);
                                        }
                                    }

                                    if (productDetailResponse.getProductResponse() != null
                                            && productDetailResponse.getProductResponse().getData() != null
                                            && productDetailResponse.getProductResponse().getData().getItems() != null
                                            && productDetailResponse.getProductResponse().getData().getItems().size() > 0) {
                                        if (adapterClothes != null && adapterClothes.getResultsItemArrayList().size() > 0) {
                                            for (int i = 0; i < adapterClothes.getResultsItemArrayList().size(); i++) {
                                                String sku = "";
                                                boolean fillHeart = false;
                                                if (adapterClothes.getResultsItemArrayList().get(i).isSetSelected()) {
                                                    sku = adapterClothes.getResultsItemArrayList().get(i).getSku();
                                                    for (int k = 0; k < productDetailResponse.getProductResponse().getData().getItems().size(); k++) {
                                                        if (sku.equalsIgnoreCase(productDetailResponse.getProductResponse().getData().getItems().get(k).getSku())) {
                                                            fillHeart = true;
                                                            break;
                                                        }
                                                    }
                                                    if (!fillHeart)
                                                        adapterClothes.removeHeartValue(i);
                                                } else {
                                                    fillHeart = false;
                                                    sku = adapterClothes.getResultsItemArrayList().get(i).getSku();
                                                    for (int k = 0; k < productDetailResponse.getProductResponse().getData().getItems().size(); k++) {
                                                        if (sku.equalsIgnoreCase(productDetailResponse.getProductResponse().getData().getItems().get(k).getSku())) {
                                                            fillHeart = true;
                                                            break;
                                                        }
                                                    }
                                                    if (fillHeart)
                                                        adapterClothes.setHeartValue(i);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (fragmentCallbacks != null)
                                        fragmentCallbacks.setWishListCount(0);
                                }
                            } else {
                                // A non-success status resets the count to 0; a missing body
                                // leaves the count and hearts unchanged.
                                if (fragmentCallbacks != null)
                                    fragmentCallbacks.setWishListCount(0);
                            }
                        }
                        pbCommon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                    // A failed call hides the spinner and shows the offline dialog with no dismiss
                    // listener, so nothing is retried.
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        Helpers.showNoInternetDialog(getActivity(), false);
                        getActivity().isFinishing();
                    }
                }
            });
        }
    }

    /**
     * Fetches saved items for the stored customer id and hands the call to fetchWishList; it runs
     * on resume for logged-in users, after each save or removal, and on the refresh broadcast.
     */
    final void fetchWishListRequest() {
        if (getActivity() != null) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                if (restService == null)
                    restService = new RestService();
                if (networkRequestManagerService == null)
                    networkRequestManagerService = restService.getService(getActivity());
                final SavedItemsRequest request = new SavedItemsRequest();
                request.setCid(sharedPreferencesHelper.getString("customerID"));
                callSavedItems = networkRequestManagerService.getSavedItems(sharedPreferencesHelper.getString("customerID"));
                fetchWishList(callSavedItems);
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
     * Marks the first loaded item whose SKU equals currentSku, ignoring case; later items with the
     * same SKU are left as they are, and nothing happens when none match.
     */
    final void fillHeartIcon(String currentSku) {
        if (adapterClothes != null && adapterClothes.getResultsItemArrayList().size() > 0) {
            for (int i = 0; i < adapterClothes.getResultsItemArrayList().size(); i++) {
                String sku = adapterClothes.getResultsItemArrayList().get(i).getSku();
                if (sku.equalsIgnoreCase(currentSku)) {
                    adapterClothes.setHeartValue(i);
                    break;
                }
            }
        }
    }

    /**
     * Key-value form of the shop-by-category data, or the method and category entries in
     * category-filter mode; productListRequest reads its sort value through checkSort.
     */
    private Map<String, String> requestMap = new HashMap<>();

    /**
     * Builds and sends the request for page currentPage from the shared sort, filter and search
     * state, then appends the returned items to the grid. Callers clear the adapter and reset
     * currentPage before asking for page 1, since results are appended rather than replacing the
     * list.
     */
    final void productListRequest() {
         if (Helpers.isNetworkAvailable(getActivity())) {
             pbCommon.setVisibility(View.VISIBLE);
             ApiInterface service = ApiClient.getClient(getActivity()).create(ApiInterface.class);

             String sortBy = "";
             String sortDir = "";
             // For example position 3 sends sortBy price with sortDir desc, and position 0 sends
             // popularity with an empty direction.
             if (sortListPosition != -1) {
                 if (sortListPosition == 0) {
                     sortBy = "popularity";
                 } else if (sortListPosition == 2) {
                     sortBy = "price";
                     sortDir = "asc";
                 } else if (sortListPosition == 3) {
                     sortBy = "price";
                     sortDir = "desc";
                 } else if (sortListPosition == 1) {
                     sortBy = "whatsnew";
                 } else if (sortListPosition == 4) {
                     sortBy = "discount";
                 }
             }

            // Runs after sortBy and sortDir are chosen, so a sort read here through checkSort
            // updates the label and sortListPosition but reaches the server from the next request
            // on.
            if (!SHOW_CAT_FILTERS && filterDataFromApiText != null && !sorting) {
                requestMap = MapToJsonConverter.revert(filterDataFromApiText);
                checkSort(requestMap);
            }

             Call<ProductListResponse> productListResponseCall;
             // A SKU lookup sends only Constants.cat_id, with no page, sort or filters; search and
             // category requests ask for 20 items per page.
             if (PRODUCT_BY_SKU) {
                 productListResponseCall = service.getProductBySku(new ProductListModel(Constants.cat_id));
             } else {
                 if (fromSearch) {
                     SearchRequest searchRequest = new SearchRequest(sortBy, sortDir, "", String.valueOf(currentPage), "20", filterRequest, sharedPreferencesHelper.getString("customerID"), query);
                     searchRequest.setExcludeOutOfStock(isexcludeOutOfStock ? "1" : "0");
                     productListResponseCall = service.getSearchResult(searchRequest);
                 } else {
                     ProductListModel productListModel = new ProductListModel(Constants.cat_id, sharedPreferencesHelper.getString("customerID"),
                             sortBy, sortDir, "", String.valueOf(currentPage), "20", filterRequest);
                     productListModel.setExcludeOutOfStock(isexcludeOutOfStock ? "1" : "0");
                     productListResponseCall = service.getProductList(productListModel);
                 }
             }
             productListResponseCall.clone().enqueue(new Callback<ProductListResponse>() {
                 @Override
                 public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                     if (getActivity() != null) {
                         // Cleared on every response while attached so the scroll listener may
                         // request the next page.
                         isLoading = false;
                         pbCommon.setVisibility(View.GONE);
                         if (response.isSuccessful()) {
                             if (response.body().getMetadata() != null && response.body().getMetadata().getStatus() != null &&
                                     response.body().getMetadata().getStatus().equalsIgnoreCase("success")) {
                                 if (response.body().getMetadata().getResults() != null) {
                                     if (response.body().getMetadata().getResults().getData() != null) {
                                         if (response.body().getMetadata().getResults().getProductCount() != null) {
                                             // For example a count of 45 gives 45 / 20 + 1 = 3
                                             // pages, so page 3 is the last; a count of exactly 20
                                             // is marked last directly, since the formula would
                                             // give 2. The count must be an integer string or
                                             // parseInt throws.
                                             totalPages = Integer.parseInt(response.body().getMetadata().getResults().getProductCount()) / 20 + 1;
                                             tvFilter.setText(String.format("%s styles", response.body().getMetadata().getResults().getProductCount()));
                                             isLastPage = currentPage >= totalPages;
                                             if (Integer.parseInt(response.body().getMetadata().getResults().getProductCount()) == 20) {
                                                 isLastPage = true;
                                             }
                                         } else {
                                             isLastPage = true;
                                         }

                                         AnalyticsTrackingUtils.categoryViewed(response.body().getMetadata().getResults().getCategoryId(), response.body().getMetadata().getResults().getCategoryName());
                                         if (!TextUtils.isEmpty(response.body().getMetadata().getResults().getCategoryName()) && fragmentCallbacks != null) {
                                             fragmentCallbacks.setTitle(response.body().getMetadata().getResults().getCategoryName());
                                         }
                                         // Only the first filter block is read, and the old
                                         // definitions are cleared just before it is evaluated, so
                                         // a page with filters replaces them.
                                         if (response.body().getMetadata().getResults().getFilters() != null && response.body().getMetadata().getResults().getFilters().get(0) != null) {
                                             if (!filterItemArrayList.isEmpty())
                                                 filterItemArrayList.clear();
                                             evaluateFilters(response.body().getMetadata().getResults().getFilters().get(0));
                                         }

                                         dataItems = response.body().getMetadata().getResults().getData();
                                         //Set fill of save button
                                         String[] wishlistSkus = {};
                                         // skuList is rebuilt only when the response has a
                                         // wishlist object; otherwise the hearts below are set
                                         // from the previous list.
                                         if (response.body().getMetadata().getResults().getWishlist() != null) {
                                             skuList.clear();
                                             if (response.body().getMetadata().getResults().getWishlist().getItems() != null) {
                                                 if (response.body().getMetadata().getResults().getWishlist().getItems().contains(",")) {
                                                     // SPLIT_ON_COMMA splits on runs of commas, so "A,,B"
                                                     // gives A and B with no empty entry.
                                                     wishlistSkus = SPLIT_ON_COMMA.split(response.body().getMetadata().getResults().getWishlist().getItems());
                                                 } else {
                                                     wishlistSkus = new String[]{response.body().getMetadata().getResults().getWishlist().getItems()};
                                                 }
                                             }

                                             // When items is null, wishlistSkus stays empty, so the length
                                             // check stops the equals call from being reached.
                                             if (wishlistSkus.length >= 1 && !response.body().getMetadata().getResults().getWishlist().getItems().equals("")) {
                                                 skuList = new ArrayList<>(Arrays.asList(wishlistSkus));
                                                 if (fragmentCallbacks != null)
                                                     fragmentCallbacks.setWishListCount(wishlistSkus.length);
                                             } else {
                                                 if (fragmentCallbacks != null)
                                                     fragmentCallbacks.setWishListCount(0);
                                             }
                                         }

                                         // Heart state comes from skuList by exact, case-sensitive
                                         // match; items without a SKU keep whatever state they
                                         // arrived with.
                                         for (Data data : dataItems) {
                                             {
                                                 if (data.getSku() != null) {
                                                     if (!skuList.isEmpty()) {
                                                         if (skuList.contains(data.getSku())) {
                                                             data.setSetSelected(true);
                                                         } else {
                                                             data.setSetSelected(false);
                                                         }
                                                     } else {
                                                         data.setSetSelected(false);
                                                     }
                                                 }
                                             }
                                         }

                                         // Appends to the adapter's list, so earlier pages stay in
                                         // place.
                                         adapterClothes.addAll(dataItems);
                                         adapterClothes.notifyDataSetChanged();
                                     } else {
                                         // Missing data, missing results or a non-success status
                                         // all show 0 styles and any server message, and leave
                                         // isLastPage as it was.
                                         tvFilter.setText("0 style");
                                         if (response.body().getMetadata().getMessage() != null)
                                             Toast.makeText(getActivity(), response.body().getMetadata().getMessage(), Toast.LENGTH_SHORT).show();
                                     }
                                 } else {
                                     tvFilter.setText("0 style");
                                     if (response.body().getMetadata().getMessage() != null)
                                         Toast.makeText(getActivity(), response.body().getMetadata().getMessage(), Toast.LENGTH_SHORT).show();
                                 }
                             } else {
                                 tvFilter.setText("0 style");
                                 if (response.body().getMetadata().getMessage() != null)
                                     Toast.makeText(getActivity(), response.body().getMetadata().getMessage(), Toast.LENGTH_SHORT).show();
                             }
                         } else {
                             // A non-2xx HTTP response only shows a generic message.
                             Toast.makeText(getActivity(), R.string.fetch_failed, Toast.LENGTH_SHORT).show();
                         }
                     }
                 }

                 @Override
                 public void onFailure(Call<ProductListResponse> call, Throwable t) {
                     pbCommon.setVisibility(View.GONE);
                     // A failed next page gives its page number back, so scrolling asks for it again.
                     if (isLoading) {
                         isLoading = false;
                         currentPage -= 1;
                     }
                 }
             });
         } else {
             if (getActivity() != null) {
                 if (!getActivity().isFinishing()) {
                     // Offline, dismissing the dialog asks for the same page again.
                     noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                     if (noInternetDialog != null) {
                         noInternetDialog.setOnDismissListener(dialog -> {
                             productListRequest();
                         });
                     }
                 }
             }
         }
    }

    /**
     * Counterpart of fillHeartIcon: clears the heart on the first item whose SKU matches, ignoring
     * case.
     */
    final void removeHeartIcon(String currentSku) {
        if (adapterClothes != null && adapterClothes.getResultsItemArrayList().size() > 0) {
            for (int i = 0; i < adapterClothes.getResultsItemArrayList().size(); i++) {
                String sku = adapterClothes.getResultsItemArrayList().get(i).getSku();
                if (sku.equalsIgnoreCase(currentSku)) {
                    adapterClothes.removeHeartValue(i);
                    break;
                }
            }
        }
    }

    /**
     * Sends a clone of the remove call. Any response with a body refetches the wish list and cart
     * first, and on success the heart is cleared and the server's message shown.
     */
    final void removeItemFromWishList(int position, String sku, Call<BaseResponse> callRemoveItem) {
        if (callRemoveItem != null) {
            callRemoveItem.clone().enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    if (response != null && response.body() != null) {
                        pbCommon.setVisibility(View.GONE);
                        fetchWishListRequest();
                        fetchCartRequest();
                        if (response.body().getResponseData().getStatus() != null && response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            if (getActivity() != null) {
                                removeHeartIcon(sku);
                                Toast.makeText(getActivity(), response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                            } else {
                                if (getActivity() != null) {
                                    if (response.body().getResponseData().getMessage() != null)
                                        Toast.makeText(getActivity(), response.body().getResponseData().getMessages().toLowerCase(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } else {

                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        pbCommon.setVisibility(View.GONE);
                        if (isAdded() && !getActivity().isFinishing()) {

                            Dialog noInternetDialog = Helpers.showNoInternetDialog(getActivity(), false);
                            if (noInternetDialog != null) {
                                // The retry resends the most recent stored remove call with this
                                // attempt's position and SKU.
                                noInternetDialog.setOnDismissListener(dialog -> {
                                    if (PLPFragment.this.callRemoveItem != null)
                                        removeItemFromWishList(position, sku, PLPFragment.this.callRemoveItem.clone());
                                });
                            }

                        }
                    }
                }
            });
        }
    }

    /**
     * Splits the wishlist SKU string in productListRequest.
     */
    private Pattern SPLIT_ON_COMMA = Pattern.compile("[,]+");

    /**
     * Vertical list for the offers strip with 10 spacing from SpaceItemDecoration; its adapter is
     * attached in cmsRequest once an offer arrives.
     */
    private void setOffersRecyclerView() {
        rvOffersAdv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvOffersAdv.setHasFixedSize(true);
        rvOffersAdv.addItemDecoration(new SpaceItemDecoration(10));
    }

    /**
     * Reads the fragment arguments into the listing's mode, title, sort and filters. It runs from
     * setUpViews and again after each filter result, so every step here repeats; for example the
     * shop-by-category map is merged into filterRequest once more.
     */
    private void setPlp() {
        if (getArguments() != null) {
            fromSearch = getArguments().getBoolean("fromSearch");
            SHOW_CAT_FILTERS = getArguments().getBoolean("SHOW_CAT_FILTER");
            PRODUCT_BY_SKU = getArguments().getBoolean("PRODUCT_BY_SKU");
            CAT_ID = getArguments().getString("CAT_ID");
            if (!TextUtils.isEmpty(getArguments().getString("CAT_TEXT"))) {
                if (fragmentCallbacks != null)
                    fragmentCallbacks.setTitle(getArguments().getString("CAT_TEXT"));
            } else {
                if (fragmentCallbacks != null)
                    fragmentCallbacks.setTitle("");
            }
            // From search with no CAT_TEXT, shouldRefresh is set true, so the next onResume keeps
            // the empty grid and skips the load; with CAT_TEXT it is set false and the load runs.
            if (fromSearch && TextUtils.isEmpty(getArguments().getString("CAT_TEXT"))) {
                sharedPreferencesHelper.putBoolean("shouldRefresh", true);
            } else if (fromSearch) {
                sharedPreferencesHelper.putBoolean("shouldRefresh", false);
            }
            if (PRODUCT_BY_SKU) {
                filterSortLayout.setVisibility(View.GONE);
            }
            // SORTING_DATA JSON picks the starting sort: popularity 0, whatsnew 1, price with dir
            // desc 3, price with any other non-empty dir 2, discount 4. Unparsable JSON is logged
            // and leaves the sort field unchanged, and sorting is set so shop-by-category data
            // cannot override this choice.
            if (getArguments().getBoolean("SORTING")) {
                if (!TextUtils.isEmpty(getArguments().getString("SORTING_DATA"))) {
                    currentPage = 1;
                    sorting = true;
                    try {
                        sort = new Gson().fromJson(getArguments().getString("SORTING_DATA"), Sort.class);
                    } catch (JsonSyntaxException e) {
                        Log.d("PLPFragment", e.toString());
                    }
                    if (sort != null) {
                        if (sort.getName() != null && !TextUtils.isEmpty(sort.getName())) {
                            ArrayList<String> sortList = new ArrayList<>(Arrays.asList(getActivity().getResources().getStringArray(R.array.sort)));
                            if (sort.getName().equalsIgnoreCase("popularity")) {
                                tvSort.setText(sortList.get(0));
                                sortListPosition = 0;
                            } else if (sort.getName().equalsIgnoreCase("price") && sort.getDir() != null && !TextUtils.isEmpty(sort.getDir())) {
                                if (sort.getDir().equalsIgnoreCase("desc")) {
                                    tvSort.setText(sortList.get(3));
                                    sortListPosition = 3;
                                } else {
                                    tvSort.setText(sortList.get(2));
                                    sortListPosition = 2;
                                }
                            } else if (sort.getName().equalsIgnoreCase("whatsnew")) {
                                tvSort.setText(sortList.get(1));
                                sortListPosition = 1;
                            } else if (sort.getName().equalsIgnoreCase("discount")) {
                                tvSort.setText(sortList.get(4));
                                sortListPosition = 4;
                            }
                        }
                    }
                }
            }
        }
        // Shop-by-category JSON is a map of filter name to values, merged into filterRequest;
        // invalid JSON is logged and skipped.
        if (getArguments() != null && getArguments().getString("SHOP_BY_CATEGORY_JSON_DATA") != null) {
            Map<String, ArrayList<String>> map;
            filterDataFromApiText = getArguments().getString("SHOP_BY_CATEGORY_JSON_DATA");
            try {
                map = new Gson().
                        fromJson(filterDataFromApiText, new TypeToken<Map<String, ArrayList<String>>>() {
                        }.getType());
                mergeIntoFilterRequest(map);
            } catch (JsonSyntaxException e) {
                Log.d("PLPFragment", e.getMessage());
            }
        } else if (SHOW_CAT_FILTERS) {
            // Category-filter mode records the method and category in requestMap and stores CAT_ID
            // in preferences.
            requestMap.put(getString(R.string.method_key), "cataloglisting");
            requestMap.put("category", CAT_ID);
            String filterDataFromCategory = getArguments().getString("CategoryData");
            FilterItem filterItem = new Gson().fromJson(filterDataFromCategory, FilterItem.class);
            sharedPreferencesHelper.putString("CAT_ID", CAT_ID);
        }

        // Search takes the query from CAT_TEXT; otherwise catId is written to the static
        // Constants.cat_id, which every instance shares and productListRequest reads when it
        // sends.
        if (getArguments() != null) {
            if (fromSearch) {
                this.fromSearch = getArguments().getBoolean("fromSearch");
                this.query = getArguments().getString("CAT_TEXT");
            } else {
                Constants.cat_id = getArguments().getString("catId");
            }
        }
    }

    /**
     * Finds the views, builds the two-column grid and the adapters, then reads the arguments. The
     * preferences helper, the sort label and the filter bar must exist before setPlp, which writes
     * to or hides them.
     */
    private void setUpViews(View view) {
        pbCommon = view.findViewById(R.id.pb_loading);
        recyclerView = view.findViewById(R.id.rv_clothes_fragment);
        rvOffersAdv = view.findViewById(R.id.rv_offers);
        lnOffersAdv = view.findViewById(R.id.ln_offers_adv);
        tvSort = view.findViewById(R.id.tv_sort_by);
        tvFilter = view.findViewById(R.id.tv_filter_count);

        filterSortLayout = view.findViewById(R.id.rv_sort_filter_layout);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new ShopByCategoryDecorator(5, 5, 5, 5));



        adapterClothes = new AdapterClothes(getActivity());
        adapterClothes.setCallbacks(this);
        offersAdapter = new OffersAdapter(getActivity());
        skuList = new ArrayList<>();
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(), "LOGIN_PREF");

        // Toolbar, title and count updates go through fragmentCallbacks, which is set only when
        // the host is HomeActivity; with any other host those calls are skipped.
        if (getActivity() instanceof HomeActivity) {
            fragmentCallbacks = (FragmentCallbacks) getActivity();
        }
        setPlp();
        tvSort.setOnClickListener(view1 -> {
            onClickSortBy();
        });
        tvFilter.setOnClickListener(v -> onClickFilterCount());
        recyclerView.setAdapter(adapterClothes);
        sortDialog = new SortDialog();
        // The overrides hand the listener the paging flags and a hook that loads the next page.
        recyclerView.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {

            @Override
            public void firstVisibleItem(int firstVisiblePosition) {
                // The offers strip is shown only while the first grid item is at the top, and only
                // once the offers adapter has items.
                if (offersAdapter != null && offersAdapter.getItemCount() > 0) {
                    if (firstVisiblePosition == 0) {
                        if (lnOffersAdv.getVisibility() == View.GONE) {
                            lnOffersAdv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (lnOffersAdv.getVisibility() == View.VISIBLE) {
                            lnOffersAdv.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            protected void loadMoreItems() {
                // isLoading is set before the request so no further page is requested until this
                // one answers; the page number is raised first and given back on failure.
                isLoading = true;
                currentPage += 1;
                productListRequest();
            }
        });
        setOffersRecyclerView();
    }

    /**
     * Set once a sort is chosen from the dialog or from the SORTING argument, and not cleared
     * anywhere in this class.
     */
    private boolean sorting;

    /**
     * Creates the fragment without arguments; setPlp reads its mode from arguments such as catId,
     * CAT_TEXT, fromSearch and SORTING, which this method does not set.
     */
    public static PLPFragment newInstance() {
        PLPFragment fragment = new PLPFragment();
        return fragment;
    }
}
