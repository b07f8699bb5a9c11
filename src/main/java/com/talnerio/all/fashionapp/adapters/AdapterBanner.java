/*
 * Feeds a ViewPager with one page per child of a LargeBannerCorouselV2; each page is an inflated
 * banner layout whose image Glide loads from a fixed media base path plus the child's URL. addData
 * sets the carousel and triggers a refresh. Because getItemPosition returns POSITION_NONE, the
 * pager drops and rebuilds every page on each refresh instead of reusing them. Each page object is
 * the inflated view itself, which is why isViewFromObject compares by identity.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.models.ChildParent;
import com.talnerio.all.fashionapp.models.LargeBannerCorouselV2;

public class AdapterBanner extends PagerAdapter {

    CountDownTimer mDownTimer = null;
    HomeFragment homeFragment;
    private Context mContext;
    private LargeBannerCorouselV2 bannerCarousel;

    public AdapterBanner(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // The pager has zero pages until addData supplies a carousel, so instantiateItem never
        // runs against a null carousel.
        return bannerCarousel != null ? bannerCarousel.getChildParents().size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ChildParent childParent = bannerCarousel.getChildParents().get(position);
        ViewGroup mView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_large_banner, container, false);
        ImageView ivBanner = mView.findViewById(R.id.iv_banner);
        // The child's relative URL fills the %s after the fixed media path; the placeholder shows
        // until the load finishes or if it fails.
        Glide.with(mContext)
                .load(String.format("https://cdn.shop-content.example/media/%s", childParent.getChildItem().getUrl()))
                .placeholder(R.drawable.no_image_placeholder).fitCenter().into(ivBanner);
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // The pager expects instantiateItem to attach its own page to the container; without this
        // the page would never appear.
        container.addView(mView);
        return mView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast assumes the banner layout's root is a RelativeLayout; another root type would
        // throw ClassCastException here.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void addData(LargeBannerCorouselV2 data, HomeFragment homeFragment) {
        this.bannerCarousel = data;
        this.homeFragment = homeFragment;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate all pages, so data from
        // the latest addData always shows.
        return POSITION_NONE;
    }
}
