/*
 * Binds the single add-address Button of AdapterAddNewAddress.ViewHolderTwo by id and clears it on
 * unbind. A layout without that id, or with a non-Button there, makes the constructor fail. A
 * second unbind throws because the target is already cleared.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterAddNewAddress$ViewHolderTwo_ViewBinding implements Unbinder {
  private AdapterAddNewAddress.ViewHolderTwo target;

  @UiThread
  public AdapterAddNewAddress$ViewHolderTwo_ViewBinding(AdapterAddNewAddress.ViewHolderTwo target,
      View source) {
    this.target = target;

    target.tvAddNewAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_new_address, "field 'tvAddNewAddress'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAddNewAddress.ViewHolderTwo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddNewAddress = null;
  }
}
