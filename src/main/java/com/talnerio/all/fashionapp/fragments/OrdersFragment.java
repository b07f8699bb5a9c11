/*
 * Shows a customer's current or past orders in a list that loads 20 at a time as the user scrolls.
 * onCreateView binds the views, reads isPastOrders back from the arguments, sets up the
 * RecyclerView with a pagination scroll listener, resets the paging state and asks for page one.
 * fetchOrdersRequest is the single path for every page: it checks the network, shows progress,
 * picks the endpoint and, on success, passes the results to the adapter and recomputes isLastPage
 * from the server's total page count. currentPage, isLastPage and loadingOrders are shared between
 * the scroll listener and the request callbacks. When there is no network, a dialog is shown and
 * its dismissal retries the same request.
 */
package com.talnerio.all.fashionapp.fragments;

import android.annotation.SuppressLint;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterMyOrder;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.response.orders.OrderResponse;
import com.talnerio.all.fashionapp.rest.response.orders.Result;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;
import com.talnerio.all.fashionapp.widget.PaginationScrollListener;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * isPastOrders is set by newInstance and also kept in the arguments Bundle, from which it is read
 * again when the view is created.
 */
@SuppressLint("ValidFragment")
public class OrdersFragment extends BaseFragment {

    /**
     * Chooses the endpoint and its key: past orders are fetched by stored email, current orders by
     * customer id. It is also passed to the adapter with each page.
     */
    private boolean isPastOrders;

    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;

    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;

    @BindView(R.id.tv_no_orders)
    TextView tvNoOrders;

    private LinearLayoutManager linearLayoutManager;
    private AdapterMyOrder adapterMyOrder;
    /**
     * Holds only the most recent page request; onDestroy cancels this one.
     */
    private Call<OrderResponse> callfetchOrders;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * Pages are counted from 1. totalPages stays 0 until the first successful response reports it.
     */
    private int currentPage = 1, totalPages = 0;
    private boolean isLastPage = false;
    /**
     * True while a page request is in flight; loadMoreItems checks it so scrolling cannot start a
     * second request at the same time.
     */
    private boolean loadingOrders = false;

    /**
     * Replaced by each page's results rather than appended to, so it holds only the last page
     * received.
     */
    private ArrayList<Result> orderSummaryArrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_orders, container, false);
        ButterKnife.bind(this, v);
        if (getArguments() != null) {
            // The fallback is the field's current value, so a value set by newInstance is kept if
            // the key is absent.
            isPastOrders = getArguments().getBoolean("isPastOrders", isPastOrders);
        }

        // The LOGIN_PREF store supplies the EMAIL_KEY and customerID values that
        // fetchOrdersRequest sends.
        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(this.getActivity(), "LOGIN_PREF");

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvMyOrder.setLayoutManager(linearLayoutManager);
        adapterMyOrder = new AdapterMyOrder(getActivity());
        rvMyOrder.setAdapter(adapterMyOrder);
        rvMyOrder.addItemDecoration(new ShopByCategoryDecorator(0, 0, 16, 16));
        // The listener's own isLastPage and isLoading overrides return false, so loadMoreItems
        // relies on the fragment's fields instead.
        rvMyOrder.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // A new page is requested only once the final row is fully visible. isLastPage
                // and loadingOrders then decide whether the page advances and the request goes out.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == adapterMyOrder.getItemCount()-1) {
                    if (!isLastPage && !loadingOrders) {
                        // The page number is advanced before the request is built, because
                        // fetchOrdersRequest reads currentPage to choose which page to ask for.
                        currentPage += 1;
                        fetchOrdersRequest();
                    }
                }
            }

            @Override
            public void firstVisibleItem(int position) {
            }

            @Override
            public boolean isLastPage() {
                return false;
            }

            @Override
            public boolean isLoading() {
                return false;
            }
        });

        // Paging is reset whenever the view is created, and the adapter above is also new, so a
        // recreated view starts again from page one with an empty list.
        currentPage = 1;
        totalPages = 0;
        isLastPage = false;
        loadingOrders = false;
        fetchOrdersRequest();

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (callfetchOrders != null) {
            callfetchOrders.cancel();
        }
    }

    private void fetchOrdersRequest() {
        if (Helpers.isNetworkAvailable(getActivity())) {
            pbCommon.setVisibility(View.VISIBLE);
            // Set before the call is enqueued, so a scroll event arriving meanwhile sees a load in
            // progress.
            loadingOrders = true;
            ApiInterface apiInterface = ApiClient.getClient(getActivity()).create(ApiInterface.class);
            // Both endpoints take the page number and a page size of "20" as strings.
            if (isPastOrders)
                callfetchOrders = apiInterface.getPastOrders(sharedPreferencesHelper.getString("EMAIL_KEY"), String.valueOf(currentPage), "20");
            else
                callfetchOrders = apiInterface.getOrders(sharedPreferencesHelper.getString("customerID"), String.valueOf(currentPage), "20");
            // A new call is built for each page, and that stored call is the one enqueued, so
            // onDestroy cancels it.
            callfetchOrders.enqueue(new Callback<OrderResponse>() {
                @Override
                public void onResponse(Call<OrderResponse> call, Response<OrderResponse> response) {
                    // The flag is cleared before the attachment check, so it is reset even when
                    // the fragment is gone and the UI is left untouched.
                    loadingOrders = false;
                    // The fragment may have left its activity while the request was in flight;
                    // views, resources and toasts are skipped in that case.
                    if (getActivity() == null || isDetached())
                        return;
                    pbCommon.setVisibility(View.GONE);
                    // An unsuccessful HTTP response or a null body hides the progress bar but
                    // shows no message and leaves the list as it was.
                    if (response.isSuccessful() && response.body() != null) {
                        OrderResponse orderResponse = response.body();
                        if (orderResponse != null) {
                            // The server's status must equal "success", ignoring case, before any
                            // results are read.
                            if (orderResponse.getResponseData() != null && orderResponse.getResponseData().getStatus() != null && orderResponse.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                if (orderResponse.getResponseData().getData() != null && orderResponse.getResponseData().getData().getResults() != null && !orderResponse.getResponseData().getData().getResults().isEmpty()) {
                                    orderSummaryArrayList = orderResponse.getResponseData().getData().getResults();
                                    adapterMyOrder.addData(orderSummaryArrayList, isPastOrders);
                                    totalPages = orderResponse.getResponseData().getData().getTotalPages();
                                    // For example, after page 2 of 3 arrives, 2 >= 3 is false, so
                                    // reaching the last row fetches page 3. Once page 3 arrives, 3
                                    // >= 3 is true and further scrolls request nothing.
                                    isLastPage = currentPage >= totalPages;

                                    tvNoOrders.setVisibility(View.GONE);
                                    rvMyOrder.setVisibility(View.VISIBLE);
                                } else {
                                    if (!TextUtils.isEmpty(orderResponse.getResponseData().getMessage())) {
                                        Toast.makeText(getContext(), orderResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                    }
                                    tvNoOrders.setVisibility(View.VISIBLE);
                                    rvMyOrder.setVisibility(View.GONE);
                                }
                            } else {
                                if (orderResponse.getResponseData() != null && !TextUtils.isEmpty(orderResponse.getResponseData().getMessage())) {
                                    Toast.makeText(getContext(), orderResponse.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getContext(), getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<OrderResponse> call, Throwable t) {
                    // For example, if page 3 fails, currentPage goes back to 2 and loadingOrders
                    // is false again, so the next scroll to the end asks for page 3 again. A
                    // failing first page stays at 1.
                    loadingOrders = false;
                    if (getActivity() == null || isDetached())
                        return;
                    pbCommon.setVisibility(View.GONE);
                    // The page counter goes back so the failed page is requested again.
                    if (currentPage > 1)
                        currentPage -= 1;
                    Toast.makeText(getActivity(), R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // The dialog is shown only while the fragment is still attached to an activity.
            if (getActivity() != null && !isDetached()) {
                // Each dismissal calls fetchOrdersRequest again, which shows a fresh dialog if the
                // network is still down, so retries repeat until a request goes out or the
                // fragment detaches.
                Dialog dialog = Helpers.showNoInternetDialog(getActivity(), true);
                if (dialog != null) {
                    dialog.show();
                    // Retry once the no-internet dialog is dismissed
                    dialog.setOnDismissListener(dialog1 -> fetchOrdersRequest());
                }
            }
        }
    }

    /**
     * Sets isPastOrders both on the field and in the arguments. The arguments are what
     * onCreateView reads, so the choice survives the fragment being recreated through its
     * no-argument constructor. The instance's hash code is logged under the tag "HASH".
     */
    public static OrdersFragment newInstance(boolean isPastOrders) {
        OrdersFragment ordersFragment = new OrdersFragment();
        ordersFragment.isPastOrders = isPastOrders;
        Bundle args = new Bundle();
        args.putBoolean("isPastOrders", isPastOrders);
        ordersFragment.setArguments(args);
        Log.d("HASH", ordersFragment.hashCode() + "");
        return ordersFragment;
    }
}
