/*
 * Shows open orders in a RecyclerView, each row holding an order number, an underlined details
 * link and a ViewPager that pages through the order's items. Data arrives through addData, which
 * swaps in the list and redraws every row; until it is called the list is null and getItemCount
 * reports zero. onBindViewHolder gives each row a fresh ItemAdapter, which inflates one page per
 * item showing image, name, status and a delivery window built by getEstimatedDeliveryDate.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.rest.response.order_cms.Item;
import com.talnerio.all.fashionapp.rest.response.order_cms.OrderCms;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class AdapterMyOpenOrder extends RecyclerView.Adapter<AdapterMyOpenOrder.ViewHolder> {

    private Context mContext;
    private List<OrderCms> orderCmsList;
    HomeFragment homeFragment;

    public AdapterMyOpenOrder(Context context) {
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, since RecyclerView attaches the row
        // itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_open_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        OrderCms orderCms = orderCmsList.get(position);
        // A new pager adapter on every bind, or null when the order has no items, so a reused row
        // never keeps the pages of the order it showed before.
        if (orderCms.getItems() != null && !orderCms.getItems().isEmpty())
            holder.vpOpenOrder.setAdapter(new ItemAdapter(mContext, orderCms.getItems()));
        else
            holder.vpOpenOrder.setAdapter(null);

        if (!TextUtils.isEmpty(String.valueOf(orderCms.getOrderNumber()))) {
            holder.orderNumber.setVisibility(View.VISIBLE);
            holder.orderNumber.setText(String.valueOf(orderCms.getOrderNumber()));
        } else {
            holder.orderNumber.setVisibility(View.GONE);
        }

        // OR-ing the underline flag into the current flags keeps the other paint flags, and
        // repeated binds on the same row leave it unchanged.
        holder.details.setPaintFlags(holder.details.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.details.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        return orderCmsList != null ? orderCmsList.size() : 0;
    }

    /**
     * Keeps the caller's list itself, not a copy, and redraws all rows; later changes to that list
     * show only after another notify.
     */
    public void addData(List<OrderCms> orderCmsList, HomeFragment homeFragment) {
        this.orderCmsList = orderCmsList;
        this.homeFragment = homeFragment;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vp_order_items)
        ViewPager vpOpenOrder;
        @BindView(R.id.tv_order_no)
        TextView orderNumber;
        @BindView(R.id.tv_order_details)
        TextView details;

        ViewHolder(View view) {
            super(view);
            // Fills the three @BindView fields through AdapterMyOpenOrder$ViewHolder_ViewBinding;
            // they are null before this call.
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Pager adapter with one page per Item; each page's key is the inflated view itself, which is
     * why isViewFromObject compares by identity and destroyItem casts the key back to a View.
     */
    class ItemAdapter extends PagerAdapter {

        private Context mContext;
        private List<Item> items;

        public ItemAdapter(Context context, List<Item> items) {
            this.mContext = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            final Item item = items.get(position);
            // Inflated without attaching so it can be added explicitly below before being returned
            // as the page key.
            final ViewGroup view = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_open_order, container, false);

            ImageView thumbnail = view.findViewById(R.id.thumbnail);
            TextView title = view.findViewById(R.id.tv_product_title);
            TextView status = view.findViewById(R.id.tv_order_status);
            TextView date = view.findViewById(R.id.tv_order_date);

            // Glide shows background_gray while the image loads; a missing item or image shows
            // no_image_placeholder directly instead.
            if (item != null && item.getImage() != null) {
                Glide.with(mContext)
                        .load(item.getImage())
                        .placeholder(R.drawable.background_gray)
                        .into(thumbnail);
            } else {
                thumbnail.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image_placeholder));
            }

            if (!TextUtils.isEmpty(item.getStatus_name())) {
                status.setVisibility(View.VISIBLE);
                status.setText(item.getStatus_name());
            } else {
                status.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getName())) {
                title.setVisibility(View.VISIBLE);
                title.setText(item.getName());
            } else {
                title.setVisibility(View.GONE);
            }

            // The date row needs only a non-empty minimum; the maximum is passed through to the
            // formatter unchecked.
            if (item.getExpected_delivery_date() != null
                    && !TextUtils.isEmpty(item.getExpected_delivery_date().getMin())) {
                date.setVisibility(View.VISIBLE);
                date.setText(getEstimatedDeliveryDate(item.getExpected_delivery_date().getMin(),
                        item.getExpected_delivery_date().getMax()));
            } else {
                date.setVisibility(View.GONE);
            }

            // PagerAdapter leaves adding the page to instantiateItem, so without this the page
            // would never appear in the pager.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Parses both yyyy-MM-dd strings and joins them as day plus short month for each end, then the
     * year of max, giving the shape dd MMM-dd MMM, yyyy; the year always comes from max even if
     * min falls in another year. Month names follow the device default locale. A ParseException
     * from either string leaves edd empty, so the caller gets an empty string.
     */
    private String getEstimatedDeliveryDate(String min, String max) {
        String edd = "";
        try {
            edd = new SimpleDateFormat("dd MMM").format(new SimpleDateFormat("yyyy-MM-dd").parse(min))
                    + "-" +
                    new SimpleDateFormat("dd MMM").format(new SimpleDateFormat("yyyy-MM-dd").parse(max))
                    + ", " +
                    new SimpleDateFormat("yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(max));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return edd;
    }
}
