/*
 * Connects each view field of an AdapterPastOrder.ViewHolderOne to the matching child of its row
 * view, and lets go of them again on unbind. The constructor fills all thirteen fields from the
 * source view by id. unbind nulls the same thirteen fields and drops the holder reference, so each
 * binding can be unbound only once.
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

public class AdapterPastOrder$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it is set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private AdapterPastOrder.ViewHolderOne target;

  /**
   * source is the row view to search; each lookup below runs once, when the binding is built.
   */
  public AdapterPastOrder$ViewHolderOne_ViewBinding(AdapterPastOrder.ViewHolderOne target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException when the id is missing or the view
    // has another type, and the quoted field name appears in that message, so a layout change
    // fails here rather than later.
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

  /**
   * Clears every field set by the constructor so the holder no longer references the row's views.
   */
  @Override
  public void unbind() {
    AdapterPastOrder.ViewHolderOne target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Same thirteen fields as the constructor, in the same order; a field added there must be
    // cleared here too.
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
