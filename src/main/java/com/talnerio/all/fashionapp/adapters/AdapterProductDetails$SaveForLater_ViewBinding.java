/*
 * Stores the save-for-later and add-to-bag TextViews from the row view on the SaveForLater holder,
 * where onBindViewHolder later sets their typefaces and the add-to-bag listener; unbind clears
 * both.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterProductDetails$SaveForLater_ViewBinding implements Unbinder {
  private AdapterProductDetails.SaveForLater target;

  public AdapterProductDetails$SaveForLater_ViewBinding(
      AdapterProductDetails.SaveForLater target, View source) {
    this.target = target;

    // Throws if tv_save_for_later is absent from the row or is not a TextView.
    target.tvSaveForLater = Utils.findRequiredViewAsType(source, R.id.tv_save_for_later, "field 'tvSaveForLater'", TextView.class);
    target.tvAddToBag = Utils.findRequiredViewAsType(source, R.id.tv_add_to_bag, "field 'tvAddToBag'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterProductDetails.SaveForLater target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveForLater = null;
    target.tvAddToBag = null;
  }
}
