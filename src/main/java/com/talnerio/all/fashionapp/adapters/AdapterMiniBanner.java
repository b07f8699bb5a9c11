/*
 * Shows one small banner image per entry of a SmallCorousel. addData stores the carousel and a
 * HomeFragment and redraws the whole list; until then the list is empty. Each row loads its banner
 * path, appended to the media base URL, with Glide, or shows a fixed placeholder when the path is
 * missing.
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
import com.talnerio.all.fashionapp.models.MediumImageCorouselData;
import com.talnerio.all.fashionapp.models.SmallCorousel;

public class AdapterMiniBanner extends RecyclerView.Adapter<AdapterMiniBanner.ViewHolder> {
    private Context mContext;
    HomeFragment homeFragment;
    private SmallCorousel smallCorousel;


    public AdapterMiniBanner(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_rv_mini_banner, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // getItemCount is 0 until addData sets smallCorousel, so binding never runs without data.
        MediumImageCorouselData data = smallCorousel.getData().get(position);

        if (data.getBanners() != null && !data.getBanners().isEmpty()) {
            // Here the load is tied to the adapter's own context rather than the application
            // context. The gray placeholder shows during the load and dontAnimate skips the
            // fade-in.
            Glide
                    .with(mContext)
                    .load("https://api.shop.example/media/"+data.getBanners())
                    .placeholder(R.drawable.background_gray)
                    .dontAnimate()
                    .into(holder.ivBanner);
        } else {
            // For a null or empty path, the placeholder also replaces whatever image a recycled
            // holder was showing.
            holder.ivBanner.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image_placeholder));
        }


        holder.itemView.setOnClickListener(v -> {

        });

    }

    @Override
    public int getItemCount() {
        // A carousel that has not been set counts as zero items.
        return smallCorousel != null ? smallCorousel.getData().size() : 0;
    }

    /**
     * Replaces the data and the fragment together, then redraws every row.
     */
    public void addData(SmallCorousel smallCorousel, HomeFragment homeFragment) {
        this.smallCorousel = smallCorousel;
        this.homeFragment = homeFragment;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
