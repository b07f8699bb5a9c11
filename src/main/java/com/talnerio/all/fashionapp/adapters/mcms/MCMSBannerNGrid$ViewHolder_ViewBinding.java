/*
 * Connects the grid row holder's single banner ImageView to the view with id iv_banner, and clears
 * that field on unbind.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MCMSBannerNGrid$ViewHolder_ViewBinding implements Unbinder {
  private MCMSBannerNGrid.ViewHolder target;

  public MCMSBannerNGrid$ViewHolder_ViewBinding(MCMSBannerNGrid.ViewHolder target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  public void unbind() {
    MCMSBannerNGrid.ViewHolder target = this.target;
    // The binding can be released only once, because the holder reference is dropped before the
    // field and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
