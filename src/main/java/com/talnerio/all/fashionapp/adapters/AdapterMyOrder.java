/*
 * Lists order summaries in a RecyclerView where each row shows order number, amount, placed date,
 * item count and a payment breakdown, plus a nested list of the order's items. addData appends
 * results and records whether they are past orders. onBindViewHolder fills a row from one Result,
 * builds a fresh AdapterMyOrderItem for the nested list, and wires an arrow that toggles that
 * list's visibility. Tapping a row opens OrdersItemActivity with the order number, customer id and
 * the past-orders flag.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class AdapterMyOrder extends RecyclerView.Adapter<AdapterMyOrder.ViewHolderOne> {

    private FragmentActivity context;

    /**
     * Created empty in the constructor and only grown by addData, so getItemCount never sees null
     * in practice.
     */
    private ArrayList<Result> orderSummaryArrayList;

    /**
     * One flag for the whole adapter: the last addData call sets it for every row, including rows
     * added by earlier calls.
     */
    private boolean isPastOrders;

    public AdapterMyOrder(FragmentActivity context) {
        orderSummaryArrayList =new ArrayList<>();
        this.context = context;
    }

    @Override
    public ViewHolderOne onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_rv_my_order, parent, false);
        return new ViewHolderOne(v);
    }



    @Override
    public void onBindViewHolder(final ViewHolderOne holder, int position) {

        Result result =orderSummaryArrayList.get(position);

        if (result!=null)
        {
            SpannableString content = new SpannableString(context.getResources().getString(R.string.view_details));
            // The underline runs from 0 to the full length of the view_details string, covering
            // all of it.
            content.setSpan(new UnderlineSpan(), 0, context.getResources().getString(R.string.view_details).length(), 0);
            holder.tvDetails.setText(content);


            holder.tvOrderNumber.setText(String.format(" %s",result.getOrderNumber()));

            // For an amount of 1299 the text is two spaces, the rupee sign, then 1299, since the
            // format adds one space and the second argument begins with another.
            holder.tvOrderAmtRupee.setText(String.format(" %s%s"," \u20b9",result.getOrderAmount()));
            // A null date leaves the text as it was, so the row shows whatever the layout or an
            // earlier bind set.
            if (result.getDate()!=null)
            {
                holder.tvPlacedDate.setText(String.format(" %s",result.getDate()));

            }

            holder.tvTotalQty.setText(String.format(" %s", result.getItemCount()));

            // A new nested adapter on each bind, filled with this order's orders list.
            AdapterMyOrderItem adapterMyOrderItem=new AdapterMyOrderItem(context);
            adapterMyOrderItem.addData(result.getOrders(),"0");

            holder.rvMyOrderItems.setAdapter(adapterMyOrderItem);

            // expand starts true, so the first tap shows the item list with the up arrow and sets
            // it false; the next tap hides the list with the down arrow and sets it true again.
            holder.expandCollapse.setOnClickListener(view -> {
                if (holder.expand) {
                    holder.expandCollapse.setImageResource(R.drawable.up_arrow);
                    holder.lnOrdersItemList.setVisibility(View.VISIBLE);
                    holder.expand = false;
                } else {

                    holder.expandCollapse.setImageResource(R.drawable.down_arrow);
                    holder.lnOrdersItemList.setVisibility(View.GONE);
                    holder.expand = true;
                }
            });

            holder.itemView.setOnClickListener(view -> {

                // Taps on rows without an order number do nothing, so the activity is never
                // started without an orderId extra.
                if (result.getOrderNumber()!=null&&!TextUtils.isEmpty(result.getOrderNumber())) {
                    Intent intent = new Intent(context, OrdersItemActivity.class);
                    intent.putExtra("orderId", result.getOrderNumber());
                    intent.putExtra("cust_id", result.getCustId());
                    // Read when tapped, so it reflects the most recent addData call, not the one
                    // that added this row.
                    intent.putExtra("isPastOrders",isPastOrders);
                    context.startActivity(intent);
                }


            });

            if (result.getPaymentCollections()!=null&& !result.getPaymentCollections().isEmpty())
            {
                holder.tvPaymentMode.setVisibility(View.VISIBLE);
                StringBuilder paymentModeData=new StringBuilder();
                paymentModeData.append(context.getResources().getString(R.string.payment_mode));
                // Collections with an empty method or amount are skipped; each kept one appends "
                // method- " then the rs string then "amount ", so method COD and amount 499 add "
                // COD- ", the rs string and "499 ".
                for (PaymentCollection pc:result.getPaymentCollections())
                {
                    if (!TextUtils.isEmpty(pc.getPaymentMethod())&&!TextUtils.isEmpty(pc.getAmount()))
                    {
                        paymentModeData.append(String.format(" %s- %s%s "
                                , pc.getPaymentMethod(),context.getResources().getString(R.string.rs),pc.getAmount()));
                    }
                }
                SpannableString spanString = new SpannableString(paymentModeData.toString());
                // The payment_mode label was appended first, so indexOf finds it at 0 and the bold
                // span covers exactly the label.
                int start = paymentModeData.toString().indexOf(context.getResources().getString(R.string.payment_mode));
                int end = start + context.getResources().getString(R.string.payment_mode).length();
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spanString.setSpan(boldSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvPaymentMode.setText(spanString);
            }else {
                holder.tvPaymentMode.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return orderSummaryArrayList != null ?orderSummaryArrayList.size():0;
    }

    public void addData(ArrayList<Result> orderSummaryArrayList,boolean isPastOrders)
    {

        this.isPastOrders=isPastOrders;
        // Appends rather than replaces, so repeated calls accumulate results; a null argument
        // throws from addAll.
        this.orderSummaryArrayList.addAll(orderSummaryArrayList);
        notifyDataSetChanged();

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
         * True means the item list is treated as collapsed and the next arrow tap expands it.
         */
        private boolean expand = true;

        public ViewHolderOne(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // Runs after binding, so rvMyOrderItems is already set; context here is the outer
            // adapter's activity.
            rvMyOrderItems.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            // Keeps RecyclerView from reusing this holder for another position, so a row's expand
            // state is not carried over to a different order.
            setIsRecyclable(false);
        }
    }


}
