/*
 * Attaches VideoBannerViewHolder's image, caption and progress bar fields to their ids in the row,
 * and nulls them on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MainOtemAdapter$VideoBannerViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.VideoBannerViewHolder target;

  /**
   * The progress bar field is named pbCommon but reads pb_loading; the description string quotes
   * the field name, so a missing view can be traced to it.
   */
  public MainOtemAdapter$VideoBannerViewHolder_ViewBinding(MainOtemAdapter.VideoBannerViewHolder target,
      View source) {
    this.target = target;

    target.ivVideoBanner = Utils.findRequiredViewAsType(source, R.id.iv_video_banner, "field 'ivVideoBanner'", ImageView.class);
    target.tv_video_banner = Utils.findRequiredViewAsType(source, R.id.tv_video_banner, "field 'tv_video_banner'", TextView.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws; after the first call all three fields are null.
    MainOtemAdapter.VideoBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoBanner = null;
    target.tv_video_banner = null;
    target.pbCommon = null;
  }
}
