/*
 * Binds and releases the banner ImageView of an MCMSBannerInterimAdapter.ViewHolder: the
 * constructor fills the field from the item view, and unbind clears it once.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MCMSBannerInterimAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MCMSBannerInterimAdapter.ViewHolder target;

  public MCMSBannerInterimAdapter$ViewHolder_ViewBinding(MCMSBannerInterimAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    MCMSBannerInterimAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
