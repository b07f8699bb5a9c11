/*
 * Binds the quote TextView of one row to AdapterQuote.ViewHolder.tvQuote and clears it on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterQuote$ViewHolder_ViewBinding implements Unbinder {
  private AdapterQuote.ViewHolder target;

  public AdapterQuote$ViewHolder_ViewBinding(AdapterQuote.ViewHolder target, View source) {
    this.target = target;

    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'tvQuote'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterQuote.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuote = null;
  }
}
