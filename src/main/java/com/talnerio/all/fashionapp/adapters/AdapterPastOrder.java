/*
 * Shows a list of past orders in a RecyclerView, one row per Result, holding the order number,
 * amount, date, item count and payment modes. Each row has its own nested RecyclerView of the
 * order's items, fed by a new AdapterMyOrderItem on every bind. An arrow shows or hides that item
 * list. A tap on the row opens OrdersItemActivity with the order number. The list is supplied
 * through addData, and getItemCount reports zero until then.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.activities.OrdersItemActivity;
import com.talnerio.all.fashionapp.models.PaymentCollection;
import com.talnerio.all.fashionapp.rest.response.orders.Result;

import java.util.ArrayList;

public class AdapterPastOrder extends RecyclerView.Adapter<AdapterPastOrder.ViewHolderOne> {
    /**
     * The activity is used to inflate rows, read strings and start OrdersItemActivity;
     * ViewHolderOne also reads it for its layout manager.
     */
    private FragmentActivity context;
    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show up only after
     * a notify call.
     */
    private ArrayList<Result> orderSummaryArrayList;


    //ViewHolder
    @NonNull
    @Override
    public ViewHolderOne onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return  new AdapterPastOrder.ViewHolderOne(LayoutInflater.from(context).inflate(R.layout.layout_rv_my_order, parent, false));
    }

    //ViewBind
    @Override
    public void onBindViewHolder(@NonNull final ViewHolderOne holderOne, final int position) {
        final Result orderSummary = orderSummaryArrayList.get(position);

        // A null entry leaves the row's views as they were inflated, with no listeners set.
        if (orderSummary != null) {
            SpannableString content = new SpannableString(context.getResources().getString(R.string.view_details));
            // The span covers the whole "view details" text, so all of it is underlined.
            content.setSpan(new UnderlineSpan(), 0, context.getResources().getString(R.string.view_details).length(), 0);
            holderOne.tvDetails.setText(content);
            holderOne.tvOrderNumber.setText(String.format(" %s", orderSummary.getOrderNumber()));
            // The amount is prefixed with a space, a currency sign and another space, e.g. amount
            // 499 gives "  ₹499".
            holderOne.tvOrderAmtRupee.setText(String.format(" %s%s", " \u20b9", orderSummary.getOrderAmount()));
            // With no date the placed-date view keeps its layout text.
            if (orderSummary.getDate() != null)
                holderOne.tvPlacedDate.setText(String.format(" %s", orderSummary.getDate()));

            holderOne.tvTotalQty.setText(String.format(" %s", orderSummary.getItemCount()));

            // A fresh nested adapter is built on every bind and given this order's items, so no
            // item rows carry over between orders.
            AdapterMyOrderItem adapterMyOrderItem = new AdapterMyOrderItem(context);
            adapterMyOrderItem.addData(orderSummary.getOrders(),"0");
            holderOne.rvMyOrderItems.setAdapter(adapterMyOrderItem);

            // expand starts true. The first tap shows the item list with the up arrow and sets
            // expand false, and the next tap hides it with the down arrow. Each tap flips the
            // state.
            holderOne.expandCollapse.setOnClickListener(view -> {
                if (holderOne.expand) {
                    holderOne.expandCollapse.setImageResource(R.drawable.up_arrow);
                    holderOne.lnOrdersItemList.setVisibility(View.VISIBLE);
                    holderOne.expand = false;
                } else {
                    holderOne.expandCollapse.setImageResource(R.drawable.down_arrow);
                    holderOne.lnOrdersItemList.setVisibility(View.GONE);
                    holderOne.expand = true;
                }
            });

            holderOne.itemView.setOnClickListener(view -> {
                // Rows with a null or empty order number ignore taps, so OrdersItemActivity is
                // never started without an orderId.
                if (orderSummary.getOrderNumber() != null && !TextUtils.isEmpty(orderSummary.getOrderNumber())) {
                    Intent intent = new Intent(context, OrdersItemActivity.class);
                    intent.putExtra("orderId", orderSummary.getOrderNumber());
                    context.startActivity(intent);
                }
            });


            // The payment-mode line appears only when the order has at least one payment
            // collection, and it is hidden otherwise.
            if (orderSummary.getPaymentCollections() != null && !orderSummary.getPaymentCollections().isEmpty()) {
                holderOne.tvPaymentMode.setVisibility(View.VISIBLE);

                StringBuilder paymentmodes = new StringBuilder();
                 paymentmodes.append(context.getResources().getString(R.string.payment_mode));

                for (PaymentCollection paymentCollection: orderSummary.getPaymentCollections()){

                    // Entries with an empty method or amount are skipped. A full entry adds text
                    // such as " Card- Rs500 ", using the app's currency string.
                    if (!TextUtils.isEmpty(paymentCollection.getPaymentMethod()) && !TextUtils.isEmpty(paymentCollection.getAmount())){
                        paymentmodes.append(String.format(" %s- %s%s ",paymentCollection.getPaymentMethod(),context.getResources().getString(R.string.rs),paymentCollection.getAmount()));
                    }
                }

                SpannableString modes = new SpannableString( paymentmodes.toString());


                // The builder starts with the heading, so indexOf returns 0 and the bold span
                // covers exactly the heading text.
                int startIndexOfLink = paymentmodes.toString().indexOf(context.getResources().getString(R.string.payment_mode));
                int stopIndexOfLink = startIndexOfLink + context.getResources().getString(R.string.payment_mode).length();
                modes.setSpan(new StyleSpan(Typeface.BOLD), startIndexOfLink, stopIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holderOne.tvPaymentMode.setText(modes);
            }else {
                holderOne.tvPaymentMode.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Zero before addData has been called, so the adapter can be attached early.
        return orderSummaryArrayList != null ? orderSummaryArrayList.size() : 0;
    }

    class ViewHolderOne extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order)
        TextView tvOrder;
        @BindView(R.id.tv_details)
        TextView tvDetails;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_total_qty)
        TextView tvTotalQty;
        @BindView(R.id.tv_item)
        TextView tvItem;
        @BindView(R.id.tv_order_amt)
        TextView tvOrderAmt;
        @BindView(R.id.tv_placed)
        TextView tvPlaced;
        @BindView(R.id.tv_placed_date)
        TextView tvPlacedDate;
        @BindView(R.id.tv_order_amt_rupee)
        TextView tvOrderAmtRupee;
        @BindView(R.id.rv_my_order_items)
        RecyclerView rvMyOrderItems;
        @BindView(R.id.ln_orders_items_list)
        LinearLayout lnOrdersItemList;
        @BindView(R.id.expand_collapse)
        ImageView expandCollapse;
        @BindView(R.id.tv_payment_mode)
        TextView tvPaymentMode;

        /**
         * Holds the toggle state for the expand arrow. It is per holder, and
         * setIsRecyclable(false) keeps a holder from being reused while it is in use.
         */
        private boolean expand = true;


        public ViewHolderOne(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The nested list gets its vertical layout manager once per holder; onBindViewHolder
            // only swaps its adapter.
            rvMyOrderItems.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
            // Keeps this holder out of the recycled pool, so a holder still attached to a row is
            // never rebound to another position, at the cost of inflating more rows.
            setIsRecyclable(false);

        }

    }

    public AdapterPastOrder(FragmentActivity mContext) {
        this.context = mContext;
    }

    /**
     * Replaces the whole list by reference and redraws every row; passing null empties the view.
     */
    public void addData(ArrayList<Result> orderSummaryArrayList) {
        this.orderSummaryArrayList = orderSummaryArrayList;
         notifyDataSetChanged();
    }

}
