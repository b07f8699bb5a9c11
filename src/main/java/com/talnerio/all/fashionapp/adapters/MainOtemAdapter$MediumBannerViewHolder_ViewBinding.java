/*
 * Attaches MediumBannerViewHolder's image and caption fields to iv_medium_banner and
 * tv_medium_banner, and releases them on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MainOtemAdapter$MediumBannerViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.MediumBannerViewHolder target;

  /**
   * The fields keep their snake_case names, which also appear in the error text when a required
   * view is missing.
   */
  public MainOtemAdapter$MediumBannerViewHolder_ViewBinding(MainOtemAdapter.MediumBannerViewHolder target,
      View source) {
    this.target = target;

    target.iv_medium_banner = Utils.findRequiredViewAsType(source, R.id.iv_medium_banner, "field 'iv_medium_banner'", ImageView.class);
    target.tv_medium_banner = Utils.findRequiredViewAsType(source, R.id.tv_medium_banner, "field 'tv_medium_banner'", TextView.class);
  }

  @Override
  public void unbind() {
    // The null check makes unbind a one-time call; after it both view fields of the holder are
    // null.
    MainOtemAdapter.MediumBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_medium_banner = null;
    target.tv_medium_banner = null;
  }
}
