/*
 * Finds the medium banner image view in the row view and stores it on the holder; unbind later
 * sets the field and the kept target to null.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class IntermediateItemAdapter$InternimMediumBannerViewHolder_ViewBinding implements Unbinder {
  private IntermediateItemAdapter.InternimMediumBannerViewHolder target;

  public IntermediateItemAdapter$InternimMediumBannerViewHolder_ViewBinding(
      IntermediateItemAdapter.InternimMediumBannerViewHolder target, View source) {
    this.target = target;

    // The lookup fails at once if the layout lacks iv_medium_banner or it is not an ImageView,
    // before bindView can touch it.
    target.iv_medium_banner = Utils.findRequiredViewAsType(source, R.id.iv_medium_banner, "field 'iv_medium_banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntermediateItemAdapter.InternimMediumBannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_medium_banner = null;
  }
}
