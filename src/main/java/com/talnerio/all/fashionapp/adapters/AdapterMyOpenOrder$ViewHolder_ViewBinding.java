/*
 * Binds the three views of an open-order row to AdapterMyOpenOrder.ViewHolder's fields by resource
 * id when constructed, and unbind() nulls those same fields again. The target reference doubles as
 * the bound flag, so the first unbind() clears it and any later call throws.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterMyOpenOrder$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMyOpenOrder.ViewHolder target;

  public AdapterMyOpenOrder$ViewHolder_ViewBinding(AdapterMyOpenOrder.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from
    // source or the view found is not the requested type, so layout ids and field types must stay
    // in step.
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'orderNumber'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.tv_order_details, "field 'details'", TextView.class);
    target.vpOpenOrder = Utils.findRequiredViewAsType(source, R.id.vp_order_items, "field 'vpOpenOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AdapterMyOpenOrder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumber = null;
    target.details = null;
    target.vpOpenOrder = null;
  }
}
