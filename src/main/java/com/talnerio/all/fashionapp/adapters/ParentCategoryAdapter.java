/*
 * Shows parent categories as cards with a banner bitmap and a title, and reports taps by position
 * through Callbacks.onClickParentCategory. Each successful banner load increments a shared
 * counter; once the counter reaches the list size taken at construction, finishLoading is
 * reported. Each holder remembers the item it was last bound to, so a late bitmap for an older
 * item is not displayed.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.ParentCategories;

import java.util.ArrayList;
import java.util.Map;

public class ParentCategoryAdapter extends RecyclerView.Adapter<ParentCategoryAdapter.ViewHolder> {
    private ArrayList<ParentCategories> mCategoryPhotos;
    private Context mContext;
    private Callbacks mCallbacks;
    /**
     * Counts successful banner loads across all binds and is never reset. After it reaches
     * LISTSIZE, each further load, such as a rebind after scrolling, calls finishLoading again.
     */
    private int ITEM_NUMBER;
    /**
     * Read once in the constructor, so later changes to the list do not update it.
     */
    private int LISTSIZE;

    /**
     * finishLoading is reported once as many banners have loaded as the list holds.
     */
    public ParentCategoryAdapter(Context context, ArrayList<ParentCategories> categoryPhotos, Callbacks callbacks) {
        this.mContext = context;
        this.mCategoryPhotos = categoryPhotos;
        this.mCallbacks = callbacks;
        this.LISTSIZE = categoryPhotos.size();
    }


    @Override
    public ParentCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_rv_parent_categories, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final int adapterPosition = holder.getAdapterPosition();
        ParentCategories parentCategories = mCategoryPhotos.get(position);
        // Recorded before the asynchronous load, so the callback can tell whether the holder has
        // since been rebound.
        holder.boundItem = parentCategories;

        // Rows with a null item or a null banner have their title, image and click listener cleared.
        if (parentCategories != null && parentCategories.getBanner() != null) {
            if (parentCategories.getTitleData() != null){
                // The title is the value of the first map entry. A non-null but empty map makes
                // next() throw, and a null value leaves the previous text in place.
                Map.Entry<String, String> titleEntry = parentCategories.getTitleData().entrySet().iterator().next();
                if (titleEntry.getValue() != null) {
                    holder.tvTitle.setText(titleEntry.getValue());
                }
            }

            //set Items on Layout
            Glide.with(mContext).load(parentCategories.getBanner()).asBitmap().error(R.drawable.no_image_placeholder)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Identity check: if the holder was rebound to another item before
                            // this bitmap arrived, the image is skipped. The load still counts
                            // toward ITEM_NUMBER.
                            if (holder.boundItem == parentCategories) {
                                holder.mCategoryItems.setImageBitmap(resource);
                            }
                            ITEM_NUMBER = ITEM_NUMBER + 1;
                            if (ITEM_NUMBER >= LISTSIZE) {
                                mCallbacks.finishLoading();
                            }
                        }
                    });
            // The listener reports the adapter position captured at bind time.
            holder.itemView.setOnClickListener(v -> {
                if (mCallbacks != null) mCallbacks.onClickParentCategory(adapterPosition);
            });

        } else {
            holder.tvTitle.setText(null);
            holder.mCategoryItems.setImageDrawable(null);
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mCategoryPhotos != null ? mCategoryPhotos.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_parent_category_items)
        ImageView mCategoryItems;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cv_main)
        CardView cvMain;
        ParentCategories boundItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


    }


    public interface Callbacks {
        void finishLoading();

        void onClickParentCategory(int position);
    }


}
