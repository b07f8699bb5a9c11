/*
 * Shows SubItem entries as promo image cards in a RecyclerView and reports taps to an optional
 * callback. Each row is inflated from one layout, and its ViewHolder binds its views through
 * ButterKnife. onBindViewHolder loads the item's image with Glide and attaches a click listener.
 * The click hands the item's JSON data and URL to CallBacksPromoBannerThree. The list passed to
 * the constructor is kept by reference, so the item count always reflects its current size.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.SubItem;

import java.util.ArrayList;

public class AdapterPromoBannerThree extends RecyclerView.Adapter<AdapterPromoBannerThree.ViewHolder> {

    /**
     * Held as given, not copied, so changes made by the caller show up after the next notify call.
     */
    private ArrayList<SubItem> mPromoBannerCategoryList;
    private Context mContext;
    private CallBacksPromoBannerThree mCallBacksPromoBannerThree;

    /**
     * Package-private, so only classes in this package can create it; the callback may be null,
     * and taps are then ignored.
     */
    AdapterPromoBannerThree(Context context, ArrayList<SubItem> promoBannerCategoryList, CallBacksPromoBannerThree callBacksPromoBannerThree) {
        this.mContext = context;
        this.mPromoBannerCategoryList = promoBannerCategoryList;
        this.mCallBacksPromoBannerThree = callBacksPromoBannerThree;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the row's layout params are resolved.
        return new ViewHolder(inflater.inflate(R.layout.layout_rv_promo_banner_three_items, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubItem subItem = mPromoBannerCategoryList.get(position);
        // The image address is a fixed media prefix followed by subItem.getUrl(). The placeholder
        // shows while loading, and dontAnimate stops a fade from running on recycled rows.
        Glide.with(mContext).load("https://api.store.example/media/" + subItem.getUrl())
                .asBitmap()
                .placeholder(R.drawable.no_image_placeholder)
                .dontAnimate()
                .into(new BitmapImageViewTarget(holder.mIvPromoBannerItems) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Overriding onResourceReady sets the bitmap directly and ignores
                        // glideAnimation, so no transition runs.
                        holder.mIvPromoBannerItems.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // After the default failure handling, the placeholder is set again so a
                        // failed row never keeps a stale image from a recycled holder.
                        holder.mIvPromoBannerItems.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.no_image_placeholder));
                    }
                });
        // The listener is replaced on every bind and captures this position's subItem, so a tap
        // reports the item last bound to the row.
        holder.itemView.setOnClickListener(v -> {
            if (mCallBacksPromoBannerThree != null)
                mCallBacksPromoBannerThree.DenimsClick(subItem.getJsonData(), subItem.getUrl());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called before data exists.
        return mPromoBannerCategoryList != null ? mPromoBannerCategoryList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_promo_banner_items)
        ImageView mIvPromoBannerItems;
        @BindView(R.id.rl_denim_wardrobe_cards)
        RelativeLayout rlDenimWardrobeCards;
        @BindView(R.id.cv_promo_banner_three)
        CardView cvPromoBannerThree;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The check is strictly greater than LOLLIPOP, so the card shadow is removed only from
            // API 22 upward.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP)
                cvPromoBannerThree.setElevation(0);
        }
    }

    interface CallBacksPromoBannerThree {
        void DenimsClick(String jsonData, String url);
    }

}
