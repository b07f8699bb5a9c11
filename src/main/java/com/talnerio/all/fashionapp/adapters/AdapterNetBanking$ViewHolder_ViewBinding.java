/*
 * Binds a net-banking row holder's radio button and bank logo by id, and nulls both on unbind.
 * Lookups fail at once if a view is missing. unbind may run only once.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterNetBanking$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNetBanking.ViewHolder target;

  @UiThread
  public AdapterNetBanking$ViewHolder_ViewBinding(AdapterNetBanking.ViewHolder target,
      View source) {
    this.target = target;

    target.rbNetBanking = Utils.findRequiredViewAsType(source, R.id.rb_net_banking, "field 'rbNetBanking'", RadioButton.class);
    target.ivNetBanking = Utils.findRequiredViewAsType(source, R.id.iv_net_banking, "field 'ivNetBanking'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNetBanking.ViewHolder target = this.target;
    // A second unbind sees the cleared target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbNetBanking = null;
    target.ivNetBanking = null;
  }
}
