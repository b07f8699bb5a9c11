/*
 * Shows a list of AllBanners as rows of different kinds. getItemViewType turns each entry's type
 * string into a layout code that onCreateViewHolder uses to inflate a matching layout and holder;
 * onBindViewHolder maps the same string again to its own case numbers, casts the entry's object to
 * the expected model and binds it only when the model and its inner list are present and
 * non-empty. List holders hand their data and the fragment to child adapters, and clicks on the
 * single-image banners send api text to the fragment. The two paging banner holders share
 * TimedPagerViewHolder, whose timer starts on bind or attach and stops on detach and recycle.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.IntermediateSubCategoryFragment;
import com.talnerio.all.fashionapp.models.AllBanners;
import com.talnerio.all.fashionapp.models.AppCategory;
import com.talnerio.all.fashionapp.models.LargeBanner;
import com.talnerio.all.fashionapp.models.LargeBannerCorouselV2;
import com.talnerio.all.fashionapp.models.MediumImageCorousel;
import com.talnerio.all.fashionapp.widget.CenterZoomLayoutManager;
import com.talnerio.all.fashionapp.widget.ItemDecorationAlbumColumns;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends the raw Adapter type, so every holder reaches onBindViewHolder as a plain ViewHolder and
 * is narrowed there with instanceof checks.
 */
public class IntermediateItemAdapter extends RecyclerView.Adapter {
    /**
     * Used to inflate rows, build layout managers and child adapters, and, through its application
     * context, to start Glide loads.
     */
    private Context mContext;
    private ArrayList<AllBanners> allBannersArrayList=new ArrayList<>();
    /**
     * Receives the api text of banner clicks and is handed to each child adapter through addData.
     */
    private IntermediateSubCategoryFragment fragment;
    public IntermediateItemAdapter(ArrayList<AllBanners> allBannersArrayList, IntermediateSubCategoryFragment fragment,Context context) {
        // A null list is swapped for an empty one so getItemCount returns 0; a non-null list is
        // kept as the same object, so changes the caller makes to it appear once the adapter is
        // notified.
        this.allBannersArrayList = allBannersArrayList!=null?allBannersArrayList:new ArrayList<AllBanners>();
        this.fragment=fragment;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return allBannersArrayList.size();
    }
    @Override
    public int getItemViewType(int position) {
        if (allBannersArrayList!=null){
            // Switching on a String needs a non-null value, so an entry whose type is null throws
            // NullPointerException here.
            switch (allBannersArrayList.get(position).getType()) {
                case "interim_main_banner":
                    // These codes must match the cases in onCreateViewHolder: for example
                    // app_occasion gives 21, which inflates interim_app_occasion into an
                    // InterimAppOcassionViewHolder.
                    return 17 ;
                case "interim_new_arrival":
                    return 18;
                case "medium_banner":
                    return 4;
                case "app_accessories":
                    return 19;
                case "interim_trending":
                    return 20;
                case "app_occasion":
                    return 21;
                case "app_category_list":
                    return 22;

                default:
                    // An unrecognised type gives -1, which onCreateViewHolder answers with an
                    // empty placeholder holder and onBindViewHolder leaves unbound.
                    return -1;
            }
        }
         return -1;

       }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type is mapped a second time to numbers private to this method, which differ from
        // the view type codes: medium_banner is 4 as a view type but 2 here, so each switch must
        // be kept in step with the type strings, not with the other switch.
        String type=allBannersArrayList.get(position).getType();
        int viewType;
        switch (type) {
            case "interim_main_banner":
                viewType =0;
                break;
            case "interim_new_arrival":
                viewType =1;
                break;
            case "app_accessories":
                viewType =3;
                break;
            case "interim_trending":
                viewType =4;
                break;
            case "app_occasion":
                viewType =5;
                break;
            case "app_category_list":
                viewType =6;
                break;
            case "medium_banner":
                viewType =2;
                break;
            default:
                viewType =-1;
                break;
        }
        switch (viewType) {
            case 0 :
                // The instanceof check keeps a holder of another kind, such as the empty -1
                // placeholder, from being cast; for this type the entry's object must be a
                // LargeBannerCorouselV2 or the cast throws ClassCastException.
                if (viewHolder instanceof InterimMainBannerScrollViewHolder) {
                    LargeBannerCorouselV2 largeBannerObj = (LargeBannerCorouselV2) allBannersArrayList.get(position).getObject();
                    // An absent or empty child list skips bindView, leaving the holder showing
                    // whatever it had before; it also means bindView always sees at least one
                    // child.
                    if (largeBannerObj!=null &&  largeBannerObj.getChildParents()!=null && !largeBannerObj.getChildParents().isEmpty()){
                        ((InterimMainBannerScrollViewHolder) viewHolder).bindView(largeBannerObj);
                    }
                }
                break;
            case 1 :
                if (viewHolder instanceof InterimNewArrivalViewHolder) {
                    LargeBannerCorouselV2 data = (LargeBannerCorouselV2) allBannersArrayList.get(position).getObject();
                    if (data!=null && data.getChildParents()!=null && !data.getChildParents().isEmpty()) {
                        ((InterimNewArrivalViewHolder) viewHolder).bindView(data);
                    }
                }
                    break;

            case 3 :
                if (viewHolder instanceof InternimAppAccesoriesBannerViewHolder) {
                    // Accessories rows also carry a LargeBannerCorouselV2; their bindView reads
                    // only the first child item.
                    LargeBannerCorouselV2 data = (LargeBannerCorouselV2) allBannersArrayList.get(position).getObject();
                    if (data!=null && data.getChildParents()!=null && !data.getChildParents().isEmpty()) {
                        ((InternimAppAccesoriesBannerViewHolder) viewHolder).bindView(data);
                    }
                }
                // falls through; each following check only binds its own holder type
            case 4 :
                if(viewHolder instanceof IntrimTrendingCorouselViewHolder) {
                    // Trending and occasion rows both carry a MediumImageCorousel and need a
                    // non-empty data list.
                    MediumImageCorousel data = (MediumImageCorousel) allBannersArrayList.get(position).getObject();
                    if (data!=null && data.getData()!=null && !data.getData().isEmpty()) {
                        ((IntrimTrendingCorouselViewHolder) viewHolder).bindView(data);
                    }
                }
                // falls through
            case 5 :
                if(viewHolder instanceof InterimAppOcassionViewHolder) {
                    MediumImageCorousel data = (MediumImageCorousel) allBannersArrayList.get(position).getObject();
                    if (data!=null && data.getData()!=null && !data.getData().isEmpty()) {
                        ((InterimAppOcassionViewHolder) viewHolder).bindView(data);
                    }
                }
                // falls through
            case 6 :
                if(viewHolder instanceof InterimAppCategoryViewHolder) {
                    // Category rows carry an AppCategory; only its list is passed on by the
                    // holder.
                    AppCategory data = (AppCategory) allBannersArrayList.get(position).getObject();
                    if (data!=null && data.getAppCategoryDataArrayList()!=null && !data.getAppCategoryDataArrayList().isEmpty()) {
                        ((InterimAppCategoryViewHolder)viewHolder).bindView(data);
                    }
                }

                // This break ends the chain that starts at case 3, so execution never runs on into
                // case 2.
                break;
            case 2 :
                if(viewHolder instanceof InternimMediumBannerViewHolder) {
                    // Medium banner rows carry a LargeBanner; the non-empty check here is what
                    // lets its bindView read data.get(0) without an IndexOutOfBoundsException.
                    LargeBanner largeBanner = (LargeBanner) allBannersArrayList.get(position).getObject();
                    if (largeBanner!=null && largeBanner.getData()!=null && !largeBanner.getData().isEmpty()) {
                        ((InternimMediumBannerViewHolder) viewHolder).bindView(largeBanner);
                    }
                }



        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 17 :
                // View.inflate is given no parent, so the row view is created unattached and
                // RecyclerView adds it itself.
                View interimMainBanner = View.inflate(mContext, R.layout.interim_main_banner_scroll, null);
                return new InterimMainBannerScrollViewHolder(interimMainBanner);
            case 18:
                View interimnewArrivalBanner = View.inflate(mContext, R.layout.interim_main_banner_scroll_new_arrival, null);
                return new InterimNewArrivalViewHolder(interimnewArrivalBanner);

            case 19 :
                // Accessories and medium banner rows inflate the same medium_banner_interin layout
                // but get different holder classes, because they bind different models.
                View mediumBanner = View.inflate(mContext, R.layout.medium_banner_interin, null);
                return  new InternimAppAccesoriesBannerViewHolder(mediumBanner);
            case 20 :
                View appTranding = View.inflate(mContext, R.layout.interim_trending, null);
                return new IntrimTrendingCorouselViewHolder(appTranding);
            case 21 :
                View appOccasion = View.inflate(mContext, R.layout.interim_app_occasion, null);
                return new InterimAppOcassionViewHolder(appOccasion);
            case 22 :
                View appCategory = View.inflate(mContext, R.layout.interim_app_category, null);
                return new InterimAppCategoryViewHolder(appCategory);
            case 4:
                View mediumBanner_one = View.inflate(mContext, R.layout.medium_banner_interin, null);
                return new InternimMediumBannerViewHolder(mediumBanner_one);
                        // Type -1 and any other unknown code get a bare View wrapped in an
                        // anonymous holder, so unknown rows take an item slot but show no content.
                        default: return new RecyclerView.ViewHolder(new View(mContext)) {};
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled pager holder may still have a running timer; stopping it here keeps a reused
        // holder from paging with the previous row's update runnable.
        if (holder instanceof TimedPagerViewHolder) {
            ((TimedPagerViewHolder) holder).stopTimer();
        }
    }



    /**
     * A banner pager that bindView sets to turn its pages: update turns one page, and the timer
     * runs it while the holder is attached to the window.
     */
    abstract class TimedPagerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Page count from the last bindView; the attach listener starts the timer only when it
         * exceeds 1.
         */
        int NUM_PAGES;
        final long DELAY_MS = 10000;//delay in milliseconds before task is to be executed
        final long PERIOD_MS = 10000;// time in milliseconds between successive task executions.
        private Timer timer;
        /**
         * Stays null until a bind with more than one page sets it; each timer tick posts it to the
         * main thread.
         */
        Runnable update;

        TimedPagerViewHolder(View itemView) {
            super(itemView);
            // Restarts paging when a row scrolls back on screen and stops it when the row leaves
            // the window, so an off-screen pager gets no posts.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (NUM_PAGES > 1 && update != null) {
                        startTimer();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    stopTimer();
                }
            });
        }

        /**
         * Cancels the earlier schedule first, so a rebound holder does not drive the pager from
         * two timers. The first tick comes after DELAY_MS and later ticks every PERIOD_MS, all on
         * the Timer's own background thread. Handler() attaches to the calling thread's Looper;
         * this runs on the main thread, so posting from the timer thread moves setCurrentItem back
         * onto the UI thread.
         */
        void startTimer() {
            stopTimer();
            final Handler handler = new Handler();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    handler.post(update);
                }
            }, DELAY_MS, PERIOD_MS);
        }

        /**
         * Timer.cancel discards the scheduled task and a cancelled Timer cannot be reused, so the
         * field is nulled and startTimer makes a new one; with no timer this does nothing.
         */
        void stopTimer() {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }

    class InterimMainBannerScrollViewHolder extends TimedPagerViewHolder {
        @BindView(R.id.tb_banner)
        TabLayout tbBanner;
        @BindView(R.id.vp_banner)
        ViewPager vpBanner;
        /**
         * Created once per holder and reused; each bindView hands it the new banner and the
         * fragment.
         */
        AdapterIntermediateBanner adapterBanner;
        /**
         * Index of the page the next tick will show; it is reset only in the constructor, so a
         * rebound holder keeps counting from the previous row.
         */
        int currentPage = 0;

        public InterimMainBannerScrollViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            currentPage = 0;
            // Turns off the edge glow when the pager is dragged past its first or last page.
            vpBanner.setOverScrollMode(View.OVER_SCROLL_NEVER);
            adapterBanner = new AdapterIntermediateBanner(mContext);
            vpBanner.setAdapter(adapterBanner);
        }

        public void bindView(LargeBannerCorouselV2 banner) {
            adapterBanner.addData(banner,fragment);
            // The child list is non-empty here because onBindViewHolder checks it first, so
            // NUM_PAGES is at least 1.
            NUM_PAGES=banner.getChildParents().size();
            // A single page gets no tabs, no new update runnable and no timer start.
            if(NUM_PAGES>1) {
                for (int i = 0; i < banner.getChildParents().size()  ; i++) {
                    tbBanner.addTab(tbBanner.newTab());
                }
                tbBanner.setupWithViewPager(vpBanner);
                update = new Runnable() {
                    public void run() {
                        // With 3 pages the ticks show 0, 1, 2, then currentPage reaches 3, wraps
                        // to 0 and shows 0 again; as page 0 is already showing at start, the first
                        // visible move comes on the second tick, about 20 seconds after
                        // startTimer. If a rebind shrinks NUM_PAGES below the stored index, this
                        // check wraps it too.
                        if (currentPage >= NUM_PAGES) {
                            currentPage = 0;
                        }
                        vpBanner.setCurrentItem(currentPage++, true);
                    }
                };
                // Started here as well as from the attach listener; since startTimer cancels any
                // earlier timer, the two calls leave one timer running.
                startTimer();
            }

        }
    }

    class InterimNewArrivalViewHolder extends TimedPagerViewHolder {
        @BindView(R.id.tb_banner)
        TabLayout tbBanner;
        @BindView(R.id.vp_banner)
        ViewPager vpBanner;
        AdapterIntermediateNewArrival adapterBanner;
        int currentPage = 0;

        public InterimNewArrivalViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            currentPage = 0;
            vpBanner.setOverScrollMode(View.OVER_SCROLL_NEVER);
            adapterBanner = new AdapterIntermediateNewArrival(mContext);
            vpBanner.setAdapter(adapterBanner);
        }

        /**
         * Same paging logic as the main banner holder, driving AdapterIntermediateNewArrival pages
         * instead.
         */
        public void bindView(LargeBannerCorouselV2 banner) {
            adapterBanner.addData(banner,fragment);
            NUM_PAGES=banner.getChildParents().size();

            if(NUM_PAGES>1) {
                for (int i = 0; i < banner.getChildParents().size()  ; i++) {
                    tbBanner.addTab(tbBanner.newTab());
                }
                tbBanner.setupWithViewPager(vpBanner);
                update = new Runnable() {
                    public void run() {
                        if (currentPage >= NUM_PAGES) {
                            currentPage = 0;
                        }
                        vpBanner.setCurrentItem(currentPage++, true);
                    }
                };
                startTimer();
            }

        }
    }


    class InternimMediumBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_medium_banner)
        ImageView iv_medium_banner;

        public InternimMediumBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final LargeBanner largeBanner) {
            // Glide loads through the application context so the request is not tied to one
            // activity; the path is the first data entry's banners value appended to a fixed media
            // address, with a gray placeholder until it loads and no crossfade.
            Glide.with(mContext.getApplicationContext())
                    .load("https://media-host.example/media/"+largeBanner.getData().get(0).getBanners())
                    .placeholder(R.drawable.background_gray)
                    .dontAnimate()
                    .into(iv_medium_banner);
            iv_medium_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click is forwarded only when the first entry has api text and a fragment
                    // was given; otherwise it does nothing.
                    if (largeBanner.getData().get(0).getApitext()!=null) {
                        if(fragment!=null)
                        fragment.onClickHOmeItems(largeBanner.getData().get(0).getApitext());
                    }
                }
            });
        }
    }

    class InternimAppAccesoriesBannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_medium_banner)
        ImageView iv_medium_banner;

        public InternimAppAccesoriesBannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(final LargeBannerCorouselV2  banner) {
            // The image comes from the first child parent's child item URL; onBindViewHolder's
            // non-empty check keeps get(0) in range.
            Glide.with(mContext.getApplicationContext())
                    .load("https://media-host.example/media/"+banner.getChildParents().get(0).getChildItem().getUrl())
                    .placeholder(R.drawable.background_gray)
                    .dontAnimate()
                    .into(iv_medium_banner);
            iv_medium_banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a non-null api text is sent to the fragment's onClickHOmeItems.
                    if (banner.getChildParents().get(0).getChildItem().getApiText()!=null) {
                        fragment.onClickHOmeItems(banner.getChildParents().get(0).getChildItem().getApiText());
                    }
                }
            });
        }
    }


    class IntrimTrendingCorouselViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_interim_trending)
        RecyclerView rvTrendingCategories;
        @BindView(R.id.tv_interim_trending)
        TextView tvTrendingTitle;

        private AdapterInterimTrending adapterInterimTrending;
        public IntrimTrendingCorouselViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Horizontal list whose items ScaleTransformer shrinks as they move away from the
            // center.
            CenterZoomLayoutManager layoutManager = new CenterZoomLayoutManager(LinearLayoutManager.HORIZONTAL);
            layoutManager.setItemTransformer(new ScaleTransformer());
            layoutManager.attach(rvTrendingCategories, 0);
            rvTrendingCategories.setNestedScrollingEnabled(true);
            // setHasFixedSize tells RecyclerView that item changes do not alter the list's own
            // size, so it skips relaying out the list itself on those changes.
            rvTrendingCategories.setHasFixedSize(true);
            adapterInterimTrending = new AdapterInterimTrending(mContext);
            rvTrendingCategories.setAdapter(adapterInterimTrending);
        }

        public void bindView(MediumImageCorousel data) {
            adapterInterimTrending.addData(data,fragment);
            // A null or empty header leaves the title as it was, either the layout's text or a
            // previous row's title.
            if(!TextUtils.isEmpty(data.getHeaderTitle())) {
                tvTrendingTitle.setText(data.getHeaderTitle());
            }
        }
    }

    //view holder for app occassion
    class InterimAppOcassionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_interim_app_occasion)
        RecyclerView rvAppOccassion;
        @BindView(R.id.tv_interim_app_occasion)
        TextView tvAppOccasion;

        private AdapterAppOccasion adapterAppOccasion;
        public InterimAppOcassionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // The decoration is built for 3 columns to match the grid's span count of 3.
            ItemDecorationAlbumColumns decoration = new ItemDecorationAlbumColumns(0,3);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext,3, GridLayoutManager.VERTICAL, false);
            rvAppOccassion.setLayoutManager(layoutManager);
            // Nested scrolling is off so the grid does not scroll on its own and drags go to the
            // outer list.
            rvAppOccassion.setNestedScrollingEnabled(false);
            rvAppOccassion.setHasFixedSize(true);
            rvAppOccassion.addItemDecoration(decoration);
            adapterAppOccasion = new AdapterAppOccasion(mContext);
            rvAppOccassion.setAdapter(adapterAppOccasion);
        }

        public void bindView(MediumImageCorousel data) {
            adapterAppOccasion.addData(data,fragment);
            if(!TextUtils.isEmpty(data.getHeaderTitle())) {
                tvAppOccasion.setText(data.getHeaderTitle());
            }
        }
    }


    //View Holder for App list category view holder
    class InterimAppCategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_interim_app_category)
        RecyclerView rvAppCategory;

        private AdapterAppCategoryParent adapterAppCategoryParent;
        public InterimAppCategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // A vertical list inside the row; nested scrolling is off here as in the occasion
            // grid.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false);
            rvAppCategory.setLayoutManager(layoutManager);
            rvAppCategory.setNestedScrollingEnabled(false);
            rvAppCategory.setHasFixedSize(true);
            adapterAppCategoryParent = new AdapterAppCategoryParent(mContext);
            rvAppCategory.setAdapter(adapterAppCategoryParent);
        }

        public void bindView(AppCategory data) {
            // Only the category list is passed on; onBindViewHolder has already made sure it is
            // non-null and non-empty.
            adapterAppCategoryParent.addData(data.getAppCategoryDataArrayList(),fragment);
        }
    }

    /**
     * Set as the trending list's item transformer in IntrimTrendingCorouselViewHolder.
     */
    public class ScaleTransformer implements CenterZoomLayoutManager.ItemTransformer {
        @Override
        public void transformItem(CenterZoomLayoutManager layoutManager, View item, float fromCenter) {
            // Scale falls linearly by 0.3 per unit of fromCenter in either direction: 0 gives 1.0,
            // 0.5 gives 0.85 and 1 gives 0.7.
            float scale = 1.0F - Math.abs(fromCenter) * 0.3F;
            // The pivot is set to the item's center each time so it shrinks toward its middle
            // rather than its top-left corner.
            item.setPivotX(item.getWidth() / 2.0F);
            item.setPivotY(item.getHeight() / 2.0F);
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }

}
