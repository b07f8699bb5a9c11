/*
 * Shows a list of MCMS banner components as image cells in a RecyclerView. addData() appends
 * components and refreshes the whole list. onBindViewHolder() shows a component's mobile image
 * only when it has a media URL, an Android platform flag of "1" and a start/end time window that
 * Helpers.dateTimeBetweenRange accepts; otherwise it blanks the cell. Padding flags become
 * 10-pixel margins around the image, and taps go to the listener set through setMCMSListener(), if
 * one is set.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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

public class MCMSBannerOneTwoTwoAdapter extends RecyclerView.Adapter<MCMSBannerOneTwoTwoAdapter.ViewHolder> {
    /**
     * Null until the first addData() call; getItemCount() reports 0 in that state.
     */
    private List<Component> mComponents;
    private Context mContext;
    private MCMSAdapter.MCMSListener mMCMSListener;

    public MCMSBannerOneTwoTwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each component twice;
     * componentList must be non-null.
     */
    public void addData(List<Component> componentList) {
        if (mComponents == null) mComponents = new ArrayList<>();
        mComponents.addAll(componentList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mComponents != null ? mComponents.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Component component = mComponents.get(position);
        String componentUrl = null;
        String componentAndroidPlatform = null;
        // Stays false when either time string is null or empty, which sends the bind to the blank
        // branch.
        boolean isDateInRange = false;

        if (component.getMedia_url_mobile() != null && !TextUtils.isEmpty(component.getMedia_url_mobile())) {
            componentUrl = component.getMedia_url_mobile();
        }

        if (component.getApplicable_platforms() != null && component.getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(component.getApplicable_platforms().getAndroid())) {
            componentAndroidPlatform = component.getApplicable_platforms().getAndroid();
        }

        if (component.getStart_date_time() != null && !TextUtils.isEmpty(component.getStart_date_time()) && component.getEnd_date_time() != null && !TextUtils.isEmpty(component.getEnd_date_time())) {
            isDateInRange = Helpers.dateTimeBetweenRange(component.getStart_date_time(), component.getEnd_date_time());
        }

        // When any check fails the banner image and click listener are cleared, so a recycled
        // holder shows nothing from its last bind.
        if (componentUrl != null && componentAndroidPlatform != null && componentAndroidPlatform.equalsIgnoreCase("1") && isDateInRange) {
            if (component.getPadding() != null) {
                Padding padding = component.getPadding();

                // Each side flag is compared to "1" without regard to case; for example, top "1"
                // with the other flags null gives margins left 0, top 10, right 0, bottom 10 only
                // if bottom is also "1", else 0.
                int top = padding.getTop() != null && padding.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = padding.getBottom() != null && padding.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = padding.getLeft() != null && padding.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = padding.getRight() != null && padding.getRight().equalsIgnoreCase("1") ? 10 : 0;

                // Copies the current size parameters into FrameLayout params so that only the
                // margins change; the no-padding branch sets them back to zero so a recycled
                // holder does not keep old margins.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.ivBanner.getLayoutParams());
                params.setMargins(left, top, right, bottom);
                holder.ivBanner.setLayoutParams(params);
            } else {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.ivBanner.getLayoutParams());
                params.setMargins(0, 0, 0, 0);
                holder.ivBanner.setLayoutParams(params);
            }
            int width = 0;
            if (component.getComponent_ratio() != null && !TextUtils.isEmpty(component.getComponent_ratio())) {
                // A ratio such as "1-2" splits into "1" and "2", and only the part after the first
                // dash is read; a ratio without a dash leaves width at 0, and a non-numeric second
                // part makes parseInt throw.
                String[] ratioArray = component.getComponent_ratio().split("-");
                if (ratioArray.length > 1) {
                    int calWeight = Integer.parseInt(ratioArray[1]);
                    DisplayMetrics displaymetrics = mContext.getResources().getDisplayMetrics();
                    width = displaymetrics.widthPixels * calWeight;
                }
            }
            // Loads through the application context, so the request follows the app's lifecycle
            // rather than this adapter's context; the gray drawable shows until the image arrives,
            // and results are cached on disk.
            Glide.with(mContext.getApplicationContext()).load(componentUrl)
                    .placeholder(R.drawable.background_gray)
                    .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivBanner);
            // The listener receives the component and the position this holder was bound at, and
            // reads mMCMSListener at tap time.
            holder.ivBanner.setOnClickListener(v -> {
                if (mMCMSListener != null)
                    mMCMSListener.onClick(component, position);
            });
        } else {
            Glide.clear(holder.ivBanner);
            holder.ivBanner.setImageDrawable(null);
            holder.ivBanner.setOnClickListener(null);
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView adds
        // the item view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mcms_banner_1_2_2_plain, viewGroup, false));
    }

    /**
     * Because the click lambdas read this field when tapped, calling this after binding also
     * applies to views that are already bound.
     */
    public void setMCMSListener(MCMSAdapter.MCMSListener mMCMSListener) {
        this.mMCMSListener = mMCMSListener;
    }

    /**
     * Holds the banner ImageView, which ButterKnife.bind fills in the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_banner)
        ImageView ivBanner;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
