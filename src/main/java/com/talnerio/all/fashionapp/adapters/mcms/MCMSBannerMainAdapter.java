/*
 * Supplies ViewPager pages, one per banner component, each inflated fresh in instantiateItem
 * rather than recycled. A page shows its banner only when the component has a mobile image URL, an
 * Android platform flag of "1" and a date window that Helpers reports as current; otherwise the
 * inflated layout is added as it is. addData appends components and notifies the pager, and
 * because getItemPosition returns POSITION_NONE, every existing page is then destroyed and
 * rebuilt. Clicks go to the listener set with setMCMSListener.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.MCMSAdapter;
import com.talnerio.all.fashionapp.rest.response.home.Component;
import com.talnerio.all.fashionapp.rest.response.home.Padding;
import com.talnerio.all.fashionapp.utils.Helpers;

import java.util.ArrayList;
import java.util.List;

public class MCMSBannerMainAdapter extends PagerAdapter {

    private Context mContext;
    private List<Component> mComponents;
    private MCMSAdapter.MCMSListener mMCMSListener;

    public MCMSBannerMainAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends to the existing list, and a null list fails in addAll.
     */
    public void addData(List<Component> components) {
        if (mComponents == null) {
            mComponents = new ArrayList<>();
        }
        mComponents.addAll(components);

        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The page object is the inflated root, so this cast needs the layout's root to be a
        // RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return mComponents != null ? mComponents.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every current page on notifyDataSetChanged, so pages
        // built before addData are rebuilt from the new list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        ViewGroup itemView = (ViewGroup) mLayoutInflater.inflate(R.layout.mcms_banner_main_auto_manual_button, container, false);
        ImageView ivBanner = itemView.findViewById(R.id.iv_banner);
        final Component component = mComponents.get(position);

        String image = null;
        if (component.getMedia_url_mobile() != null && !TextUtils.isEmpty(component.getMedia_url_mobile()))
            image = component.getMedia_url_mobile();

        String applicablePlatforms = null;
        if (component.getApplicable_platforms() != null && component.getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(component.getApplicable_platforms().getAndroid()))
            applicablePlatforms = component.getApplicable_platforms().getAndroid();

        // False unless both dates are present and Helpers accepts the window.
        boolean dateTimeBetweenRange = false;
        if (component.getStart_date_time() != null && !TextUtils.isEmpty(component.getStart_date_time()) &&
                component.getEnd_date_time() != null && !TextUtils.isEmpty(component.getEnd_date_time())) {
            dateTimeBetweenRange = Helpers.dateTimeBetweenRange(component.getStart_date_time(), component.getEnd_date_time());
        }

        if (image != null && applicablePlatforms != null && applicablePlatforms.equalsIgnoreCase("1") && dateTimeBetweenRange) {
            /** set padding **/
            if (component.getPadding() != null) {
                Padding p = component.getPadding();

                /** top **/
                int top = 0;
                // Only "1", ignoring case, turns a side on and gives it a 10-pixel margin; for
                // example bottom "1" with right null gives bottom 10 and right 0.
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

                // The copy keeps the image's width and height while its margins are replaced.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ivBanner.getLayoutParams());
                params.setMargins(left, top, right, bottom);
                ivBanner.setLayoutParams(params);
            }

            Glide.with(mContext.getApplicationContext())
                    .load(image)
                    .placeholder(R.drawable.background_gray)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivBanner);

            // The listener field is read on click, so setMCMSListener may be called after the page
            // exists.
            ivBanner.setOnClickListener(v -> {
                if (mMCMSListener != null) {
                    mMCMSListener.onClick(component, position);
                }
            });
        }
        // The page is added in both branches, so a hidden banner still takes up a page and shows
        // the layout as inflated.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == object;
    }

    public void setMCMSListener(MCMSAdapter.MCMSListener mcmsListener) {
        mMCMSListener = mcmsListener;
    }
}
