/*
 * Binds the recently viewed row's title TextView and RecyclerView into the RecentlyViewed holder
 * by id, and unbind clears both fields so the holder no longer refers to the row's views.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterProductDetails$RecentlyViewed_ViewBinding implements Unbinder {
  private AdapterProductDetails.RecentlyViewed target;

  public AdapterProductDetails$RecentlyViewed_ViewBinding(
      AdapterProductDetails.RecentlyViewed target, View source) {
    this.target = target;

    target.tvRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.tv_recently_viewed, "field 'tvRecentlyViewed'", TextView.class);
    target.rvRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.rv_recently_viewed, "field 'rvRecentlyViewed'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field lets a second call fail fast with an
    // IllegalStateException.
    AdapterProductDetails.RecentlyViewed target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecentlyViewed = null;
    target.rvRecentlyViewed = null;
  }
}
