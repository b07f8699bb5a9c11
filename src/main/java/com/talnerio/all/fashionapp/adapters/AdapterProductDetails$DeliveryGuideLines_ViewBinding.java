/*
 * Looks up the delivery row's check-delivery TextView and pin EditText inside the row view and
 * stores them on the DeliveryGuideLines holder; unbind nulls both fields and releases the holder,
 * and a second unbind throws.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterProductDetails$DeliveryGuideLines_ViewBinding implements Unbinder {
  private AdapterProductDetails.DeliveryGuideLines target;

  public AdapterProductDetails$DeliveryGuideLines_ViewBinding(
      AdapterProductDetails.DeliveryGuideLines target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.tvCheckDelivery = Utils.findRequiredViewAsType(source, R.id.tv_check_delivery, "field 'tvCheckDelivery'", TextView.class);
    target.etEnterYourPin = Utils.findRequiredViewAsType(source, R.id.et_enter_your_pin, "field 'etEnterYourPin'", EditText.class);
  }

  @Override
  public void unbind() {
    AdapterProductDetails.DeliveryGuideLines target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCheckDelivery = null;
    target.etEnterYourPin = null;
  }
}
