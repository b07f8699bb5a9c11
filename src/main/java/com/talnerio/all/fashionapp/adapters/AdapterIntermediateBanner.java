/*
 * Supplies ViewPager pages of large banners built from a LargeBannerCorouselV2. addData stores the
 * carousel and the fragment that handles taps, then notifies the pager. Because getItemPosition
 * returns POSITION_NONE, every existing page is destroyed and rebuilt after each notify, so new
 * data replaces pages already shown. Each page inflates its layout, loads the child item's image
 * with Glide and forwards a tap's api text to onClickHOmeItems.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.IntermediateSubCategoryFragment;
import com.talnerio.all.fashionapp.models.ChildParent;
import com.talnerio.all.fashionapp.models.LargeBannerCorouselV2;

public class AdapterIntermediateBanner extends PagerAdapter {
    private LargeBannerCorouselV2 bannerCarousel;
    private Context mContext;
    private IntermediateSubCategoryFragment mIntermediateSubCategoryFragment;

    public AdapterIntermediateBanner(Context mContext) {
        this.mContext = mContext;

    }

    @Override
    public int getCount() {
        return bannerCarousel != null ? bannerCarousel.getChildParents().size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key returned by instantiateItem is the inflated view itself, so an identity
        // check matches a page to its key.
        return view == o;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reports every page as changed, which makes the pager rebuild all pages instead of
        // reusing old ones.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // Only called while getCount is above 0, which requires addData to have set
        // bannerCarousel.
        final ChildParent subItem = bannerCarousel.getChildParents().get(position);

        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_large_banner_intermediate, container, false);

        ImageView imageView = viewGroup.findViewById(R.id.iv_banner);

        // fitCenter scales the whole image to fit inside the view without cropping.
        Glide
                .with(mContext)
                .load("https://api.shop.example/media/"+subItem.getChildItem().getUrl())
                .placeholder(R.drawable.background_gray)
                .fitCenter()
                .into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap does nothing unless the item has api text and a fragment has been set.
                if (subItem.getChildItem().getApiText() != null && mIntermediateSubCategoryFragment != null) {
                    mIntermediateSubCategoryFragment.onClickHOmeItems(subItem.getChildItem().getApiText());
                }
            }
        });


        // The page has to be added to the container here; the returned view becomes the key passed
        // to isViewFromObject and destroyItem.
        container.addView(viewGroup);
        return viewGroup;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast requires the root of layout_large_banner_intermediate to be a RelativeLayout,
        // or it throws ClassCastException.
        container.removeView((RelativeLayout) object);
    }

    public void addData(LargeBannerCorouselV2 bannerCarousel, IntermediateSubCategoryFragment mIntermediateSubCategoryFragment) {
        this.bannerCarousel = bannerCarousel;
        this.mIntermediateSubCategoryFragment = mIntermediateSubCategoryFragment;
        notifyDataSetChanged();
    }
}
