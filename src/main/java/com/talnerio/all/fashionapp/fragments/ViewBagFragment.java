/*
 * Hosts a two-tab pager, bag and saved items, and keeps the tab titles in step with the item
 * counts each child reports. onCreateView creates both child fragments, registers this fragment as
 * their callbacks, and attaches a pager adapter whose titles come from the BAG and ITEM strings. A
 * page change or a child's setTabTitles call rebuilds those strings so that the count appears on
 * the tab not selected; setTabCustomView then refreshes the tab views and the titles. tabPosition
 * remembers the chosen page and is applied again in onResume. Sign-in requests from the children
 * are passed to a ViewBagCallbacks listener.
 */
package com.talnerio.all.fashionapp.fragments;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.google.android.material.tabs.TabLayout;

public class ViewBagFragment extends BaseFragment implements BagFragment.BagFragmentCallbacks, WishListFragment.SavedItemsCallbacks {


    /**
     * Page indexes: VIEW_BAG is 0 and SAVED_ITEM is 1; getItem and getPageTitle switch on these
     * values.
     */
    private final int SAVED_ITEM = 1;
    private final int TAB_COUNT = 2;
    private final int VIEW_BAG = 0;
    /**
     * Bag tab title, rewritten either to its first word alone or to that word plus " (n items)".
     */
    @BindString(R.string.bag_prot)
    String BAG;


    /**
     * Copy of the bound BAG text taken in onCreateView; savedItemSelected rebuilds BAG from its
     * first word, so earlier count suffixes do not pile up.
     */
    String BAG_PROT;

    @BindString(R.string.saved_items_prot)
    String ITEM;
    /**
     * Set by the bag child via setBagCount; the count appears only on the next title rebuild.
     */
    private int BAG_ITEMS_COUNT;
    /**
     * Source for ITEM, split on spaces; it needs at least two words, or index 1 throws.
     */
    @BindString(R.string.item_prot)
    String ITEM_PROT;


    private int SAVED_ITEMS_COUNT;
    private BagFragment bagFragment;

    private WishListFragment savedItemsFragment;
    @BindView(R.id.tb_view_bag)
    TabLayout tbViewBag;
    private int size;
    /**
     * Page to restore in onResume; it is updated on page changes, setTab and
     * updateCurrentItemPosition.
     */
    private int tabPosition;
    @BindView(R.id.vp_view_bag)
    ViewPager viewPager;
    ViewBagCallbacks viewBagCallbacks;
    private ViewBagTab viewBagTab;

    public static ViewBagFragment newInstance() {
        return new ViewBagFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_bag, container, false);
        ButterKnife.bind(this, view);
        BAG_PROT = BAG;
        savedItemsFragment = WishListFragment.newInstance();
        bagFragment = BagFragment.newInstance();
        viewBagTab = new ViewBagTab(getChildFragmentManager());
        viewPager.setAdapter(viewBagTab);
        // With a limit of TAB_COUNT, both child pages are kept alive while the other one is shown.
        viewPager.setOffscreenPageLimit(TAB_COUNT);
        // setupWithViewPager builds one tab per adapter page; setTabCustomView then gives each tab
        // a custom_tab TextView.
        tbViewBag.setupWithViewPager(viewPager);
        setTabCustomView();
        viewPager.setOffscreenPageLimit(TAB_COUNT);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Recorded so that onResume returns to this page.
                tabPosition = viewPager.getCurrentItem();
                if (getActivity() != null)
                    Helpers.hideKeyboard(getActivity());
                if (viewPager.getCurrentItem() == VIEW_BAG)
                    viewBagSelected();
                else savedItemSelected();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        bagFragment.setCallbacks(this);
        savedItemsFragment.setCallbacks(this);
        // Pixel size of font_10, used by AbsoluteSizeSpan to shrink the count part of a title.
        size = getResources().getDimensionPixelSize(R.dimen.font_10);
        toolbarChange();
        // When OP_SVD_ITMS is true, the titles start in saved-items form and tabPosition becomes
        // 1; the pager moves there in onResume.
        if (getArguments() != null && getArguments().getBoolean("OP_SVD_ITMS")) {
            savedItemSelected();
            setTab(SAVED_ITEM);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        toolbarChange();
        // Restores the remembered tab, for example 1 after an OP_SVD_ITMS start.
        if (viewPager != null)
            viewPager.setCurrentItem(tabPosition);
    }


    @Override
    public void bagFragmentRefresh() {
        if (bagFragment != null)
            bagFragment.refreshBag();
    }

    @Override
    public void openSavedItems() {
        // The page change fires onPageSelected, which rebuilds the titles in saved-items form.
        viewPager.setCurrentItem(SAVED_ITEM);
    }

    @Override
    public void openSignIn(boolean flag) {
        if (viewBagCallbacks != null)
            viewBagCallbacks.openSigInFromViewBag(flag);
    }

    @Override
    public void saveItemRefresh() {
        if (savedItemsFragment != null)
            savedItemsFragment.refreshFragment();

    }

    /**
     * Asks the bag child to send its save request after sign-in; does nothing before onCreateView
     * has created bagFragment.
     */
    public void saveWhileSigInIn() {
        if (bagFragment != null)
            bagFragment.saveReqAfterSignIn();
    }

    @Override
    public void setBagCount(int count) {
        // Only stored; the tab titles change on the next setTabTitles call or page change.
        BAG_ITEMS_COUNT = count;
    }

    public void setCallbacks(ViewBagCallbacks viewBagCallbacks) {
        this.viewBagCallbacks = viewBagCallbacks;
    }

    @Override
    public void setSavedItemsCount(int count) {
        SAVED_ITEMS_COUNT = count;
    }

    public void setTab(int i) {
        tabPosition = i;
    }


    @Override
    public void setTabTitles() {
        if (viewPager.getCurrentItem() == VIEW_BAG)
            viewBagSelected();
        else savedItemSelected();
    }

    @Override
    public void setTabTitlesFromBag() {
        setTabTitles();
    }

    @Override
    public void updateCurrentItemPosition(int pos) {
        // Drops the arguments so that OP_SVD_ITMS no longer forces the saved-items tab when the
        // view is recreated.
        if (getArguments() != null)
            setArguments(null);
        tabPosition = pos;
    }

    /**
     * Example: if ITEM_PROT's first two words are "Saved items", ITEM becomes "Saved items"; if
     * BAG_PROT's first word is "Bag" with 3 bag items, BAG becomes "Bag (3 items)".
     */
    void savedItemSelected() {
        String itemProt[] = ITEM_PROT.split(" ");
        ITEM = itemProt[0] + " " + itemProt[1];
        String bagProt[] = BAG_PROT.split(" ");
        BAG = bagProt[0] + " (" + BAG_ITEMS_COUNT + " items)";
        setTabCustomView();
    }

    /**
     * Inflates a new custom_tab TextView for each tab, then notifyDataSetChanged makes the pager
     * read getPageTitle again for the current BAG and ITEM.
     */
    void setTabCustomView() {
        if (tbViewBag != null) {
            for (int i = 0; i < tbViewBag.getTabCount(); i++) {
                if (getActivity() != null) {
                    TextView tabView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.custom_tab, null);
                    if (tabView != null && tbViewBag.getTabAt(i) != null) {
                        tbViewBag.getTabAt(i).setCustomView(tabView);
                        tabView.setAllCaps(false);
                    }
                }
            }
        }
        if (viewBagTab != null) {
            viewBagTab.notifyDataSetChanged();
        }
    }

    void toolbarChange() {

    }

    /**
     * Drops any count from BAG by keeping its first word; with 2 saved items, ITEM becomes the
     * first two words of ITEM_PROT plus " (2 items)".
     */
    void viewBagSelected() {
        String bagProt[] = BAG.split(" ");
        BAG = bagProt[0];
        String itemProt[] = ITEM_PROT.split(" ");
        ITEM = itemProt[0] + " " + itemProt[1] + " (" + SAVED_ITEMS_COUNT + " items)";
        setTabCustomView();
    }


    /**
     * Serves the two child fragments held in this fragment's fields and builds their styled
     * titles.
     */
    private class ViewBagTab extends FragmentStatePagerAdapter {

        ViewBagTab(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case VIEW_BAG:
                    return bagFragment;
                case SAVED_ITEM:
                    return savedItemsFragment;
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // After a restore the pager may hand back earlier instances, so the fields follow them.
            if (fragment instanceof BagFragment) {
                bagFragment = (BagFragment) fragment;
                bagFragment.setCallbacks(ViewBagFragment.this);
            } else if (fragment instanceof WishListFragment) {
                savedItemsFragment = (WishListFragment) fragment;
                savedItemsFragment.setCallbacks(ViewBagFragment.this);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            SpannableStringBuilder ssb = null;
            switch (position) {
                case VIEW_BAG:
                    // Text from index 4 onward is greyed and shrunk, which fits a three-letter
                    // first word plus a space: "Bag (3 items)" styles "(3 items)". A BAG of three
                    // characters or fewer is shown plain.
                    if (BAG.length() > 3) {
                        ssb = new SpannableStringBuilder(BAG);
                        if (getActivity() != null)
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(),
                                    R.color.light_gray)), 4, BAG.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new AbsoluteSizeSpan(size), 4, BAG.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else ssb = new SpannableStringBuilder(BAG);
                    return ssb;
                case SAVED_ITEM:
                    // Over 11 characters is taken to mean a count is present; for "Saved items (2
                    // items)", the start is 21 - (2 + 6 + 1) = 12, so "(2 items)" is styled. This
                    // needs at least four words.
                    if (ITEM.length() > 11) {
                        ssb = new SpannableStringBuilder(ITEM);
                        String words[] = ITEM.split(" ");
                        if (getActivity() != null)
                            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(),
                                    R.color.light_gray)), ITEM.length() - (words[2].length() + words[3].length() + 1), ITEM.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        ssb.setSpan(new AbsoluteSizeSpan(size), ITEM.length() - (words[2].length() + words[3].length() + 1), ITEM.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else ssb = new SpannableStringBuilder(ITEM);
                    return ssb;
            }

            return null;
        }

        @Override
        public int getCount() {
            // Fixed at two pages; getItem returns null for any other index.
            return TAB_COUNT;
        }
    }

    /**
     * Lets the host open sign-in when a child requests it, passing the child's flag through.
     */
    public interface ViewBagCallbacks {
        void openSigInFromViewBag(boolean flag);
    }
}
