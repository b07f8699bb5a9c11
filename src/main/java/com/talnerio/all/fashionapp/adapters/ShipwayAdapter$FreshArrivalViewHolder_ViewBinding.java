/*
 * Attaches the timeline row holder to its views: the day label comes from the tv_day view and the
 * nested list from rv_category. Both are required and assigned in the constructor, and unbind sets
 * both fields back to null so the holder no longer keeps the views.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class ShipwayAdapter$FreshArrivalViewHolder_ViewBinding implements Unbinder {
  private ShipwayAdapter.FreshArrivalViewHolder target;

  public ShipwayAdapter$FreshArrivalViewHolder_ViewBinding(ShipwayAdapter.FreshArrivalViewHolder target,
      View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvTime'", TextView.class);
    target.mRvPromoBannerThree = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'mRvPromoBannerThree'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShipwayAdapter.FreshArrivalViewHolder target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.mRvPromoBannerThree = null;
  }
}
