/*
 * Presents the help pages in a swipeable tab strip whose opening tab is chosen with setTabPosition
 * before the view is built. onCreateView binds the views, attaches the adapter, keeps every page
 * alive, installs custom tab views, and then selects the stored position. The adapter titles each
 * tab from a lowercased string resource.
 */
package com.talnerio.all.fashionapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Shows six help pages as tabs. Each page is a HelpFragment given a fixed "url" argument.
 */
public class OnBoardingHelpFragment extends BaseFragment {
    @BindView(R.id.vp_help)
    ViewPager mViewPager;
    @BindView(R.id.tbl_help)
    TabLayout mTabLayout;
    private TabAdapter mTabAdapter;
    /**
     * Defaults to 0 and is read only in onCreateView. Setting it after the view exists has no
     * effect until the view is created again.
     */
    private int position;

    public OnBoardingHelpFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_boarding_help, container, false);
        ButterKnife.bind(this, view);

        mTabAdapter = new TabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mTabAdapter);
        // A limit of 5 pages on each side covers all six pages. Once created, no page is
        // destroyed by swiping.
        mViewPager.setOffscreenPageLimit(5);
        // Called after setAdapter, so the tabs are built from the adapter's six titles.
        mTabLayout.setupWithViewPager(mViewPager);

        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // The inflated root of custom_tab is cast to TextView, so that layout's root must be a
            // TextView.
            TextView tabView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            if (mTabLayout.getTabAt(i) != null) {
                mTabLayout.getTabAt(i).setCustomView(tabView);
            }
        }

        // ViewPager clamps the index to the page range, so 9 opens page 5 and a negative value
        // opens page 0.
        mViewPager.setCurrentItem(position);

        return view;
    }

    /**
     * Takes effect only if called before onCreateView. For example, 3 opens the fourth page,
     * privacy_policy.
     */
    public void setTabPosition(int position) {
        this.position = position;
    }

    public static OnBoardingHelpFragment newInstance() {
        OnBoardingHelpFragment fragment = new OnBoardingHelpFragment();
        return fragment;
    }

    private class TabAdapter extends FragmentPagerAdapter {
        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for positions it has no fragment for yet. A new
            // HelpFragment is returned each time, with its arguments attached before it is added.
            HelpFragment fragment = new HelpFragment();
            Bundle args = new Bundle();
            switch (position) {
                case 0:
                    args.putString("url", "https://www.shop.example/faq/?env=app&layout=content");
                    fragment.setArguments(args);
                    break;
                case 1:
                    args.putString("url", "https://www.shop.example/terms-conditions/?env=app&layout=content");
                    fragment.setArguments(args);
                    break;
                case 2:
                    args.putString("url", "https://www.shop.example/about-us/?env=app&layout=content");
                    fragment.setArguments(args);
                    break;
                case 3:
                    args.putString("url", "https://www.shop.example/privacy-policy/?env=app&layout=content");
                    fragment.setArguments(args);
                    break;
                case 4:
                    args.putString("url", "https://www.shop.example/return-exchange/?env=app&layout=content");
                    fragment.setArguments(args);
                    break;
                case 5:
                    args.putString("url", "https://www.shop.example/shipping-information/?env=app&layout=content");
                    fragment.setArguments(args);
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // getString and getResources().getString return the same text here; both forms appear
            // in this method.
            String title = null;
            switch (position) {
                case 0:
                    title = getString(R.string.faqs).toLowerCase();
                    break;
                case 1:
                    title = getResources().getString(R.string.tnc).toLowerCase();
                    break;
                case 2:
                    title = getString(R.string.about_us).toLowerCase();
                    break;
                case 3:
                    title = getString(R.string.privacy_policy).toLowerCase();
                    break;
                case 4:
                    title = getResources().getString(R.string.returns).toLowerCase();
                    break;
                case 5:
                    title = getResources().getString(R.string.shipping_info).toLowerCase();
                    break;
            }
            return title;
        }

        @Override
        public int getCount() {
            return 6;
        }
    }
}
