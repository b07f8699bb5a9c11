/*
 * Feeds a RecyclerView with banner components and binds each one to a single ImageView. addData
 * appends components and redraws the list, onCreateViewHolder inflates the item layout, and
 * onBindViewHolder decides for each position whether the banner is shown. A banner is shown only
 * with a mobile image URL, an Android platform flag of "1" and a date window that Helpers accepts.
 * Shown banners get flag-based margins, a Glide image and a click handler that reports to the
 * listener from setMCMSListener. Other rows are reset, since recycled holders carry state from
 * earlier binds.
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

public class MCMSBannerInterimAdapter extends RecyclerView.Adapter<MCMSBannerInterimAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null until the first addData, so getItemCount reports 0 until then.
     */
    private List<Component> mComponents;
    private MCMSAdapter.MCMSListener mMCMSListener;

    public MCMSBannerInterimAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each banner twice; a null
     * argument fails in addAll.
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
        if (component.getApplicable_platforms() != null && component.getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(component.getApplicable_platforms().getAndroid()))
            applicablePlatforms = component.getApplicable_platforms().getAndroid();

        // Stays false when either bound is null or empty, so a component without both dates is
        // never shown.
        boolean dateTimeBetweenRange = false;
        if (component.getStart_date_time() != null && !TextUtils.isEmpty(component.getStart_date_time()) &&
                component.getEnd_date_time() != null && !TextUtils.isEmpty(component.getEnd_date_time())) {
            dateTimeBetweenRange = Helpers.dateTimeBetweenRange(component.getStart_date_time(), component.getEnd_date_time());
        }

        // All four checks must pass. Otherwise this bind clears the margin, image and click handler
        // on the holder.
        if (image != null && applicablePlatforms != null && applicablePlatforms.equalsIgnoreCase("1") && dateTimeBetweenRange) {
            /** set padding **/
            if (component.getPadding() != null) {
                Padding p = component.getPadding();

                /** top **/
                int top = 0;
                // Each side is a flag: only the string "1" in any case gives a 10-pixel margin,
                // and anything else gives 0; for example top "1" and left "0" give top 10 and left
                // 0.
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

                // Copies the current layout params so width and height are kept; when getPadding
                // is null this step is skipped and the margins from the previous params stay.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.ivBanner.getLayoutParams());
                params.setMargins(left, top, right, bottom);
                holder.ivBanner.setLayoutParams(params);
            }

            // Loads through the application context, so the request is not tied to the hosting
            // activity's lifecycle.
            Glide.with(mContext.getApplicationContext())
                    .load(image)
                    .placeholder(R.drawable.background_gray)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.ivBanner);

            // The listener field is read at click time, so a listener set after binding is still
            // used; position is the value captured at this bind.
            holder.ivBanner.setOnClickListener(view -> {
                if (mMCMSListener != null) {
                    mMCMSListener.onClick(component, position);
                }
            });
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.ivBanner.getLayoutParams());
            params.setMargins(0, 0, 0, 0);
            holder.ivBanner.setLayoutParams(params);
            // Loading a null model clears the image, so a recycled row does not show an older
            // banner.
            Glide.with(mContext.getApplicationContext())
                    .load((String) null)
                    .into(holder.ivBanner);
            holder.ivBanner.setOnClickListener(null);
            // setOnClickListener marks the view clickable even when given null, so clickable is
            // reset afterwards.
            holder.ivBanner.setClickable(false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.mcms_banner_interim_auto_manual, parent, false);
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
            ButterKnife.bind(this, view);
        }
    }
}
