/*
 * Shows a list of image banners, each of which can carry a live countdown to the banner's end
 * time. addData sets the layout mode and appends one component. onBindViewHolder first checks that
 * the component has a mobile image, is flagged "1" for Android and falls inside its start/end
 * window according to Helpers.dateTimeBetweenRange. It then applies margins, loads the image with
 * Glide and, for layout mode 1, starts a CountDownTimer stored on the holder. Each holder owns at
 * most one timer, which is cancelled on rebind, on recycle, and for every created holder when the
 * adapter is detached; clicks go to the MCMSListener if one is set.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.adapters.MCMSAdapter;
import com.talnerio.all.fashionapp.rest.response.home.Component;
import com.talnerio.all.fashionapp.rest.response.home.Padding;
import com.talnerio.all.fashionapp.utils.Helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MCMSBannerNHAdapter extends RecyclerView.Adapter<MCMSBannerNHAdapter.ViewHolder> {

  /**
   * Created on the first addData; until then the adapter reports zero items.
   */
  private List<Component> mComponents;
  private Context mContext;
  private MCMSAdapter.MCMSListener mMCMSListener;
  /**
   * The last value passed to addData. A value of 1 enables the countdown for every row; any other
   * value hides it.
   */
  private int layoutId;
  /**
   * Every holder ever created, kept so their timers can be cancelled on detach; the list is
   * emptied only then.
   */
  private final List<ViewHolder> mHolders = new ArrayList<>();

  public MCMSBannerNHAdapter(Context context) {
    this.mContext = context;
  }

  /**
   * Only the first element of data is appended, so an empty list throws IndexOutOfBoundsException
   * and any further elements are ignored. Each call adds one row and rebinds the whole list.
   */
  public void addData(List<Component> data, int layoutID) {
    layoutId = layoutID;
    if (mComponents == null) mComponents = new ArrayList<>();
    mComponents.add(data.get(0));
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return mComponents != null ? mComponents.size() : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Cancels any timer left from the holder's previous row before reuse; otherwise the old
    // countdown would keep writing into these views.
    Component component = mComponents.get(position);
    if (holder.mDownTimer != null) {
      holder.mDownTimer.cancel();
    }
    String image = null;
    String platform = null;
    boolean isDateInRange = false;
    if (component.getMedia_url_mobile() != null && !TextUtils.isEmpty(component.getMedia_url_mobile())) {
      image = component.getMedia_url_mobile();
    }
    if (component.getApplicable_platforms() != null && component.getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(component.getApplicable_platforms().getAndroid())) {
      platform = component.getApplicable_platforms().getAndroid();
    }
    if (component.getStart_date_time() != null && !TextUtils.isEmpty(component.getStart_date_time()) &&
            component.getEnd_date_time() != null && !TextUtils.isEmpty(component.getEnd_date_time())) {
      isDateInRange = Helpers.dateTimeBetweenRange(component.getStart_date_time(), component.getEnd_date_time());
    }

    // A banner is shown only when all three checks pass; otherwise the else branch blanks the row.
    if (image != null && platform != null && platform.equalsIgnoreCase("1") && isDateInRange) {
      // Each side set to "1" gets a fixed margin in pixels and any other value gives 0, so top "1"
      // and bottom "1" give margins (0, 25, 0, 10). When the padding object is null, the holder
      // keeps whatever params it already had, including margins from an earlier bind.
      if (component.getPadding() != null) {
        Padding padding = component.getPadding();
        int top = 0;
        int bottom = 0;
        int left = 0;
        int right = 0;
        if (padding.getTop() != null && padding.getTop().equalsIgnoreCase("1")) {
          top = 25;
        }
        if (padding.getBottom() != null && padding.getBottom().equalsIgnoreCase("1")) {
          bottom = 10;
        }
        if (padding.getLeft() != null && padding.getLeft().equalsIgnoreCase("1")) {
          left = 10;
        }
        if (padding.getRight() != null && padding.getRight().equalsIgnoreCase("1")) {
          right = 10;
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.ivBanner.getLayoutParams());
        params.setMargins(left, top, right, bottom);
        holder.ivBanner.setLayoutParams(params);
      }

      // Loads through the application context, so the request is not tied to an activity
      // lifecycle; the gray drawable shows until the image arrives.
      Glide.with(mContext.getApplicationContext())
              .load(image)
              .placeholder(R.drawable.background_gray)
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .fitCenter()
              .into(holder.ivBanner);
      if (layoutId == 1) {
        holder.mLnTimeLayout.setVisibility(View.VISIBLE);
        long duration = 0;
        if (component.getEnd_date_time() != null && !TextUtils.isEmpty(component.getEnd_date_time())) {
          String date = component.getEnd_date_time();
          // The end time is read as "yyyy-MM-dd HH:mm" in the device locale, and duration is the
          // number of milliseconds from now until then.
          SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
          try {
            duration = dateFormat.parse(date).getTime() - System.currentTimeMillis();
          } catch (ParseException e) {
            e.printStackTrace();
          }
          if (holder.mDownTimer != null) {
            holder.mDownTimer.cancel();
          }
          // Counts down to the banner's end time and hides the timer when it runs out
          holder.mDownTimer = new CountDownTimer(duration, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
              // Splits the remaining time into day, hour, minute and second parts. For example,
              // 90,061,000 ms gives 90061 s, 1501 min and 25 h, so days 1, hours 1, minutes 1 and
              // seconds 1, shown as 01 01 01 01.
              long seconds = millisUntilFinished / 1000;
              long minutes = seconds / 60;
              long hours = minutes / 60;
              long daysCount = TimeUnit.MILLISECONDS.toDays(millisUntilFinished);
              long hoursCount = hours % 24;
              long minutesCount = minutes % 60;
              long secondsCount = seconds % 60;
              // A zero day or hour count hides that block and its colon; a non-zero count shows
              // them.
              if (daysCount != 0) {
                holder.tvColon1.setVisibility(View.VISIBLE);
                holder.rlDaysLayout.setVisibility(View.VISIBLE);
                holder.tvDays.setText(String.format("%02d", daysCount));
              } else {
                holder.tvColon1.setVisibility(View.GONE);
                holder.rlDaysLayout.setVisibility(View.GONE);
              }
              if (hoursCount != 0) {
                holder.tvColon2.setVisibility(View.VISIBLE);
                holder.rlHoursLayout.setVisibility(View.VISIBLE);
                holder.tvHours.setText(String.format("%02d", hoursCount));
              } else {
                holder.tvColon2.setVisibility(View.GONE);
                holder.rlHoursLayout.setVisibility(View.GONE);
              }
              // Minutes and seconds are always shown, zero-padded to two digits.
              holder.tvMinute.setText(String.format("%02d", minutesCount));
              holder.tvSecond.setText(String.format("%02d", secondsCount));
            }

            @Override
            public void onFinish() {
              // Hides the whole countdown once the end time is reached; the banner image stays.
              holder.mLnTimeLayout.setVisibility(View.GONE);
            }
          }.start();
        }
      } else {
        // Layout modes other than 1 never show the countdown.
        holder.mLnTimeLayout.setVisibility(View.GONE);
      }
      // The listener field is read at click time, so a listener set after binding still takes
      // effect; the position reported is the one captured at bind.
      holder.ivBanner.setOnClickListener(v -> {
        if (MCMSBannerNHAdapter.this.mMCMSListener != null) {
          MCMSBannerNHAdapter.this.mMCMSListener.onClick(component, position);
        }
      });
    } else {
      // Clears the image, any pending load and the click handler so a recycled holder shows
      // nothing from its previous row.
      Glide.clear(holder.ivBanner);
      holder.ivBanner.setImageDrawable(null);
      holder.ivBanner.setOnClickListener(null);
      holder.mLnTimeLayout.setVisibility(View.GONE);
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Every row uses the same layout regardless of viewType. The holder is recorded so its timer
    // can be cleaned up on detach.
    ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mcms_banner_1_1_1_plain, parent, false));
    mHolders.add(holder);
    return holder;
  }

  @Override
  public void onViewRecycled(@NonNull ViewHolder holder) {
    super.onViewRecycled(holder);
    // Stops the countdown when the row is recycled so it does not keep ticking on a view that no
    // longer shows this row.
    if (holder.mDownTimer != null) {
      holder.mDownTimer.cancel();
    }
  }

  @Override
  public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);
    // Cancels the timer on every holder ever created, then forgets them.
    for (ViewHolder holder : mHolders) {
      if (holder.mDownTimer != null) {
        holder.mDownTimer.cancel();
      }
    }
    mHolders.clear();
  }

  /**
   * May be null, in which case clicks are ignored.
   */
  public void setMCMSListener(MCMSAdapter.MCMSListener listener) {
    this.mMCMSListener = listener;
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;
    @BindView(R.id.ln_time_layout)
    LinearLayout mLnTimeLayout;
    @BindView(R.id.days_layout)
    RelativeLayout rlDaysLayout;
    @BindView(R.id.hours_layout)
    RelativeLayout rlHoursLayout;

    @BindView(R.id.days_txt)
    TextView tvDays;

    @BindView(R.id.colon1)
    TextView tvColon1;

    @BindView(R.id.hours_txt)
    TextView tvHours;
    @BindView(R.id.colon2)
    TextView tvColon2;
    @BindView(R.id.minute_txt)
    TextView tvMinute;
    @BindView(R.id.second_txt)
    TextView tvSecond;


    /**
     * The countdown currently running for this row, or null before the first timed bind.
     */
    private CountDownTimer mDownTimer = null;

    ViewHolder(View itemView) {
      super(itemView);
      // Fills the @BindView fields from itemView; they are null until this runs.
      ButterKnife.bind(this, itemView);

    }
  }

}
