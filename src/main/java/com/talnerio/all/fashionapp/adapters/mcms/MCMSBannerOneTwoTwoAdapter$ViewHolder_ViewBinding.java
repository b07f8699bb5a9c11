/*
 * Connects a MCMSBannerOneTwoTwoAdapter.ViewHolder to its item layout: the constructor looks up
 * the banner ImageView by id and stores it in the holder, and unbind() drops both the holder
 * reference and that view field.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MCMSBannerOneTwoTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MCMSBannerOneTwoTwoAdapter.ViewHolder target;

  @UiThread
  public MCMSBannerOneTwoTwoAdapter$ViewHolder_ViewBinding(
      MCMSBannerOneTwoTwoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCMSBannerOneTwoTwoAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
