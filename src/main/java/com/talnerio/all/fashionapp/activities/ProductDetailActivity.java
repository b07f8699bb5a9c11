/*
 * Shows a product's images full-screen, one zoomable page per image, above a horizontal thumbnail
 * strip that stays in step with the pager. onCreate reads the image list and the bag and
 * saved-item counts from the launching Intent. It fills both the strip and the pager from that one
 * list, which the pager adapter reads again each time it builds a page. The two are linked both
 * ways: a page change selects and scrolls to the matching thumbnail, and a thumbnail tap arrives
 * at ThumbnailClick and moves the pager.
 */
package com.talnerio.all.fashionapp.activities;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.AdapterProductThumbnail;
import com.talnerio.all.fashionapp.rest.response.product_detail.ImageListItem;
import com.talnerio.all.fashionapp.widget.TouchImageView;

import java.util.ArrayList;

/**
 * Full-screen product gallery: zoomable images in a pager over a thumbnail strip. The header shows
 * the bag and saved-item counts that the product page passes on.
 */
public class ProductDetailActivity extends BaseActivity implements AdapterProductThumbnail.CallbacksProductThumbnail {

    private ViewPager vpProductZoom;
    private RecyclerView rvThumbnails;
    private AdapterProductThumbnail adapterProductThumbnail;
    /**
     * Shared by the thumbnail adapter and ZoomPagerAdapter. It is null when the "vp" extra is
     * absent, which the pager treats as zero pages.
     */
    private ArrayList<ImageListItem> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Must be read before either adapter is set up, because both are filled from this field.
        images = getIntent().getParcelableArrayListExtra("vp");
        // A missing count extra defaults to 0, which setCount turns into a hidden badge.
        setCount((TextView) findViewById(R.id.tv_item_count), getIntent().getIntExtra("cartCount", 0));
        setCount((TextView) findViewById(R.id.tv_wish_list_count), getIntent().getIntExtra("wishlistCount", 0));
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());

        rvThumbnails = findViewById(R.id.rv_thumbnails);
        rvThumbnails.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterProductThumbnail = new AdapterProductThumbnail(this);
        // Registering the callback is what routes thumbnail taps to ThumbnailClick below.
        adapterProductThumbnail.setCallback(this);
        rvThumbnails.setAdapter(adapterProductThumbnail);
        adapterProductThumbnail.addData(images);

        vpProductZoom = findViewById(R.id.vp_product_zoom);
        vpProductZoom.setAdapter(new ZoomPagerAdapter());
        // Keeps the strip following the pager. For example, swiping to page 3 marks thumbnail 3 as
        // selected and scrolls the strip until it is on screen.
        vpProductZoom.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapterProductThumbnail.selectThumbnail(position);
                rvThumbnails.smoothScrollToPosition(position);
            }
        });
    }

    /**
     * Sets the text, then hides the view with GONE unless the count is positive. For example, 0 or
     * a negative count hides the badge, and 3 shows "3".
     */
    private void setCount(TextView tvCount, int count) {
        tvCount.setText(String.valueOf(count));
        tvCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void ThumbnailClick(int position) {
        // When this changes the page, the pager fires the listener set in onCreate, and that
        // listener updates the thumbnail selection.
        vpProductZoom.setCurrentItem(position);
    }

    /**
     * Builds a new TouchImageView for each page from images, with no view reuse. Each view is
     * added to the container here and removed again in destroyItem.
     */
    private class ZoomPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images != null ? images.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the view itself, because instantiateItem returns the view it
            // created.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Added at full size, so the zoom view fills the page.
            TouchImageView imageView = new TouchImageView(ProductDetailActivity.this);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The zoom image is the large one; the listing image stands in when it is missing.
            String url = images.get(position).getZoomUrl() != null ? images.get(position).getZoomUrl() : images.get(position).getUrl();
            // The chosen path is appended to a fixed base address, so image paths must be
            // relative. The image is decoded as a bitmap in ARGB_8888, and the disk cache keeps
            // the downloaded source. A gray drawable shows while loading, and the no-image
            // drawable replaces it if the load fails.
            Glide.with(getApplicationContext())
                    .load("https://www.shop.example/" + url)
                    .asBitmap()
                    .placeholder(R.drawable.background_gray)
                    .format(DecodeFormat.PREFER_ARGB_8888)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .error(R.drawable.no_image_placeholder)
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by instantiateItem, so removing it undoes that
            // method's addView.
            container.removeView((View) object);
        }
    }
}
