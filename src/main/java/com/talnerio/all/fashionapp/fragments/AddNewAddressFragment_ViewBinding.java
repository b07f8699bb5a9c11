/*
 * Binds AddNewAddressFragment's three annotated views. The constructor looks each one up by ID in
 * the given root view and assigns it to the fragment's field, and unbind nulls those fields and
 * drops its fragment reference.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AddNewAddressFragment_ViewBinding implements Unbinder {
  private AddNewAddressFragment target;

  @UiThread
  public AddNewAddressFragment_ViewBinding(AddNewAddressFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type, naming the
    // quoted field in the message.
    target.rvAddNewAddress = Utils.findRequiredViewAsType(source, R.id.rv_add_new_address, "field 'rvAddNewAddress'", RecyclerView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddNewAddressFragment target = this.target;
    // A second unbind throws, since the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddNewAddress = null;
    target.tvNoAddress = null;
    target.pbCommon = null;
  }
}
