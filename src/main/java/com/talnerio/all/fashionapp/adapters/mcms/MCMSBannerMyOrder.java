/*
 * Renders content components as rows, and each row holds a horizontal list of order cards. The
 * owner passes components in through addData. onBindViewHolder gives a row a fresh ItemAdapter
 * over the component's ApiData only when the Android platform value, the start/end window check
 * and the data all pass, and otherwise detaches any adapter. ItemAdapter fills each card from the
 * order's first item and formats the delivery range through getEstimatedDeliveryDate on the outer
 * instance. It sends taps on the details view to the listener set with setMCMSListener.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.MCMSAdapter;
import com.talnerio.all.fashionapp.rest.response.home.ApiData;
import com.talnerio.all.fashionapp.rest.response.home.Component;
import com.talnerio.all.fashionapp.utils.Helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class MCMSBannerMyOrder extends RecyclerView.Adapter<MCMSBannerMyOrder.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list itself, not a copy. It stays null until addData, and getItemCount
     * counts null as zero rows.
     */
    private List<Component> orderCmsList;
    /**
     * Read when a card is tapped, not when it is bound, so a listener set after binding still gets
     * clicks. While it is null, taps do nothing.
     */
    private MCMSAdapter.MCMSListener mMCMSListener;

    public MCMSBannerMyOrder(Context context) {
        mContext = context;
    }

    /**
     * Replaces the whole list, and passing null empties the adapter. Every row is redrawn because
     * no finer change is reported.
     */
    public void addData(List<Component> orderCmsList) {
        this.orderCmsList = orderCmsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return orderCmsList != null ? orderCmsList.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final Component component = orderCmsList.get(position);

        String androidPlatform = null;
        boolean dateRange = false;

        // The platform value is kept only when it is non-empty. The gate below also requires it to
        // equal "1", ignoring case.
        if (component.getApplicable_platforms() != null && component.getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(component.getApplicable_platforms().getAndroid())) {
            androidPlatform = component.getApplicable_platforms().getAndroid();
        }

        // Both bounds must be non-empty. If either is missing, dateRange stays false and the row's
        // nested list is left without an adapter.
        if (component.getStart_date_time() != null && !TextUtils.isEmpty(component.getStart_date_time())
                && component.getEnd_date_time() != null && !TextUtils.isEmpty(component.getEnd_date_time())) {
            dateRange = Helpers.dateTimeBetweenRange(component.getStart_date_time(), component.getEnd_date_time());
        }

        // An empty or null ApiData list falls to the else branch, so ItemAdapter can call size and
        // get without null checks.
        if (androidPlatform != null && androidPlatform.equalsIgnoreCase("1") && dateRange && component.getApiData() != null && !component.getApiData().isEmpty()) {
            // Each bind builds a new layout manager and a new ItemAdapter, so a recycled row never
            // keeps the previous component's cards.
            viewHolder.rvMain.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.rvMain.setNestedScrollingEnabled(false);
            viewHolder.rvMain.setHasFixedSize(true);
            viewHolder.rvMain.setAdapter(new ItemAdapter(mContext, component.getApiData()));
        } else {
            // Detaching clears the cards that a recycled row showed for its earlier component.
            viewHolder.rvMain.setAdapter(null);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // setup the binding
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mcms_banner_custom_api_my_order_plain, viewGroup, false));
    }

    public void setMCMSListener(MCMSAdapter.MCMSListener MCMSListener) {
        mMCMSListener = MCMSListener;
    }

    // Holder
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_main)
        RecyclerView rvMain;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * It is inner rather than static, so it can reach the outer listener and
     * getEstimatedDeliveryDate. Its own context field shadows the outer one.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

        private Context mContext;
        private List<ApiData> items;

        ItemAdapter(Context context, List<ApiData> apiData) {
            mContext = context;
            this.items = apiData;
        }

        @Override
        public int getItemCount() {
            // items is never null here, because the outer bind builds this adapter only for a
            // non-empty list.
            return items.size();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final ApiData apiData = items.get(position);
            // Orders with a null or empty item list, or a null first item, get cleared fields and no
            // click handler from this bind.
            if (apiData.getItems() != null && !apiData.getItems().isEmpty() && apiData.getItems().get(0) != null) {
                // The order number is only set when present. Otherwise it is cleared.
                if (apiData.getOrderNumber() != null && !TextUtils.isEmpty(apiData.getOrderNumber())) {
                    holder.tvOrderNo.setText(apiData.getOrderNumber());
                } else {
                    holder.tvOrderNo.setText("");
                }

                // The first item alone supplies the image, status, name and delivery range, and
                // later items of the order are not shown.
                if (!TextUtils.isEmpty(apiData.getItems().get(0).getImage())) {
                    Glide.with(mContext)
                            .load(apiData.getItems().get(0).getImage())
                            .placeholder(R.drawable.background_gray)
                            .fitCenter()
                            .into(holder.thumbnail);
                } else {
                    // A new request on the view replaces the earlier one, so a recycled card does
                    // not keep the previous order's photo.
                    Glide.with(mContext).load((String) null).placeholder(R.drawable.background_gray).into(holder.thumbnail);
                }

                // Empty status and name are hidden with GONE rather than blanked, so the card
                // closes up around them.
                if (!TextUtils.isEmpty(apiData.getItems().get(0).getStatus_name())) {
                    holder.tvOrderStatus.setVisibility(View.VISIBLE);
                    holder.tvOrderStatus.setText(apiData.getItems().get(0).getStatus_name());
                } else {
                    holder.tvOrderStatus.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(apiData.getItems().get(0).getName())) {
                    holder.productTitle.setVisibility(View.VISIBLE);
                    holder.productTitle.setText(apiData.getItems().get(0).getName());
                } else {
                    holder.productTitle.setVisibility(View.GONE);
                }

                if (apiData.getItems().get(0).getExpected_deliveryDate() != null) {
                    // Both bounds are needed because the text is built from both. A non-null pair
                    // that fails to parse still shows the view, with the empty string from
                    // getEstimatedDeliveryDate.
                    if (apiData.getItems().get(0).getExpected_deliveryDate().getMin() != null && apiData.getItems().get(0).getExpected_deliveryDate().getMax() != null && !TextUtils.isEmpty(String.valueOf(apiData.getItems().get(0).getExpected_deliveryDate().getMin())) && !TextUtils.isEmpty(String.valueOf(apiData.getItems().get(0).getExpected_deliveryDate().getMax()))) {
                        holder.tvOrderDate.setVisibility(View.VISIBLE);
                        holder.tvOrderDate.setText(MCMSBannerMyOrder.this.getEstimatedDeliveryDate(apiData.getItems().get(0).getExpected_deliveryDate().getMin(), apiData.getItems().get(0).getExpected_deliveryDate().getMax()));
                    } else {
                        holder.tvOrderDate.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvOrderDate.setVisibility(View.GONE);
                }

                // The lambda captures the bind-time position and this order's ApiData, and each
                // bind replaces the earlier listener.
                holder.tvOrderDetails.setOnClickListener(view -> {
                    if (mMCMSListener != null) {
                        mMCMSListener.onClick(apiData, position);
                    }
                });
            } else {
                // Resets every field that the other branch sets, because the holder may be
                // recycled from a filled card.
                holder.tvOrderNo.setText("");
                Glide.with(mContext).load((String) null).placeholder(R.drawable.background_gray).into(holder.thumbnail);
                holder.tvOrderStatus.setVisibility(View.GONE);
                holder.productTitle.setVisibility(View.GONE);
                holder.tvOrderDate.setVisibility(View.GONE);
                holder.tvOrderDetails.setOnClickListener(null);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mcms_banner_custom_api_my_order_item, viewGroup, false));
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_product_title)
            TextView productTitle;
            @BindView(R.id.thumbnail)
            ImageView thumbnail;
            @BindView(R.id.tv_order_date)
            TextView tvOrderDate;
            @BindView(R.id.tv_order_details)
            TextView tvOrderDetails;
            @BindView(R.id.tv_order_no)
            TextView tvOrderNo;
            @BindView(R.id.tv_order_status)
            TextView tvOrderStatus;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Turns two yyyy-MM-dd strings into the form "dd MMM-dd MMM, yyyy", with the month
     * abbreviation in the default locale. The year comes from maxDate only, so a range across two
     * years shows only the later year.
     */
    private String getEstimatedDeliveryDate(String minDate, String maxDate) {
        String formattedDate = "";
        try {
            SimpleDateFormat fromUser = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat monthDayFormat = new SimpleDateFormat("dd MMM");
            SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");

            // formattedDate is assigned only after all three parses succeed, so a failure returns
            // "" rather than a partial string. Parsing is lenient by default, so an out-of-range
            // month or day rolls over instead of failing.
            formattedDate = monthDayFormat.format(fromUser.parse(minDate))
                    + "-" + monthDayFormat.format(fromUser.parse(maxDate))
                    + ", " + yearFormat.format(fromUser.parse(maxDate));
        } catch (ParseException e) {
            // The error is only printed, and the caller still shows the date view with empty text.
            e.printStackTrace();
        }

        return formattedDate;
    }
}
