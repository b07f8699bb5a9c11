/*
 * Pages through testimonials in a ViewPager, each page showing a round image and the entry's
 * title. The image is loaded from a fixed media base URL plus the entry's banner path. addData
 * swaps in a new Testimonials model. Because getItemPosition returns POSITION_NONE, that refresh
 * makes the pager destroy and rebuild every page instead of keeping the old ones.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.models.LargeImageCorouselData;
import com.talnerio.all.fashionapp.models.Testimonials;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterTestimonials extends PagerAdapter {
    private Testimonials testimonials;
    private Context mContext;

    public AdapterTestimonials(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return testimonials != null ? testimonials.getData().size() : 0;
    }

    @Override
    public Object instantiateItem(@NonNull final ViewGroup container, int position) {
        final LargeImageCorouselData data = testimonials.getData().get(position);
        final ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_testimonials, container, false);
        // PagerAdapter expects the page to be added to the container here. The same view is
        // returned as the page key, and isViewFromObject matches it by identity.
        container.addView(viewGroup);

        final CircleImageView ivTestimonial = viewGroup.findViewById(R.id.iv_testimonial);
        final TextView tvTestimonial = viewGroup.findViewById(R.id.tv_testimonial);

        // The application context ties the image request to the app's lifecycle, not to a single
        // screen's.
        Glide.with(mContext.getApplicationContext())
                .load("https://media.example/media/" + data.getBanners())
                .placeholder(R.drawable.no_image_placeholder)
                .fitCenter()
                .dontAnimate()
                .into(ivTestimonial);

        tvTestimonial.setText(data.getTitles());
        return viewGroup;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
        // Removes the exact view that instantiateItem returned; this cast requires the layout root
        // to be a RelativeLayout.
        container.removeView(((RelativeLayout) object));
    }

    public void addData(Testimonials testimonials) {
        this.testimonials = testimonials;
        notifyDataSetChanged();
    }


    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
