/*
 * Connects AdapterProductDescription.ViewHolder's single text field to its view in the row and
 * clears it on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterProductDescription$ViewHolder_ViewBinding implements Unbinder {
  private AdapterProductDescription.ViewHolder target;

  public AdapterProductDescription$ViewHolder_ViewBinding(
      AdapterProductDescription.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the row layout lacks this id or the view is not a TextView.
    target.tvProductDescription = Utils.findRequiredViewAsType(source, R.id.tv_product_description, "field 'tvProductDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterProductDescription.ViewHolder target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductDescription = null;
  }
}
