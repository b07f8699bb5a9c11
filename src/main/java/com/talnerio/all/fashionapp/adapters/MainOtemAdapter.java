/*
 * Supplies the rows of a vertical list in which each AllBanners entry carries a type string and a
 * payload object. getItemViewType turns the string into a number, onCreateViewHolder turns that
 * number into an inflated layout and holder, and onBindViewHolder reads the same string again to
 * cast the payload and hand it to the holder's bindView. The holders are inner classes that read
 * the adapter's mContext and fragment; those with nested lists create their child adapter and
 * layout manager once, so binding only swaps data. The two banner pager holders advance pages with
 * a Timer whose ticks are posted to the main thread through a Handler.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.models.AllBanners;
import com.talnerio.all.fashionapp.models.BigSmallV2;
import com.talnerio.all.fashionapp.models.LargeBanner;
import com.talnerio.all.fashionapp.models.LargeBannerCorouselV2;
import com.talnerio.all.fashionapp.models.LargeImageCorousel;
import com.talnerio.all.fashionapp.models.MediumImageCorousel;
import com.talnerio.all.fashionapp.models.Menu;
import com.talnerio.all.fashionapp.models.SmallCorousel;
import com.talnerio.all.fashionapp.models.Testimonials;
import com.talnerio.all.fashionapp.rest.response.order_cms.OrderCms;
import com.talnerio.all.fashionapp.widget.SpaceItemDecoration;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainOtemAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * These must be set before the RecyclerView first queries the adapter: getItemCount reads the
     * list's size and every holder constructor uses mContext. fragment is passed on to most child
     * adapters in bindView.
     */
    ArrayList<AllBanners> allBannersArrayList;
    Context mContext;
    HomeFragment fragment;

    /**
     * View-type numbers here must mirror getItemViewType. Types 1, 9 and 11 inflate the same
     * fresh_arrival layout but build different holders. Separate numbers keep their pools apart,
     * so a holder is never rebound with another kind's adapter. An unmatched number gets an empty
     * row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final android.view.ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                // Inflated with no parent, so the root's layout_ attributes are not applied;
                // RecyclerView then gives the row its layout manager's default params.
                view = View.inflate(mContext, R.layout.recycler_view, null);
                holder = new MenuViewHolder(view);
                break;
            case 1:
                view = View.inflate(mContext, R.layout.fresh_arrival, null);
                holder = new FreshArrivalViewHolder(view);
                break;
            case 2:
                view = View.inflate(mContext, R.layout.main_banner_scroll, null);
                holder = new MainBannerScrollViewHolder(view);
                break;
            case 3:
                view = View.inflate(mContext, R.layout.small_corousel, null);
                holder = new SmallCorouselViewHolder(view);
                break;
            case 4:
                view = View.inflate(mContext, R.layout.medium_banner, null);
                holder = new MediumBannerViewHolder(view);
                break;
            case 5:
                view = View.inflate(mContext, R.layout.testimonials, null);
                holder = new TestimonialsViewHolder(view);
                break;
            case 6:
                view = View.inflate(mContext, R.layout.quotes, null);
                holder = new QuotesViewHolder(view);
                break;
            case 7:
                view = View.inflate(mContext, R.layout.video_banner, null);
                holder = new VideoBannerViewHolder(view);
                break;
            case 8:
                view = View.inflate(mContext, R.layout.big_small, null);
                holder = new BigSmallViewHolder(view);
                break;
            case 9:
                view = View.inflate(mContext, R.layout.fresh_arrival, null);
                holder = new MediumImageCorouselViewHolder(view);
                break;
            case 10:
                view = View.inflate(mContext, R.layout.back_to_top, null);
                holder = new ViewHolderTwo(view);
                break;
            case 11:
                view = View.inflate(mContext, R.layout.fresh_arrival, null);
                holder = new MediumImageCorouselWithTextViewHolder(view);
                break;
            case 16:
                view = View.inflate(mContext, R.layout.timer_banner_scroll, null);
                holder = new TimerBannerScrollViewHolder(view);
                break;
            case 23:
                view = View.inflate(mContext, R.layout.my_open_orders, null);
                holder = new MyOrdersViewHolder(view);
                break;
            // An unknown type string yields -1 here; onBindViewHolder then matches no case, so
            // this placeholder is never bound.
            default:
                holder = new RecyclerView.ViewHolder(new View(mContext)) {
                };
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Switches on the same type string getItemViewType used, so each case normally receives
        // the holder created for it; the instanceof test also keeps the placeholder holder away
        // from the casts. Every case checks the payload for null and for empty data first, and
        // when that check fails it leaves the holder as it was.
        switch (allBannersArrayList.get(position).getType()) {
            case "menu":
                if (holder instanceof MenuViewHolder) {
                    // The payload is cast by type: "menu" must carry a Menu, otherwise this throws
                    // ClassCastException.
                    Menu menu = (Menu) allBannersArrayList.get(position).getObject();
                    if (menu != null && menu.getData() != null && !menu.getData().isEmpty()) {
                        ((MenuViewHolder) holder).bindView(menu);
                    }
                }
                break;
            case "large_image_corousel":
                if (holder instanceof FreshArrivalViewHolder) {
                    // large_image_corousel and medium_image_corousel_with_text both carry a
                    // LargeImageCorousel but go to different holders and child adapters.
                    LargeImageCorousel largeImageCorousel = (LargeImageCorousel) allBannersArrayList.get(position).getObject();
                    if (largeImageCorousel != null && largeImageCorousel.getData() != null && !largeImageCorousel.getData().isEmpty()) {
                        ((FreshArrivalViewHolder) holder).bindView(largeImageCorousel);
                    }
                }
                break;
            case "main_banner_scroll":

                if (holder instanceof MainBannerScrollViewHolder) {
                    // bindView sizes the pager from getChildParents, so that list, not getData, is
                    // the one that must be non-empty.
                    LargeBannerCorouselV2 corousel = (LargeBannerCorouselV2) allBannersArrayList.get(position).getObject();
                    if (corousel != null && corousel.getChildParents() != null && !corousel.getChildParents().isEmpty()) {
                        ((MainBannerScrollViewHolder) holder).bindView(corousel);
                    }
                }
                break;
            // The key contains a space; it must match the incoming type string and the key in
            // getItemViewType character for character, or the row falls to view type -1.
            case "small _corousel":
                if (holder instanceof SmallCorouselViewHolder) {
                    SmallCorousel smallCorousel = (SmallCorousel) allBannersArrayList.get(position).getObject();
                    if (smallCorousel != null && smallCorousel.getData() != null && !smallCorousel.getData().isEmpty()) {
                        ((SmallCorouselViewHolder) holder).bindView(smallCorousel);
                    }
                }
                break;
            case "medium_banner":
                if (holder instanceof MediumBannerViewHolder) {
                    // medium_banner and video_banner both carry a LargeBanner; the non-empty check
                    // guarantees the data.get(0) that those holders read.
                    LargeBanner largeBanner = (LargeBanner) allBannersArrayList.get(position).getObject();
                    if (largeBanner != null && largeBanner.getData() != null && !largeBanner.getData().isEmpty()) {
                        ((MediumBannerViewHolder) holder).bindView(largeBanner);
                    }
                }
                break;
            case "testimonial":
                if (holder instanceof TestimonialsViewHolder) {
                    Testimonials testimonials = (Testimonials) allBannersArrayList.get(position).getObject();
                    if (testimonials != null && testimonials.getData() != null && !testimonials.getData().isEmpty()) {
                        ((TestimonialsViewHolder) holder).bindView(testimonials);
                    }
                }
                break;
            case "quote":
                if (holder instanceof QuotesViewHolder) {
                    // quote payloads are Menu objects too, but QuotesViewHolder uses
                    // getDataForQuotes, so that list is the one checked.
                    Menu menu = (Menu) allBannersArrayList.get(position).getObject();
                    if (menu != null && menu.getDataForQuotes() != null && !menu.getDataForQuotes().isEmpty()) {
                        ((QuotesViewHolder) holder).bindView(menu);
                    }
                }
                break;
            case "video_banner":
                if (holder instanceof VideoBannerViewHolder) {
                    LargeBanner largeBanner = (LargeBanner) allBannersArrayList.get(position).getObject();
                    if (largeBanner != null && largeBanner.getData() != null && !largeBanner.getData().isEmpty()) {
                        ((VideoBannerViewHolder) holder).bindView(largeBanner);
                    }
                }
                break;
            case "big_small":
                if (holder instanceof BigSmallViewHolder) {
                    BigSmallV2 bigSmallV2 = (BigSmallV2) allBannersArrayList.get(position).getObject();
                    // BigSmallViewHolder checks for a non-empty header title and a non-empty list
                    // and hides the block otherwise.
                    if (bigSmallV2 != null) {
                        ((BigSmallViewHolder) holder).bindView(bigSmallV2);
                    }
                }
                break;
            case "medium_image_corousel":
                if (holder instanceof MediumImageCorouselViewHolder) {
                    MediumImageCorousel mediumImageCorousel = (MediumImageCorousel) allBannersArrayList.get(position).getObject();
                    if (mediumImageCorousel != null && mediumImageCorousel.getData() != null && !mediumImageCorousel.getData().isEmpty()) {
                        ((MediumImageCorouselViewHolder) holder).bindView(mediumImageCorousel);
                    }
                }
                break;
            case "medium_image_corousel_with_text":
                if (holder instanceof MediumImageCorouselWithTextViewHolder) {
                    LargeImageCorousel largeImageCorousel = (LargeImageCorousel) allBannersArrayList.get(position).getObject();
                    if (largeImageCorousel != null && largeImageCorousel.getData() != null && !largeImageCorousel.getData().isEmpty()) {
                        ((MediumImageCorouselWithTextViewHolder) holder).bindView(largeImageCorousel);
                    }
                }
                break;
            case "button":
                // The button row has no payload; bindView is called without reading getObject.
                if (holder instanceof ViewHolderTwo) {
                    ((ViewHolderTwo) holder).bindView();
                }
                break;
            case "app_timer":

                if (holder instanceof TimerBannerScrollViewHolder) {
                    // Same payload and check as main_banner_scroll; only the holder and its pager
                    // adapter differ.
                    LargeBannerCorouselV2 corousel = (LargeBannerCorouselV2) allBannersArrayList.get(position).getObject();
                    if (corousel != null && corousel.getChildParents() != null && !corousel.getChildParents().isEmpty()) {
                        ((TimerBannerScrollViewHolder) holder).bindView(corousel);
                    }
                }
                break;
            case "my_orders":

                if (holder instanceof MyOrdersViewHolder) {
                    // Unchecked cast: only the list itself is cast, and its element types are not
                    // checked here.
                    List<OrderCms> ordersList = (List<OrderCms>) allBannersArrayList.get(position).getObject();
                    if (ordersList != null && !ordersList.isEmpty()) {
                        ((MyOrdersViewHolder) holder).bindView(ordersList);
                    }
                }

                break;

            default:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Maps each type string to the view type onCreateViewHolder switches on; for example
        // "app_timer" returns 16, which inflates timer_banner_scroll into a
        // TimerBannerScrollViewHolder. The numbers need not be contiguous; only agreement between
        // the two methods matters.
        if (allBannersArrayList != null) {
            switch (allBannersArrayList.get(position).getType()) {

                case "menu":
                    return 0;

                case "large_image_corousel":
                    return 1;

                case "main_banner_scroll":
                    return 2;

                case "small _corousel":
                    return 3;

                case "medium_banner":
                    return 4;


                case "testimonial":
                    return 5;

                case "quote":
                    return 6;


                case "video_banner":
                    return 7;


                case "big_small":
                    return 8;


                case "medium_image_corousel":
                    return 9;

                case "medium_image_corousel_with_text":
                    return 11;


                case "button":
                    return 10;


                case "app_timer":
                    return 16;

                case "my_orders":
                    return 23;

                default:
                    // An unknown string, including one that differs only by spacing, returns -1
                    // and gets the placeholder holder.
                    return -1;
            }

        }
        return -1;

    }

    @Override
    public int getItemCount() {
        // One row per AllBanners entry, including entries of unknown type, which still occupy a
        // placeholder row.
        return allBannersArrayList.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // an auto-scroll that stopped while the row was out of the window starts again
        if (holder instanceof MainBannerScrollViewHolder && ((MainBannerScrollViewHolder) holder).timer == null
                && ((MainBannerScrollViewHolder) holder).NUM_PAGES > 1 && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // Rebinding runs bindView again, which starts a fresh Timer. timer stays null while
            // NUM_PAGES is 0 or 1, which the page check excludes, so this fires only after a tick
            // found the row detached; the position check skips holders already removed from the
            // adapter.
            onBindViewHolder(holder, holder.getAdapterPosition());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }

    }


    /**
     * Row for type "menu", view type 0: a horizontal list whose AdapterCategory is created once
     * per holder and refilled on every bind.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_category)
        RecyclerView rvCategory;

        AdapterCategory adapterCategory;
        LinearLayoutManager mLinearLayoutManager;


        public MenuViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapterCategory = new AdapterCategory(mContext);
            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            // setStackFromEnd(false) keeps the first item at the start edge.
            mLinearLayoutManager.setStackFromEnd(false);
            rvCategory.setLayoutManager(mLinearLayoutManager);
            // With nested scrolling off, this list does not pass its scroll deltas to scrolling
            // parents; fixed size lets RecyclerView skip remeasuring itself when the adapter's
            // contents change.
            rvCategory.setNestedScrollingEnabled(false);
            rvCategory.setHasFixedSize(true);
            rvCategory.setAdapter(adapterCategory);
        }

        public void bindView(Menu menu) {
            // Hands the whole Menu and the fragment to the child adapter kept from construction.
            adapterCategory.addData(menu, fragment);

        }
    }


    /**
     * Row for "large_image_corousel", view type 1: a horizontal list under a header, backed by
     * BannerItemsAdapter.
     */
    class FreshArrivalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_fresh_arrival)
        RecyclerView rvFreshArrival;
        @BindView(R.id.tv_fresh_arrival)
        TextView tvFresh;

        BannerItemsAdapter adapterBannerItems;
        LinearLayoutManager mLinearLayoutManager;

        public FreshArrivalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapterBannerItems = new BannerItemsAdapter(mContext);


            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mLinearLayoutManager.setStackFromEnd(false);
            rvFreshArrival.setLayoutManager(mLinearLayoutManager);
            rvFreshArrival.setNestedScrollingEnabled(false);
            rvFreshArrival.setHasFixedSize(true);
            rvFreshArrival.setAdapter(adapterBannerItems);
        }

        public void bindView(LargeImageCorousel freshArrival) {
            adapterBannerItems.addData(freshArrival, fragment);
            // The header is set only for a non-empty title; otherwise the text from the layout, or
            // from an earlier bind of this recycled holder, stays.
            if (!TextUtils.isEmpty(freshArrival.getHeaderTitle()))
                tvFresh.setText(freshArrival.getHeaderTitle());
        }

    }


    /**
     * Row for "main_banner_scroll", view type 2: a ViewPager of banners with a tab strip that
     * auto-advances while the row is attached.
     */
    class MainBannerScrollViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vp_banner)
        ViewPager vpBanner;
        @BindView(R.id.tb_banner)
        TabLayout tbBanner;


        AdapterBanner adapterBanner;
        /**
         * With both values at 10000 ms, the first tick comes 10 s after bindView and the following
         * ones every 10 s after that.
         */
        final long DELAY_MS = 10000;//delay in milliseconds before task is to be executed
        final long PERIOD_MS = 10000; // time in milliseconds between successive task executions.
        /**
         * currentPage is the next page a tick will show and survives rebinds; NUM_PAGES is the
         * page count from the last bind; timer holds the running Timer, or null when stopped.
         */
        int currentPage = 0;
        int NUM_PAGES;
        Timer timer;

        public MainBannerScrollViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            currentPage = 0;
            vpBanner.setOverScrollMode(View.OVER_SCROLL_NEVER);
            adapterBanner = new AdapterBanner(mContext);
            // The adapter is set once here; bindView only feeds it, so the pager keeps the same
            // adapter across recycling.
            vpBanner.setAdapter(adapterBanner);

        }

        public void bindView(LargeBannerCorouselV2 corousel) {
            adapterBanner.addData(corousel, fragment);
            // NUM_PAGES is read by the ticks and by onViewAttachedToWindow, so it is updated
            // before the timer restarts.
            NUM_PAGES = corousel.getChildParents().size();
            // With one page or none there are no tabs and no timer, and the single banner stays
            // put.
            if (NUM_PAGES > 1) {
                for (int i = 0; i < corousel.getChildParents().size(); i++) {
                    tbBanner.addTab(tbBanner.newTab());
                }


                /*After setting the adapter use the timer */
                final Handler handler = new Handler();
                // The Handler is created during binding, on the main thread, so Update runs there;
                // the Timer's own thread only posts it, because the ViewPager may be changed only
                // from the main thread.
                final Runnable Update = new Runnable() {
                    public void run() {
                        if (itemView.getWindowToken() == null) {
                            // the row has left the window; onViewAttachedToWindow starts it again
                            if (timer != null) {
                                // Cancelling stops the Timer thread; nulling the field is what
                                // onViewAttachedToWindow tests for before restarting.
                                timer.cancel();
                            }
                            timer = null;
                            return;
                        }
                        // Using >= rather than == also resets a counter left past a smaller
                        // NUM_PAGES after a rebind. Trace with 3 pages on a first bind: ticks at
                        // 10, 20, 30 and 40 s show pages 0, 1, 2 and 0, so the first visible
                        // change comes at 20 s.
                        if (currentPage >= NUM_PAGES) {
                            currentPage = 0;
                        }
                        // currentPage++ yields the page to show and moves the counter on to the
                        // next one.
                        vpBanner.setCurrentItem(currentPage++, true);
                    }
                };

                // a rebound holder must not keep the previous auto-scroll running
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer(); // This will create a new Thread
                timer.schedule(new TimerTask() { // task to be scheduled

                    @Override
                    public void run() {
                        // Runs on the Timer thread, so it only posts Update and touches no view.
                        handler.post(Update);
                    }
                }, DELAY_MS, PERIOD_MS);
                // Linking the tab strip to the pager makes the selected tab follow both swipes and
                // timer-driven page changes.
                tbBanner.setupWithViewPager(vpBanner);
            }
        }
    }


    /**
     * Row for "app_timer", view type 16: the same paging and timer scheme as
     * MainBannerScrollViewHolder, backed by AdapterBannerTimer. Its tick does not check whether
     * the row is attached, and onViewAttachedToWindow does not rebind this type.
     */
    class TimerBannerScrollViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.vp_banner)
        ViewPager vpBanner;
        @BindView(R.id.tb_banner)
        TabLayout tbBanner;

        AdapterBannerTimer adapterBanner;
        final long DELAY_MS = 10000;//delay in milliseconds before task is to be executed
        final long PERIOD_MS = 10000; // time in milliseconds between successive task executions.
        int currentPage = 0;
        int NUM_PAGES;
        Timer timer;

        public TimerBannerScrollViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            currentPage = 0;
            vpBanner.setOverScrollMode(View.OVER_SCROLL_NEVER);
            adapterBanner = new AdapterBannerTimer(mContext);
            vpBanner.setAdapter(adapterBanner);

        }

        /**
         * Same steps as MainBannerScrollViewHolder.bindView: NUM_PAGES from getChildParents, then
         * tabs and a restarted Timer only when there is more than one page.
         */
        public void bindView(LargeBannerCorouselV2 corousel) {
            adapterBanner.addData(corousel, fragment);
            NUM_PAGES = corousel.getChildParents().size();
            if (NUM_PAGES > 1) {
                for (int i = 0; i < corousel.getChildParents().size(); i++) {
                    tbBanner.addTab(tbBanner.newTab());
                }


                /*After setting the adapter use the timer */
                final Handler handler = new Handler();
                final Runnable Update = new Runnable() {
                    public void run() {
                        // With 4 pages the ticks show 0, 1, 2, 3 and then wrap back to 0.
                        if (currentPage >= NUM_PAGES) {
                            currentPage = 0;
                        }
                        vpBanner.setCurrentItem(currentPage++, true);
                    }
                };

                // a rebound holder must not keep the previous auto-scroll running
                if (timer != null) {
                    timer.cancel();
                }
                timer = new Timer(); // This will create a new Thread
                timer.schedule(new TimerTask() { // task to be scheduled

                    @Override
                    public void run() {
                        handler.post(Update);
                    }
                }, DELAY_MS, PERIOD_MS);
                tbBanner.setupWithViewPager(vpBanner);
            }
        }
    }


    /**
     * Row for "medium_image_corousel_with_text", view type 11: inflates the fresh_arrival layout
     * like FreshArrivalViewHolder but fills it through AdapterStyleGuide.
     */
    class MediumImageCorouselWithTextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_fresh_arrival)
        RecyclerView rvTrendingCategories;
        @BindView(R.id.tv_fresh_arrival)
        TextView tvFresh;

        AdapterStyleGuide adapterStyleGuide;

        public MediumImageCorouselWithTextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // Same list setup as MenuViewHolder, without setStackFromEnd, which is false by
            // default anyway.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvTrendingCategories.setLayoutManager(layoutManager);
            rvTrendingCategories.setNestedScrollingEnabled(false);
            rvTrendingCategories.setHasFixedSize(true);

            adapterStyleGuide = new AdapterStyleGuide(mContext);
            rvTrendingCategories.setAdapter(adapterStyleGuide);
        }

        public void bindView(LargeImageCorousel corousel) {
            adapterStyleGuide.addData(corousel, fragment);
            if (!TextUtils.isEmpty(corousel.getHeaderTitle()))
                tvFresh.setText(corousel.getHeaderTitle());
        }
    }


    /**
     * Row for "medium_image_corousel", view type 9: the fresh_arrival layout again, filled with
     * MediumImageCorousel data through AdapterPromoBannerFour.
     */
    class MediumImageCorouselViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_fresh_arrival)
        RecyclerView rvTrendingCategories;
        @BindView(R.id.tv_fresh_arrival)
        TextView tvFresh;

        AdapterPromoBannerFour adapterPromoBannerFour;

        public MediumImageCorouselViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            rvTrendingCategories.setLayoutManager(layoutManager);
            rvTrendingCategories.setNestedScrollingEnabled(false);
            rvTrendingCategories.setHasFixedSize(true);

            adapterPromoBannerFour = new AdapterPromoBannerFour(mContext);
            rvTrendingCategories.setAdapter(adapterPromoBannerFour);
        }

        public void bindView(MediumImageCorousel corousel) {
            adapterPromoBannerFour.addData(corousel, fragment);
            if (!TextUtils.isEmpty(corousel.getHeaderTitle()))
                tvFresh.setText(corousel.getHeaderTitle());
        }
    }


    /**
     * Row for "big_small", view type 8: a nested list under a header, inside outerLayout, which
     * hides the whole block when the data is incomplete.
     */
    class BigSmallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_big_small)
        RecyclerView rvBigSmall;
        @BindView(R.id.tv_header_big_small)
        TextView tvFresh;
        @BindView(R.id.ll_big_small)
        LinearLayout outerLayout;

        AdapterBigParent adapterBigParent;

        public BigSmallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // Vertical, unlike the other nested lists in this adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvBigSmall.setLayoutManager(layoutManager);
            rvBigSmall.setNestedScrollingEnabled(false);
            rvBigSmall.setHasFixedSize(true);

            adapterBigParent = new AdapterBigParent(mContext);
            rvBigSmall.setAdapter(adapterBigParent);
        }

        public void bindView(BigSmallV2 bigSmallV2) {
            // Visibility is set in both branches because holders are recycled: a holder hidden for
            // one entry must show again for the next valid one. Example: an empty title gives GONE
            // even with a full list, and a title with a null or empty list also gives GONE.
            if (!TextUtils.isEmpty(bigSmallV2.getHeaderTitle()) && bigSmallV2.getBigSmallDataV2List() != null && !bigSmallV2.getBigSmallDataV2List().isEmpty()) {
                adapterBigParent.addData(bigSmallV2.getBigSmallDataV2List(), fragment);
                tvFresh.setText(bigSmallV2.getHeaderTitle());
                outerLayout.setVisibility(View.VISIBLE);
            } else outerLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Row for "testimonial", view type 5: a ViewPager of testimonials with a tab strip and a
     * header; its adapter gets no fragment.
     */
    class TestimonialsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vp_testimonials)
        ViewPager vpTestimonials;
        @BindView(R.id.tb_testimonials)
        TabLayout tbTestimonials;
        @BindView(R.id.tv_testimonials)
        TextView tvTestimonials;

        AdapterTestimonials adapterTestimonials;

        public TestimonialsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            ViewGroup.LayoutParams params = vpTestimonials.getLayoutParams();
            vpTestimonials.setLayoutParams(params);

            vpTestimonials.setOverScrollMode(View.OVER_SCROLL_NEVER);
            adapterTestimonials = new AdapterTestimonials(mContext);
            vpTestimonials.setAdapter(adapterTestimonials);


        }

        public void bindView(Testimonials testimonials) {
            // One tab per testimonial, then the strip is tied to the pager; there is no timer, so
            // pages change only by swiping or by selecting a tab.
            adapterTestimonials.addData(testimonials);
            for (int i = 0; i < testimonials.getData().size(); i++)
                tbTestimonials.addTab(tbTestimonials.newTab());
            tbTestimonials.setupWithViewPager(vpTestimonials);
            if (!TextUtils.isEmpty(testimonials.getHeaderTitle()))
                tvTestimonials.setText(testimonials.getHeaderTitle());
        }
    }


    /**
     * Row for "quote", view type 6: a horizontal list filled from a Menu payload through
     * AdapterQuote.
     */
    class QuotesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_quotes)
        RecyclerView rvQuotes;

        AdapterQuote adapterQuote;
        LinearLayoutManager mLinearLayoutManager;


        public QuotesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapterQuote = new AdapterQuote(mContext);
            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mLinearLayoutManager.setStackFromEnd(false);
            rvQuotes.setLayoutManager(mLinearLayoutManager);
            rvQuotes.setNestedScrollingEnabled(false);
            rvQuotes.setHasFixedSize(true);
            rvQuotes.setAdapter(adapterQuote);
        }

        public void bindView(Menu menu) {
            // AdapterQuote gets the Menu but not the fragment, unlike most child adapters here.
            adapterQuote.addData(menu);

        }
    }


    /**
     * Row for "video_banner", view type 7: a single image with a caption, filled from the first
     * LargeBanner entry.
     */
    class VideoBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_banner)
        ImageView ivVideoBanner;

        @BindView(R.id.tv_video_banner)
        TextView tv_video_banner;

        @BindView(R.id.pb_loading)
        ProgressBar pbCommon;


        public VideoBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        public void bindView(LargeBanner videoBanner) {
            // Only the first data entry is used; the caller guarantees at least one. The image URL
            // is the media base plus getBanners(). Because Glide gets the application context, the load follows the
            // application's lifetime rather than a screen's.
            Glide.with(mContext.getApplicationContext())
                    .load(String.format("https://api.fashion-store.example/media/%s", videoBanner.getData().get(0).getBanners()))
                    .placeholder(R.drawable.background_gray)
                    .dontAnimate()
                    .into(ivVideoBanner);

            if (!TextUtils.isEmpty(videoBanner.getHeaderTitle()))
                tv_video_banner.setText(videoBanner.getHeaderTitle());

            ivVideoBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }
    }


    /**
     * Row for "medium_banner", view type 4: the same image-and-caption shape as
     * VideoBannerViewHolder.
     */
    class MediumBannerViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_medium_banner)
        ImageView iv_medium_banner;

        @BindView(R.id.tv_medium_banner)
        TextView tv_medium_banner;


        public MediumBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        /**
         * As in VideoBannerViewHolder, only data.get(0) is loaded, and onBindViewHolder's
         * non-empty check keeps that index valid. The gray drawable shows until the image arrives,
         * and dontAnimate drops Glide's transition when it does.
         */
        public void bindView(LargeBanner mediumBanner) {
            Glide.with(mContext.getApplicationContext())
                    .load(String.format("https://api.fashion-store.example/media/%s", mediumBanner.getData().get(0).getBanners()))
                    .placeholder(R.drawable.background_gray)
                    .dontAnimate()
                    .into(iv_medium_banner);

            if (!TextUtils.isEmpty(mediumBanner.getHeaderTitle()))
                tv_medium_banner.setText(mediumBanner.getHeaderTitle());


            iv_medium_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

        }
    }


    /**
     * Row for "small _corousel", view type 3: a horizontal list through AdapterMiniBanner,
     * refilled with the fragment on each bind.
     */
    class SmallCorouselViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_offers_banner)
        RecyclerView rvOffersBanner;


        AdapterMiniBanner adapterMiniBanner;
        LinearLayoutManager mLinearLayoutManager;

        public SmallCorouselViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapterMiniBanner = new AdapterMiniBanner(mContext);
            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mLinearLayoutManager.setStackFromEnd(false);
            rvOffersBanner.setLayoutManager(mLinearLayoutManager);
            rvOffersBanner.setNestedScrollingEnabled(false);
            rvOffersBanner.setHasFixedSize(true);
            rvOffersBanner.setAdapter(adapterMiniBanner);
        }

        public void bindView(SmallCorousel corousel) {
            adapterMiniBanner.addData(corousel, fragment);

        }
    }


    /**
     * Row for "button", view type 10: the listener is attached once in the constructor, so
     * bindView has nothing to refresh.
     */
    class ViewHolderTwo extends RecyclerView.ViewHolder {

        @BindView(R.id.button_back_to_top)
        Button button_back_to_top;

        public ViewHolderTwo(View view) {
            super(view);
            // bind reads from itemView, the same view that super stored from the view argument.
            ButterKnife.bind(this, itemView);
            button_back_to_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }

        public void bindView() {


        }
    }

    /**
     * Row for "my_orders", view type 23: a horizontal list of OrderCms items through
     * AdapterMyOpenOrder.
     */
    class MyOrdersViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_my_open_order)
        RecyclerView rvMyOpenOrders;

        AdapterMyOpenOrder adapterMyOpenOrder;
        LinearLayoutManager mLinearLayoutManager;


        public MyOrdersViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            adapterMyOpenOrder = new AdapterMyOpenOrder(mContext);
            mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            mLinearLayoutManager.setStackFromEnd(false);
            rvMyOpenOrders.setLayoutManager(mLinearLayoutManager);
            rvMyOpenOrders.setNestedScrollingEnabled(false);
            // Added in the constructor so it is applied once; adding it on each bind would stack
            // another spacing decoration every time the holder is reused.
            rvMyOpenOrders.addItemDecoration(new SpaceItemDecoration(30, true, true));
            rvMyOpenOrders.setHasFixedSize(true);
            rvMyOpenOrders.setAdapter(adapterMyOpenOrder);
        }

        /**
         * orders must be non-empty, because subList(0, 1) throws IndexOutOfBoundsException
         * otherwise; onBindViewHolder checks this. The one-element result is a view onto the
         * caller's list. Example: 5 orders give a list holding only the element at index 0.
         */
        public void bindView(List<OrderCms> orders) {
            // only the first order is shown
            adapterMyOpenOrder.addData(orders.subList(0, 1), fragment);

        }
    }


}
