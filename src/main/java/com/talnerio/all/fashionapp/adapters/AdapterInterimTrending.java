/*
 * Shows one banner image per entry of a MediumImageCorousel. The list stays empty until addData
 * supplies the carousel and the fragment; a later call replaces both and redraws every row. Each
 * row loads its banner path, appended to the media base URL, with Glide. A tap forwards the
 * entry's api text to the fragment's onClickHOmeItems.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.IntermediateSubCategoryFragment;
import com.talnerio.all.fashionapp.models.MediumImageCorousel;
import com.talnerio.all.fashionapp.models.MediumImageCorouselData;

public class AdapterInterimTrending extends RecyclerView.Adapter<AdapterInterimTrending.ViewHolder> {
    private Context mContext;
    private MediumImageCorousel mediumImageCorousels;
    private IntermediateSubCategoryFragment intermediateSubCategoryFragment;


    public AdapterInterimTrending(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_rv_interim_trending, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // getItemCount returns 0 until addData runs, so binding only happens once a carousel is
        // set.
        final MediumImageCorouselData data = mediumImageCorousels.getData().get(position);

        if (data.getBanners() != null && !data.getBanners().isEmpty()) {
            // Loading through the application context ties the request to the app rather than to a
            // screen. The gray placeholder shows while loading, and dontAnimate turns off the
            // fade-in.
            Glide
                    .with(mContext.getApplicationContext())
                    .load("https://api.shop.example/media/"+data.getBanners())
                    .placeholder(R.drawable.background_gray)
                    .dontAnimate()
                    .into(holder.ivTrending);
        } else {
            // A null or empty banner path shows the fixed placeholder instead of starting a load,
            // which also replaces a previous row's image in a recycled holder.
            holder.ivTrending.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image_placeholder));
        }

        // data is captured per bind, so each tap uses the entry shown in that row. With no api
        // text or no fragment, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (data.getApitext() != null) {
                if (intermediateSubCategoryFragment != null) {
                    intermediateSubCategoryFragment.onClickHOmeItems(data.getApitext());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mediumImageCorousels != null ? mediumImageCorousels.getData().size() : 0;
    }

    /**
     * Stores the carousel and the fragment, then redraws all rows, because the whole data set may
     * have changed.
     */
    public void addData(MediumImageCorousel mediumImageCorousels, IntermediateSubCategoryFragment intermediateSubCategoryFragment) {
        this.mediumImageCorousels = mediumImageCorousels;
        this.intermediateSubCategoryFragment = intermediateSubCategoryFragment;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_trending)
        ImageView ivTrending;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
