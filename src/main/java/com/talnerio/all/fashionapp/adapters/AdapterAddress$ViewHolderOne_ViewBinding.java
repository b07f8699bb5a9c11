/*
 * Binds the seven views of a checkout address row into AdapterAddress.ViewHolderOne and clears
 * them on unbind. Each view is found by resource id with a required type, so a missing id or a
 * mismatched widget class makes the constructor fail. unbind releases the same holder once.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterAddress$ViewHolderOne_ViewBinding implements Unbinder {
  private AdapterAddress.ViewHolderOne target;

  @UiThread
  public AdapterAddress$ViewHolderOne_ViewBinding(AdapterAddress.ViewHolderOne target,
      View source) {
    this.target = target;

    target.cbSetAsDefault = Utils.findRequiredViewAsType(source, R.id.cb_set_as_default, "field 'cbSetAsDefault'", CheckBox.class);
    // The name is bound as a RadioButton because the adapter uses it as the row's selection
    // control.
    target.rbName = Utils.findRequiredViewAsType(source, R.id.rb_name, "field 'rbName'", RadioButton.class);
    target.tvAddressLineFour = Utils.findRequiredViewAsType(source, R.id.tv_address_line_4, "field 'tvAddressLineFour'", TextView.class);
    target.tvAddressLineOne = Utils.findRequiredViewAsType(source, R.id.tv_address_line_1, "field 'tvAddressLineOne'", TextView.class);
    target.tvAddressLineThree = Utils.findRequiredViewAsType(source, R.id.tv_address_line_3, "field 'tvAddressLineThree'", TextView.class);
    target.tvAddressLineTwo = Utils.findRequiredViewAsType(source, R.id.tv_address_line_2, "field 'tvAddressLineTwo'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAddress.ViewHolderOne target = this.target;
    // A repeated unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled again, in the same set.
    target.cbSetAsDefault = null;
    target.rbName = null;
    target.tvAddressLineFour = null;
    target.tvAddressLineOne = null;
    target.tvAddressLineThree = null;
    target.tvAddressLineTwo = null;
    target.tvEdit = null;
  }
}
