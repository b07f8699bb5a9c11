/*
 * Shows each content component as one banner image per row, with optional margins of 10 pixels.
 * addData appends to the list the adapter keeps. onBindViewHolder loads the mobile media URL
 * through Glide only when that URL is set, the Android platform value equals "1" and
 * Helpers.dateTimeBetweenRange accepts the start and end times. Taps on a shown banner go to the
 * listener from setMCMSListener, with the component and its position.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.MCMSAdapter;
import com.talnerio.all.fashionapp.rest.response.home.Component;
import com.talnerio.all.fashionapp.rest.response.home.Padding;
import com.talnerio.all.fashionapp.utils.Helpers;

import java.util.ArrayList;
import java.util.List;

public class MCMSBannerNGrid extends RecyclerView.Adapter<MCMSBannerNGrid.ViewHolder> {

    private Context mContext;
    private List<Component> mComponents;
    private MCMSAdapter.MCMSListener mMCMSListener;

    public MCMSBannerNGrid(Context context) {
        mContext = context;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows its banners twice. A null
     * argument throws from addAll.
     */
    public void addData(List<Component> components) {
        if (mComponents == null)
            mComponents = new ArrayList<>();

        mComponents.addAll(components);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mComponents != null ? mComponents.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final Component component = mComponents.get(position);

        String bannerUrl = null, androidPlatform = null;
        boolean dateRange = false;

        if (component.getMedia_url_mobile() != null && !TextUtils.isEmpty(component.getMedia_url_mobile())) {
            bannerUrl = component.getMedia_url_mobile();
        }

        if (component.getApplicable_platforms() != null && component.getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(component.getApplicable_platforms().getAndroid())) {
            androidPlatform = component.getApplicable_platforms().getAndroid();
        }

        if (component.getStart_date_time() != null && !TextUtils.isEmpty(component.getStart_date_time())
                && component.getEnd_date_time() != null && !TextUtils.isEmpty(component.getEnd_date_time())) {
            dateRange = Helpers.dateTimeBetweenRange(component.getStart_date_time(), component.getEnd_date_time());
        }

        // A row that fails any of these conditions gets no image load, and any image and click
        // listener left from an earlier bind are cleared.
        if (bannerUrl != null && androidPlatform != null && androidPlatform.equalsIgnoreCase("1") && dateRange) {
            // Margins are rebuilt only when padding is present. A null padding leaves the layout
            // params the view already has.
            if (component.getPadding() != null) {
                Padding padding = component.getPadding();
                int marginBottom = 0;
                int marginTop = 0;
                int marginStart = 0;
                int marginEnd = 0;

                // Each side gets 10 only when its flag equals "1", ignoring case, and setMargins
                // takes pixels in left, top, right, bottom order. For example, top "1" with the
                // other flags null gives margins 0, 10, 0, 0.
                if (padding.getTop() != null) {
                    if (padding.getTop().equalsIgnoreCase("1")) {
                        marginTop = 10;
                    }
                }

                if (padding.getBottom() != null) {
                    if (padding.getBottom().equalsIgnoreCase("1")) {
                        marginBottom = 10;
                    }
                }

                if (padding.getLeft() != null) {
                    if (padding.getLeft().equalsIgnoreCase("1")) {
                        marginStart = 10;
                    }
                }

                if (padding.getRight() != null) {
                    if (padding.getRight().equalsIgnoreCase("1")) {
                        marginEnd = 10;
                    }
                }

                // Copying the current params keeps the view's width and height while the margins
                // are replaced.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewHolder.ivBanner.getLayoutParams());
                params.setMargins(marginStart, marginTop, marginEnd, marginBottom);
                viewHolder.ivBanner.setLayoutParams(params);
            }

            // The application context ties the request to the app's lifetime rather than an
            // activity's. DiskCacheStrategy.ALL caches both the source image and the resized
            // image.
            Glide.with(mContext.getApplicationContext()).load(bannerUrl)
                    .placeholder(R.drawable.background_gray)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.ivBanner);

            // mMCMSListener is read on tap, so a listener set after binding still gets clicks.
            // position is the value captured at bind time.
            viewHolder.ivBanner.setOnClickListener(view -> {
                if (mMCMSListener != null) {
                    mMCMSListener.onClick(component, position);
                }
            });
        } else {
            // Clearing cancels any pending load for this view, so a recycled row stops showing its
            // previous banner.
            Glide.clear(viewHolder.ivBanner);
            viewHolder.ivBanner.setOnClickListener(null);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // setup the binding
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mcms_banner_n_grid_plain, viewGroup, false));
    }

    public void setMCMSListener(MCMSAdapter.MCMSListener MCMSListener) {
        mMCMSListener = MCMSListener;
    }

    // Holder
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
