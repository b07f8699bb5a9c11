/*
 * Shows the details of one order, either a current one or a past one as chosen by the
 * "isPastOrders" intent extra, and offers a cancel or return action. On every resume, and whenever
 * the cancellation dialog closes, the order is reloaded over Retrofit. Current orders go through
 * fetchOrderDetails into setDataToViews, past orders through fetchPastOrderDetails into
 * setPastOrderDataToViews, and both fill the same bound views. Current-order items are kept in
 * orderSummaryArrayList, which detectCancelButton reads to decide whether the cancel button shows
 * and which goToOrderCancellation hands to the dialog. The adapter built in onCreate must match
 * the branch the fetch takes, and pending calls are cancelled in onDestroy.
 */
package com.talnerio.all.fashionapp.activities;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterOrderItems;
import com.talnerio.all.fashionapp.adapters.PastAdapterOrderItems;
import com.talnerio.all.fashionapp.dialogs.CancellationDialog;
import com.talnerio.all.fashionapp.dialogs.CancellationNotConfirmDialog;
import com.talnerio.all.fashionapp.models.PaymentCollection;
import com.talnerio.all.fashionapp.rest.ApiClient;
import com.talnerio.all.fashionapp.rest.ApiInterface;
import com.talnerio.all.fashionapp.rest.response.orders.Items;
import com.talnerio.all.fashionapp.rest.response.orders.OrderItems;
import com.talnerio.all.fashionapp.rest.response.pastOrders.PastOrderItems;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.utils.SharedPreferencesHelper;
import com.talnerio.all.fashionapp.utils.ShopByCategoryDecorator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the CancellationDialog close listener so that a finished cancellation triggers a
 * reload of the order.
 */
public class OrdersItemActivity extends AppCompatActivity implements CancellationDialog.MyDialogCloseListener {
    /**
     * Holds the latest no-internet dialog so a dismiss listener can be attached to retry the
     * fetch.
     */
    private Dialog noInternetDialog;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_placed_date)
    TextView tvDate;
    @BindView(R.id.tv_order_amt_rupee)
    TextView tvOrderAmount;
    @BindView(R.id.tv_total_qty)
    TextView tvQuantity;
    @BindView(R.id.tv_payment_mode)
    TextView tvPaymentMode;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.address_name)
    TextView tvAddressName;
    @BindView(R.id.address_city)
    TextView tvAddressCity;
    @BindView(R.id.address_line_1)
    TextView tvAddressLine1;
    @BindView(R.id.address_line_2)
    TextView tvAddressLine2;
    @BindView(R.id.address_state)
    TextView tvAddressState;
    @BindView(R.id.button_cancel_order)
    Button buttonCancelOrder;
    @BindView(R.id.rv_my_order_items)
    RecyclerView rvMyOrder;
    @BindView(R.id.pb_loading)
    ProgressBar pbCommon;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Filled from the "cust_id" extra on each fetch, or "" when absent. Only the past-order path
     * and its adapter use it; the current-order request takes the customer ID from shared
     * preferences instead.
     */
    private String custId;

    SharedPreferencesHelper sharedPreferencesHelper;
    private AdapterOrderItems adapterMyOrder;
    private PastAdapterOrderItems adapterPastOrder;
    /**
     * Both call fields keep the most recent request so onDestroy can cancel whichever one is still
     * pending.
     */
    private Call<OrderItems> callFetchOrderDetails;
    private Call<PastOrderItems> callFetchPastOrderDetails;
    /**
     * Replaced wholesale by the server's order list on each successful current-order fetch. Stays
     * empty until then, which keeps goToOrderCancellation from opening the cancellation dialog.
     */
    ArrayList<Items> orderSummaryArrayList = new ArrayList<>();
    ArrayList<PastOrderItems.ResponseData.OrderItems> pastOrderSummaryArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders_item);
        ButterKnife.bind(this);

        sharedPreferencesHelper = SharedPreferencesHelper.getInstance(this, "LOGIN_PREF");

        rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        // Only one adapter is created; the other field stays null. fetchOrderDetails reads the
        // same extra, so each setter only ever reaches the adapter that exists.
        if (getIntent().getBooleanExtra("isPastOrders",false)) {
            adapterPastOrder = new PastAdapterOrderItems(this);
            rvMyOrder.setAdapter(adapterPastOrder);
        }else {
            adapterMyOrder = new AdapterOrderItems(this);
            rvMyOrder.setAdapter(adapterMyOrder);
        }
        rvMyOrder.addItemDecoration(new ShopByCategoryDecorator(0, 0, 16, 16));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate means the order is reloaded each time the screen
        // returns to the foreground, for example after another activity closes.
        fetchOrderDetails();
    }

    @OnClick(R.id.back_btn_from_order_status)
    public void goBack() {
        finish();
    }

    @OnClick(R.id.button_cancel_order)
    public void goToOrderCancellation() {
        // The label is trimmed and compared exactly, so only the lowercase text "return order"
        // opens the not-confirmable dialog. Any other label, including the "cancel order" set by
        // the fetch callbacks, takes the cancellation path.
        if (buttonCancelOrder.getText().toString().trim().equals("return order")) {
            DialogFragment dialog = new CancellationNotConfirmDialog();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(dialog, "cancellationDialog");
            // commitAllowingStateLoss lets the dialog be added even after the activity's state has
            // been saved, where a plain commit would throw.
            ft.commitAllowingStateLoss();
        } else {
            // With no fetched items there is nothing to cancel, so the tap does nothing.
            if (!orderSummaryArrayList.isEmpty()) {
                CancellationDialog cancellationDialog = new CancellationDialog(this);
                Bundle args = new Bundle();
                args.putParcelableArrayList("items", orderSummaryArrayList);
                // The dialog gets both the full item list and a comma-joined string of their line
                // IDs built by concatItemIds. The order number is read back from the view, so it
                // includes the leading space that setDataToViews adds.
                args.putString("itemIds", concatItemIds(orderSummaryArrayList));
                args.putString("orderNumber", tvOrderNumber.getText().toString());
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                cancellationDialog.setArguments(args);
                ft.add(cancellationDialog, "cancellationDialog");
                ft.commitAllowingStateLoss();
            }

        }
    }

    /**
     * Called by CancellationDialog on close; refetching refreshes the item statuses and
     * re-evaluates whether the cancel button should still show.
     */
    @Override
    public void handleDialogClose() {
        fetchOrderDetails();
    }

    private void fetchOrderDetails() {
        // Missing extras become "" so the request builders and the past-order adapter never
        // receive null.
        String orderId = getIntent().getStringExtra("orderId")!=null?getIntent().getStringExtra("orderId"):"";
        custId = getIntent().getStringExtra("cust_id")!=null?getIntent().getStringExtra("cust_id"):"";
       if (getIntent().getBooleanExtra("isPastOrders",false)) {
           fetchPastOrderDetails(orderId, custId);
       }else {
           // Without a network the request is skipped and the no-internet dialog is shown instead.
           if (Helpers.isNetworkAvailable(getApplicationContext())) {
               pbCommon.setVisibility(View.VISIBLE);
               callFetchOrderDetails = ApiClient.getClient(this).create(ApiInterface.class).fetchOrderItemDetail(sharedPreferencesHelper.getString("customerID"), orderId);
               // The stored call itself is enqueued, so it can be cancelled when the screen is
               // destroyed.
               callFetchOrderDetails.enqueue(new Callback<OrderItems>() {
                   @Override
                   public void onResponse(Call<OrderItems> call, Response<OrderItems> response) {
                       pbCommon.setVisibility(View.GONE);
                       // Every failure branch ends in a toast, using the server's message when one
                       // is present, while the scroll view is left as it was. The progress bar is
                       // hidden first so it disappears whatever the outcome.
                       if (response.isSuccessful()) {
                           if (response.body() != null) {
                               OrderItems orderItems = response.body();
                               if (orderItems.getResponseData() != null) {
                                   if (!TextUtils.isEmpty(orderItems.getResponseData().getStatus()) && orderItems.getResponseData().getStatus().equalsIgnoreCase("success")) {
                                       scrollView.setVisibility(View.VISIBLE);
                                       if (orderItems.getResponseData().getData() != null && orderItems.getResponseData().getData().getOrders() != null) {
                                           orderSummaryArrayList = orderItems.getResponseData().getData().getOrders();
                                           setDataToViews(orderItems.getResponseData().getData());
                                           // The button shows only when every item is cancellable
                                           // and the order has more than one item. For example, 3
                                           // items all passing detectCancelButton gives VISIBLE,
                                           // while a single cancellable item gives GONE.
                                           if (detectCancelButton() && orderItems.getResponseData().getData().getOrders().size() > 1) {
                                               buttonCancelOrder.setVisibility(View.VISIBLE);
                                               buttonCancelOrder.setText("cancel order");
                                           } else {
                                               buttonCancelOrder.setVisibility(View.GONE);
                                           }
                                       } else {
                                           if (orderItems.getResponseData().getMessage() != null && !TextUtils.isEmpty(orderItems.getResponseData().getMessage())) {
                                               Toast.makeText(OrdersItemActivity.this, orderItems.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                           } else {
                                               Toast.makeText(OrdersItemActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                           }
                                       }
                                   } else {
                                       if (!TextUtils.isEmpty(orderItems.getResponseData().getMessage())) {
                                           Toast.makeText(OrdersItemActivity.this, orderItems.getResponseData().getMessage(), Toast.LENGTH_SHORT).show();
                                       } else {
                                           Toast.makeText(OrdersItemActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                                       }
                                   }
                               } else {
                                   Toast.makeText(OrdersItemActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                               }
                           } else {
                               Toast.makeText(OrdersItemActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                           }
                       } else {
                           Toast.makeText(OrdersItemActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                       }
                   }

                   @Override
                   public void onFailure(Call<OrderItems> call, Throwable t) {
                       // Cancelling in onDestroy delivers onFailure with a cancelled call;
                       // returning early avoids touching views and showing a toast for a screen
                       // that is gone.
                       if (call.isCanceled()) return;
                       pbCommon.setVisibility(View.GONE);
                       Toast.makeText(OrdersItemActivity.this, R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                   }
               });
           } else {
               noInternetDialog = Helpers.showNoInternetDialog(this, true);
               if (noInternetDialog != null) {
                   // Each dismissal retries the whole fetch, which shows the dialog again if the
                   // network is still down, so the user can keep retrying.
                   noInternetDialog.setOnDismissListener(dialog -> {
                       fetchOrderDetails();
                   });
               }
           }
       }
    }

    private void fetchPastOrderDetails(String orderId, String customerId) {
        if (Helpers.isNetworkAvailable(getApplicationContext())) {
            pbCommon.setVisibility(View.VISIBLE);
            callFetchPastOrderDetails = ApiClient.getClient(this).create(ApiInterface.class).fetchPastOrderItemDetail(customerId, orderId);
            callFetchPastOrderDetails.enqueue(new Callback<PastOrderItems>() {
                @Override
                public void onResponse(Call<PastOrderItems> call, Response<PastOrderItems> response) {
                    pbCommon.setVisibility(View.GONE);
                    // A response counts as usable only when every level down to orderItems is
                    // present; otherwise the whole content area is hidden and a toast is shown.
                    if (response.isSuccessful() && response.body() != null && response.body().getResponseData() != null && response.body().getResponseData().orderItems != null) {
                        scrollView.setVisibility(View.VISIBLE);
                        PastOrderItems orderItems = response.body();
                        pastOrderSummaryArrayList = orderItems.getResponseData().orderItems;
                        setPastOrderDataToViews(orderItems.getResponseData());
                        // detectCancelButton and the emptiness check both read
                        // orderSummaryArrayList, which only the current-order fetch fills. On this
                        // path that list is the one left from earlier in this activity's life.
                        if (pastOrderSummaryArrayList!=null && !orderSummaryArrayList.isEmpty() && detectCancelButton() && pastOrderSummaryArrayList.size() > 1) {
                            buttonCancelOrder.setVisibility(View.VISIBLE);
                            buttonCancelOrder.setText("cancel order");
                        } else {
                            buttonCancelOrder.setVisibility(View.GONE);
                        }
                    } else {
                        scrollView.setVisibility(View.GONE);
                        Toast.makeText(OrdersItemActivity.this, getResources().getString(R.string.not_able_to_fetch_data), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<PastOrderItems> call, Throwable t) {
                    if (call.isCanceled()) return;
                    pbCommon.setVisibility(View.GONE);
                    Toast.makeText(OrdersItemActivity.this, R.string.not_able_to_fetch_data, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            noInternetDialog = Helpers.showNoInternetDialog(this, true);
            if (noInternetDialog != null) {
                noInternetDialog.setOnDismissListener(dialog -> {
                    // The retry goes back through fetchOrderDetails, which reads the extras again
                    // and routes back here while "isPastOrders" is set.
                    fetchOrderDetails();
                });
            }
        }
    }

    /**
     * Returns true when every item in orderSummaryArrayList is flagged cancellable and its final
     * status is one of 33, 3 or 4. For example, 3 items with only 2 qualifying gives 2 != 3, so
     * false. An empty list gives 0 == 0, so true.
     */
    private boolean detectCancelButton() {
        ArrayList<Boolean> cancellableItems = new ArrayList<>();
        for (Items item : orderSummaryArrayList) {
            boolean lastStatusCancellable = false;
            if (item.isIs_cancellable()) {
                // only the last status in the history decides
                for (Items.StatusHistory statusHistory : item.getStatusHistoryList()) {
                    // status_id must be numeric, or Integer.parseInt throws NumberFormatException.
                    // An empty history leaves lastStatusCancellable false.
                    if (Integer.parseInt(statusHistory.status_id) == 33 || Integer.parseInt(statusHistory.status_id) == 3 || Integer.parseInt(statusHistory.status_id) == 4) {
                        lastStatusCancellable = true;
                    } else {
                        lastStatusCancellable = false;
                    }
                }
                // Items that fail are simply not added, so the final size comparison is what
                // detects them.
                if (lastStatusCancellable) {
                    cancellableItems.add(true);
                }
            }
        }
        return cancellableItems.size() == orderSummaryArrayList.size();

    }

    /**
     * Converts a "yyyy-MM-dd HH:mm:ss" timestamp to a "MMM dd, yyyy" form using US month names.
     * Input that does not match the pattern is swallowed and yields "", so the date view shows
     * only a space.
     */
    private String getDate(String dateString) {
        String dateOutput = "";
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat output = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        Date dateInput = null;
        try {
            dateInput = input.parse(dateString);
            dateOutput = output.format(dateInput);
        } catch (ParseException e) {

        }
        return dateOutput;
    }

    /**
     * Fills the header, item list, payment line and address from a current-order response. Fields
     * that are null or empty leave their views untouched, except the address lines, city and
     * payment mode, which are hidden.
     */
    private void setDataToViews(OrderItems.ResponseData.Data data) {
        if (data.getOrderNumber() != null && !TextUtils.isEmpty(data.getOrderNumber())) {
            tvOrderNumber.setText(String.format(" %s", data.getOrderNumber()));
        }
        tvQuantity.setText(String.format(" %s", String.valueOf(data.getItemCount())));
        if (data.getDate() != null && !TextUtils.isEmpty(data.getDate())) {
            tvDate.setText(String.format(" %s", getDate(data.getDate())));
        }
        if (data.getOrderAmount() != null && !TextUtils.isEmpty(data.getOrderAmount())) {
            // The format adds a leading space, then a space and the currency sign, then the
            // amount. An amount of "499" therefore shows as two spaces, the sign, then 499.
            tvOrderAmount.setText(String.format(" %s%s", " \u20B9", data.getOrderAmount()));
        }
        if (data.getOrders() != null && !data.getOrders().isEmpty() && !TextUtils.isEmpty(data.getOrderNumber())) {
            // Items reach the adapter only with a non-empty order number, which the adapter
            // receives alongside them.
            adapterMyOrder.addData(data.getOrders(), data.getOrderNumber());
        }

        // Builds the payment_mode label followed by one " method- <rs>amount " segment per
        // collection entry. Entries missing a method or an amount are skipped, so a list of only
        // such entries shows the bare label.
        if (data.getPaymentCollection()!=null && !data.getPaymentCollection().isEmpty()) {
            tvPaymentMode.setVisibility(View.VISIBLE);
            StringBuilder str = new StringBuilder();
            str.append(getResources().getString(R.string.payment_mode));
            for (PaymentCollection p : data.getPaymentCollection()) {
                if (!TextUtils.isEmpty(p.getPaymentMethod()) && !TextUtils.isEmpty(p.getAmount())) {
                    str.append(String.format(" %s- %s%s ", p.getPaymentMethod(), getResources().getString(R.string.rs), p.getAmount()));
                }
            }

            SpannableString spannableString = new SpannableString(str.toString());
            // The label was appended first, so indexOf finds it at 0 and the bold span covers
            // exactly its characters.
            int indexes = str.toString().indexOf(getResources().getString(R.string.payment_mode));
            int count = getResources().getString(R.string.payment_mode).length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexes, indexes + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPaymentMode.setText(spannableString);
        }else{
            tvPaymentMode.setVisibility(View.GONE);
        }

        // A missing order type is treated like "online" and gets the shipping-address title; any
        // other type is labelled as store pick-up.
        tvAddressTitle.setText((data.getOrderType() == null || data.getOrderType().equalsIgnoreCase("online")) ? getResources().getString(R.string.shipping_address) : getResources().getString(R.string.pick_up_from_store));
        if (data.getCustomerAddress() != null) {
            String nameString = "";

            // Only the prefixes mr, ms or mrs, in any case, are shown. With prefix "Ms", first
            // name "A" and last name "B" the result is "Ms A B", while a prefix such as "dr" is
            // dropped.
            if (data.getCustomerAddress().getPrefix() != null && (data.getCustomerAddress().getPrefix().equalsIgnoreCase("mr") || data.getCustomerAddress().getPrefix().equalsIgnoreCase("ms") || data.getCustomerAddress().getPrefix().equalsIgnoreCase("mrs"))) {
                nameString += data.getCustomerAddress().getPrefix() + " ";
            }
            if (data.getCustomerAddress().getFirstName() != null) {
                nameString += data.getCustomerAddress().getFirstName() + " ";
            }
            if (data.getCustomerAddress().getLastName() != null) {
                nameString += data.getCustomerAddress().getLastName();
            }
            tvAddressName.setText(nameString);
            if (data.getCustomerAddress().getAdress1() != null) {
                tvAddressLine1.setText(data.getCustomerAddress().getAdress1());
            } else {
                tvAddressLine1.setVisibility(View.GONE);
            }

            if (data.getCustomerAddress().getAddress2() != null) {
                tvAddressLine2.setText((data.getCustomerAddress().getAddress2()));
            } else {
                tvAddressLine2.setVisibility(View.GONE);
            }

            if (data.getCustomerAddress().getCity() != null) {
                tvAddressCity.setText((data.getCustomerAddress().getCity()));
            } else {
                tvAddressCity.setVisibility(View.GONE);
            }
            // State and post code share one line, for example state "S" and code "123" give "S
            // 123". Either part may be missing, leaving a trailing space or just the code.
            String stateString = "";
            if (data.getCustomerAddress().getState() != null) {
                stateString += data.getCustomerAddress().getState() + " ";
            }
            if (data.getCustomerAddress().getPostCode() != null) {
                stateString += data.getCustomerAddress().getPostCode();
            }
            tvAddressState.setText(stateString);
        }
    }
    /**
     * The past-order counterpart of setDataToViews, reading plain fields. It always shows the
     * total price and always uses the shipping-address title.
     */
    private void setPastOrderDataToViews(PastOrderItems.ResponseData data) {
        if (data.orderId != null && !TextUtils.isEmpty(data.orderId)) {
            tvOrderNumber.setText(String.format(" %s", data.orderId));
        }
        if (data.orderDate != null && !TextUtils.isEmpty(data.orderDate)) {
            tvDate.setText(String.format(" %s", getDate(data.orderDate)));
        }
        tvOrderAmount.setText(String.format(" %s%s", " \u20B9", String.valueOf(data.totalPrice)));
        if (data.orderItems !=null) {
            // Quantity here is the number of item rows returned, not a count supplied by the
            // server.
            tvQuantity.setText(String.format(" %s", String.valueOf(data.orderItems.size())));
        }
        if (data.orderItems != null && !data.orderItems.isEmpty() && !TextUtils.isEmpty(data.orderId)) {
            // The adapter also receives sapId and the custId taken from the intent on the latest
            // fetch.
            adapterPastOrder.addData(data.orderItems, data.orderId,data.sapId,custId);
        }

        if (data.paymentModeV2!=null) {
            tvPaymentMode.setVisibility(View.VISIBLE);
            StringBuilder str = new StringBuilder();
            str.append(getResources().getString(R.string.payment_mode));
            // Past orders carry a single payment mode, so the whole total is attached to it. For
            // example, mode "X" and total 100 give the label followed by " X- <rs>100 ".
            str.append(String.format(" %s- %s%s ", data.paymentModeV2, getResources().getString(R.string.rs),data.totalPrice));
            SpannableString spannableString = new SpannableString(str.toString());
            int indexes = str.toString().indexOf(getResources().getString(R.string.payment_mode));
            int count = getResources().getString(R.string.payment_mode).length();
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), indexes, indexes + count, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPaymentMode.setText(spannableString);
        }else{
            tvPaymentMode.setVisibility(View.GONE);
        }

        tvAddressTitle.setText(getResources().getString(R.string.shipping_address));
        if (data.address != null) {
            if (data.address.name!=null) {
                tvAddressName.setText(data.address.name);
            }

            if (data.address.address1 != null) {
                tvAddressLine1.setText(data.address.address1);
            } else {
                tvAddressLine1.setVisibility(View.GONE);
            }

            if (data.address.address2 != null) {
                tvAddressLine2.setText((data.address.address2));
            } else {
                tvAddressLine2.setVisibility(View.GONE);
            }

            if (data.address.city != null) {
                tvAddressCity.setText((data.address.city));
            } else {
                tvAddressCity.setVisibility(View.GONE);
            }

            String stateString = "";
            if (data.address.state != null) {
                stateString += data.address.state + " ";
            }
            if (data.address.zip != null) {
                stateString += data.address.zip;
            }
            tvAddressState.setText(stateString);
        }
    }

    /**
     * Joins the item line IDs with commas and no spaces, so IDs a, b and c become "a,b,c". A
     * single item returns its ID unchanged, and an empty list returns "".
     */
    private String concatItemIds(ArrayList<Items> items) {
        String itemString = "";
        if (items.size() == 1) {
            itemString = items.get(0).getItemLineId();
        } else {
            for (int i = 0; i < items.size(); i++) {
                // The comma is added after every ID except the last, so the result has no trailing
                // separator.
                if (i < items.size() - 1) {
                    itemString = itemString + items.get(i).getItemLineId() + ",";
                } else {
                    itemString = itemString + items.get(i).getItemLineId();
                }
            }
        }

        return itemString;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a pending request stops its callback from updating views once the screen is
        // destroyed; the isCanceled check skips calls already cancelled.
        if (callFetchOrderDetails != null && !callFetchOrderDetails.isCanceled()) {
            callFetchOrderDetails.cancel();
        }
        if (callFetchPastOrderDetails != null && !callFetchPastOrderDetails.isCanceled()) {
            callFetchPastOrderDetails.cancel();
        }
    }
}
