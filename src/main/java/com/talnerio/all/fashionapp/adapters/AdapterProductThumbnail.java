/*
 * Shows a strip of product image thumbnails and highlights one of them. row_index holds the
 * highlighted position. A tap sets it, reports the tap to the registered callback and redraws
 * every row. selectThumbnail sets it from outside without calling back. Images load through Glide
 * from each item's zoom URL, with a placeholder for missing ones.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.rest.response.product_detail.ImageListItem;
import com.talnerio.all.fashionapp.widget.AspectRatioImageView;

import java.util.ArrayList;

public class AdapterProductThumbnail extends RecyclerView.Adapter<AdapterProductThumbnail.ViewHolder> {
    /**
     * Caller's list, held by reference; null gives zero rows.
     */
    private ArrayList<ImageListItem> thumbImages;
    private Context mContext;
    /**
     * Resolved once in the constructor and used as the background of every thumbnail that is not
     * highlighted.
     */
    private int transparentColor;
    /**
     * Optional listener; taps still move the highlight when it is null.
     */
    private AdapterProductThumbnail.CallbacksProductThumbnail callbacksProductThumbnail;
    /**
     * Highlighted position, 0 by default, so the first thumbnail is marked before any tap.
     */
    private int row_index=0;


    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_thumb)
        AspectRatioImageView ivThumbnail;



        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Width comes from a dimension resource, and the view derives its other side from its
            // ratio, so every thumbnail has the same size.
            ivThumbnail.setWidthAsPerRatio(mContext.getResources().getDimensionPixelSize(R.dimen.width_image_recyclerview_zoom_screen));
            int size1 = mContext.getResources().getDimensionPixelSize(R.dimen.size_1);
            ivThumbnail.setPadding(size1, size1, size1, size1);
        }
    }

    public AdapterProductThumbnail(Context mContext) {
        this.mContext = mContext;
        transparentColor = ContextCompat.getColor(mContext, android.R.color.transparent);
    }

    public void setCallback(AdapterProductThumbnail.CallbacksProductThumbnail callbacksProductThumbnail) {
        this.callbacksProductThumbnail = callbacksProductThumbnail;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewProd = LayoutInflater.from(mContext).inflate(R.layout.layout_rv_thumb, parent, false);

        return new AdapterProductThumbnail.ViewHolder(viewProd);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        ImageListItem image = thumbImages.get(position);
        if (image != null && image.getZoomUrl() != null) {
            // Loads through the application context, so the request is not tied to the lifecycle
            // of the screen. The zoom URL is appended to a fixed base, and the original download
            // is cached on disk.
            Glide.with(mContext.getApplicationContext())
                    .load("https://www.shop.example/" + image.getZoomUrl())
                    .asBitmap()
                    .dontAnimate()
                    .error(R.drawable.no_image_placeholder)
                    .encoder(new BitmapEncoder(Bitmap.CompressFormat.PNG, 100))
                    .placeholder(R.drawable.no_image_placeholder)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(viewHolder.ivThumbnail);
        } else {
            // Cancels any load still pending on this reused view, so an earlier image cannot land
            // after the placeholder is set.
            Glide.clear(viewHolder.ivThumbnail);
            viewHolder.ivThumbnail.setImageResource(R.drawable.no_image_placeholder);
        }


        viewHolder.itemView.setOnClickListener(view -> {
            // Uses the position captured at bind time for the highlight. The callback gets
            // getAdapterPosition, and the full notify repaints both the old and the new highlight.
            row_index=position;
            if (callbacksProductThumbnail != null) callbacksProductThumbnail.ThumbnailClick(viewHolder.getAdapterPosition());
            notifyDataSetChanged();
        });

        // Every bind sets the background one way or the other, so a reused row never keeps a stale
        // highlight.
        if (row_index == position) {
            viewHolder.itemView.setBackgroundResource(R.drawable.thumbnail_background);
        } else viewHolder.itemView.setBackgroundColor(transparentColor);
    }

    @Override
    public int getItemCount() {
        return thumbImages != null ? thumbImages.size() : 0;
    }

    public void addData(ArrayList<ImageListItem> thumbImages) {
        this.thumbImages = thumbImages;
        notifyDataSetChanged();
    }

    /**
     * Moves the highlight, for example when the main image changes elsewhere, without firing
     * ThumbnailClick.
     */
    public void selectThumbnail(int position) {
        this.row_index =position;
        notifyDataSetChanged();
    }

    public interface CallbacksProductThumbnail {
        void ThumbnailClick(int position);
    }
}
