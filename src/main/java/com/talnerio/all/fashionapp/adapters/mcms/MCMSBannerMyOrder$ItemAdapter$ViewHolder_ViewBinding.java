/*
 * Connects the six views of an order card to the fields of the nested item view holder, and
 * releases them again. The constructor finds each view by id inside the inflated card and casts it
 * to the field's type. That makes the fields usable once ButterKnife.bind returns. unbind drops
 * the holder reference and nulls the same fields.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MCMSBannerMyOrder$ItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MCMSBannerMyOrder.ItemAdapter.ViewHolder target;

  public MCMSBannerMyOrder$ItemAdapter$ViewHolder_ViewBinding(
      MCMSBannerMyOrder.ItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout has no view with that id, or
    // if the view is of another type.
    target.productTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'productTitle'", TextView.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvOrderDetails = Utils.findRequiredViewAsType(source, R.id.tv_order_details, "field 'tvOrderDetails'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    MCMSBannerMyOrder.ItemAdapter.ViewHolder target = this.target;
    // Unbinding works once: target is nulled before the fields, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productTitle = null;
    target.thumbnail = null;
    target.tvOrderDate = null;
    target.tvOrderDetails = null;
    target.tvOrderNo = null;
    target.tvOrderStatus = null;
  }
}
