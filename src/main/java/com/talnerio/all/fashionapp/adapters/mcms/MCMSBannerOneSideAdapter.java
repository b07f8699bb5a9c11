/*
 * Feeds a RecyclerView with image banners inflated from the one-side layout. addData appends
 * components, and each bind shows a banner only if it has a mobile image URL, an Android flag of
 * "1" and a start/end window that Helpers.dateTimeBetweenRange accepts. For a shown banner, the
 * bind applies optional 10-pixel margins, loads the image with Glide and sends clicks to the
 * MCMSListener. Any row that fails a check is cleared so recycled views carry no stale image or
 * click.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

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

import java.util.ArrayList;
import java.util.List;

public class MCMSBannerOneSideAdapter extends RecyclerView.Adapter<MCMSBannerOneSideAdapter.ViewHolder> {

  /**
   * Stays null until the first addData, so getItemCount returns 0 before any data arrives.
   */
  private List<Component> mComponents;
  private Context mContext;
  private MCMSAdapter.MCMSListener mMCMSListener;

  public MCMSBannerOneSideAdapter(Context context) {
    this.mContext = context;
  }

  /**
   * Adds all of data after the existing rows, keeping duplicates, and redraws the whole list.
   */
  public void addData(List<Component> data) {
    if (mComponents == null) mComponents = new ArrayList<>();
    mComponents.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return mComponents != null ? mComponents.size() : 0;
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Component component = mComponents.get(position);
    String image = null;
    String platform = null;
    boolean isDateInRange = false;
    if (component.getMedia_url_mobile() != null && !TextUtils.isEmpty(component.getMedia_url_mobile())) {
      image = component.getMedia_url_mobile();
    }
    if (component.getApplicable_platforms() != null && component.getApplicable_platforms().getAndroid() != null && !TextUtils.isEmpty(component.getApplicable_platforms().getAndroid())) {
      platform = component.getApplicable_platforms().getAndroid();
    }
    // Both times must be non-empty to be checked; otherwise isDateInRange stays false and the row
    // is blanked.
    if (component.getStart_date_time() != null && !TextUtils.isEmpty(component.getStart_date_time()) &&
            component.getEnd_date_time() != null && !TextUtils.isEmpty(component.getEnd_date_time())) {
      isDateInRange = Helpers.dateTimeBetweenRange(component.getStart_date_time(), component.getEnd_date_time());
    }

    if (image != null && platform != null && platform.equalsIgnoreCase("1") && isDateInRange) {

      if (component.getPadding() != null) {
        Padding padding = component.getPadding();
        int top = 0;
        int bottom = 0;
        int left = 0;
        int right = 0;
        // Only the exact flag "1" counts. For example, bottom "1" and right "1" with the other
        // sides null give margins (0, 0, 10, 10).
        if (padding.getTop() != null && padding.getTop().equalsIgnoreCase("1")) {
          top = 10;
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
        // The new params start from the view's current params; the margins replace any set
        // earlier.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(holder.ivBanner.getLayoutParams());
        params.setMargins(left, top, right, bottom);
        holder.ivBanner.setLayoutParams(params);
      }

      // DiskCacheStrategy.ALL keeps both the source and the resized image on disk, so rebinding
      // the same URL can be served from the cache.
      Glide.with(mContext.getApplicationContext())
              .load(image)
              .placeholder(R.drawable.background_gray)
              .fitCenter()
              .diskCacheStrategy(DiskCacheStrategy.ALL)
              .into(holder.ivBanner);
      holder.ivBanner.setOnClickListener(v -> {
        if (MCMSBannerOneSideAdapter.this.mMCMSListener != null) {
          MCMSBannerOneSideAdapter.this.mMCMSListener.onClick(component, position);
        }
      });
    } else {
      // Resets the view fully so a recycled holder shows neither the previous image nor its click
      // action.
      Glide.clear(holder.ivBanner);
      holder.ivBanner.setImageDrawable(null);
      holder.ivBanner.setOnClickListener(null);
    }
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mcms_banner_one_side_auto_manual, parent, false));
  }

  public void setMCMSListener(MCMSAdapter.MCMSListener listener) {
    // Can be set or replaced at any time, because existing click handlers read the field only when
    // tapped.
    this.mMCMSListener = listener;
  }

  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_banner)
    ImageView ivBanner;


    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

}
