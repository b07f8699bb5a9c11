/*
 * Shows occasion tiles, one image per entry in a MediumImageCorousel's data, and forwards tile
 * taps to the fragment. addData hands over the carousel and the fragment and rebinds everything;
 * until then the list is empty. Each bind either loads the entry's banner or shows the
 * placeholder, and sets a click listener tied to that entry.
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

/**
 *  Used For rendering Occasions layout within category
 */

public class AdapterAppOccasion extends RecyclerView.Adapter<AdapterAppOccasion.ViewHolder> {

    private Context mContext;
    private MediumImageCorousel mediumImageCorousels;
    private IntermediateSubCategoryFragment intermediateSubCategoryFragment;


    public AdapterAppOccasion(Context context) {
        this.mContext =context;
    }

    @NonNull
    @Override
    public AdapterAppOccasion.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_rv_interim_app_occasion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterAppOccasion.ViewHolder holder, int position) {

        // getData must be non-null whenever a carousel is set, since both this line and
        // getItemCount read it.
        final MediumImageCorouselData childItem=mediumImageCorousels.getData().get(position);

        // With a banner, Glide shows the placeholder while the image loads; a null or empty banner
        // sets the placeholder directly, so the tile shows it rather than what it last held.
        if (childItem.getBanners() != null && !childItem.getBanners().isEmpty()) {
            Glide.with(mContext.getApplicationContext()).
                    load("https://api.fashion-store.example/media/"+childItem.getBanners())
                    .placeholder(R.drawable.no_image_placeholder)
                    .dontAnimate()
                    .into(holder.ivAppOccasion);
        } else {
            holder.ivAppOccasion.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image_placeholder));
        }

        // A tap does nothing unless the entry has api text and a fragment has been given.
        holder.itemView.setOnClickListener(view -> {
            if(childItem.getApitext()!=null){
                if(intermediateSubCategoryFragment != null) {
                    intermediateSubCategoryFragment.onClickHOmeItems(childItem.getApitext());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero tiles until addData sets a carousel.
        return mediumImageCorousels!=null?mediumImageCorousels.getData().size():0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_occasion)
        ImageView ivAppOccasion;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Keeps the carousel by reference and rebinds all tiles, so it must be called on the UI
     * thread.
     */
    public void addData(MediumImageCorousel mediumImageCorousels,
                        IntermediateSubCategoryFragment intermediateSubCategoryFragment){
        this.mediumImageCorousels=mediumImageCorousels;
        this.intermediateSubCategoryFragment = intermediateSubCategoryFragment;
        notifyDataSetChanged();
    }
}
