/*
 * Connects AdapterPromoBannerFour.ViewHolder's image field to its view in the row and clears it on
 * unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterPromoBannerFour$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPromoBannerFour.ViewHolder target;

  public AdapterPromoBannerFour$ViewHolder_ViewBinding(AdapterPromoBannerFour.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if iv_trending is missing or is not an ImageView.
    target.ivTrending = Utils.findRequiredViewAsType(source, R.id.iv_trending, "field 'ivTrending'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterPromoBannerFour.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrending = null;
  }
}
