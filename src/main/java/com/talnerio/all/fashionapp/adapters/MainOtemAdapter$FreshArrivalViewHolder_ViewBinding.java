/*
 * Wires FreshArrivalViewHolder's list and header fields to the rv_fresh_arrival and
 * tv_fresh_arrival views of its row, and detaches them on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MainOtemAdapter$FreshArrivalViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.FreshArrivalViewHolder target;

  /**
   * Both lookups are required, so a layout lacking either id fails here at construction instead of
   * leaving a null field.
   */
  public MainOtemAdapter$FreshArrivalViewHolder_ViewBinding(MainOtemAdapter.FreshArrivalViewHolder target,
      View source) {
    this.target = target;

    target.rvFreshArrival = Utils.findRequiredViewAsType(source, R.id.rv_fresh_arrival, "field 'rvFreshArrival'", RecyclerView.class);
    target.tvFresh = Utils.findRequiredViewAsType(source, R.id.tv_fresh_arrival, "field 'tvFresh'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is already null.
    MainOtemAdapter.FreshArrivalViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFreshArrival = null;
    target.tvFresh = null;
  }
}
