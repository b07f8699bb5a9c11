/*
 * Puts the row view's rb_bank_detail radio button into the bank row holder's field, and clears
 * that field again when unbound.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterBankList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterBankList.ViewHolder target;

  public AdapterBankList$ViewHolder_ViewBinding(AdapterBankList.ViewHolder target, View source) {
    this.target = target;

    target.rbBankDetail = Utils.findRequiredViewAsType(source, R.id.rb_bank_detail, "field 'rbBankDetail'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AdapterBankList.ViewHolder target = this.target;
    // A second unbind finds the target already set to null by the first call and throws instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbBankDetail = null;
  }
}
