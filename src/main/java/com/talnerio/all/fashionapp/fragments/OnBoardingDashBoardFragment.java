/*
 * Hosts the sign-in and sign-up screens as two tabs in a ViewPager and relays flags from its
 * arguments to both child fragments on every resume. onCreateView creates or recovers the two
 * children, then sets up the adapter, the tab strip and keyboard hiding. onResume selects the tab
 * stored by setCurrentTab and calls methods such as saveItem and redirectToBag on both children
 * for each flag that is set. It then adjusts the host toolbar through FragmentCallbacks. The
 * toolbar is only touched when the host is HomeActivity and the "fromBag" flag has not been seen.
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
import com.talnerio.all.fashionapp.activities.HomeActivity;
import com.talnerio.all.fashionapp.interfaces.FragmentCallbacks;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.google.android.material.tabs.TabLayout;

public class OnBoardingDashBoardFragment extends BaseFragment {

    @BindView(R.id.tb_categories)
    TabLayout mTabLayout;
    @BindView(R.id.vp_categories)
    ViewPager mViewPager;
    /**
     * These exact instances are what the adapter returns for pages 0 and 1, and what onResume
     * calls into.
     */
    SignInFragment signInFragment;
    SignUpFragment signUpFragment;
    private TabAdapter mTabAdapter;
    private FragmentCallbacks fragmentCallbacks;
    /**
     * Stays empty until onCreateView reads the string resources, before the tab strip asks for
     * page titles.
     */
    private String TAB_ONE = "";
    private String TAB_TWO = "";
    /**
     * Only ever assigned true. Once set, toolbarChanges skips its work for the rest of this
     * fragment's life.
     */
    private boolean fromBag;
    /**
     * Defaults to 0, which selects the sign-in page.
     */
    private int tabPosition = 0;

    public OnBoardingDashBoardFragment() {
        // Requires empty public constructor
    }

    /**
     * Sets no arguments, so onResume skips all flag handling unless arguments are attached before
     * the fragment is added.
     */
    public static OnBoardingDashBoardFragment newInstance() {
        OnBoardingDashBoardFragment fragment = new OnBoardingDashBoardFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other host leaves fragmentCallbacks null, which turns toolbarChanges into a no-op.
        // The cast relies on HomeActivity implementing FragmentCallbacks.
        if (getActivity() instanceof HomeActivity) {
            fragmentCallbacks = (FragmentCallbacks) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dash_board, container, false);
        ButterKnife.bind(this, view);
        signInFragment = SignInFragment.newInstance();
        signUpFragment = SignUpFragment.newInstance();
        // After a recreation, FragmentPagerAdapter reuses the children it already added and does
        // not call getItem again. Swapping in those existing children keeps the fields pointing at
        // the displayed fragments, so onResume does not call into unattached instances.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof SignInFragment) {
                signInFragment = (SignInFragment) child;
            } else if (child instanceof SignUpFragment) {
                signUpFragment = (SignUpFragment) child;
            }
        }
        mTabAdapter = new TabAdapter(getChildFragmentManager());
        // Must be set before setupWithViewPager, which reads getPageTitle when it builds the tabs.
        TAB_ONE = getResources().getString(R.string.sign_in);
        TAB_TWO = getResources().getString(R.string.sign_up);
        //set tab layout with tab items
        mViewPager.setAdapter(mTabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        //hide the keyboard while swiping between tabs
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback of a swipe, so the keyboard is hidden repeatedly
                // while the page moves, not just once.
                Helpers.hideKeyboard(getActivity());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            // The inflated root of custom_tab is cast to TextView, so that layout's root must be a
            // TextView.
            TextView tabView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
            if (mTabLayout.getTabAt(i) != null) {
                mTabLayout.getTabAt(i).setCustomView(tabView);
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // mViewPager is null until onCreateView has bound the views.
        if(mViewPager != null) {
            mViewPager.setCurrentItem(tabPosition);
        }

        // Nothing here clears the arguments, so every set flag is replayed on each resume for as
        // long as the arguments remain. The string under key "2" is passed to both children and is
        // null if that key is absent.
        if(getArguments() != null) {
            if(getArguments().getBoolean("3")) {

                if (signInFragment != null)
                    signInFragment.notifyMeItem(getArguments().getString("2"));

                if (signUpFragment != null)
                    signUpFragment.notifyMeItem(getArguments().getString("2"));
            }

            if(getArguments().getBoolean("1")) {
                if (signInFragment != null)
                    signInFragment.saveItem(getArguments().getString("2"));

                if (signUpFragment != null)
                    signUpFragment.saveItem(getArguments().getString("2"));
            }

            if(getArguments().getBoolean("SAVED_ITEMS")) {
                if(signInFragment != null) {
                    signInFragment.redirectToSavedItems();
                }

                if(signUpFragment != null) {
                    signUpFragment.redirectToSavedItems();
                }
            }

            if(getArguments().getBoolean("fromBag")) {
               // Inside this branch the value is always true, so fromBag goes from false to true
               // here and never back.
               fromBag = getArguments().getBoolean("fromBag");
               // Sign-in and sign-up expose differently named methods for the bag redirect:
               // redirectToBag and setRedirectToBag.
               if(signInFragment != null)
                   signInFragment.redirectToBag();

                if(signUpFragment != null)
                    signUpFragment.setRedirectToBag();
            }

            if(getArguments().getBoolean("RCNTLY_VIEWED")) {
                if(signInFragment != null)
                    signInFragment.fromRecentlyViewed();

                if(signUpFragment != null)
                    signUpFragment.fromRecentlyViewed();
            }

            if(getArguments().getBoolean("WSHLST_FROM_BAG")) {
                if(signInFragment != null) {
                    signInFragment.setWishListFromBag();
                }

                if(signUpFragment != null) {
                    signUpFragment.setWishListFromBag();
                }
            }
        }

        // Runs after the flag checks, so a fromBag set during this same resume already suppresses
        // the toolbar changes.
        toolbarChanges();
    }

    /**
     * Only stores the position; it takes effect at the next onResume. For example, passing 1 makes
     * that resume show sign-up.
     */
    public void setCurrentTab(int position) {
        tabPosition = position;
    }


    /**
     * Passes false to each hide method and true to showBackButton.
     */
    void toolbarChanges() {
        if(fragmentCallbacks != null && !fromBag) {
            fragmentCallbacks.hideSearchView(false);
            fragmentCallbacks.hideWishListIcon(false);
            fragmentCallbacks.hideTvWishListCount(false);
            fragmentCallbacks.hideLogo(false);
            fragmentCallbacks.showBackButton(true);
        }
    }

    private class TabAdapter extends FragmentPagerAdapter {

        TabAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * getCount limits requests to positions 0 and 1, so the null default is never returned
         * through the pager.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0://SignInFragment
                    fragment = signInFragment;
                    break;
                case 1://SignUpFragment
                    fragment = signUpFragment;
                    break;
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            switch (position) {
                case 0:
                    title = TAB_ONE.toLowerCase();
                    break;
                case 1:
                    title = TAB_TWO.toLowerCase();
                    break;
            }
            return title;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
