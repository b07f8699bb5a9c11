/*
 * Puts the parent row holder's large banner ImageView and its nested RecyclerView in place from
 * the row view, and clears both fields again when unbound.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterBigParent$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBigParent.ViewHolder target;

  public AdapterBigParent$ViewHolder_ViewBinding(AdapterBigParent.ViewHolder target, View source) {
    this.target = target;

    // A required lookup throws if the row layout lacks this id, so a missing view fails at holder
    // creation rather than at first use.
    target.bigBanner = Utils.findRequiredViewAsType(source, R.id.iv_big_banner, "field 'bigBanner'", ImageView.class);
    target.rvChildSmall = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChildSmall'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterBigParent.ViewHolder target = this.target;
    // A second unbind finds the target already set to null by the first call and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigBanner = null;
    target.rvChildSmall = null;
  }
}
