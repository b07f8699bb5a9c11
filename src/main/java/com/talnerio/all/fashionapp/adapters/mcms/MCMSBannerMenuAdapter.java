/*
 * Feeds a RecyclerView with menu banner components, each bound to one ImageView in the
 * mcms_banner_menu_auto_manual layout. addData appends components and redraws the list.
 * onBindViewHolder shows a banner only when it has a mobile image URL, an Android platform flag of
 * "1" and a date window that Helpers accepts. Shown banners take flag-driven margins, a Glide
 * image and a click callback to the listener from setMCMSListener. Rows that fail are reset, so a
 * recycled holder keeps nothing from its last bind.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

public class MCMSBannerMenuAdapter extends RecyclerView.Adapter<MCMSBannerMenuAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null before the first addData, and getItemCount returns 0 until then.
     */
    private List<Component> mComponents;
    private MCMSAdapter.MCMSListener mMCMSListener;

    public MCMSBannerMenuAdapter(Context context) {
        mContext = context;
    }

    /**
     * Each call adds to the list, duplicates are kept, and a null argument fails in addAll.
     */
    public void addData(List<Component> components) {
        if (mComponents == null) {
            mComponents = new ArrayList<>();
        }
        mComponents.addAll(components);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mComponents != null ? mComponents.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Component component = mComponents.get(position);

        String image = null;
        if (component.getMedia_url_mobile() != null && !TextUtils.isEmpty(component.getMedia_url_mobile()))
            image = component.getMedia_url_mobile();

        String applicablePlatforms = null;
        // Any value other than "1" in any case, such as "0", hides the banner.
        if (component.getApplicable_platforms() != null && component.getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(component.getApplicable_platforms().getAndroid()))
            applicablePlatforms = component.getApplicable_platforms().getAndroid();

        boolean dateTimeBetweenRange = false;
        if (component.getStart_date_time() != null && !TextUtils.isEmpty(component.getStart_date_time()) &&
                component.getEnd_date_time() != null && !TextUtils.isEmpty(component.getEnd_date_time())) {
            // Only reached when both dates are non-empty; otherwise the flag stays false and the
            // row is cleared.
            dateTimeBetweenRange = Helpers.dateTimeBetweenRange(component.getStart_date_time(), component.getEnd_date_time());
        }

        // Unless every check passes, the margins, image and listener are cleared in this bind.
        if (image != null && applicablePlatforms != null && applicablePlatforms.equalsIgnoreCase("1") && dateTimeBetweenRange) {
            /** set padding **/
            if (component.getPadding() != null) {
                Padding p = component.getPadding();

                /** top **/
                int top = 0;
                // A side set to "1" in any case gives 10 pixels, and anything else gives 0; for
                // example left "1" and right "1" give a 10-pixel gutter on each side.
                if (p.getTop() != null && p.getTop().equalsIgnoreCase("1"))
                    top = 10;

                /** bottom **/
                int bottom = 0;
                if (p.getBottom() != null && p.getBottom().equalsIgnoreCase("1"))
                    bottom = 10;

                /** left **/
                int left = 0;
                if (p.getLeft() != null && p.getLeft().equalsIgnoreCase("1"))
                    left = 10;

                /** right **/
                int right = 0;
                if (p.getRight() != null && p.getRight().equalsIgnoreCase("1"))
                    right = 10;

                // Built from the current params so the size is kept; with no Padding object this
                // is skipped and earlier margins remain.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.ivBanner.getLayoutParams());
                params.setMargins(left, top, right, bottom);
                holder.ivBanner.setLayoutParams(params);
            }

            // The application context keeps the load independent of the hosting screen, and the
            // gray placeholder shows until the image arrives.
            Glide.with(mContext.getApplicationContext())
                    .load(image)
                    .placeholder(R.drawable.background_gray)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ivBanner);

            // position is fixed when the row is bound, while mMCMSListener is read on each click.
            holder.ivBanner.setOnClickListener(view -> {
                if (mMCMSListener != null) {
                    mMCMSListener.onClick(component, position);
                }
            });
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.ivBanner.getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            holder.ivBanner.setLayoutParams(params);
            // Cancels any load still in flight for this view so it cannot land after the reset;
            // the drawable is then emptied.
            Glide.clear(holder.ivBanner);
            holder.ivBanner.setImageDrawable(null);
            holder.ivBanner.setOnClickListener(null);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mcms_banner_menu_auto_manual, parent, false);
        return new ViewHolder(view);
    }

    public void setMCMSListener(MCMSAdapter.MCMSListener mcmsListener) {
        mMCMSListener = mcmsListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        ImageView ivBanner;

        ViewHolder(View view) {
            super(view);
            // Fills ivBanner through the binding class, and a missing iv_banner view makes this
            // throw.
            ButterKnife.bind(this, view);
        }

    }
}
