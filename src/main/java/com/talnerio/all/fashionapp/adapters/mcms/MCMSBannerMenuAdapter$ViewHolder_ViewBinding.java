/*
 * Binds and releases the banner ImageView of an MCMSBannerMenuAdapter.ViewHolder, looking it up by
 * id in the item view.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MCMSBannerMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MCMSBannerMenuAdapter.ViewHolder target;

  public MCMSBannerMenuAdapter$ViewHolder_ViewBinding(MCMSBannerMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    MCMSBannerMenuAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of touching a released holder.
    this.target = null;

    target.ivBanner = null;
  }
}
