/*
 * ButterKnife binder that fills BankListDialog's recycler view and header text fields from the
 * inflated view and nulls them on unbind. The constructor runs when ButterKnife.bind is called,
 * and unbind may be called only once.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class BankListDialog_ViewBinding implements Unbinder {
  private BankListDialog target;

  @UiThread
  public BankListDialog_ViewBinding(BankListDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // string names the field in that error.
    target.rvBankDialog = Utils.findRequiredViewAsType(source, R.id.rv_bank_dialog, "field 'rvBankDialog'", RecyclerView.class);
    target.tvSelectBank = Utils.findRequiredViewAsType(source, R.id.tv_select_bank, "field 'tvSelectBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankListDialog target = this.target;
    // A second unbind fails here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankDialog = null;
    target.tvSelectBank = null;
  }
}
