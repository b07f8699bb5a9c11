/*
 * Assigns the holder's day label from the tv_day view in the given row and clears it again on
 * unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class ShipwayAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private ShipwayAdapter.MenuViewHolder target;

  public ShipwayAdapter$MenuViewHolder_ViewBinding(ShipwayAdapter.MenuViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShipwayAdapter.MenuViewHolder target = this.target;
    // A second call throws, since the first one nulled target before releasing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
  }
}
