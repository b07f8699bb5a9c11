/*
 * Binds the title and value TextViews of one order charge row to the fields of an
 * AdapterRvOrderSummary.ViewHolder, and clears them on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterRvOrderSummary$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRvOrderSummary.ViewHolder target;

  public AdapterRvOrderSummary$ViewHolder_ViewBinding(AdapterRvOrderSummary.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterRvOrderSummary.ViewHolder target = this.target;
    // Because target is nulled first, a second unbind throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvValue = null;
  }
}
