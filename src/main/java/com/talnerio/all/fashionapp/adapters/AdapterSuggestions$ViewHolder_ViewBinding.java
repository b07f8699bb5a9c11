/*
 * Binds the one text view of an AdapterSuggestions row to its ViewHolder field by id, failing if
 * the row lacks it or it is not a TextView. unbind clears the field, and a repeated unbind throws.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterSuggestions$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSuggestions.ViewHolder target;

  @UiThread
  public AdapterSuggestions$ViewHolder_ViewBinding(AdapterSuggestions.ViewHolder target,
      View source) {
    this.target = target;

    target.tvRecentlyViewed = Utils.findRequiredViewAsType(source, R.id.tv_recent_search, "field 'tvRecentlyViewed'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSuggestions.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecentlyViewed = null;
  }
}
