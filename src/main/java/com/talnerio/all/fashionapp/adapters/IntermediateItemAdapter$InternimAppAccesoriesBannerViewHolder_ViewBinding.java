/*
 * Assigns the accessories banner holder its image view, found by iv_medium_banner in the row view,
 * and unbind releases it.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class IntermediateItemAdapter$InternimAppAccesoriesBannerViewHolder_ViewBinding implements Unbinder {
  private IntermediateItemAdapter.InternimAppAccesoriesBannerViewHolder target;

  public IntermediateItemAdapter$InternimAppAccesoriesBannerViewHolder_ViewBinding(
      IntermediateItemAdapter.InternimAppAccesoriesBannerViewHolder target, View source) {
    this.target = target;

    // The accessories and medium banner holders both inflate medium_banner_interin, so both bind
    // this same id.
    target.iv_medium_banner = Utils.findRequiredViewAsType(source, R.id.iv_medium_banner, "field 'iv_medium_banner'", ImageView.class);
  }

  @Override
  public void unbind() {
    IntermediateItemAdapter.InternimAppAccesoriesBannerViewHolder target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_medium_banner = null;
  }
}
