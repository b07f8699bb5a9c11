/*
 * Renders parent categories as rows of a banner image and a lower-cased title, and gives the row
 * at selectedItem a gray background. Tapping a row's image, when that item has non-empty JSON
 * data, moves the highlight there. It then reports the JSON, banner and position through
 * Callbacks.openCategories and redraws every row. selectedItem and previousPosition are shared
 * between binds and click handlers, so both follow the last accepted tap. Every image is sized to
 * the width passed in and a fixed dimension height.
 */
package com.talnerio.all.fashionapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.ParentCategories;
import com.talnerio.all.fashionapp.widget.RoundCornersIvNavDrawer;

import java.util.List;

public class NavParentCategoryAdapter extends RecyclerView.Adapter {
    private List<ParentCategories> mArrayList;
    private Context mContext;
    /**
     * Defaults to 0, so the first row is highlighted before any tap.
     */
    private int selectedItem;
    private int width;
    private Callbacks mCallbacks;
    /**
     * Last position accepted by a tap. Starting at -1 lets the first tap on any row through.
     */
    private int previousPosition;
    /**
     * A single drawable instance, used as the background of the selected row.
     */
    private Drawable categoryImageSelected;


    public interface Callbacks {
        void openCategories(String jsonData, String banner, int selectedPos);
    }

    public NavParentCategoryAdapter(Context context, List<ParentCategories> arrayList, int width, Callbacks callbacks) {
        mContext = context;
        mArrayList = arrayList;
        this.width = width;
        mCallbacks = callbacks;
        categoryImageSelected = ContextCompat.getDrawable(context, R.drawable.background_gray);
        previousPosition = -1;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.layout_rv_nav_category, null);
        return new ViewHolder(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final int adapterPosition = viewHolder.getAdapterPosition();
        ViewHolder elementsViewHolder;
        final ParentCategories parentCategories;

        parentCategories = mArrayList.get(position);
        // The item and position captured here are what the click handler reports. They are not
        // re-read at click time.
        final ParentCategories clickedParentCategories = mArrayList.get(adapterPosition);
        elementsViewHolder = (ViewHolder) viewHolder;
        String categoryText;

        if (parentCategories.getTitle() != null) {
            categoryText = parentCategories.getTitle().toLowerCase();
        } else {
            // A null title yields a single space, so a recycled row's old text is still replaced.
            categoryText = " ";
        }
        elementsViewHolder.tvCategory.setText(categoryText);
        // Clearing the target left by this holder's previous bind cancels that load. A recycled
        // row then cannot receive the earlier row's banner after this request starts.
        if (elementsViewHolder.bannerTarget != null) {
            Glide.clear(elementsViewHolder.bannerTarget);
        }
        // The request is tied to the application context rather than to an activity.
        elementsViewHolder.bannerTarget = Glide.with(mContext.getApplicationContext()).load(parentCategories.getBanner())
                .error(R.drawable.no_image_placeholder).dontAnimate().into(new SimpleTarget<GlideDrawable>() {

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                elementsViewHolder.ivCategory.setImageDrawable(resource);
            }
        });
        if(position == selectedItem){
            elementsViewHolder.flDrawer.setBackground(categoryImageSelected);
        }else{
            elementsViewHolder.flDrawer.setBackgroundColor(elementsViewHolder.transparentColor);
        }

        elementsViewHolder.ivCategory.setOnClickListener(v -> {
            if (clickedParentCategories != null && clickedParentCategories.getJsonData() != null && !clickedParentCategories.getJsonData().isEmpty()
                    && adapterPosition != previousPosition) {
                selectedItem = adapterPosition;
                previousPosition = adapterPosition;
                mCallbacks.openCategories(clickedParentCategories.getJsonData(), clickedParentCategories.getBanner(), adapterPosition);
                // A full refresh removes the gray background from the old row and applies it to
                // the new one.
                notifyDataSetChanged();
            }
        });
        // The height comes in pixels from the size_80 dimension, and the width from the
        // constructor, so every image gets the same size.
        int height = mContext.getResources().getDimensionPixelSize(R.dimen.size_80);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        elementsViewHolder.ivCategory.setLayoutParams(layoutParams);
    }


    @Override
    public int getItemCount() {
        return mArrayList != null ? mArrayList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_category)
        RoundCornersIvNavDrawer ivCategory;
        @BindView(R.id.tv_category)
        TextView tvCategory;
        @BindView(R.id.fl_nav_drawer)
        FrameLayout flDrawer;
        @BindColor(R.color.tab_text_color)
        int unselectedColor;
        @BindColor(R.color.fifth_color)
        int selectedColor;
        @BindColor(android.R.color.transparent)
        int transparentColor;
        /**
         * Holds this holder's latest banner request so the next bind can cancel it.
         */
        SimpleTarget<GlideDrawable> bannerTarget;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }
}
