/*
 * Binds the quote text view of a BannerItemsAdapter QuotesViewHolder by id, checking that it is a
 * TextView and failing if the row lacks it. unbind clears the field and can run only once; a
 * second call throws.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class BannerItemsAdapter$QuotesViewHolder_ViewBinding implements Unbinder {
  private BannerItemsAdapter.QuotesViewHolder target;

  @UiThread
  public BannerItemsAdapter$QuotesViewHolder_ViewBinding(BannerItemsAdapter.QuotesViewHolder target,
      View source) {
    this.target = target;

    target.tvQuote = Utils.findRequiredViewAsType(source, R.id.tv_quote, "field 'tvQuote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerItemsAdapter.QuotesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuote = null;
  }
}
