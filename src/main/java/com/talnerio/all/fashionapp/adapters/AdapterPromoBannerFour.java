/*
 * Shows the banners of a MediumImageCorousel, one image row per data entry. The carousel and a
 * HomeFragment are passed in together through addData. Each row loads its banner path through
 * Glide, and rows without a banner show a placeholder image. The row count comes from the
 * carousel's data list once one is set.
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
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.models.MediumImageCorousel;
import com.talnerio.all.fashionapp.models.MediumImageCorouselData;

public class AdapterPromoBannerFour extends RecyclerView.Adapter<AdapterPromoBannerFour.ViewHolder> {
    /**
     * Null until addData runs, and getItemCount returns 0 for that case.
     */
    private MediumImageCorousel mediumImageCorousels;
    private Context mContext;

    /**
     * Set alongside the carousel in addData.
     */
    HomeFragment homeFragment;

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_trending)
        ImageView ivTrending;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public AdapterPromoBannerFour(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_rv_promo_banner_four, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        // Rows follow the order of the carousel's data list.
        MediumImageCorouselData image = mediumImageCorousels.getData().get(position);
        // An empty or null banner path falls through to the placeholder branch instead of
        // requesting a bare base URL.
        if (image.getBanners() != null && !image.getBanners().isEmpty()) {
            Glide.with(mContext)
                    .load("https://api.shop.example/media/" + image.getBanners())
                    .placeholder(R.drawable.background_gray)
                    .dontAnimate()
                    .into(viewHolder.ivTrending);
        }else {
            // Cancels any earlier load on this reused view before the placeholder is set, so an
            // old banner cannot replace it.
            Glide.clear(viewHolder.ivTrending);
            viewHolder.ivTrending.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image_placeholder));
        }

        viewHolder.itemView.setOnClickListener( view -> {
        });
    }

    @Override
    public int getItemCount() {
        // Counts data entries, not banners, because each entry fills one row.
        return mediumImageCorousels != null ? mediumImageCorousels.getData().size() : 0;
    }

    /**
     * Replaces the carousel and fragment together and redraws every row.
     */
    public void addData(MediumImageCorousel carousel, HomeFragment homeFragment) {
        this.mediumImageCorousels = carousel;
        this.homeFragment = homeFragment;
        notifyDataSetChanged();
    }
}
