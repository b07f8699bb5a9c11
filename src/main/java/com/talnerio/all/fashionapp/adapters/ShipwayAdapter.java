/*
 * Lists shipment scans grouped by day: each row shows a day label and a nested vertical list of
 * that day's entries. addData swaps in the scan list, and onBindViewHolder hands each scan to its
 * holder's bindView. bindView feeds the scan's entries to the holder's own AdapterChild and builds
 * the label from the scan's date string through getDate.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.cancelOrder.CancelOrderResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ShipwayAdapter extends RecyclerView.Adapter {
    Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so the list shows no rows before addData; addData then stores the caller's
     * list itself rather than a copy.
     */
    ArrayList<CancelOrderResponse.ResponseData.Scan> scanArrayList = new ArrayList<>();
    public ShipwayAdapter(Context context) {
        mContext = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same header layout, whatever its view type.
        View view = layoutInflater.inflate(R.layout.listview_header, parent, false);
        return new FreshArrivalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FreshArrivalViewHolder freshArrivalViewHolder = (FreshArrivalViewHolder) holder;
        freshArrivalViewHolder.bindView(scanArrayList.get(position),position);
    }

    @Override
    public int getItemCount() {
        return scanArrayList.size();
    }

    public void addData(ArrayList<CancelOrderResponse.ResponseData.Scan> data){
        this.scanArrayList=data;
        notifyDataSetChanged();
    }




    class FreshArrivalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_category)
        RecyclerView mRvPromoBannerThree;
        AdapterChild scanEntriesAdapter;

        LinearLayoutManager mLinearLayoutManager;

        @BindView(R.id.tv_day)
        TextView tvTime;

        /**
         * Each holder builds its nested adapter and layout manager once; bindView only swaps the
         * nested data, so recycled rows reuse them.
         */
        public FreshArrivalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            scanEntriesAdapter = new AdapterChild(layoutInflater);
            mLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
            mLinearLayoutManager.setStackFromEnd(false);
            mRvPromoBannerThree.setLayoutManager(mLinearLayoutManager);

            // Nested scrolling is turned off for the inner list, which sits inside the scrolling
            // outer list.
            mRvPromoBannerThree.setNestedScrollingEnabled(false);
            mRvPromoBannerThree.setHasFixedSize(true);
            mRvPromoBannerThree.setAdapter(scanEntriesAdapter);
        }
        public void bindView(CancelOrderResponse.ResponseData.Scan scan,int pos) {
           // The nested list is refreshed first, so it updates even if the date below fails to
           // parse.
           scanEntriesAdapter.addData(scan.getDateDataList());
            String dayOfWeek = null;
            try {
                // If parsing fails, dayOfWeek stays null and the label text begins with "null".
                dayOfWeek = (String)DateFormat.format("EEEE", getDate(scan.getDate())); // full day name
            } catch (ParseException e) {
                e.printStackTrace();
            }

         // Only the first row, the latest scan, gets the "Latest update : " prefix; other rows
         // show just the day name and date.
         if (pos == 0) {
             tvTime.setText("Latest update : "+ dayOfWeek+" "+scan.getDate());

         } else {
             tvTime.setText(dayOfWeek+" "+scan.getDate());
         }

        }
    }
    public Date getDate(String strDate) throws ParseException {
        // Expects yyyy-MM-dd text; a date that does not parse throws ParseException, which
        // bindView catches.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = simpleDateFormat.parse(strDate);
        return date;
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 gets its own type, so the first row's holder is pooled apart from the rest
        // even though both use the same layout.
        if (position==0) {
            return 0;

        } else {
            return 1;
        }
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_day)
        TextView tvTime;

        protected MenuViewHolder() {
            super(null);
        }
    }
}
