/*
 * Shows a size chart as rows of label, chest and waist values, striped with alternating background
 * colors and drawn in the given typeface. The three-argument constructor supplies the context, the
 * rows and the typeface. The empty constructor leaves all three null, so getItemCount reports zero
 * rows.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.ModelSizeChart;

import java.util.ArrayList;

public class AdapterSizeChart extends RecyclerView.Adapter<AdapterSizeChart.ViewHolder> {

    Context context;
    private ArrayList<ModelSizeChart> sizeCharts;
    Typeface latto;

    public AdapterSizeChart() {
    }

    public AdapterSizeChart(Context context, ArrayList<ModelSizeChart> sizeCharts, Typeface latto) {
        this.context = context;
        this.sizeCharts = sizeCharts;
        this.latto = latto;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_rv_size_chart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        ModelSizeChart sizeChart = sizeCharts.get(position);

        holder.tvLabel.setText(sizeChart.getLabel());
        holder.tvChest.setText(sizeChart.getChest());
        holder.tvWaist.setText(sizeChart.getWaist());

        // Even positions get nav_bottom_bg and odd ones white, so rows 0, 2 and 4 are tinted; both
        // branches set a color, so a recycled row never keeps the wrong stripe.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.nav_bottom_bg));
        } else {
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }

        // The typeface is applied at bind time, so every row, new or recycled, uses the same font.
        holder.tvLabel.setTypeface(latto);
        holder.tvChest.setTypeface(latto);
        holder.tvWaist.setTypeface(latto);

    }

    @Override
    public int getItemCount() {
        // A null list, as left by the empty constructor, yields zero rows.
        return sizeCharts != null ? sizeCharts.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_waist)
        TextView tvWaist;
        @BindView(R.id.tv_chest)
        TextView tvChest;
        @BindView(R.id.tv_label_size)
        TextView tvLabel;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
