/*
 * Looks up the thirteen views of a my-order row by resource id and stores them in
 * AdapterMyOrder.ViewHolderOne's fields, then unbind() nulls those same fields. ButterKnife.bind
 * in the holder's constructor creates this object, so every field is set before the constructor
 * goes on to use rvMyOrderItems.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterMyOrder$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind() uses a null value to reject a second call.
   */
  private AdapterMyOrder.ViewHolderOne target;

  public AdapterMyOrder$ViewHolderOne_ViewBinding(AdapterMyOrder.ViewHolderOne target,
      View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if the id is missing from
    // source or the view is not the requested type, so layout ids and field types must stay in
    // step.
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvTotalQty = Utils.findRequiredViewAsType(source, R.id.tv_total_qty, "field 'tvTotalQty'", TextView.class);
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tvItem'", TextView.class);
    target.tvOrderAmt = Utils.findRequiredViewAsType(source, R.id.tv_order_amt, "field 'tvOrderAmt'", TextView.class);
    target.tvPlaced = Utils.findRequiredViewAsType(source, R.id.tv_placed, "field 'tvPlaced'", TextView.class);
    target.tvPlacedDate = Utils.findRequiredViewAsType(source, R.id.tv_placed_date, "field 'tvPlacedDate'", TextView.class);
    target.tvOrderAmtRupee = Utils.findRequiredViewAsType(source, R.id.tv_order_amt_rupee, "field 'tvOrderAmtRupee'", TextView.class);
    target.rvMyOrderItems = Utils.findRequiredViewAsType(source, R.id.rv_my_order_items, "field 'rvMyOrderItems'", RecyclerView.class);
    target.lnOrdersItemList = Utils.findRequiredViewAsType(source, R.id.ln_orders_items_list, "field 'lnOrdersItemList'", LinearLayout.class);
    target.expandCollapse = Utils.findRequiredViewAsType(source, R.id.expand_collapse, "field 'expandCollapse'", ImageView.class);
    target.tvPaymentMode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tvPaymentMode'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterMyOrder.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind() fails at the check above instead of
    // nulling the fields again.
    this.target = null;

    target.tvOrder = null;
    target.tvDetails = null;
    target.tvOrderNumber = null;
    target.tvTotalQty = null;
    target.tvItem = null;
    target.tvOrderAmt = null;
    target.tvPlaced = null;
    target.tvPlacedDate = null;
    target.tvOrderAmtRupee = null;
    target.rvMyOrderItems = null;
    target.lnOrdersItemList = null;
    target.expandCollapse = null;
    target.tvPaymentMode = null;
  }
}
