/*
 * Hosts the look book as two swipeable tabs, each a LookBookContentFragment for one CMS page.
 * onCreateView binds the views, gives the pager an adapter backed by the child fragment manager,
 * adds the two tab labels with custom tab views, and then links the tabs to the pager. The adapter
 * maps position 0 to page "14" and position 1 to page "13", with titles from the men and women
 * strings in lower case.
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

public class LookBookFragment extends BaseFragment {

    @BindView(R.id.tb_categories)
    TabLayout mTabLayout;

    @BindView(R.id.vp_categories)
    ViewPager mViewPager;

    private TabAdapter mTabAdapter;

    public LookBookFragment() {
        // Required empty public constructor
    }


    public static LookBookFragment newInstance() {
        return new LookBookFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_lookbook, container, false);

        ButterKnife.bind(this, view);
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        mTabAdapter = new TabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mTabAdapter);

        addTab(getResources().getString(R.string.men).toLowerCase());
        addTab(getResources().getString(R.string.women).toLowerCase());
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TextView tabView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            if (mTabLayout.getTabAt(i) != null) {
                mTabLayout.getTabAt(i).setCustomView(tabView);
            }
        }

        // Linking comes last; from then on the tab labels are taken from the adapter's
        // getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);

        return view;
    }


    private void addTab(String title) {
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    /**
     * Tab Adapter
     */
    private class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions other than 0 and 1 give null; getCount keeps the pager within those two.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = LookBookContentFragment.newInstance("14");
                    break;
                case 1:
                    fragment = LookBookContentFragment.newInstance("13");
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the cases in getItem and getPageTitle; a larger count would hand the
            // pager a null fragment.
            return 2;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = getString(R.string.men).toLowerCase();
                    break;
                case 1:
                    title = getString(R.string.women).toLowerCase();
                    break;
            }
            return title;
        }
    }
}
