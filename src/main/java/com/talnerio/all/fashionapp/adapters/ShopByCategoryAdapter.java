/*
 * Shows category tiles, each with a title and an image, and opens the product list for a tapped
 * tile. addData supplies the items together with the image path and the fragment that handles
 * taps, then refreshes all rows. onBindViewHolder fills each tile from the item at its position.
 * Every row is built as a ViewHolder, whose constructor also records half the screen width in
 * width.
 */
package com.talnerio.all.fashionapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.ShopByCategoryFragment;
import com.talnerio.all.fashionapp.rest.response.category.ChildrenItem;
import com.talnerio.all.fashionapp.widget.AdaptiveHeightImageView;

import java.util.ArrayList;

public class ShopByCategoryAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<ChildrenItem> mArrayList;
    private int width;
    String catId;
    String url;
    ShopByCategoryFragment shopByCategoryFragment;

    /**
     * Nothing in this class sets these to true, so getItemViewType returns 1 for every row.
     */
    private boolean mWithHeader = false;
    private boolean mWithFooter = false;
    private Callbacks mCallbacks;

    public ShopByCategoryAdapter(Context context) {
        this.mContext = context;

    }

    public boolean isPositionHeader(int position) {
        return (position) == 0 && mWithHeader;
    }

    public void setCallback(Callbacks callback) {
        mCallbacks = callback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is ignored: each row inflates the category tile layout.
        View itemView = View.inflate(mContext, R.layout.layout_rv_shop_by_categories, null);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        int mPosition = holder.getAdapterPosition();


        // Holders come only from onCreateViewHolder, which always returns ViewHolder, so the else
        // branch handles every row.
        if (holder instanceof LoadMoreViewHolder) {

        } else {
            ViewHolder normalHolder = (ViewHolder) holder;
            // A null name shows a single space, so the title view is still overwritten when a
            // holder is reused.
            normalHolder.tvCategoryTitle.setText(mArrayList.get(position).getName() != null ? mArrayList.get(position).getName() : " ");

            // The image path comes from url, which addData sets, so every tile loads the same
            // image; the placeholder shows until it arrives.
            Glide.with(mContext.getApplicationContext())
                    .load(String.format("https://api.shop.example/media/%s", url))
                    .placeholder(R.drawable.no_image_placeholder)
                    .fitCenter()
                    .dontAnimate()
                    .into(normalHolder.ivCategoryBackground);
            normalHolder.ivCategoryBackground.setOnClickListener(view -> {

            });
            // This listener replaces the empty one set just above. Taps open the product list for
            // the category id at the position passed to this bind, through the fragment given to
            // addData.
            normalHolder.ivCategoryBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    shopByCategoryFragment.openPLP( mArrayList.get(position).getIdCatalogCategory());
                }
            });
            normalHolder.ivCategoryBackground.setAlpha(0.99f);

        }
    }

    @Override
    public int getItemCount() {
        return mArrayList != null ? mArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (mWithHeader && isPositionHeader(position))
            return 0;
        else
            return 1;
    }


    /**
     * Stores the caller's list itself along with the handler fragment; both must be set before any
     * tile is tapped, since the click handler calls the fragment directly.
     */
    public void addData(ArrayList<ChildrenItem> catalogItems, String catId, String url, ShopByCategoryFragment shopByCategoryFragment) {
        this.mArrayList = catalogItems;
        this.catId = catId;
        this.url = url;
        this.shopByCategoryFragment = shopByCategoryFragment;
        notifyDataSetChanged();
    }

    public interface Callbacks {

    }

    class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.layout_shop_by_category)
        FrameLayout layout;
        @BindView(R.id.iv_shop_by_categories)
        AdaptiveHeightImageView ivCategoryBackground;
        @BindView(R.id.tv_shop_by_categories)
        TextView tvCategoryTitle;
        @BindView(R.id.cv_shop_by_cat)
        CardView cvShopByCat;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Casting mContext to Activity means the adapter must be built with an Activity
            // context; otherwise this constructor throws ClassCastException. Example: a display
            // 1080 pixels wide sets width to 540.
            DisplayMetrics metrics = new DisplayMetrics();
            ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            width = metrics.widthPixels / 2;

        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        protected LoadMoreViewHolder() {
            super(null);

        }


    }
}
