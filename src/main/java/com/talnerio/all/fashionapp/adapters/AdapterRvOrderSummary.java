/*
 * Lists CartOrderCharge entries as title and amount rows in an order summary. addData replaces the
 * list and redraws. onBindViewHolder writes the title, and writes an amount only for positive
 * values. Both texts get the latto typeface on every bind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.CartNewResponse.CartOrderCharge;

import java.util.List;

public class AdapterRvOrderSummary extends RecyclerView.Adapter<AdapterRvOrderSummary.ViewHolder>{

    Typeface latto;
    Context context;

    public AdapterRvOrderSummary(Context context) {
        this.context = context;
    }

    /**
     * Set only through addData; while null the adapter reports 0 rows.
     */
    List<CartOrderCharge> orderChargesList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With no parent given, the row's root layout attributes are not turned into layout
        // params, and RecyclerView assigns its own defaults.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_order_summary, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CartOrderCharge cartOrderCharge = orderChargesList.get(position);

        if(cartOrderCharge!=null) {
            // A null title is shown as an empty string.
            holder.tvTitle.setText(cartOrderCharge.getTitle() != null ? cartOrderCharge.getTitle() : "");
            // Only positive values show an amount; zero or negative values clear tvValue.
            if (cartOrderCharge.getValue() > 0) {
                if(String.valueOf(cartOrderCharge.getValue()).contains("FREE Shipping"))
                    holder.tvValue.setText(""+cartOrderCharge.getValue());
                else
                    holder.tvValue.setText(String.format("%s%s", " ₹", cartOrderCharge.getValue()));
            } else {
                holder.tvValue.setText("");
            }
        }

        holder.tvTitle.setTypeface(latto);
        holder.tvValue.setTypeface(latto);
    }

    @Override
    public int getItemCount() {
        return orderChargesList!=null?orderChargesList.size():0;
    }

    /**
     * Keeps the caller's list by reference and rebinds every row.
     */
    public void addData(List<CartOrderCharge> orderChargesList) {
        this.orderChargesList = orderChargesList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_value)
        TextView tvValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
