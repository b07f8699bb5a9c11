/*
 * Works like the plain banner pager, building one page per carousel child with a Glide-loaded
 * image. Each page also shows a countdown to the carousel's end date, split into days, hours,
 * minutes and seconds boxes. When an end date is set, instantiateItem parses it and starts a
 * CountDownTimer that updates the boxes every 500 ms. It stores that timer in the page view's tag,
 * and destroyItem reads the tag back and cancels the timer before removing the page, so each timer
 * stops with its page. All pages count down to the same end date. Because getItemPosition returns
 * POSITION_NONE, a call to addData rebuilds every page and restarts every timer.
 */
package com.talnerio.all.fashionapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.fragments.HomeFragment;
import com.talnerio.all.fashionapp.models.ChildParent;
import com.talnerio.all.fashionapp.models.LargeBannerCorouselV2;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AdapterBannerTimer extends PagerAdapter {

    /**
     * Holds the most recently started timer. Each page keeps its own timer in its view tag, and
     * that timer is cancelled when the page is destroyed.
     */
    CountDownTimer mDownTimer = null;
    HomeFragment homeFragment;
    private Context mContext;
    private LargeBannerCorouselV2 bannerCarousel;

    public AdapterBannerTimer(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // Zero pages until addData supplies a carousel.
        return bannerCarousel != null ? bannerCarousel.getChildParents().size() : 0;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ChildParent childParent = bannerCarousel.getChildParents().get(position);
        ViewGroup mView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.layout_large_banner_timer, container, false);
        TextView tvDays = mView.findViewById(R.id.days_txt);
        TextView tvHours = mView.findViewById(R.id.hours_txt);
        TextView tvMinutes = mView.findViewById(R.id.minute_txt);
        TextView tvSeconds = mView.findViewById(R.id.second_txt);
        LinearLayout lnTimerLayout = mView.findViewById(R.id.ln_time_layout);
        RelativeLayout daysLayout = mView.findViewById(R.id.days_layout);
        RelativeLayout hoursLayout = mView.findViewById(R.id.hours_layout);
        RelativeLayout minuteLayout = mView.findViewById(R.id.minute_layout);
        RelativeLayout secondLayout = mView.findViewById(R.id.second_layout);
        TextView colon1 = mView.findViewById(R.id.colon1);
        TextView colon2 = mView.findViewById(R.id.colon2);
        ImageView ivBanner = mView.findViewById(R.id.iv_banner);
        Glide.with(mContext)
                .load("https://cdn.shop-content.example/media/" + childParent.getChildItem().getUrl())
                .placeholder(R.drawable.background_gray).fitCenter().into(ivBanner);
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // TextUtils.isEmpty treats a null and an empty end date alike: no timer starts and the
        // whole timer row is hidden.
        if (!TextUtils.isEmpty(bannerCarousel.getEndDate())) {
            lnTimerLayout.setVisibility(View.VISIBLE);
            String date = bannerCarousel.getEndDate();
            // Stays 0 if parsing fails. A CountDownTimer started with no time left calls onFinish
            // at once, which hides the timer row.
            long remainingTime = 0;
            @SuppressLint("SimpleDateFormat")
            DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            try {
                Date date2 = format.parse(date);
                // An end date already in the past gives a negative value, which, like 0, finishes
                // the timer immediately.
                remainingTime = date2.getTime() - System.currentTimeMillis();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The callbacks capture this page's own views, so each page's timer updates only its
            // own boxes.
            mDownTimer = new CountDownTimer(remainingTime, 500) {
                public void onTick(long millisUntilFinished) {
                    long days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
                    // Each unit is taken modulo the next larger one. For example, 90,061,000 ms
                    // gives toDays 1, toHours 25 % 24 = 1, toMinutes 1501 % 60 = 1 and toSeconds
                    // 90061 % 60 = 1, which shows 01:01:01:01.
                    long hours = ((TimeUnit.MILLISECONDS.toHours(millisUntilFinished)) % 24);
                    long minutes = ((TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) % 60);
                    long seconds = ((TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) % 60);

                    if (days != 0) {
                        // %02d pads to two digits, so 5 days shows as 05; 100 days or more shows
                        // every digit.
                        tvDays.setText(String.format("%02d", days));
                    } else {
                        // Below one day of remaining time, the days box and its colon are hidden.
                        // Nothing on later ticks shows them again.
                        colon1.setVisibility(View.GONE);
                        daysLayout.setVisibility(View.GONE);
                    }
                    // At zero days and zero hours, the hours box and its colon are hidden. Later
                    // ticks do not show them again.
                    if (hours != 0 || days != 0) {
                        tvHours.setText(String.format("%02d", hours));
                    } else {
                        colon2.setVisibility(View.GONE);
                        hoursLayout.setVisibility(View.GONE);
                    }
                    tvMinutes.setText(String.format("%02d", minutes));
                    tvSeconds.setText(String.format("%02d", seconds));

                }

                public void onFinish() {
                    // When the count reaches zero, the whole timer row is hidden, not just the
                    // boxes set to zero.
                    lnTimerLayout.setVisibility(View.GONE);
                }
            }.start();
            // The tag links this timer to its page so destroyItem can find and cancel it;
            // mDownTimer is replaced by the next page built.
            mView.setTag(mDownTimer);
        } else {
            lnTimerLayout.setVisibility(View.GONE);
        }
        container.addView(mView);
        return mView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Pages built without an end date have no tag, so the instanceof check skips them.
        Object timer = ((View) object).getTag();
        if (timer instanceof CountDownTimer) {
            ((CountDownTimer) timer).cancel();
        }
        // The cast assumes the timer layout's root is a RelativeLayout; another root type throws
        // ClassCastException.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    public void addData(LargeBannerCorouselV2 data, HomeFragment homeFragment) {
        this.bannerCarousel = data;
        this.homeFragment = homeFragment;
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild all pages, cancelling old timers
        // through destroyItem and starting new ones.
        return POSITION_NONE;
    }
}
