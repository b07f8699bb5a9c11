/*
 * Binds MyOrdersViewHolder's RecyclerView from rv_my_open_order and clears it on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MainOtemAdapter$MyOrdersViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.MyOrdersViewHolder target;

  /**
   * The holder's constructor sets a layout manager, a decoration and an adapter on this view, so
   * the lookup must succeed first.
   */
  public MainOtemAdapter$MyOrdersViewHolder_ViewBinding(MainOtemAdapter.MyOrdersViewHolder target,
      View source) {
    this.target = target;

    target.rvMyOpenOrders = Utils.findRequiredViewAsType(source, R.id.rv_my_open_order, "field 'rvMyOpenOrders'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws IllegalStateException.
    MainOtemAdapter.MyOrdersViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyOpenOrders = null;
  }
}
