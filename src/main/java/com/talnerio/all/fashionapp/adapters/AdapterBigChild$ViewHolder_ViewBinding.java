/*
 * Puts the holder's image field to the row view's iv_small_banner ImageView, and clears that field
 * again when unbound.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterBigChild$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBigChild.ViewHolder target;

  public AdapterBigChild$ViewHolder_ViewBinding(AdapterBigChild.ViewHolder target, View source) {
    this.target = target;

    target.ibBigSmall = Utils.findRequiredViewAsType(source, R.id.iv_small_banner, "field 'ibBigSmall'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterBigChild.ViewHolder target = this.target;
    // A second unbind finds the target already set to null by the first call and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBigSmall = null;
  }
}
