/*
 * Hosts the account screen as a TabLayout over a ViewPager and keeps the two in step in both
 * directions. Selecting or reselecting a tab moves the pager to the same index, and a page change
 * moves the tab indicator through selectPage. Tabs are created and given custom views before
 * switchTab applies the start page from the arguments. The toolbar is set up on each resume
 * through the host's FragmentCallbacks and partly reset when the view is destroyed.
 */
package com.talnerio.all.fashionapp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.google.android.material.tabs.TabLayout;

/**
 * Account screen with five tabs: profile, orders, past orders, saved addresses and notification
 * preferences, backed by a pager. The tab order must match the TabAdapter positions 0 to 4.
 */
public class ProfileDashBoardFragment extends BaseFragment {

    @BindView(R.id.tb_categories)
    TabLayout mTabLayout;
    @BindView(R.id.vp_categories)
    ViewPager mViewPager;

    private TabAdapter mTabAdapter;
    private FragmentCallbacks fragmentCallbacks;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmenr_profile_dashboard, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The host activity must implement FragmentCallbacks, or this cast throws
        // ClassCastException.
        fragmentCallbacks = (FragmentCallbacks) getActivity();
        // The child fragment manager makes the pages nested fragments of this one, so their
        // lifecycle follows this fragment's.
        mTabAdapter = new TabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mTabAdapter);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Titles are lower-cased to match what getPageTitle returns for the same positions.
        addTab(getResources().getString(R.string.profile).toLowerCase());
        addTab(getResources().getString(R.string.orders).toLowerCase());
        addTab(getString(R.string.past_orders).toLowerCase());
        addTab(getString(R.string.saved_addresses).toLowerCase());
        addTab(getString(R.string.preferences).toLowerCase());
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // Each tab's label view is replaced by a TextView from custom_tab. It is inflated with
            // a null parent, so layout params on the root of that layout are not applied.
            TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            if (mTabLayout.getTabAt(i) != null) {
                mTabLayout.getTabAt(i).setCustomView(textView);
            }
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab position equals page index for positions 0 to 4; any other position is
                // ignored.
                switch (tab.getPosition()) {
                    case 0:
                        mViewPager.setCurrentItem(0);
                        break;
                    case 1:
                        mViewPager.setCurrentItem(1);
                        break;
                    case 2:
                        mViewPager.setCurrentItem(2);
                        break;
                    case 3:
                        mViewPager.setCurrentItem(3);
                        break;
                    case 4:
                        mViewPager.setCurrentItem(4);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab also moves the pager back to that tab's page.
                switch (tab.getPosition()) {
                    case 0:
                        mViewPager.setCurrentItem(0);
                        break;
                    case 1:
                        mViewPager.setCurrentItem(1);
                        break;
                    case 2:
                        mViewPager.setCurrentItem(2);
                        break;
                    case 3:
                        mViewPager.setCurrentItem(3);
                        break;
                    case 4:
                        mViewPager.setCurrentItem(4);
                        break;
                    default:
                        break;
                }
            }
        });
        // Must come after the tabs are added, so that the page change it causes can move the tab
        // indicator.
        switchTab();
        return view;
    }

    /**
     * Called from onResume, so the toolbar is set again each time this screen comes back, for
     * example after another screen has changed it.
     */
    void toolbarChanges() {
        if (fragmentCallbacks != null) {
            fragmentCallbacks.hideSearchView(false);
            fragmentCallbacks.hideWishListIcon(false);
            fragmentCallbacks.hideTvWishListCount(false);
            fragmentCallbacks.showBackButton(true);
            fragmentCallbacks.hideLogo(true);
            fragmentCallbacks.setTitle(getString(R.string.my_account));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbarChanges();
    }

    private void switchTab() {
        // The ADDRESS flag jumps to saved addresses, but PAGE_NO is applied afterwards whenever
        // it is given and wins. If PAGE_NO is absent the pager is left where it is.
        if (getArguments() != null && getArguments().getBoolean("ADDRESS")) {
            mViewPager.setCurrentItem(3);
        }
        if (getArguments() != null && getArguments().containsKey("PAGE_NO")) {
            mViewPager.setCurrentItem(getArguments().getInt("PAGE_NO"));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the logo and title are restored here; the other toolbar settings stay as
        // toolbarChanges left them.
        if (fragmentCallbacks != null) {
            fragmentCallbacks.hideLogo(false);
            fragmentCallbacks.setTitle("");
        }
        // Nulling the unbinder stops a second onDestroyView from calling unbind again, which would
        // throw.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    void selectPage(int pageIndex) {
        // Moves the indicator to pageIndex with no offset and updates the selected text. This does
        // not call the tab listeners, so it does not loop back into setCurrentItem.
        mTabLayout.setScrollPosition(pageIndex, 0, true);
    }

    private void addTab(final String title) {
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }

    /**
     * FragmentStatePagerAdapter saves and destroys pages that leave the pager's kept range, and
     * getItem builds a fresh fragment whenever a page is needed again.
     */
    private class TabAdapter extends FragmentStatePagerAdapter {

        TabAdapter(FragmentManager fragmManager) {
            super(fragmManager);
        }

        /**
         * Positions outside 0 to 4 return null. getCount keeps the pager inside that range.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = MyProfileFragment.newInstance();
                    break;
                case 1:
                    fragment = OrdersFragment.newInstance(false);
                    break;
                case 2:
                    fragment = OrdersFragment.newInstance(true);
                    break;
                case 3:
                    fragment = AddNewAddressFragment.newInstance();
                    break;
                case 4:
                    fragment = new PreferencesFragment();
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.profile).toLowerCase();
                case 1:
                    return getString(R.string.orders).toLowerCase();
                case 2:
                    return getString(R.string.past_orders).toLowerCase();
                case 3:
                    return getString(R.string.saved_addresses).toLowerCase();
                case 4:
                    return getString(R.string.preferences).toLowerCase();
                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            // Five pages, matching the five tabs added in onCreateView.
            return 5;
        }

    }

}
