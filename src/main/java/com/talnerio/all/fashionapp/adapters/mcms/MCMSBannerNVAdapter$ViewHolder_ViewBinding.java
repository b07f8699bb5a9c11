/*
 * Looks up the banner ImageView in an MCMSBannerNVAdapter row and stores it in the holder. unbind
 * nulls it again and rejects a second call with IllegalStateException.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MCMSBannerNVAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MCMSBannerNVAdapter.ViewHolder target;

  @UiThread
  public MCMSBannerNVAdapter$ViewHolder_ViewBinding(MCMSBannerNVAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or its view is not an ImageView.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCMSBannerNVAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
