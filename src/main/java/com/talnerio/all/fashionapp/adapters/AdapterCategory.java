/*
 * Shows a menu's category banners in a RecyclerView, one row per entry in the menu's data list.
 * addData stores the Menu and a HomeFragment and then refreshes the list. onBindViewHolder fills
 * each row with that entry's banner image and title. Banners are fetched by Glide and drawn with
 * rounded corners, and entries without a banner show a gray background. addData has to run before
 * any row is bound, because binding reads menu directly.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.models.LargeImageCorouselData;
import com.talnerio.all.fashionapp.models.Menu;

public class AdapterCategory  extends RecyclerView.Adapter<AdapterCategory.ViewHolder> {

    private Context mContext;
    private Menu menu;
    HomeFragment homeFragment;

    public AdapterCategory(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public AdapterCategory.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdapterCategory.ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_category, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterCategory.ViewHolder holder, final int position) {
        // Row data comes straight from menu.getData(), so position must stay within the size that
        // getItemCount reported.
        final LargeImageCorouselData data = menu.getData().get(position);
        if (data.getBanners() != null && !data.getBanners().isEmpty()) {

            // The banner value is appended to a fixed media base address, so it has to be a
            // relative path or file name.
            String url = "https://media-api.store.example/media/" + data.getBanners();

            Glide.with(mContext.getApplicationContext()).
                    load(url).asBitmap().
                    placeholder(R.drawable.background_gray).
                    error(R.drawable.no_image_placeholder).
                    diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new BitmapImageViewTarget(holder.ivBanner) {
                // Overriding setResource wraps the decoded bitmap in a RoundedBitmapDrawable with
                // a 15-pixel corner radius before it is shown.
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCornerRadius(15f);
                    view.setImageDrawable(circularBitmapDrawable);
                }
            });
        } else {
            // Clearing first cancels any Glide request left from the recycled row's earlier item,
            // so it can't overwrite the gray background later.
            Glide.clear(holder.ivBanner);
            holder.ivBanner.setImageResource(R.drawable.background_gray);
        }

        holder.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.tvBannerName.setText(data.getTitles());
    }

    @Override
    public int getItemCount() {
        // Returns 0 until addData has supplied a menu, so no row is bound while menu is still
        // null.
        return menu != null ? menu.getData().size() : 0;
    }

    public void addData(Menu menu, HomeFragment homeFragment) {
        this.menu = menu;
        this.homeFragment = homeFragment;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        @BindView(R.id.tv_banner_name)
        TextView tvBannerName;

        ViewHolder(View itemView) {
            super(itemView);
            // The binding class fills ivBanner and tvBannerName from the inflated row.
            ButterKnife.bind(this, itemView);
        }
    }
}
