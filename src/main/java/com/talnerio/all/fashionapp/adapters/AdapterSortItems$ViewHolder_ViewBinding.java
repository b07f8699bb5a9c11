/*
 * Links the sort row's single text view into an AdapterSortItems.ViewHolder, failing if the id is
 * absent or is not a TextView. unbind nulls that view again.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterSortItems$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSortItems.ViewHolder target;

  public AdapterSortItems$ViewHolder_ViewBinding(AdapterSortItems.ViewHolder target, View source) {
    this.target = target;

    target.tvSort = Utils.findRequiredViewAsType(source, R.id.spinner_text_view, "field 'tvSort'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterSortItems.ViewHolder target = this.target;
    // A second unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
  }
}
