/*
 * Finds the five coupon-row views, the radio button and four text views, inside the item view and
 * assigns them to the holder, failing fast when an id is missing or refers to a view of another
 * type. unbind releases all five references together with the target; calling it a second time
 * throws IllegalStateException because the target is already null.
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

public class AdapterCoupons$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCoupons.ViewHolder target;

  @UiThread
  public AdapterCoupons$ViewHolder_ViewBinding(AdapterCoupons.ViewHolder target, View source) {
    this.target = target;

    target.rbCoupons = Utils.findRequiredViewAsType(source, R.id.rb_coupons, "field 'rbCoupons'", RadioButton.class);
    target.tvCouponCode = Utils.findRequiredViewAsType(source, R.id.tv_coupon_code, "field 'tvCouponCode'", TextView.class);
    target.tvUseTill = Utils.findRequiredViewAsType(source, R.id.tv_use_till, "field 'tvUseTill'", TextView.class);
    target.tvActiveCoupons = Utils.findRequiredViewAsType(source, R.id.tv_active_coupons, "field 'tvActiveCoupons'", TextView.class);
    target.tvUseCode = Utils.findRequiredViewAsType(source, R.id.tv_use_code, "field 'tvUseCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCoupons.ViewHolder target = this.target;
    // A null target means the bindings were released earlier, so this guard keeps unbind
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCoupons = null;
    target.tvCouponCode = null;
    target.tvUseTill = null;
    target.tvActiveCoupons = null;
    target.tvUseCode = null;
  }
}
