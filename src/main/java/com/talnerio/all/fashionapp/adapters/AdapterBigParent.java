/*
 * Renders each BigSmallDataV2 as one row holding a large banner image and a horizontal strip of
 * smaller images. Each ViewHolder builds its own AdapterBigChild, layout manager and spacing once,
 * in its constructor. onBindViewHolder then only loads the banner and pushes the row's child list
 * into that inner adapter through bindView. addData replaces the row list and the homeFragment
 * reference, then redraws every row. A null list gives zero rows.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.models.BigSmallDataV2;
import com.talnerio.all.fashionapp.models.ChildItem;
import com.talnerio.all.fashionapp.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AdapterBigParent extends RecyclerView.Adapter<AdapterBigParent.ViewHolder> {

    private HomeFragment homeFragment;
    private Context mContext;
    private List<BigSmallDataV2> bigSmallList;

    public AdapterBigParent(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.custom_rv_big_small, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BigSmallDataV2 smallBigDataList = bigSmallList.get(position);
        // When there is no banner, the holder's pending Glide request is cleared so a recycled row
        // does not keep loading the previous row's image.
        if (smallBigDataList.getBigBanner() != null) {
            ChildItem childItem = smallBigDataList.getBigBanner();
            // Logs the full image path at debug level each time a banner row binds.
            Log.d("SHOP", "Shop URL:" + "https://cdn.shop-content.example/media/" + childItem.getUrl());
            Glide.with(mContext)
                    .load("https://cdn.shop-content.example/media/" + childItem.getUrl())
                    .placeholder(R.drawable.no_image_placeholder).dontAnimate().into(holder.bigBanner);
        } else {
            Glide.clear(holder.bigBanner);
        }

        holder.bigBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The child list must not be null, since size() is called on it. An empty list hides the
        // strip instead of binding it.
        if (smallBigDataList.getBigSmallChildList().size() > 0) {
            holder.rvChildSmall.setVisibility(View.VISIBLE);
            holder.bindView(smallBigDataList.getBigSmallChildList());
        } else {
            // The inner adapter keeps whatever list it had before; it is only hidden, not emptied.
            holder.rvChildSmall.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return bigSmallList != null ? bigSmallList.size() : 0;
    }

    public void addData(List<BigSmallDataV2> bigSmallData, HomeFragment homeFragment) {
        this.bigSmallList = bigSmallData;
        this.homeFragment = homeFragment;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_big_banner)
        ImageView bigBanner;

        @BindView(R.id.rv_child)
        RecyclerView rvChildSmall;

        AdapterBigChild adapterBigChild;
        LinearLayoutManager mLinearLayoutManager;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // mContext is the outer adapter's field, reachable because ViewHolder is a non-static
            // inner class; each holder gets its own child adapter.
            adapterBigChild = new AdapterBigChild(mContext);
            mLinearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
            // With stackFromEnd false, the strip starts at its first item on the left.
            mLinearLayoutManager.setStackFromEnd(false);
            rvChildSmall.setLayoutManager(mLinearLayoutManager);
            // With nested scrolling off, the strip's horizontal scrolls are not passed up to an
            // enclosing scrolling parent.
            rvChildSmall.setNestedScrollingEnabled(false);
            // The decoration is added once, here, so rebinding a recycled holder does not stack
            // more spacing.
            rvChildSmall.addItemDecoration(new SpaceItemDecoration(10,
                    false, false));
            // Tells the RecyclerView that changes to its items don't alter the strip's own size,
            // so it can skip re-measuring itself on those changes.
            rvChildSmall.setHasFixedSize(true);
            rvChildSmall.setAdapter(adapterBigChild);
        }

        /**
         * Reads the outer homeFragment when called, so the child adapter gets the fragment from
         * the latest addData along with the row's list.
         */
        public void bindView(ArrayList<ChildItem> pickedProductList) {
            adapterBigChild.addData(pickedProductList, homeFragment);
        }
    }
}
