/*
 * Lists the entries of an order's date data list, one row per entry, showing its location, status
 * detail and time. The caller supplies the LayoutInflater used for every row. addData swaps in a
 * whole new list reference and redraws all rows.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.cancelOrder.CancelOrderResponse;

import java.util.ArrayList;

public class AdapterChild extends RecyclerView.Adapter<AdapterChild.ViewHolder> {
    private ArrayList<CancelOrderResponse.ResponseData.DateDataList> scanArrayList;
    private LayoutInflater layoutInflater;

    public AdapterChild(LayoutInflater inflater) {
        layoutInflater = inflater;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.listview_child, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position comes from getItemCount, so it is always inside the list that addData set.
        final CancelOrderResponse.ResponseData.DateDataList scan = scanArrayList.get(position);
        holder.tvLocation.setText(scan.getLocation());
        holder.tvStatus.setText(scan.getStatus_detail());
        holder.tvTime.setText(scan.getTime());





    }

    @Override
    public int getItemCount() {
        // Reports zero rows until addData supplies a list, so onBindViewHolder never reaches a
        // null list.
        return scanArrayList != null ? scanArrayList.size() : 0;
    }

    public void addData(ArrayList<CancelOrderResponse.ResponseData.DateDataList> scanArrayList) {
        // The list is stored by reference, not copied, so later changes the caller makes appear
        // only after another notify.
        this.scanArrayList = scanArrayList;
        notifyDataSetChanged();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_location)
        TextView tvLocation;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
