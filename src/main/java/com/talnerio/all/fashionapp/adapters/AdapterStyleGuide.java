/*
 * Shows the entries of a LargeImageCorousel as cards, each with an image, a title and a
 * description. addData replaces the whole model and refreshes. Until it is called the count is
 * zero, so onBindViewHolder never reads a null model. Each bind loads the entry's banner path from
 * a fixed media base URL with Glide, or shows the placeholder when the path is empty.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.models.LargeImageCorousel;
import com.talnerio.all.fashionapp.models.LargeImageCorouselData;

public class AdapterStyleGuide extends RecyclerView.Adapter<AdapterStyleGuide.ViewHolder> {

    private Context mContext;
    private LargeImageCorousel largeImageCorousel;
    HomeFragment homeFragment;

    public AdapterStyleGuide(Context context) {
        this.mContext = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_style_guide, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        LargeImageCorouselData item = largeImageCorousel.getData().get(position);
        // A null or empty path sets the placeholder directly, which also replaces any image a
        // reused card was still showing.
        if (item.getBanners() != null && !item.getBanners().isEmpty()) {
            // Glide shows the placeholder until the load finishes, and dontAnimate skips the fade,
            // so recycled cards swap images without a transition.
            Glide.with(mContext)
                    .load("https://media.example/media/" + item.getBanners())
                    .placeholder(R.drawable.no_image_placeholder)
                    .dontAnimate()
                    .into(holder.ivSizeGuide);
        } else {
            holder.ivSizeGuide.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image_placeholder));
        }
        holder.sizeGuide.setText(item.getTitles());
        holder.sizeGuideDec.setText(item.getDetails());
        holder.itemView.setOnClickListener(view -> {

        });
    }

    @Override
    public int getItemCount() {
        // Assumes getData is non-null once a model has been set.
        return largeImageCorousel != null ? largeImageCorousel.getData().size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_size_guide)
        ImageView ivSizeGuide;
        @BindView(R.id.tv_size_guide)
        TextView sizeGuide;
        @BindView(R.id.tv_size_guide_desc)
        TextView sizeGuideDec;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps a reference to the given model, not a copy, so later changes to its data only appear
     * after another notify.
     */
    public void addData(LargeImageCorousel largeImageCorousel, HomeFragment homeFragment) {
        this.largeImageCorousel = largeImageCorousel;
        this.homeFragment = homeFragment;
        notifyDataSetChanged();
    }
}
