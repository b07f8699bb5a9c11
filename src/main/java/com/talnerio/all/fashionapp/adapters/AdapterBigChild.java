/*
 * Lists ChildItem images in a RecyclerView, one ImageView per row, loaded with Glide from a fixed
 * media base path plus each item's URL. AdapterBigParent creates one instance for each of its row
 * holders and feeds it that row's child list through addData. addData replaces the list and
 * redraws all rows. Until addData runs, the list is null and no rows are shown.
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
import com.talnerio.all.fashionapp.models.ChildItem;

import java.util.ArrayList;

public class AdapterBigChild extends RecyclerView.Adapter<AdapterBigChild.ViewHolder> {

    private HomeFragment homeFragment;
    private Context mContext;
    private ArrayList<ChildItem> smallSubItems;

    public AdapterBigChild(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.big_child_holder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChildItem childItem = smallSubItems.get(position);
        // When the URL is null no load starts; any earlier request is cleared and the
        // placeholder is shown.
        if (childItem.getUrl() != null) {
            // The application context ties the load to the app's lifetime rather than to an
            // activity. dontAnimate skips the fade, so a recycled row swaps images at once.
            Glide.with(mContext.getApplicationContext())
                    .load("https://cdn.shop-content.example/media/" + childItem.getUrl())
                    .placeholder(R.drawable.no_image_placeholder).dontAnimate().into(holder.ibBigSmall);
        } else {
            // Without the clear, a request still pending from the holder's previous row could
            // finish later and show that row's image here.
            Glide.clear(holder.ibBigSmall);
            holder.ibBigSmall.setImageResource(R.drawable.no_image_placeholder);
        }
        holder.ibBigSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero rows until addData supplies a list.
        return smallSubItems != null ? smallSubItems.size() : 0;
    }

    /**
     * Keeps the caller's list itself.
     */
    public void addData(ArrayList<ChildItem> pickedProductList, HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
        // Later edits to that list show up only after another notify call on this adapter.
        this.smallSubItems = pickedProductList;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_small_banner)
        ImageView ibBigSmall;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills ibBigSmall from the inflated row, so it is set before any bind uses it.
            ButterKnife.bind(this, itemView);
        }
    }
}
