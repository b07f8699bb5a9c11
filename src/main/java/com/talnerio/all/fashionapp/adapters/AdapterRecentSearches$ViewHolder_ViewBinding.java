/*
 * Binds the recent-search TextView of one row to
 * AdapterRecentSearches.ViewHolder.tvRecentlyViewed, and releases it on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterRecentSearches$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRecentSearches.ViewHolder target;

  public AdapterRecentSearches$ViewHolder_ViewBinding(AdapterRecentSearches.ViewHolder target,
      View source) {
    this.target = target;

    // The field name differs from the id: tv_recent_search fills tvRecentlyViewed. The lookup
    // throws if the view is missing or not a TextView.
    target.tvRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.tv_recent_search, "field 'tvRecentlyViewed'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterRecentSearches.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecentlyViewed = null;
  }
}
