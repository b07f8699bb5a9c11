/*
 * Turns a list of CMS `Layout` rows into a vertical feed of banner sections, each drawn by its own
 * holder type. `addData` replaces the row list. `getItemViewType` reads each row's component name,
 * carousel list and animation type, picks a view type and also writes a layout id back onto the
 * row. `onCreateViewHolder` inflates a layout per view type. `onBindViewHolder` switches on that
 * stored layout id, checks platform, date range or component count, and either hides the row or
 * calls the holder's `bindView`. That `bindView` builds a nested adapter or pager, applies margins
 * and title, and starts auto-scrolling or wires previous/next buttons; the listener from
 * `setMCMSListener` is passed down at that point.
 */
package com.talnerio.all.fashionapp.adapters;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.mcms.MCMSBannerInterimAdapter;
import com.talnerio.all.fashionapp.adapters.mcms.MCMSBannerMainAdapter;
import com.talnerio.all.fashionapp.adapters.mcms.MCMSBannerMenuAdapter;
import com.talnerio.all.fashionapp.adapters.mcms.MCMSBannerMyOrder;
import com.talnerio.all.fashionapp.adapters.mcms.MCMSBannerNGrid;
import com.talnerio.all.fashionapp.adapters.mcms.MCMSBannerNHAdapter;
import com.talnerio.all.fashionapp.adapters.mcms.MCMSBannerNVAdapter;
import com.talnerio.all.fashionapp.adapters.mcms.MCMSBannerOneSideAdapter;
import com.talnerio.all.fashionapp.adapters.mcms.MCMSBannerOneTwoTwoAdapter;
import com.talnerio.all.fashionapp.adapters.mcms.MCMSBannerProductAdapter;
import com.talnerio.all.fashionapp.rest.response.home.Component;
import com.talnerio.all.fashionapp.rest.response.home.Layout;
import com.talnerio.all.fashionapp.rest.response.home.Margin;
import com.talnerio.all.fashionapp.rest.response.home.Padding;
import com.talnerio.all.fashionapp.utils.Helpers;
import com.talnerio.all.fashionapp.widget.MarginItemDecorationWithSpace;
import com.talnerio.all.fashionapp.widget.SnappingRecyclerView;
import com.talnerio.all.fashionapp.widget.exoplayer.ExoPlayerManager;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Each row carries two numbers: the view type returned to RecyclerView, which picks the holder
 * class, and the layout id stored on the `Layout`, which binding and the holders switch on. They
 * differ only for ids 21 and 22, which reuse view types 7 and 9 so they share the one-side and
 * interim holders while still selecting navigation buttons.
 */
public class MCMSAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the list passed to `addData` itself, not a copy, so the layout ids that
     * `getItemViewType` writes onto its elements are visible to whoever else holds that list.
     */
    private List<Layout> allBannersArrayList = new ArrayList<>();
    /**
     * Used as the context for every inflate and every nested adapter; the no-argument constructor
     * leaves it null.
     */
    private Activity mActivity;
    /**
     * Passed into nested adapters only when a holder binds, so a listener set after rows are bound
     * reaches only rows bound later.
     */
    private MCMSListener mMCMSListener;

    public MCMSAdapter() {
    }

    public MCMSAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Swaps in the new list and redraws every row, which also re-runs `getItemViewType` and so
     * re-stamps each layout id; an empty list gives zero rows, while a null list makes
     * `getItemCount` throw `NullPointerException`.
     */
    public void addData(List<Layout> allBannersArrayList) {
        this.allBannersArrayList = allBannersArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return allBannersArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null row or a missing or empty component name gives view type -1, which
        // `onCreateViewHolder` turns into the `Invisible` holder, without stamping any layout id
        // on the row.
        Layout data = allBannersArrayList.get(position);

        if (data == null || data.getComponent_name() == null || TextUtils.isEmpty(data.getComponent_name())) {
            return -1;
        }

        // Upper-casing makes the component-name match case-insensitive, so "banner_1_1_1" and
        // "BANNER_1_1_1" both reach the same case below.
        String component_name = data.getComponent_name().toUpperCase();
        String carousel_list = null;
        String animation_type = null;
        int show_timer = 0;

        if (data.getCarousel_list() != null && !TextUtils.isEmpty(data.getCarousel_list())) {
            carousel_list = data.getCarousel_list().toLowerCase();
        }

        if (data.getAnimation_type() != null && !TextUtils.isEmpty(data.getAnimation_type())) {
            animation_type = data.getAnimation_type().toLowerCase();
        }

        // Only the value 1 selects the timer variant; a non-numeric string throws
        // `NumberFormatException` out of `getItemViewType`.
        if (data.getShow_timer() != null && !TextUtils.isEmpty(data.getShow_timer())) {
            show_timer = Integer.parseInt(data.getShow_timer());
        }

        // Every branch stores the chosen layout id on the row before returning, because
        // `onBindViewHolder` switches on that stored id rather than on the view type it receives.
        switch (component_name) {

            case "BANNER_1_1_1":

                // For example, show_timer "1" gives id and view type 1, while "0" or no value
                // gives 0; both are drawn by `Banner111`, which receives the id so its nested
                // adapter can tell them apart.
                if (show_timer == 1) {
                    allBannersArrayList.get(position).setLayoutId(1);
                    return 1;
                } else {
                    allBannersArrayList.get(position).setLayoutId(0);
                    return 0;
                }
            case "YOUTUBE_BANNER":

                allBannersArrayList.get(position).setLayoutId(2);
                return 2;
            // The carousel list and animation type together pick the id: main_carousel gives 3, 4
            // or 5 for auto_carousel, manual_carousel and previous_next; one_side_carousel gives
            // 6, 7 or 21; interiem_carousel gives 8, 9 or 22. The value must be spelled exactly
            // like this, ignoring case.
            case "BANNER_CAROUSEL":
            case "BANNER_1_4_C":
            case "BANNER_1_3_C":
                if (carousel_list != null && carousel_list.equalsIgnoreCase("main_carousel") && animation_type != null && animation_type.equalsIgnoreCase("auto_carousel")) {
                    allBannersArrayList.get(position).setLayoutId(3);
                    return 3;
                }
                if (carousel_list != null && carousel_list.equalsIgnoreCase("main_carousel") && animation_type != null && animation_type.equalsIgnoreCase("manual_carousel")) {
                    allBannersArrayList.get(position).setLayoutId(4);
                    return 4;
                }
                if (carousel_list != null && carousel_list.equalsIgnoreCase("main_carousel") && animation_type != null && animation_type.equalsIgnoreCase("previous_next")) {
                    allBannersArrayList.get(position).setLayoutId(5);
                    return 5;
                }
                if (carousel_list != null && carousel_list.equalsIgnoreCase("one_side_carousel") && animation_type != null && animation_type.equalsIgnoreCase("auto_carousel")) {
                    allBannersArrayList.get(position).setLayoutId(6);
                    return 6;
                }
                if (carousel_list != null && carousel_list.equalsIgnoreCase("one_side_carousel") && animation_type != null && animation_type.equalsIgnoreCase("manual_carousel")) {
                    allBannersArrayList.get(position).setLayoutId(7);
                    return 7;
                }
                // Stores id 21 but returns view type 7, so `onCreateViewHolder` builds a one-side
                // holder; binding then sees 21 and shows the navigation buttons instead of
                // auto-scrolling.
                if (carousel_list != null && carousel_list.equalsIgnoreCase("one_side_carousel") && animation_type != null && animation_type.equalsIgnoreCase("previous_next")) {
                    allBannersArrayList.get(position).setLayoutId(21);
                    return 7;
                }
                if (carousel_list != null && carousel_list.equalsIgnoreCase("interiem_carousel") && animation_type != null && animation_type.equalsIgnoreCase("auto_carousel")) {
                    allBannersArrayList.get(position).setLayoutId(8);
                    return 8;
                }
                if (carousel_list != null && carousel_list.equalsIgnoreCase("interiem_carousel") && animation_type != null && animation_type.equalsIgnoreCase("manual_carousel")) {
                    allBannersArrayList.get(position).setLayoutId(9);
                    return 9;
                }
                // Same pattern as above: id 22 on the row, view type 9, so the interim holder is
                // reused and 22 turns on its navigation buttons.
                if (carousel_list != null && carousel_list.equalsIgnoreCase("interiem_carousel") && animation_type != null && animation_type.equalsIgnoreCase("previous_next")) {
                    allBannersArrayList.get(position).setLayoutId(22);
                    return 9;
                } else {
                    allBannersArrayList.get(position).setLayoutId(-1);
                }
                // This break, the only one in the switch, leads past the switch to the tail, which
                // overwrites the -1 just stored with id 10 and returns view type 10, so the row is
                // handled by `Banner2N`.
                break;
            case "BANNER_1_2_2":
                allBannersArrayList.get(position).setLayoutId(10);
                return 10;

            case "BANNER_3_0_3":
                allBannersArrayList.get(position).setLayoutId(11);
                return 11;


            case "BANNER_2_0_2":
                allBannersArrayList.get(position).setLayoutId(12);
                return 12;


            case "BANNER_1_2_1":
                allBannersArrayList.get(position).setLayoutId(13);
                return 13;
            case "BANNER_1_3_1":
                allBannersArrayList.get(position).setLayoutId(14);
                return 14;
            case "BANNER_1_4_1":
                allBannersArrayList.get(position).setLayoutId(15);
                return 15;
            case "CUSTOM_API":
                // Only a first component whose custom API name is my_orders, in any case, gives id
                // 16; any other name, a null first component or an empty list gives -1.
                if (data.getComponents() != null && !data.getComponents().isEmpty() && data.getComponents().get(0) != null) {
                    String custom_api_name = null;
                    if (data.getComponents().get(0).getCustom_api_name() != null && !TextUtils.isEmpty(data.getComponents().get(0).getCustom_api_name())) {
                        custom_api_name = data.getComponents().get(0).getCustom_api_name().toLowerCase();
                    }
                    if (custom_api_name != null && custom_api_name.equalsIgnoreCase("my_orders")) {
                        allBannersArrayList.get(position).setLayoutId(16);
                        return 16;
                    } else {
                        allBannersArrayList.get(position).setLayoutId(-1);
                        return -1;
                    }
                }
                allBannersArrayList.get(position).setLayoutId(-1);
                return -1;
            case "VIDEO_BANNER":
                allBannersArrayList.get(position).setLayoutId(17);
                return 17;
            // auto_carousel gives 18, manual_carousel 19 and previous_next 20; any other animation
            // type, or none, also gives 19.
            case "PRODUCT_CAROUSEL":
                if (animation_type != null && animation_type.equalsIgnoreCase("auto_carousel")) {
                    allBannersArrayList.get(position).setLayoutId(18);
                    return 18;
                }
                if (animation_type != null && animation_type.equalsIgnoreCase("manual_carousel")) {
                    allBannersArrayList.get(position).setLayoutId(19);
                    return 19;
                }
                if (animation_type != null && animation_type.equalsIgnoreCase("previous_next")) {
                    allBannersArrayList.get(position).setLayoutId(20);
                    return 20;
                }
                allBannersArrayList.get(position).setLayoutId(19);
                return 19;
            // The row gets id 23 only when its first component has non-empty component data.
            // Otherwise this case has no return or break, so control falls into `default`, which
            // stores -1 and returns -1.
            case "HTML_COMPONENT":
                if (data.getComponents() != null && !data.getComponents().isEmpty() && data.getComponents().get(0) != null) {
                    String component_data = null;
                    if (data.getComponents().get(0).getComponent_data() != null && !TextUtils.isEmpty(data.getComponents().get(0).getComponent_data())) {
                        component_data = data.getComponents().get(0).getComponent_data();
                    }
                    if (component_data != null) {
                        allBannersArrayList.get(position).setLayoutId(23);
                        return 23;
                    } else {
                        allBannersArrayList.get(position).setLayoutId(-1);
                    }
                }


            default:
                allBannersArrayList.get(position).setLayoutId(-1);
                return -1;
        }
        // Reached only through the break after the carousel checks; every other case returns
        // inside the switch.
        allBannersArrayList.get(position).setLayoutId(10);
        return 10;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.itemView != null) {
            Layout data = allBannersArrayList.get(position);
            if (data != null) {
                String platform_android_status = null;
                boolean isInDateRange = false;

                // Switching on the stored id rather than the holder's view type is what separates
                // 21 from 7 and 22 from 9.
                switch (data.getLayoutId()) {

                    case -1:

                        break;


                    // The row is shown only when the first component has a mobile media URL, its
                    // android platform flag is "1", and the current time falls within its start
                    // and end date times; any one missing hides the whole row.
                    case 0:
                    case 1:
                        if (holder instanceof Banner111) {
                            if (data.getComponents() != null && !data.getComponents().isEmpty() && data.getComponents().get(0) != null) {

                                String android_mobile_url = null;

                                if (data.getComponents().get(0).getMedia_url_mobile() != null && !TextUtils.isEmpty(data.getComponents().get(0).getMedia_url_mobile())) {
                                    android_mobile_url = data.getComponents().get(0).getMedia_url_mobile();
                                }

                                if (data.getComponents().get(0).getApplicable_platforms() != null && data.getComponents().get(0).getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(data.getComponents().get(0).getApplicable_platforms().getAndroid())) {
                                    platform_android_status = data.getComponents().get(0).getApplicable_platforms().getAndroid();
                                }

                                // Stays false unless both start and end date times are present, so
                                // a component with only one date is hidden.
                                if (data.getComponents().get(0).getStart_date_time() != null && !TextUtils.isEmpty(data.getComponents().get(0).getStart_date_time()) && data.getComponents().get(0).getEnd_date_time() != null && !TextUtils.isEmpty(data.getComponents().get(0).getEnd_date_time())) {
                                    isInDateRange = Helpers.dateTimeBetweenRange(data.getComponents().get(0).getStart_date_time(), data.getComponents().get(0).getEnd_date_time());
                                }

                                // Visibility is set back to `VISIBLE` on the shown path because a
                                // recycled holder may still be `GONE` from an earlier row that
                                // failed these checks.
                                if (android_mobile_url != null && (platform_android_status != null && platform_android_status.equalsIgnoreCase("1")) && isInDateRange) {
                                    ((Banner111) holder).itemView.setVisibility(View.VISIBLE);
                                    ((Banner111) holder).bindView(data);
                                } else {
                                    ((Banner111) holder).itemView.setVisibility(View.GONE);
                                }
                            } else {
                                ((Banner111) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;

                    // Uses the same three checks as the single banner, plus `Helpers.getYouTubeId`
                    // must return an id from the media URL.
                    case 2:
                        if (holder instanceof BannerYoutube) {
                            if (data.getComponents() != null && !data.getComponents().isEmpty() && data.getComponents().get(0) != null) {

                                String android_mobile_url = null;

                                if (data.getComponents().get(0).getMedia_url_mobile() != null && !TextUtils.isEmpty(data.getComponents().get(0).getMedia_url_mobile())) {
                                    android_mobile_url = data.getComponents().get(0).getMedia_url_mobile();
                                }

                                if (data.getComponents().get(0).getApplicable_platforms() != null && data.getComponents().get(0).getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(data.getComponents().get(0).getApplicable_platforms().getAndroid())) {
                                    platform_android_status = data.getComponents().get(0).getApplicable_platforms().getAndroid();
                                }

                                String youtubeId = null;
                                if (android_mobile_url != null) {
                                    youtubeId = Helpers.getYouTubeId(android_mobile_url);
                                }

                                if (data.getComponents().get(0).getStart_date_time() != null && !TextUtils.isEmpty(data.getComponents().get(0).getStart_date_time()) && data.getComponents().get(0).getEnd_date_time() != null && !TextUtils.isEmpty(data.getComponents().get(0).getEnd_date_time())) {
                                    isInDateRange = Helpers.dateTimeBetweenRange(data.getComponents().get(0).getStart_date_time(), data.getComponents().get(0).getEnd_date_time());
                                }

                                if (android_mobile_url != null && (platform_android_status != null && platform_android_status.equalsIgnoreCase("1")) && isInDateRange && youtubeId != null) {
                                    ((BannerYoutube) holder).bindView(data);
                                } else {
                                    ((BannerYoutube) holder).itemView.setVisibility(View.GONE);
                                }
                            } else {
                                ((BannerYoutube) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;


                    // Carousel holders only need a non-empty component list here; any per-item
                    // checks are left to their nested adapters.
                    case 3:
                    case 4:
                    case 5:
                        if (holder instanceof BannerMain) {
                            if (data.getComponents() != null && !data.getComponents().isEmpty()) {
                                ((BannerMain) holder).bindView(data);
                            } else {
                                ((BannerMain) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;


                    case 6:
                    case 7:
                    case 21:
                        if (holder instanceof BannerOneSide) {
                            if (data.getComponents() != null && !data.getComponents().isEmpty()) {
                                ((BannerOneSide) holder).bindView(data);
                            } else {
                                ((BannerOneSide) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;

                    case 8:
                    case 9:
                    case 22:
                        if (holder instanceof BannerInterim) {
                            if (data.getComponents() != null && !data.getComponents().isEmpty()) {
                                ((BannerInterim) holder).bindView(data);
                            } else {
                                ((BannerInterim) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;


                    // Needs exactly two components. A carousel row that fell through to id 10 with
                    // any other count is hidden.
                    case 10:
                        if (holder instanceof Banner2N) {
                            if (data.getComponents() != null && data.getComponents().size() == 2) {
                                ((Banner2N) holder).bindView(data);
                            } else {
                                ((Banner2N) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;

                    case 11:
                    case 12:
                        if (holder instanceof BannerNGrid) {
                            if (data.getComponents() != null && !data.getComponents().isEmpty()) {
                                ((BannerNGrid) holder).bindView(data);
                            } else {
                                ((BannerNGrid) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;


                    case 13:
                    case 14:
                    case 15:
                        if (holder instanceof BannerNVertical) {
                            if (data.getComponents() != null && !data.getComponents().isEmpty()) {
                                ((BannerNVertical) holder).bindView(data);
                            } else {
                                ((BannerNVertical) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 16:
                        if (holder instanceof BannerMyOrder) {
                            if (data.getComponents() != null && !data.getComponents().isEmpty()) {
                                ((BannerMyOrder) holder).bindView(data);
                            } else {
                                ((BannerMyOrder) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Same URL, android flag "1" and date-range checks as the single banner,
                    // applied to the first component's media URL.
                    case 17:
                        if (holder instanceof BannerVideo) {
                            if (data.getComponents() != null && !data.getComponents().isEmpty() && data.getComponents().get(0) != null) {

                                String video_url = null;
                                String platform_android = null;

                                if (data.getComponents().get(0).getMedia_url_mobile() != null && !TextUtils.isEmpty(data.getComponents().get(0).getMedia_url_mobile())) {
                                    video_url = data.getComponents().get(0).getMedia_url_mobile();
                                }

                                if (data.getComponents().get(0).getApplicable_platforms() != null && data.getComponents().get(0).getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(data.getComponents().get(0).getApplicable_platforms().getAndroid())) {
                                    platform_android = data.getComponents().get(0).getApplicable_platforms().getAndroid();
                                }

                                if (data.getComponents().get(0).getStart_date_time() != null && !TextUtils.isEmpty(data.getComponents().get(0).getStart_date_time()) && data.getComponents().get(0).getEnd_date_time() != null && !TextUtils.isEmpty(data.getComponents().get(0).getEnd_date_time())) {
                                    isInDateRange = Helpers.dateTimeBetweenRange(data.getComponents().get(0).getStart_date_time(), data.getComponents().get(0).getEnd_date_time());
                                }

                                if (video_url != null && (platform_android != null && platform_android.equalsIgnoreCase("1")) && isInDateRange) {
                                    ((BannerVideo) holder).bindView(data);
                                } else {
                                    ((BannerVideo) holder).itemView.setVisibility(View.GONE);
                                }
                            } else {
                                ((BannerVideo) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 18:
                    case 19:
                    case 20:
                        if (holder instanceof BannerProduct) {
                            // Marks the product holder as not recyclable, so RecyclerView does not
                            // give it to another position. Its tabs, tab listener and auto-scroll
                            // handler, set in `bindView`, stay tied to this row.
                            holder.setIsRecyclable(false);
                            if (data.getComponents() != null && !data.getComponents().isEmpty()) {
                                ((BannerProduct) holder).bindView(data);
                            } else {
                                ((BannerProduct) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 23:
                        if (holder instanceof BannerMenu) {
                            if (data.getComponents() != null && !data.getComponents().isEmpty()) {
                                ((BannerMenu) holder).bindView(data);
                            } else {
                                ((BannerMenu) holder).itemView.setVisibility(View.GONE);
                            }
                        }
                        break;

                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Maps view types to layouts. The `default` branch catches -1 and any unlisted value,
        // giving an empty `Invisible` row; ids 21 and 22 never arrive here because they are
        // returned as view types 7 and 9.
        switch (viewType) {
            case 0:
            case 1:
                View view = View.inflate(mActivity, R.layout.mcms_banner_1_1_1, null);
                return new Banner111(view);
            case 2:
                View view_youtube = View.inflate(mActivity, R.layout.mcms_banner_youtube, null);
                return new BannerYoutube(view_youtube);
            case 3:
            case 4:
            case 5:
                View view_banner_main = View.inflate(mActivity, R.layout.mcms_banner_main, null);
                return new BannerMain(view_banner_main);
            case 6:
            case 7:
                View view_banner_one_side = View.inflate(mActivity, R.layout.mcms_banner_one_side, null);
                return new BannerOneSide(view_banner_one_side);
            case 8:
            case 9:
                View view_banner_interim = View.inflate(mActivity, R.layout.mcms_banner_interim, null);
                return new BannerInterim(view_banner_interim);
            case 10:
                View view_banner_2_n = View.inflate(mActivity, R.layout.mcms_banner_2_n, null);
                return new Banner2N(view_banner_2_n);
            case 11:
            case 12:
                View view_banner_n_grid = View.inflate(mActivity, R.layout.mcms_banner_n_grid, null);
                return new BannerNGrid(view_banner_n_grid);
            case 13:
            case 14:
            case 15:
                // Vertical banners 13 to 15 inflate the same custom API layout as the my-orders
                // row; only the holder class and its nested adapter differ.
                View view_banner_n_v = View.inflate(mActivity, R.layout.mcms_banner_custom_api, null);
                return new BannerNVertical(view_banner_n_v);
            case 16:
                View view_banner_custom_api = View.inflate(mActivity, R.layout.mcms_banner_custom_api, null);
                return new BannerMyOrder(view_banner_custom_api);
            case 17:
                View view_banner_video = View.inflate(mActivity, R.layout.mcms_banner_video, null);
                return new BannerVideo(view_banner_video);
            case 18:
            case 19:
            case 20:
                View view_banner_product = View.inflate(mActivity, R.layout.mcms_banner_product, null);
                return new BannerProduct(view_banner_product);
            case 23:
                View view_banner_menu = View.inflate(mActivity, R.layout.mcms_banner_menu, null);
                return new BannerMenu(view_banner_menu);
            default:
                View view_banner_invisible = View.inflate(mActivity, R.layout.mcms_banner_invisible, null);
                return new Invisible(view_banner_invisible);
        }
    }

    /**
     * Set this before rows bind; holders read the field when `bindView` runs.
     */
    public void setMCMSListener(MCMSListener mMCMSListener) {
        this.mMCMSListener = mMCMSListener;
    }

    /**
     * Holder for unrecognised rows; `onBindViewHolder` does nothing for layout id -1, so it keeps
     * whatever the layout file shows.
     */
    class Invisible extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        public Invisible(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Single-banner holder used for ids 0 and 1; it lays the components out in a horizontal list.
     */
    class Banner111 extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        Banner111(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Each margin side set to "1" becomes 10 pixels and any other value or null becomes 0. For
         * example, top "1" and the others "0" gives `setMargins(0, 10, 0, 0)`. Unlike the other
         * holders, this one applies the margins to the inner list instead of the outer layout.
         */
        public void bindView(Layout layout) {

            if (layout.getMargin() != null) {
                Margin margin = layout.getMargin();

                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                rvMain.setLayoutParams(lp);
            }
            if (layout.getComponents() != null && !layout.getComponents().isEmpty()) {
                if (layout.getLayout_title() != null && !TextUtils.isEmpty(layout.getLayout_title())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(layout.getLayout_title());
                } else
                    tvTitle.setVisibility(View.GONE);
                // A new nested adapter is made on every bind, so a recycled holder never keeps the
                // previous row's items.
                MCMSBannerNHAdapter bannerNHAdapter = new MCMSBannerNHAdapter(mActivity);

                // Only this holder and the video click guard against a null listener; the others
                // pass the field as it is.
                if (mMCMSListener != null)
                    bannerNHAdapter.setMCMSListener(mMCMSListener);

                rvMain.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                rvMain.setNestedScrollingEnabled(false);
                rvMain.setHasFixedSize(true);
                rvMain.setAdapter(bannerNHAdapter);

                // Passes the row's layout id (0 or 1, from show_timer) along with the components
                // so the nested adapter can tell the two variants apart.
                bannerNHAdapter.addData(layout.getComponents(), layout.getLayoutId());
            }
        }
    }

    /**
     * Video banner holder for id 17; the player view is wired to a player owned by
     * `ExoPlayerManager` rather than one created here.
     */
    class BannerVideo extends RecyclerView.ViewHolder {

        @BindView(R.id.mPlayerView)
        PlayerView exoPlayer;
        @BindView(R.id.rl_main)
        RelativeLayout mRelativeLayout;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        BannerVideo(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads the first component's URL before any checks, relying on `onBindViewHolder` having
         * already required a non-empty list and a non-empty URL.
         */
        public void bindView(Layout layout) {

            String url = layout.getComponents().get(0).getMedia_url_mobile();

            if (layout.getMargin() != null) {
                Margin margin = layout.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                mRelativeLayout.setLayoutParams(lp);
            }
            if (layout.getComponents() != null && !layout.getComponents().isEmpty()) {
                if (layout.getLayout_title() != null && !TextUtils.isEmpty(layout.getLayout_title())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(layout.getLayout_title());
                } else
                    tvTitle.setVisibility(View.GONE);

                // Attaches this row's `PlayerView` to the player held by `ExoPlayerManager`'s
                // shared instance, then asks that instance to play this row's URL.
                exoPlayer.setPlayer(ExoPlayerManager.getSharedInstance(mActivity).getPlayerView().getPlayer());
                ExoPlayerManager.getSharedInstance(mActivity).playStream(url);
                // A tap on the video surface reports the first component with position 0 to the
                // listener.
                exoPlayer.getVideoSurfaceView().setOnClickListener(v -> {
                    Log.e("MCMSAdapter", "clicked!");
                    if (mMCMSListener != null) {
                        mMCMSListener.onClick(layout.getComponents().get(0), 0);
                    }
                });
            }
        }
    }

    /**
     * Holder for id 10: draws the components in a two-column vertical grid; binding only reaches
     * it with exactly two components.
     */
    class Banner2N extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        Banner2N(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Layout layout) {
            if (layout.getMargin() != null) {
                Margin margin = layout.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                rlMain.setLayoutParams(lp);
            }
            if (layout.getComponents() != null && !layout.getComponents().isEmpty()) {
                if (layout.getLayout_title() != null && !TextUtils.isEmpty(layout.getLayout_title())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(layout.getLayout_title());
                } else
                    tvTitle.setVisibility(View.GONE);

                MCMSBannerOneTwoTwoAdapter bannerOneTwoTwoAdapter = new MCMSBannerOneTwoTwoAdapter(mActivity);
                bannerOneTwoTwoAdapter.setMCMSListener(mMCMSListener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2, RecyclerView.VERTICAL, false);
                rvMain.setLayoutManager(gridLayoutManager);
                rvMain.setNestedScrollingEnabled(false);
                rvMain.setAdapter(bannerOneTwoTwoAdapter);

                bannerOneTwoTwoAdapter.addData(layout.getComponents());
            }
        }
    }

    /**
     * YouTube holder for id 2. Only margins and title are set here; the play icon and progress bar
     * keep the state from the inflated layout.
     */
    class BannerYoutube extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.pb_loading)
        ProgressBar mProgressBar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_main)
        RelativeLayout mRelativeLayout;
        private boolean readyForLoadingYoutubeThumbnail = true;

        BannerYoutube(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * `onBindViewHolder` has already checked the first component's URL and YouTube id before
         * calling this.
         */
        public void bindView(Layout layout) {


            Helpers.getYouTubeId(layout.getComponents().get(0).getMedia_url_mobile());
            if (layout.getMargin() != null) {
                Margin margin = layout.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                mRelativeLayout.setLayoutParams(lp);
            }
            if (layout.getLayout_title() != null && !TextUtils.isEmpty(layout.getLayout_title())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(layout.getLayout_title());
            } else
                tvTitle.setVisibility(View.GONE);

        }
    }

    /**
     * Holder for ids 13 to 15: lists the components vertically inside the custom API layout.
     */
    class BannerNVertical extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        BannerNVertical(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Layout layout) {
            if (layout.getMargin() != null) {
                Margin margin = layout.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                rlMain.setLayoutParams(lp);
            }
            if (layout.getComponents() != null && !layout.getComponents().isEmpty()) {
                if (layout.getLayout_title() != null && !TextUtils.isEmpty(layout.getLayout_title())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(layout.getLayout_title());
                } else
                    tvTitle.setVisibility(View.GONE);

                MCMSBannerNVAdapter mcmsBannerNVAdapter = new MCMSBannerNVAdapter(mActivity);
                mcmsBannerNVAdapter.setMCMSListener(mMCMSListener);
                rvMain.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
                rvMain.setNestedScrollingEnabled(false);
                rvMain.setHasFixedSize(true);
                rvMain.setAdapter(mcmsBannerNVAdapter);

                mcmsBannerNVAdapter.addData(layout.getComponents());
            }
        }
    }


    /**
     * Grid holder for ids 11 and 12; the id picks the column count.
     */
    class BannerNGrid extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        public BannerNGrid(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Layout layout) {

            if (layout.getMargin() != null) {
                Margin margin = layout.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                rlMain.setLayoutParams(lp);
            }
            if (layout.getComponents() != null && !layout.getComponents().isEmpty()) {
                if (layout.getLayout_title() != null && !TextUtils.isEmpty(layout.getLayout_title())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(layout.getLayout_title());
                } else
                    tvTitle.setVisibility(View.GONE);

                // Id 11 gives three columns and id 12 gives two; no other id reaches this holder
                // from `onBindViewHolder`.
                int grid_count = 0;
                if (layout.getLayoutId() == 11)
                    grid_count = 3;
                else
                    grid_count = 2;
                MCMSBannerNGrid bannerNGridAdapter = new MCMSBannerNGrid(mActivity);
                bannerNGridAdapter.setMCMSListener(mMCMSListener);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, grid_count, RecyclerView.VERTICAL, false);
                rvMain.setLayoutManager(gridLayoutManager);
                rvMain.setNestedScrollingEnabled(false);
                rvMain.setHasFixedSize(true);
                rvMain.setAdapter(bannerNGridAdapter);

                bannerNGridAdapter.addData(layout.getComponents());
            }
        }
    }

    /**
     * My-orders holder for id 16: lists the components horizontally.
     */
    class BannerMyOrder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;

        public BannerMyOrder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Layout data) {

            if (data.getMargin() != null) {
                Margin margin = data.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                rlMain.setLayoutParams(lp);
            }
            if (data.getComponents() != null && !data.getComponents().isEmpty()) {
                if (data.getLayout_title() != null && !TextUtils.isEmpty(data.getLayout_title())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(data.getLayout_title());
                } else
                    tvTitle.setVisibility(View.GONE);

                MCMSBannerMyOrder myOrderAdapter = new MCMSBannerMyOrder(mActivity);
                myOrderAdapter.setMCMSListener(mMCMSListener);
                rvMain.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                rvMain.setNestedScrollingEnabled(false);
                rvMain.setHasFixedSize(true);
                rvMain.setAdapter(myOrderAdapter);

                myOrderAdapter.addData(data.getComponents());
            }
        }
    }

    /**
     * Product carousel holder for ids 18 to 20. It shows one tab per eligible component, swaps the
     * product list when a tab is selected, and either auto-scrolls (18) or shows previous/next
     * buttons (20).
     */
    class BannerProduct extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.tl_header)
        TabLayout tbHeader;
        /**
         * The decoration currently applied from a tab's padding, kept so the next tab selection
         * can remove it before adding its own.
         */
        private MarginItemDecorationWithSpace paddingDecoration;
        @BindView(R.id.left_nav)
        ImageButton ibLeftNav;
        @BindView(R.id.right_nav)
        ImageButton ibRightNav;
        /**
         * Last position scrolled to by the auto-scroll loop.
         */
        private int count = 0;
        /**
         * Created on the thread that builds the holder, normally the main thread during
         * `onCreateViewHolder`, so the posted scroll steps run there and may touch views.
         */
        private Handler handler = new Handler();
        /**
         * Ten seconds between auto-scroll steps and before the first one.
         */
        private int scrollIntervalMs = 10000;

        BannerProduct(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

        public void bindView(Layout data) {

            if (data.getMargin() != null) {
                Margin margin = data.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                rlMain.setLayoutParams(lp);
            }

            if (data.getComponents() != null && !data.getComponents().isEmpty()) {
                if (data.getLayout_title() != null && !TextUtils.isEmpty(data.getLayout_title())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(data.getLayout_title());
                } else
                    tvTitle.setVisibility(View.GONE);


                // Snaps the horizontal list so that scrolling stops on a whole product card.
                SnapHelper helper = new LinearSnapHelper();
                MCMSBannerProductAdapter bannerProductAdapter = new MCMSBannerProductAdapter(mActivity);
                bannerProductAdapter.setMCMSListener(mMCMSListener);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
                rvMain.setLayoutManager(linearLayoutManager);
                rvMain.setNestedScrollingEnabled(false);
                rvMain.setHasFixedSize(true);
                helper.attachToRecyclerView(rvMain);
                rvMain.setAdapter(bannerProductAdapter);

                // Adds one tab for each component that passes the android flag "1" and date-range
                // checks and has a non-empty header.
                String product_carousal_header = null;
                int component_size = data.getComponents().size();
                for (int i = 0; i < component_size; i++) {
                    Component component = data.getComponents().get(i);
                    if (component != null) {

                        String platform_android_status = null;
                        boolean isInDateRange = false;

                        if (component.getApplicable_platforms() != null && component.getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(component.getApplicable_platforms().getAndroid())) {
                            platform_android_status = component.getApplicable_platforms().getAndroid();
                        }

                        if (component.getStart_date_time() != null && !TextUtils.isEmpty(component.getStart_date_time()) && component.getEnd_date_time() != null && !TextUtils.isEmpty(component.getEnd_date_time())) {
                            isInDateRange = Helpers.dateTimeBetweenRange(component.getStart_date_time(), component.getEnd_date_time());
                        }

                        // The tab tag is the component's index in the full list, not the tab's own
                        // index. For example, if component 0 fails the checks and 1 and 2 pass,
                        // the two tabs carry tags 1 and 2, so selection reads the right component.
                        if ((platform_android_status != null && platform_android_status.equalsIgnoreCase("1") && isInDateRange)) {
                            product_carousal_header = component.getProduct_carousal_header();
                            if (product_carousal_header != null && !TextUtils.isEmpty(product_carousal_header))
                                tbHeader.addTab(tbHeader.newTab().setText(product_carousal_header).setTag(i));
                        }
                    }
                }

                // The first products shown always come from component 0, whether or not it earned
                // a tab.
                if (data.getComponents().get(0) != null && data.getComponents().get(0).getProductList() != null && !data.getComponents().get(0).getProductList().isEmpty()) {
                    bannerProductAdapter.addData(data.getComponents().get(0).getProductList());
                }

                tbHeader.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Unboxes the index stored by `setTag` above; every tab added here carries
                        // an `Integer` tag.
                        int tabIndex = (Integer) tab.getTag();

                        Log.d("MCMSAdapter", "Selected Position" + tabIndex);
                        // A tab whose component has no products leaves the current list, padding
                        // and scroll position as they are.
                        if (data.getComponents().get(tabIndex).getProductList() != null && !data.getComponents().get(tabIndex).getProductList().isEmpty()) {
                            if (data.getComponents().get(tabIndex).getPadding() != null) {
                                Padding padding = data.getComponents().get(tabIndex).getPadding();

                                int top = padding.getTop() != null && padding.getTop().equalsIgnoreCase("1") ? 10 : 0;
                                int bottom = padding.getBottom() != null && padding.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                                int left = padding.getLeft() != null && padding.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                                int right = padding.getRight() != null && padding.getRight().equalsIgnoreCase("1") ? 10 : 0;

                                // Padding uses the same "1" means 10 pixels rule as margins. The
                                // old decoration is removed first so spacing does not pile up on
                                // each tab switch.
                                MarginItemDecorationWithSpace marginItemDecorationWithSpace = new MarginItemDecorationWithSpace(top, bottom, left, right);
                                if (paddingDecoration != null)
                                    rvMain.removeItemDecoration(paddingDecoration);
                                paddingDecoration = marginItemDecorationWithSpace;
                                rvMain.addItemDecoration(marginItemDecorationWithSpace);
                            }

                            // Clears the old products before adding the tab's list, then returns
                            // to the first item so the new list starts at its beginning.
                            bannerProductAdapter.clearAll();
                            bannerProductAdapter.addData(data.getComponents().get(tabIndex).getProductList());
                            rvMain.scrollToPosition(0);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {

                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                // Drops any scroll step still queued from an earlier bind of this holder, so only
                // one loop runs at a time.
                handler.removeCallbacksAndMessages(null);
                if (data.getLayoutId() == 18) {
                    handler.postDelayed(
                            new Runnable() {
                                public void run() {
                                    // The counter wraps before it increments. With 4 items it
                                    // scrolls to 1, 2, 3, then resets to 0 and increments, so it
                                    // scrolls to 1 again; the runnable then re-posts itself every
                                    // ten seconds.
                                    if (count == bannerProductAdapter.getItemCount() - 1) {
                                        count = 0;
                                    }

                                    count++;
                                    rvMain.smoothScrollToPosition(count);
                                    handler.postDelayed(this, scrollIntervalMs);
                                }

                            }, scrollIntervalMs);
                } else if (data.getLayoutId() == 20) {
                    ibLeftNav.setVisibility(View.VISIBLE);
                    ibRightNav.setVisibility(View.VISIBLE);
                    // Steps back one item from the first visible product; at the start, or when no
                    // item is visible, it scrolls to position 0.
                    ibLeftNav.setOnClickListener(v -> {
                        if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                            rvMain.smoothScrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                        } else {
                            rvMain.smoothScrollToPosition(0);
                        }
                    });

                    // Scrolls to one past the last visible product, which moves the list forward
                    // by about one card per tap.
                    ibRightNav.setOnClickListener(v -> rvMain.smoothScrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1));
                }
            }
        }
    }

    /**
     * HTML component holder for id 23: builds a horizontal menu from a layout encoded as JSON
     * inside the first component.
     */
    class BannerMenu extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.left_nav)
        ImageButton ibLeftNav;
        @BindView(R.id.right_nav)
        ImageButton ibRightNav;
        private int count = 0;
        private Handler handler = new Handler();
        private int scrollIntervalMs = 10000;

        public BannerMenu(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Layout data) {

            if (data.getMargin() != null) {
                Margin margin = data.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                rlMain.setLayoutParams(lp);
            }

            // The title is set before parsing, so it still appears when the JSON is empty or fails
            // to parse.
            if (data.getLayout_title() != null && !TextUtils.isEmpty(data.getLayout_title())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(data.getLayout_title());
            } else
                tvTitle.setVisibility(View.GONE);

            try {
                // The menu items are delivered as a JSON-encoded layout inside the first component
                String component_data = data.getComponents().get(0).getComponent_data();
                // Gson maps the JSON text onto the same `Layout` type used for feed rows; the menu
                // entries come from the parsed object's components.
                Layout menuLayout = new Gson().fromJson(component_data, Layout.class);
                // An empty or component-less parse returns before any adapter is set, leaving the
                // inner list as it was.
                if (menuLayout == null || menuLayout.getComponents() == null || menuLayout.getComponents().isEmpty())
                    return;

                MCMSBannerMenuAdapter bannerMenuAdapter = new MCMSBannerMenuAdapter(mActivity);
                bannerMenuAdapter.setMCMSListener(mMCMSListener);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
                rvMain.setLayoutManager(linearLayoutManager);
                // Unlike the other horizontal lists here, nested scrolling stays on for the menu
                // list.
                rvMain.setNestedScrollingEnabled(true);
                rvMain.setHasFixedSize(true);
                rvMain.setAdapter(bannerMenuAdapter);

                bannerMenuAdapter.addData(menuLayout.getComponents());

                // Clears any scroll step queued from an earlier bind before this bind decides
                // whether to start a new loop.
                handler.removeCallbacksAndMessages(null);
                // The scroll mode is chosen by comparing the row's stored layout id with these two
                // values; any other id shows a static list with hidden buttons.
                if (data.getLayoutId() == 800) {
                    handler.postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (count == bannerMenuAdapter.getItemCount() - 1) {
                                        count = 0;
                                    }

                                    count++;
                                    rvMain.smoothScrollToPosition(count);
                                    handler.postDelayed(this, scrollIntervalMs);
                                }

                            }, scrollIntervalMs);
                } else if (data.getLayoutId() == 2200) {
                    ibLeftNav.setVisibility(View.VISIBLE);
                    ibRightNav.setVisibility(View.VISIBLE);
                    ibLeftNav.setOnClickListener(v -> {
                        if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                            rvMain.smoothScrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                        } else {
                            rvMain.smoothScrollToPosition(0);
                        }
                    });

                    ibRightNav.setOnClickListener(v -> rvMain.smoothScrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1));
                }
            } catch (JsonParseException e) {
                e.getStackTrace();
            }
        }
    }

    /**
     * One-side carousel holder for ids 6, 7 and 21; the id picks auto-scroll, a plain swipeable
     * list or navigation buttons.
     */
    class BannerOneSide extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.left_nav)
        ImageButton ibLeftNav;
        @BindView(R.id.right_nav)
        ImageButton ibRightNav;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        private Handler handler = new Handler();
        @BindView(R.id.rv_main)
        RecyclerView rvMain;
        private int count = 0;
        private int scrollIntervalMs = 10000;

        BannerOneSide(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindView(Layout layout) {
            if (layout.getMargin() != null) {
                Margin margin = layout.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                rlMain.setLayoutParams(lp);
            }
            if (layout.getComponents() != null && !layout.getComponents().isEmpty()) {
                if (layout.getLayout_title() != null && !TextUtils.isEmpty(layout.getLayout_title())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(layout.getLayout_title());
                } else
                    tvTitle.setVisibility(View.GONE);

                MCMSBannerOneSideAdapter bannerOneSideAdapter = new MCMSBannerOneSideAdapter(mActivity);
                bannerOneSideAdapter.setMCMSListener(mMCMSListener);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false);
                rvMain.setLayoutManager(linearLayoutManager);
                rvMain.setNestedScrollingEnabled(false);
                rvMain.setHasFixedSize(true);
                rvMain.setAdapter(bannerOneSideAdapter);

                // The adapter receives the whole component list; this holder does no per-component
                // filtering.
                bannerOneSideAdapter.addData(layout.getComponents());

                // Clears a loop left from a previous bind so that re-binding does not stack scroll
                // timers on the same handler.
                handler.removeCallbacksAndMessages(null);
                // Id 6 auto-scrolls, id 21 shows previous/next buttons, and id 7 gets neither,
                // leaving the list to be swiped by hand.
                if (layout.getLayoutId() == 6) {
                    handler.postDelayed(
                            new Runnable() {
                                public void run() {
                                    // Same wrap rule as the product carousel: with 3 items the
                                    // positions go 1, 2, then back to 1.
                                    if (count == bannerOneSideAdapter.getItemCount() - 1) {
                                        count = 0;
                                    }

                                    count++;
                                    rvMain.smoothScrollToPosition(count);
                                    handler.postDelayed(this, scrollIntervalMs);
                                }

                            }, scrollIntervalMs);
                } else if (layout.getLayoutId() == 21) {
                    ibLeftNav.setVisibility(View.VISIBLE);
                    ibRightNav.setVisibility(View.VISIBLE);
                    ibLeftNav.setOnClickListener(v -> {
                        if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                            rvMain.smoothScrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                        } else {
                            rvMain.smoothScrollToPosition(0);
                        }
                    });

                    ibRightNav.setOnClickListener(v -> rvMain.smoothScrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1));
                }
            }
        }


    }

    /**
     * Interim carousel holder for ids 8, 9 and 22. It uses `SnappingRecyclerView` and relies on
     * that view's selected position for navigation.
     */
    class BannerInterim extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv_main)
        SnappingRecyclerView rvMain;
        @BindView(R.id.left_nav)
        ImageButton ibLeftNav;
        @BindView(R.id.right_nav)
        ImageButton ibRightNav;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        private Handler handler = new Handler();
        private int scrollIntervalMs = 10000;
        /**
         * Counter for the auto-scroll loop; it is reset only in the constructor, so a rebound
         * holder continues from the last position reached.
         */
        private int count;

        public BannerInterim(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            count = 0;
        }

        public void bindView(Layout layout) {
            if (layout.getMargin() != null) {
                Margin margin = layout.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                rlMain.setLayoutParams(lp);
            }
            if (layout.getComponents() != null && !layout.getComponents().isEmpty()) {
                // Unlike the other holders, the title is set without a visibility toggle.
                tvTitle.setText(layout.getLayout_title());
                MCMSBannerInterimAdapter bannerInterimAdapter = new MCMSBannerInterimAdapter(mActivity);
                bannerInterimAdapter.setMCMSListener(mMCMSListener);

                rvMain.enableViewScaling(true);
                rvMain.setNestedScrollingEnabled(true);
                rvMain.setHasFixedSize(true);
                rvMain.setAdapter(bannerInterimAdapter);

                bannerInterimAdapter.addData(layout.getComponents());
                handler.removeCallbacksAndMessages(null);
                // Id 8 auto-scrolls, id 22 shows the buttons, and id 9 gets neither.
                if (layout.getLayoutId() == 8) {
                    handler.postDelayed(
                            new Runnable() {
                                public void run() {
                                    if (count == bannerInterimAdapter.getItemCount() - 1) {
                                        count = 0;
                                    }

                                    count++;
                                    rvMain.smoothScrollToPosition(count);
                                    handler.postDelayed(this, scrollIntervalMs);
                                }

                            }, scrollIntervalMs);
                } else if (layout.getLayoutId() == 22) {
                    ibLeftNav.setVisibility(View.VISIBLE);
                    ibRightNav.setVisibility(View.VISIBLE);
                    ibLeftNav.setOnClickListener(v -> {
                        Log.d("MCMSAdapter", "LEFT:" + rvMain.getSelectedPosition());
                        // Steps back from the position that `SnappingRecyclerView` reports as
                        // selected, stopping at 0.
                        int position = rvMain.getSelectedPosition();
                        if (position > 0)
                            rvMain.smoothScrollToPosition(position - 1);
                        else
                            rvMain.smoothScrollToPosition(0);
                    });

                    ibRightNav.setOnClickListener(v -> {
                        Log.d("MCMSAdapter", "RIGHT:" + rvMain.getSelectedPosition());
                        // Steps forward one from the selected position, without an upper bound.
                        int position = rvMain.getSelectedPosition();
                        rvMain.smoothScrollToPosition(position + 1);

                    });
                }
            }
        }
    }

    /**
     * Main banner holder for ids 3 to 5: a `ViewPager` with a dot `TabLayout`. Paging for id 3
     * runs on a `Timer` that is stopped and started as the row leaves and enters the window.
     */
    class BannerMain extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.wp_banner)
        ViewPager wpBanner;
        @BindView(R.id.tl_banner)
        TabLayout tbBanner;
        @BindView(R.id.left_nav)
        ImageButton ibLeftNav;
        @BindView(R.id.right_nav)
        ImageButton ibRightNav;
        /**
         * Ten seconds before the first page turn and then between page turns.
         */
        final long DELAY_MS = 10000;//delay in milliseconds before task is to be executed
        final long PERIOD_MS = 10000; // time in milliseconds between successive task executions.
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        private Timer timer;
        private int currentPage = 0;
        private int NUM_PAGES;
        /**
         * Work to run on each timer tick. It is null when the row should not auto-page, and in
         * that case `resumePaging` starts nothing.
         */
        private Runnable pagingTick;

        BannerMain(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            currentPage = 0;
            // Ties the timer to window attachment, so pages only turn while the row is on screen
            // and no `Timer` thread is left running for a scrolled-off row.
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    resumePaging();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    pausePaging();
                }
            });
        }

        private void resumePaging() {
            // Returns early when a timer is already running, so repeated attach events do not
            // start a second one, and also when no tick has been set.
            if (timer != null || pagingTick == null) {
                return;
            }
            // Captures the current tick, so a later `bindView` that replaces `pagingTick` does not
            // change what a timer already running executes.
            final Runnable tick = pagingTick;
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    tick.run();
                }
            }, DELAY_MS, PERIOD_MS);
        }

        private void pausePaging() {
            if (timer != null) {
                // A cancelled `Timer` cannot be rescheduled, so the field is cleared and
                // `resumePaging` makes a fresh one.
                timer.cancel();
                timer = null;
            }
        }


        public void bindView(Layout layout) {

            if (layout.getMargin() != null) {
                Margin margin = layout.getMargin();
                int top = margin.getTop() != null && margin.getTop().equalsIgnoreCase("1") ? 10 : 0;
                int bottom = margin.getBottom() != null && margin.getBottom().equalsIgnoreCase("1") ? 10 : 0;
                int left = margin.getLeft() != null && margin.getLeft().equalsIgnoreCase("1") ? 10 : 0;
                int right = margin.getRight() != null && margin.getRight().equalsIgnoreCase("1") ? 10 : 0;

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.setMargins(left, top, right, bottom);
                rlMain.setLayoutParams(lp);
            }
            if (layout.getComponents() != null && !layout.getComponents().isEmpty()) {
                if (layout.getLayout_title() != null && !TextUtils.isEmpty(layout.getLayout_title())) {
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText(layout.getLayout_title());
                } else
                    tvTitle.setVisibility(View.GONE);


                // Turns off the overscroll glow at the pager's ends.
                wpBanner.setOverScrollMode(View.OVER_SCROLL_NEVER);


                MCMSBannerMainAdapter bannerMainAdapter = new MCMSBannerMainAdapter(mActivity);
                bannerMainAdapter.setMCMSListener(mMCMSListener);
                wpBanner.setAdapter(bannerMainAdapter);
                bannerMainAdapter.addData(layout.getComponents());

                // The page count used both to create the dots and as the wrap point for
                // auto-paging.
                NUM_PAGES = layout.getComponents().size();
                // Cleared on every bind, so a row that does not auto-page gets no tick.
                pagingTick = null;

                // A single page shows no dots, no auto-paging and no buttons.
                if (NUM_PAGES > 1) {
                    for (int i = 0; i < NUM_PAGES; i++) {
                        tbBanner.addTab(tbBanner.newTab());
                    }
                    tbBanner.setupWithViewPager(wpBanner);
                    if (layout.getLayoutId() == 3) {
                        // The `Timer` fires on its own background thread, so each tick only posts
                        // `Update` to this handler. The page change then runs on the thread that
                        // bound the row.
                        final Handler handler = new Handler();
                        // Wraps before moving. With 3 pages the ticks show pages 0, 1 and 2; the
                        // counter then reaches 3 and resets, so the next tick shows page 0.
                        final Runnable Update = () -> {
                            if (currentPage >= NUM_PAGES) {
                                currentPage = 0;
                            }
                            wpBanner.setCurrentItem(currentPage++, true);
                        };

                        pagingTick = () -> handler.post(Update);
                        // Stops any timer from an earlier bind first, because `resumePaging`
                        // returns at once while a timer exists and would otherwise keep the old
                        // tick.
                        pausePaging();
                        resumePaging();
                    } else if (layout.getLayoutId() == 5) {
                        // Previous/next mode for id 5; id 4 shows neither buttons nor auto-paging
                        // and is paged by swiping.
                        ibLeftNav.setVisibility(View.VISIBLE);
                        ibRightNav.setVisibility(View.VISIBLE);
                        ibLeftNav.setOnClickListener(v -> {
                            int currentItem = wpBanner.getCurrentItem();

                            // At page 0 the left button sets page 0 again, so it does not wrap to
                            // the last page.
                            if (currentItem > 0) {
                                currentItem = currentItem - 1;
                                wpBanner.setCurrentItem(currentItem);
                            } else if (currentItem == 0) {
                                wpBanner.setCurrentItem(currentItem);
                            }


                        });

                        ibRightNav.setOnClickListener(v -> {
                            int currentItem = wpBanner.getCurrentItem();

                            // Asks for the next page without checking the page count; the
                            // `ViewPager` decides how to handle an index past the end.
                            currentItem = currentItem + 1;
                            wpBanner.setCurrentItem(currentItem);
                        });
                    }
                }
            }
        }
    }

    /**
     * Click callback passed down to every nested adapter. The generic type lets one method carry a
     * component, a product or any other item, together with its position; the video banner sends
     * its first component with position 0.
     */
    public interface MCMSListener {
        <T> void onClick(T obj, int position);
    }
}
