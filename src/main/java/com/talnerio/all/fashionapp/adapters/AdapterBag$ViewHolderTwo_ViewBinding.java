/*
 * Connects the footer holder of the bag list to its layout. The constructor finds the single
 * save-for-later text view by id and stores it in the holder. unbind nulls that field once and
 * throws if called again after the target was cleared.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterBag$ViewHolderTwo_ViewBinding implements Unbinder {
  private AdapterBag.ViewHolderTwo target;

  @UiThread
  public AdapterBag$ViewHolderTwo_ViewBinding(AdapterBag.ViewHolderTwo target, View source) {
    this.target = target;

    target.tvSaveForLater = Utils.findRequiredViewAsType(source, R.id.tv_save_for_later, "field 'tvSaveForLater'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBag.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveForLater = null;
  }
}
