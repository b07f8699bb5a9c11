/*
 * Binds the ColorsList holder's rvColorsList to the RecyclerView with id rv_colors_list in the row
 * view, and clears it again on unbind; ButterKnife.bind in the ColorsList constructor creates this
 * binding.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterProductDetails$ColorsList_ViewBinding implements Unbinder {
  private AdapterProductDetails.ColorsList target;

  public AdapterProductDetails$ColorsList_ViewBinding(AdapterProductDetails.ColorsList target,
      View source) {
    this.target = target;

    // Throws if the id is missing from source or if that view is not a RecyclerView.
    target.rvColorsList = Utils.findRequiredViewAsType(source, R.id.rv_colors_list, "field 'rvColorsList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdapterProductDetails.ColorsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvColorsList = null;
  }
}
