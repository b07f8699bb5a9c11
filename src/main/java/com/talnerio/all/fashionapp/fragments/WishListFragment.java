/*
 * Shows the signed-in customer's saved products in a two-column grid and lets them move an item to
 * the cart, remove it, or ask to be told when an out-of-stock size returns. fetchWishList loads
 * the list from the server, sanitizeProducts drops or marks sold-out entries and orders their
 * images, and the adapter receives what is left, while the host is told the count through
 * SavedItemsCallbacks. Adapter and size-dialog callbacks drive the actions: addtoBagClick opens
 * SizeGuideDialog for one item, addtoBagFromSavedItems either adds a size to the cart or offers a
 * notify-me prompt, and a successful cart add is followed by removeItem with addToBag set. A local
 * "refresh" broadcast, listened to while the view exists, reloads the list. The "customerID" value
 * in the "LOGIN_PREF" preferences decides whether anything is fetched at all, and it is sent with
 * every request.
 */
package com.talnerio.all.fashionapp.fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnerio.all.fashionapp.adapters.AdapterSavedItem;
import com.talnerio.all.fashionapp.dialogs.SizeGuideDialog;
import com.talnerio.all.fashionapp.models.BaseResponse;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.NetworkRequestManager;
import com.talnerio.all.fashionapp.rest.request.NotifyRequest;
import com.talnerio.all.fashionapp.rest.request.RemoveItemRequest;
import com.talnerio.all.fashionapp.rest.response.add_cart.CartResponse;
import com.talnerio.all.fashionapp.rest.response.notify.NotifyResponse;
import com.talnerio.all.fashionapp.rest.response.pdp.SimplesItem;
import com.talnerio.all.fashionapp.rest.response.product_detail.ProductDetailResponse;
import com.talnerio.all.fashionapp.rest.response.saved_item.DataItem;
import com.talnerio.all.fashionapp.rest.response.saved_item.ImageListItem;
import com.talnerio.all.fashionapp.services.RestService;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;
import com.payu.payuui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the callback target for both the saved-item adapter and the size guide dialog. The
 * fields below carry state between those callbacks and the network responses: the last fetched
 * list, the item chosen for the size dialog and the SKU last acted on.
 */
public class WishListFragment extends BaseFragment implements AdapterSavedItem.Callbacks, SizeGuideDialog.SizeGuideCallbacks {
    /**
     * Views are bound in onCreateView. The network callbacks touch them only after checking that
     * the fragment still has an activity.
     */
    @BindView(com.ecommerce.fashion.R.id.rv_clothes_fragment)
    RecyclerView rvClothes;
    @BindView(com.ecommerce.fashion.R.id.tv_save_fav)
    TextView tvSaveFav;
    @BindView(com.ecommerce.fashion.R.id.tv_love)
    TextView tvLove;
    @BindView(com.ecommerce.fashion.R.id.tv_sign_in)
    TextView tvSignIn;
    /**
     * Empty-state layout. It is shown when the user is signed out, when a load fails, or when
     * nothing survives sanitizing.
     */
    @BindView(com.ecommerce.fashion.R.id.tv_no_saved_items)
    RelativeLayout tvNoSavedItems;
    @BindView(com.ecommerce.fashion.R.id.pb_loading)
    ProgressBar pbCommon;

    /**
     * Set by the host through setCallbacks and may stay null. Each use below checks it first.
     */
    SavedItemsCallbacks savedItemsCallbacks;
    private AdapterSavedItem adapterSavedItem;
    SharedPreferencesHelper sharedPreferencesHelper;
    OnBoardingDashBoardFragment onBoardingDashBoardFragment;
    RestService restService;
    NetworkRequestManager networkRequestManagerService;
    /**
     * Holds the request that was actually enqueued (a clone), so onDestroy cancels the live call
     * rather than an unused template.
     */
    Call<BaseResponse> callRemoveItem;
    private Call<ProductDetailResponse> callWishList;
    private Call<CartResponse> callAddToCartReq;
    /**
     * True from a successful cart add until the next removal response has been handled. While it
     * is set, the removal shows no "removed" toast and sends no heart broadcast.
     */
    boolean addToBag;
    /**
     * Only the part before the first hyphen is kept. For example, "AB12-M" gives the SKU "AB12",
     * and "A-B-M" gives "A".
     */
    private String SPLIT_ON_HYPHEN = "-";
    String name;
    String itemName;
    String price;
    /**
     * sizeList, name and size_chart_url are filled by addtoBagClick and read by openSizeDialog, so
     * they must be set before the dialog opens.
     */
    private List<SimplesItem> sizeList = new ArrayList<>();
    private String size_chart_url = "";
    /**
     * Items from the last successful fetch, after sanitizeProducts has filtered them. It is null
     * until the first such fetch and also serves as the lookup table for addtoBagClick.
     */
    ArrayList<DataItem> metaDatalist;

    @BindString(com.ecommerce.fashion.R.string.login)
    String login;

    @BindString(R.string.cancel)
    String cancel;

    @BindString(com.ecommerce.fashion.R.string.proceed_to_sign_in)
    String proceedToSignIn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.ecommerce.fashion.R.layout.fragment_wish_list, container, false);
        // Binding must happen before any view field is used below, including by the sign-in check
        // that may start a fetch.
        ButterKnife.bind(this, view);

        onBoardingDashBoardFragment = OnBoardingDashBoardFragment.newInstance();

        final FragmentActivity activity = getActivity();
        // An empty "customerID" in this preferences file is treated as signed out throughout the
        // fragment.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(getActivity(),
                "LOGIN_PREF");

        // Two columns with the same five-unit spacing on all four sides of each cell.
        rvClothes.setLayoutManager(new GridLayoutManager(activity, 2));
        rvClothes.addItemDecoration(new ShopByCategoryDecorator(
                getResources().getDimensionPixelSize(com.ecommerce.fashion.R.dimen.size_five),
                getResources().getDimensionPixelSize(com.ecommerce.fashion.R.dimen.size_five),
                getResources().getDimensionPixelSize(com.ecommerce.fashion.R.dimen.size_five),
                getResources().getDimensionPixelSize(com.ecommerce.fashion.R.dimen.size_five)));
        adapterSavedItem = new AdapterSavedItem(activity);
        rvClothes.setAdapter(adapterSavedItem);
        // Routes the adapter's add, remove and save events back into this fragment.
        adapterSavedItem.setCallback(this);

        tvSignIn.setOnClickListener(v -> {
            if (savedItemsCallbacks != null) {
                savedItemsCallbacks.openSignIn(true);
            }
        });

        // A signed-out user gets the sign-in link and the empty state, and no request is made. A
        // signed-in user gets a fresh fetch each time the view is created.
        if (sharedPreferencesHelper.getString("customerID").isEmpty()) {
            tvSignIn.setVisibility(View.VISIBLE);
            tvNoSavedItems.setVisibility(View.VISIBLE);
        } else {
            tvSignIn.setVisibility(View.GONE);
            refreshFragment();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisible() && isVisibleToUser) {
            if (sharedPreferencesHelper.getString("customerID").isEmpty()) {
                tvSignIn.setVisibility(View.VISIBLE);
                tvNoSavedItems.setVisibility(View.VISIBLE);
            } else {
                tvSignIn.setVisibility(View.GONE);
                refreshFragment();
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // The receiver lives only as long as the view. onDestroyView unregisters it, so
            // broadcasts sent after that do not reach fetchWishList.
            LocalBroadcastManager.getInstance(getActivity())
                    .registerReceiver((refresh),
                            new IntentFilter("refresh")
                    );
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            // Pairs with the registration in onViewCreated. Without it the receiver would keep
            // calling into a fragment whose views are gone.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refresh);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels outstanding remove, fetch and cart calls so their callbacks do not run against a
        // destroyed fragment.
        super.onDestroy();
        if (callRemoveItem != null)
            callRemoveItem.cancel();
        if (callWishList != null)
            callWishList.cancel();
        if (callAddToCartReq != null)
            callAddToCartReq.cancel();
    }

    @Override
    public void productSaved(boolean savedTab, String pinCode, boolean b1, boolean isAddToBag) {

    }

    @Override
    public void addtoBagClick(final String sku, String sizeChart) {
        // The lookup relies on DataItem equality matching an item that has only its SKU set.
        // Null, empty or unmatched input opens no dialog.
        if (sku != null && metaDatalist != null && !metaDatalist.isEmpty()) {
            DataItem dataItem = new DataItem();
            dataItem.setSku(sku);
            size_chart_url = "";
            // indexOf returns the first matching entry, so with duplicate SKUs the sizes, name and
            // chart all come from that first entry.
            if (metaDatalist.contains(dataItem)) {
                sizeList = metaDatalist.get(metaDatalist.indexOf(dataItem)).getSimples();
                name = metaDatalist.get(metaDatalist.indexOf(dataItem)).getName();
                // A chart URL is taken only when it is present and non-empty. Otherwise it stays
                // "" from the reset above, and the dialog is told no size guide exists.
                if (metaDatalist.get(metaDatalist.indexOf(dataItem)).getAttributes().getSizeChart() != null &&
                        !metaDatalist.get(metaDatalist.indexOf(dataItem)).getAttributes().getSizeChart().isEmpty()) {
                    size_chart_url = metaDatalist.get(metaDatalist.indexOf(dataItem)).getAttributes().getSizeChart();
                }
                openSizeDialog();
            }
        }
    }

    /**
     * Any "refresh" broadcast starts a new fetch. Removal responses send this broadcast
     * themselves, so the list also reloads through here after a removal.
     */
    private BroadcastReceiver refresh = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            fetchWishList();
        }
    };

    @Override
    public void addtoBagFromSavedItems(final String skuWithSize, String productName, String productPrice, String quantity) {
        try {
            sku = skuWithSize.split(SPLIT_ON_HYPHEN)[0];
            itemName = productName;
            price = productPrice;
            // A quantity of "0" or below leads to the notify-me prompt instead of the cart. A null or
            // non-numeric quantity throws, which the catch swallows, so nothing happens.
            if (Integer.parseInt(quantity) > 0)
                addToCart(sku, skuWithSize);
            else
                showNotifyMeDialog(skuWithSize);
        } catch (RuntimeException ex) {

        }
    }

    /**
     * Public entry point for the host to force a reload, for example after sign-in.
     */
    public void refreshFragment() {
        fetchWishList();
    }

    private String sku;

    @Override
    public void removeItem(final String sku) {
        this.sku = sku;
        if (Helpers.isNetworkAvailable(getContext())) {
            // The service is created lazily and reused by removeItem, notifyMe and the removal
            // callback.
            if (restService == null) {
                restService = new RestService();
            }
            if (networkRequestManagerService == null) {
                networkRequestManagerService = restService.getService(getActivity());
            }
            RemoveItemRequest removeItemRequest = new RemoveItemRequest();
            removeItemRequest.setCid(sharedPreferencesHelper.getString("customerID"));
            removeItemRequest.setSku(sku);
            pbCommon.setVisibility(View.VISIBLE);
            callRemoveItem = networkRequestManagerService.removeItem(removeItemRequest);
            removeItem(this.sku, callRemoveItem);
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.setOnDismissListener(dialog -> {
                    });
                }
            }
        }
    }


    /**
     * Last no-internet dialog shown by this fragment; each offline path replaces it.
     */
    Dialog noInternetDialog;

    /**
     * Registers the customer's interest in a specific size SKU. An empty or null SKU does nothing,
     * and offline use only shows the no-internet dialog.
     */
    private void notifyMe(String skuSimple) {
        if (!TextUtils.isEmpty(skuSimple)) {
            if (Helpers.isNetworkAvailable(getActivity())) {
                pbCommon.setVisibility(View.VISIBLE);
                if (restService == null) {
                    restService = new RestService();
                }
                if (networkRequestManagerService == null) {
                    networkRequestManagerService = restService.getService(getActivity());
                }
                // The request pairs the stored customer id with the size SKU passed in from the
                // notify-me prompt.
                mNotifyResponseCall = networkRequestManagerService.setNotify(new NotifyRequest(sharedPreferencesHelper
                        .getString("customerID"), skuSimple));
                notifyOnServer(mNotifyResponseCall);
            } else {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (!getActivity().isFinishing() && noInternetDialog != null) {
                    noInternetDialog.setOnDismissListener(dialog ->
                    {
                    });
                }
            }
        }
    }

    private Call<NotifyResponse> mNotifyResponseCall;

    /**
     * Enqueues a clone, so the stored call object itself is never executed. Nothing keeps the
     * clone, so onDestroy cannot cancel this request.
     */
    private void notifyOnServer(Call<NotifyResponse> call) {
        if (call != null) {
            call.clone().enqueue(new Callback<NotifyResponse>() {
                @Override
                public void onFailure(Call<NotifyResponse> call, Throwable t) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), com.ecommerce.fashion.R.string.not_able_to_notify, Toast.LENGTH_SHORT).show();
                        pbCommon.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onResponse(Call<NotifyResponse> call, Response<NotifyResponse> response) {
                    // A detached fragment skips all handling, including hiding the progress bar.
                    if (getActivity() == null)
                        return;
                    if (response.isSuccessful()) {
                        pbCommon.setVisibility(View.GONE);
                        // A "success" status shows the server message in lower case, or the
                        // generic failure text if there is no message. A non-success status shows
                        // the server message as is when one exists. Otherwise, the generic failure
                        // text is shown.
                        if (response.body() != null && response.body().getResponseData().getStatus() != null &&
                                response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            if (response.body().getResponseData().getMessage() != null) {
                                Toast.makeText(getActivity(), response.body().getResponseData().getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), com.ecommerce.fashion.R.string.not_able_to_notify, Toast.LENGTH_SHORT).show();
                            }

                        } else if (response.body() != null && response.body().getResponseData() != null && response.body().getResponseData().getMessage() != null && !TextUtils.isEmpty(response.body().getResponseData().getMessage())) {
                            //error scenario
                            Toast.makeText(getActivity(), response.body().getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), com.ecommerce.fashion.R.string.not_able_to_notify, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        //error scenario
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), com.ecommerce.fashion.R.string.not_able_to_notify, Toast.LENGTH_SHORT).show();
                    }
                }

            });
        }

    }


    /**
     * The host should call this before the user can act. Until then, count updates, sign-in
     * requests and bag refreshes are silently dropped.
     */
    public void setCallbacks(SavedItemsCallbacks savedItemsCallbacks) {
        this.savedItemsCallbacks = savedItemsCallbacks;
    }

    /**
     * Replaces whatever is in the container, optionally under a back-stack tag.
     * commitAllowingStateLoss lets the transaction go through even after state has been saved, at
     * the cost of that change possibly not being restored.
     */
    @Override
    public void switchFragment(BaseFragment fragment, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.replace(com.ecommerce.fashion.R.id.container, fragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Enqueues a clone and stores it in callRemoveItem so onDestroy can cancel it. On failure,
     * dismissing the dialog starts another clone of the same request, so the removal keeps
     * retrying for as long as the user dismisses the dialog.
     */
    final void removeItem(final String sku, Call<BaseResponse> call) {
        if (call != null) {
            callRemoveItem = call.clone();
            callRemoveItem.enqueue(new Callback<BaseResponse>() {
                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    if (getActivity() != null && isAdded() && !getActivity().isFinishing()) {
                        Dialog dialog = Helpers.showNoInternetDialog(getActivity(), false);
                        if (dialog != null) {
                            dialog.setOnDismissListener(dialog1 -> {
                                if (callRemoveItem != null) {
                                    removeItem(sku, callRemoveItem.clone());
                                }
                            });
                        }
                    }
                }

                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    // Any non-null body sends "refresh" before the status is checked, so the list
                    // is reloaded even when the server refuses the removal.
                    if (response != null && response.body() != null) {
                        if (getActivity() != null)
                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("refresh"));
                        // The success path runs only while attached and online. It starts
                        // fetchWishList directly, and for a plain removal also sends two more
                        // "refresh" broadcasts, so one removal can start three fetches.
                        if (response.body().getResponseData().getStatus() != null &&
                                response.body().getResponseData().getStatus().equalsIgnoreCase("success")) {
                            if (getActivity() != null) {
                                if (Helpers.isNetworkAvailable(getContext())) {
                                    if (restService == null) {
                                        restService = new RestService();
                                    }
                                    if (networkRequestManagerService == null) {
                                        networkRequestManagerService = restService.getService(getActivity());
                                    }

                                    // The "HeartFillRemoved" broadcast carries the removed SKU for
                                    // any listener elsewhere in the app. It is skipped when the
                                    // removal follows a cart add.
                                    if (!addToBag) {
                                        Toast.makeText(getContext(), "Item removed from your saved list", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent();
                                        intent.putExtra("sku", sku);
                                        intent.setAction("HeartFillRemoved");
                                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent("refresh"));
                                    }
                                    pbCommon.setVisibility(View.VISIBLE);
                                    fetchWishList();
                                    if (savedItemsCallbacks != null) {
                                        savedItemsCallbacks.setTabTitles();
                                    }
                                }
                            } else {
                                if (getActivity() != null && response.body().getResponseData().getMessages() != null) {
                                    rvClothes.setVisibility(View.GONE);
                                    tvNoSavedItems.setVisibility(View.VISIBLE);
                                    Toast.makeText(getContext(), response.body().getResponseData().getMessages().toLowerCase(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            // A non-success status shows the server's message in lower case and
                            // leaves the list as it is.
                            if (getActivity() != null && response.body().getResponseData().getMessage() != null)
                                Toast.makeText(getActivity(), response.body().getResponseData().getMessage().toLowerCase(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // No body at all is treated as a failed load: the list is hidden and the
                        // empty state shown.
                        if (getActivity() != null) {
                            rvClothes.setVisibility(View.GONE);
                            tvNoSavedItems.setVisibility(View.VISIBLE);
                            Toast.makeText(getContext(), com.ecommerce.fashion.R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs after every response while attached and is the one place that clears
                    // addToBag. onFailure leaves the flag set, so a retried removal still counts
                    // as a move to the bag.
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        addToBag = false;
                    }
                }
            });
        }
    }


    /**
     * Filters metaDatalist in place. Null entries are dropped, and each kept item has its images
     * reordered. Items whose simples list is null are kept unchanged. Otherwise, an item counts as
     * in stock if any simple has a numeric quantity of 1 or more; simples with a null or empty
     * quantity are skipped.
     */
    private void sanitizeProducts() {
        if (metaDatalist != null && !metaDatalist.isEmpty()) {
            // The iterator is used so entries can be removed during the walk without a
            // ConcurrentModificationException.
            Iterator<DataItem> iterator = metaDatalist.iterator();
            while (iterator.hasNext()) {
                DataItem dataItem = iterator.next();
                if (dataItem != null) {
                    sanitizeProductImages(dataItem.getImageList());
                    List<SimplesItem> list = dataItem.getSimples();
                    if (list != null) {
                        boolean hasStock = false;
                        // The loop stops at the first in-stock simple, so the else branch can only
                        // reset a flag that is already false. With quantities "0", "", "3" the
                        // item is in stock. With "0", "" it is not.
                        for (SimplesItem simplesItem : list) {
                            String sqty = simplesItem.getMeta().getQuantity();
                            if (sqty != null && !sqty.isEmpty()) {
                                if (Integer.valueOf(sqty) >= 1) {
                                    hasStock = true;
                                } else
                                    hasStock = false;
                                if (hasStock)
                                    break;
                            }
                        }
                        // An out-of-stock item is kept only when its display-if-out-of-stock flag
                        // is "1", and it is then marked sold out. It stays clickable only when its
                        // URL flag is also "1". Any other flag value, or none, removes it.
                        if (!hasStock) {
                            String soldOutFlag = null;
                            if (dataItem != null) {
                                soldOutFlag = dataItem.getAttributes().getDisplayIfOutOfStock();
                                if (soldOutFlag == null || soldOutFlag.isEmpty()) {
                                    iterator.remove();
                                } else {
                                    if (soldOutFlag.equalsIgnoreCase("1")) {
                                        // keep the item, marked as sold out
                                        String soldOutClick = dataItem.getAttributes().getDisplayUrlIfOutOfStock();
                                        if (soldOutClick == null || soldOutClick.isEmpty()) {
                                            dataItem.setClickEnabled(false);
                                            dataItem.setSoldout(true);
                                        } else {
                                            if (soldOutClick.equalsIgnoreCase("1"))
                                                dataItem.setSoldout(true);
                                            else {
                                                dataItem.setClickEnabled(false);
                                                dataItem.setSoldout(true);
                                            }
                                        }
                                    } else
                                        iterator.remove();
                                }
                            } else {
                                iterator.remove();
                            }
                        }
                    }
                } else {
                    iterator.remove();
                }
            }
        }
    }

    final void fetchWishList() {
        // Offline, the no-internet dialog is shown, and dismissing it calls this method again, so
        // it keeps offering the dialog until a connection exists or the fragment detaches.
        if (Helpers.isNetworkAvailable(getActivity())) {
            pbCommon.setVisibility(View.VISIBLE);
            // The call is kept in callWishList so onDestroy can cancel it.
            callWishList = ApiClient.getClient(getActivity())
                    .create(ApiInterface.class)
                    .fetchWishList(sharedPreferencesHelper.getString("customerID"));
            callWishList.enqueue(new Callback<ProductDetailResponse>() {
                @Override
                public void onFailure(final Call<ProductDetailResponse> call, Throwable t) {
                    // A transport failure shows the empty state but does not update the host's
                    // count, which keeps its previous value.
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        rvClothes.setVisibility(View.GONE);
                        tvNoSavedItems.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onResponse(final Call<ProductDetailResponse> call, final Response<ProductDetailResponse> response) {
                    if (getActivity() != null) {
                        pbCommon.setVisibility(View.GONE);
                        // A non-2xx reply or a null body only hides the progress bar and leaves
                        // the previous list and count on screen.
                        if (response.isSuccessful() && response.body() != null) {

                            ProductDetailResponse responseObj = response.body();
                            if (responseObj.getProductResponse() != null &&
                                    responseObj.getProductResponse().getStatus() != null && !TextUtils.isEmpty(responseObj.getProductResponse().getStatus()) &&
                                    responseObj.getProductResponse().getStatus().equalsIgnoreCase("success")
                            ) {
                                // Only a "success" status with a non-empty item list replaces
                                // metaDatalist. An empty list or a non-success status reports a
                                // count of 0 but leaves metaDatalist holding the previous items.
                                if (responseObj.getProductResponse().getData() != null && responseObj.getProductResponse().getData().getItems() != null &&
                                        responseObj.getProductResponse().getData().getItems().size() > 0) {
                                    metaDatalist = responseObj.getProductResponse().getData().getItems();
                                    sanitizeProducts();
                                    // Visibility depends on what survived sanitizing, so a list
                                    // made only of removed sold-out items shows the empty state.
                                    boolean hasItems = metaDatalist != null && !metaDatalist.isEmpty();
                                    rvClothes.setVisibility(hasItems ? View.VISIBLE : View.GONE);
                                    tvNoSavedItems.setVisibility(hasItems ? View.GONE : View.VISIBLE);
                                    adapterSavedItem.addData(metaDatalist);
                                    if (savedItemsCallbacks != null) {
                                        if (metaDatalist != null)
                                            savedItemsCallbacks.setSavedItemsCount(metaDatalist.size());
                                        savedItemsCallbacks.setTabTitles();
                                    }
                                } else {
                                    if (savedItemsCallbacks != null) {
                                        savedItemsCallbacks.setSavedItemsCount(0);
                                        savedItemsCallbacks.setTabTitles();
                                    }
                                    rvClothes.setVisibility(View.GONE);
                                    tvNoSavedItems.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (savedItemsCallbacks != null) {
                                    savedItemsCallbacks.setSavedItemsCount(0);
                                    savedItemsCallbacks.setTabTitles();
                                }
                                rvClothes.setVisibility(View.GONE);
                                tvNoSavedItems.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });

        } else {
            if (getActivity() != null && !isDetached()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.show();

                    noInternetDialog.setOnDismissListener(dialog -> {
                        fetchWishList();
                    });
                }
            }
        }
    }

    /**
     * Posts the customer id, the literal arguments "1" and "", and the full size SKU. On a
     * "success" status it shows the server message or a default text, asks the host to refresh the
     * bag, and then removes the saved entry by its base SKU. Offline, dismissing the no-internet
     * dialog retries the same add.
     */
    private void addToCart(final String sku, final String skuWithSize) {
        if (Helpers.isNetworkAvailable(getActivity())) {
            callAddToCartReq = ApiClient.getClient(getActivity())
                    .create(ApiInterface.class)
                    .addToCart(sharedPreferencesHelper.getString("customerID"),
                            "1", "", skuWithSize);
            callAddToCartReq.enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(final Call<CartResponse> call, final Response<CartResponse> response) {
                    // Responses that arrive after the fragment has lost its activity or been
                    // detached are ignored.
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                final CartResponse responseObj = response.body();
                                if (responseObj.getResponseData() != null) {
                                    if (responseObj.getResponseData().getStatus() != null &&
                                            !TextUtils.isEmpty(responseObj.getResponseData().getStatus()) &&
                                            responseObj.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if (!TextUtils.isEmpty(responseObj.getResponseData().getMessage())) {
                                            Toast.makeText(getContext(), responseObj.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), getResources().getString(com.ecommerce.fashion.R.string.product_added_to_cart), Toast.LENGTH_SHORT).show();
                                        }
                                        if (savedItemsCallbacks != null) {
                                            savedItemsCallbacks.bagFragmentRefresh();
                                        }
                                        // On a successful add, the item leaves the saved list.
                                        // addToBag marks that removal as part of a move to the
                                        // bag, so it shows no "removed" toast or heart broadcast;
                                        // the removal callback clears the flag.
                                        addToBag = true;
                                        removeItem(sku);
                                    } else {
                                        // A refused add shows the server's message when there is
                                        // one, or a default text, and leaves the saved item in the
                                        // list.
                                        if (!TextUtils.isEmpty(responseObj.getResponseData().getMessage())) {
                                            Toast.makeText(getContext(), responseObj.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(getContext(), getResources().getString(com.ecommerce.fashion.R.string.product_not_added_to_cart), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } else {
                                    Toast.makeText(getContext(), getResources().getString(com.ecommerce.fashion.R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), getResources().getString(com.ecommerce.fashion.R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(getContext(), getResources().getString(com.ecommerce.fashion.R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                        }

                    }
                }

                // A transport failure only shows the generic error; nothing is retried.
                @Override
                public void onFailure(final Call<CartResponse> call, final Throwable t) {
                    if (getActivity() != null && !isDetached()) {
                        pbCommon.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), com.ecommerce.fashion.R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            if (getActivity() != null && !isDetached()) {
                noInternetDialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (noInternetDialog != null) {
                    noInternetDialog.show();

                    noInternetDialog.setOnDismissListener(dialog -> {
                        addToCart(sku, skuWithSize);
                    });
                }
            }
        }
    }


    /**
     * Passes the chart URL as the "pageKey" argument. executePendingTransactions makes the show
     * take effect at once, so isAdded() can be checked and the dialog filled right away. If it did
     * not get added, no callbacks or sizes are set on it.
     */
    private void openSizeDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("pageKey", size_chart_url);
        SizeGuideDialog sizeGuideDialog = SizeGuideDialog.newInstance();
        sizeGuideDialog.setArguments(bundle);
        sizeGuideDialog.show(getFragmentManager(), sizeGuideDialog.getTag());
        getFragmentManager().executePendingTransactions();
        if (sizeGuideDialog.isAdded()) {
            sizeGuideDialog.setCallbacks(this);
            sizeGuideDialog.setItemName(name);
            // The dialog receives the chosen item's simples, the stored "PIN_CODE" preference and
            // the chart URL chosen in addtoBagClick.
            sizeGuideDialog.addData(-1, sizeList, false, sharedPreferencesHelper.getString("PIN_CODE"), size_chart_url);
            // The size guide is offered only when a non-empty chart URL was found for the item.
            if (size_chart_url != null && !size_chart_url.isEmpty()) {
                sizeGuideDialog.isSizeGuideAvailable(true);
            } else {
                sizeGuideDialog.isSizeGuideAvailable(false);
            }
        }
    }

    /**
     * Sorts the list in place in descending order of the parsed main value. Main values 0, 1, 0
     * become 1, 0, 0. Collections.sort is stable, so images with equal values keep their order.
     * Lists of zero or one image are left alone.
     */
    private void sanitizeProductImages(List<ImageListItem> imageList) {
        if (imageList != null && imageList.size() > 1) {
            // main image first
            Collections.sort(imageList, (o1, o2) -> Integer.valueOf(o2.getMain()).compareTo(Integer.valueOf(o1.getMain())));
        }
    }

    /**
     * Most recent notify-me prompt; each call to showNotifyMeDialog replaces it with a new dialog.
     */
    private androidx.appcompat.app.AlertDialog notifyMeDialog;

    /**
     * Builds a new confirmation dialog each time. Choosing OK dismisses it and registers the full
     * size SKU through notifyMe.
     */
    private void showNotifyMeDialog(final String skuSimple) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setPositiveButton(com.ecommerce.fashion.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The OK handler acts only while the stored dialog is still showing.
                if (notifyMeDialog != null && notifyMeDialog.isShowing()) {
                    notifyMeDialog.dismiss();
                    notifyMe(skuSimple);
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (notifyMeDialog != null && !notifyMeDialog.isShowing())
                    notifyMeDialog.dismiss();
            }
        });
        builder.setMessage(com.ecommerce.fashion.R.string.notify_dialog_msg);
        notifyMeDialog = builder.create();
        if (notifyMeDialog != null && !notifyMeDialog.isShowing()) {
            notifyMeDialog.show();
        }
    }

    @Override
    public void setDialogSizeInPdp(int position) {

    }

    /**
     * Implemented by the host screen. setSavedItemsCount receives the count after sanitizing,
     * openSignIn is called with true from the sign-in link, and bagFragmentRefresh is called after
     * a successful cart add.
     */
    public interface SavedItemsCallbacks {
        void setSavedItemsCount(int size);

        void openSignIn(boolean addToBag);

        void setTabTitles();

        void bagFragmentRefresh();
    }

    /**
     * Takes no arguments, because the fragment reads the signed-in customer from preferences when
     * its view is created.
     */
    public static WishListFragment newInstance() {
        WishListFragment fragment = new WishListFragment();
        return fragment;
    }
}
