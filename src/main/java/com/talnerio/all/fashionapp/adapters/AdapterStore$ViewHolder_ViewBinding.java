/*
 * Wires the four views of an AdapterStore row into its ViewHolder fields, and clears them again
 * later. The constructor finds each view by id in the row and checks its widget type, failing if a
 * view is missing or of another type. unbind nulls the same fields and can run only once per
 * binding.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterStore$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStore.ViewHolder target;

  @UiThread
  public AdapterStore$ViewHolder_ViewBinding(AdapterStore.ViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when this id is missing from the row.
    target.rbName = Utils.findRequiredViewAsType(source, R.id.rb_name, "field 'rbName'", RadioButton.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_line_1, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreCity = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvStoreCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStore.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbName = null;
    target.tvName = null;
    target.tvStoreAddress = null;
    target.tvStoreCity = null;
  }
}
