/*
 * Shows the entries of a LargeImageCorousel as promo banner rows, each with an image, a title and
 * a description. addData replaces the model and refreshes the list, and getItemCount stays zero
 * while the model or its data is null. Every row uses one layout and the PromoBannerFiveViewHolder
 * type. Each bind either loads the entry's banner from a fixed media base URL with Glide or clears
 * the row.
 */
package com.talnerio.all.fashionapp.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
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

public class BannerItemsAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LargeImageCorousel largeImageCorousel;
    private HomeFragment homeFragment;
    /**
     * Created once and reused on every bind as the object the display metrics are copied into.
     */
    private final DisplayMetrics displayMetrics = new DisplayMetrics();

    public BannerItemsAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view;
        // Inflated against the parent without attaching, so layout_ attributes on the XML root are
        // applied to the row.
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_rv_promo_banner_six, parent, false);
        return new PromoBannerFiveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // When the banner is null or empty, the image and texts are cleared, so a reused holder does
        // not keep those of its earlier row.
        if (largeImageCorousel.getData().get(position).getBanners() != null
                && !largeImageCorousel.getData().get(position).getBanners().isEmpty()) {
            // The cast holds because onCreateViewHolder only ever creates
            // PromoBannerFiveViewHolder.
            PromoBannerFiveViewHolder promoBannerFiveViewHolder = (PromoBannerFiveViewHolder) holder;
            // The application context ties the request to the app's lifecycle, and the gray
            // placeholder fills the image until the load finishes.
            Glide.with(mContext.getApplicationContext())
                    .load("https://media.example/media/"
                            + largeImageCorousel.getData().get(position).getBanners())
                    .placeholder(R.drawable.background_gray)
                    .dontAnimate()
                    .into(promoBannerFiveViewHolder.ivBanner);

            promoBannerFiveViewHolder.tvMain.setText(largeImageCorousel.getData().get(position).getTitles());
            promoBannerFiveViewHolder.tvDesc.setText(largeImageCorousel.getData().get(position).getDetails());
        } else {
            PromoBannerFiveViewHolder promoBannerFiveViewHolder = (PromoBannerFiveViewHolder) holder;
            // Cancelling the pending Glide request first stops a load started for the holder's
            // earlier row from landing after the image is cleared.
            Glide.clear(promoBannerFiveViewHolder.ivBanner);
            promoBannerFiveViewHolder.ivBanner.setImageDrawable(null);
            promoBannerFiveViewHolder.tvMain.setText(null);
            promoBannerFiveViewHolder.tvDesc.setText(null);
        }
    }

    @Override
    public int getItemCount() {
        // Checks the data list as well, so a model without data shows no rows instead of failing.
        return largeImageCorousel != null && largeImageCorousel.getData() != null ? largeImageCorousel.getData().size() : 0;
    }

    class PromoBannerFiveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_main)
        ImageView ivBanner;

        @BindView(R.id.tv_main)
        TextView tvMain;

        @BindView(R.id.tv_desc)
        TextView tvDesc;

         PromoBannerFiveViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the given model itself, not a copy, and redraws every row.
     */
    public void addData(LargeImageCorousel largeImageCorousel, HomeFragment homeFragment) {
        this.largeImageCorousel = largeImageCorousel;
        this.homeFragment = homeFragment;
        notifyDataSetChanged();
    }

    class QuotesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_quote)
        TextView tvQuote;

        protected QuotesViewHolder() {
            super(null);
        }
    }

    /**
     * Every position reports the same view type, so one holder pool serves all rows;
     * onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return 3;
    }
}
