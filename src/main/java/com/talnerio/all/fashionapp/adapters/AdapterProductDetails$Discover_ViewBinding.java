/*
 * Assigns the Discover holder's list and title fields from views found by id in the row view, and
 * unbind clears them; the binding must exist before the holder's constructor touches rvDiscover.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterProductDetails$Discover_ViewBinding implements Unbinder {
  private AdapterProductDetails.Discover target;

  public AdapterProductDetails$Discover_ViewBinding(AdapterProductDetails.Discover target,
      View source) {
    this.target = target;

    target.rvDiscover = Utils.findRequiredViewAsType(source, R.id.rv_discover, "field 'rvDiscover'", RecyclerView.class);
    target.tvDiscover = Utils.findRequiredViewAsType(source, R.id.tv_discover, "field 'tvDiscover'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterProductDetails.Discover target = this.target;
    // Nulling this.target first means a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDiscover = null;
    target.tvDiscover = null;
  }
}
