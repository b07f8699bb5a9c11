/*
 * Copies the views of one saved-address row into the fields of AdapterAddNewAddress.ViewHolderOne,
 * and clears those fields again on unbind. The constructor looks up each view by its resource id
 * inside the inflated row. ButterKnife's Utils.findRequiredViewAsType fails at once if an id is
 * absent from the layout or holds a view of another type, so layout and holder must agree. unbind
 * must follow the constructor exactly once.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

/**
 * Holds the single holder it filled, so unbind can clear that same holder later.
 */
public class AdapterAddNewAddress$ViewHolderOne_ViewBinding implements Unbinder {
  private AdapterAddNewAddress.ViewHolderOne target;

  @UiThread
  public AdapterAddNewAddress$ViewHolderOne_ViewBinding(AdapterAddNewAddress.ViewHolderOne target,
      View source) {
    this.target = target;

    target.cbSetAsDefault = Utils.findRequiredViewAsType(source, R.id.cb_set_as_default, "field 'cbSetAsDefault'", CheckBox.class);
    // The divider is looked up untyped and stays a plain View, since the adapter only toggles its
    // visibility.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.tvAddressLineFour = Utils.findRequiredViewAsType(source, R.id.tv_address_line_4, "field 'tvAddressLineFour'", TextView.class);
    target.tvAddressLineOne = Utils.findRequiredViewAsType(source, R.id.tv_address_line_1, "field 'tvAddressLineOne'", TextView.class);
    target.tvAddressLineThree = Utils.findRequiredViewAsType(source, R.id.tv_address_line_3, "field 'tvAddressLineThree'", TextView.class);
    target.tvAddressLineTwo = Utils.findRequiredViewAsType(source, R.id.tv_address_line_2, "field 'tvAddressLineTwo'", TextView.class);
    target.tvAddressUsername = Utils.findRequiredViewAsType(source, R.id.tv_address_username, "field 'tvAddressUsername'", TextView.class);
    target.tvDefaultShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_shipping_address, "field 'tvDefaultShippingAddress'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAddNewAddress.ViewHolderOne target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind finds null here and
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is reset, so the holder no longer keeps the row's
    // views.
    target.cbSetAsDefault = null;
    target.divider = null;
    target.tvAddressLineFour = null;
    target.tvAddressLineOne = null;
    target.tvAddressLineThree = null;
    target.tvAddressLineTwo = null;
    target.tvAddressUsername = null;
    target.tvDefaultShippingAddress = null;
    target.tvDelete = null;
    target.tvEdit = null;
  }
}
