/*
 * Binds QuotesViewHolder's RecyclerView from rv_quotes and sets it back to null on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MainOtemAdapter$QuotesViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.QuotesViewHolder target;

  /**
   * Required lookup: a layout without rv_quotes fails here, naming field rvQuotes in the error.
   */
  public MainOtemAdapter$QuotesViewHolder_ViewBinding(MainOtemAdapter.QuotesViewHolder target,
      View source) {
    this.target = target;

    target.rvQuotes = Utils.findRequiredViewAsType(source, R.id.rv_quotes, "field 'rvQuotes'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is cleared before the field, so a repeated unbind throws.
    MainOtemAdapter.QuotesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuotes = null;
  }
}
