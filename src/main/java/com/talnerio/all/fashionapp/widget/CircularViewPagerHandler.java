package com.talnerio.all.fashionapp.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Makes a pager endless: a swipe past the last page goes to the first and back.
 */
public class CircularViewPagerHandler implements ViewPager.OnPageChangeListener {

    private final ViewPager mViewPager;
    private int mCurrentPosition;
    private int mScrollState;

    public CircularViewPagerHandler(ViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A drag that ends where it began (idle straight after dragging) hit an edge.
        if (state == ViewPager.SCROLL_STATE_IDLE && mScrollState == ViewPager.SCROLL_STATE_DRAGGING
                && mViewPager.getAdapter() != null) {
            int last = mViewPager.getAdapter().getCount() - 1;
            if (mCurrentPosition == last) {
                mViewPager.setCurrentItem(0, false);
            } else if (mCurrentPosition == 0) {
                mViewPager.setCurrentItem(last, false);
            }
        }
        mScrollState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}
