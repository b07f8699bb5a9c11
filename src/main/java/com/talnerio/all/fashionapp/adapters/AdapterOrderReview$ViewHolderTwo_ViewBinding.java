/*
 * Fills the view fields of AdapterOrderReview.ViewHolderTwo from the subtotal layout when
 * ButterKnife.bind runs on that holder, and clears them on unbind. It uses the same lookup and
 * release order as the product-row binding.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterOrderReview$ViewHolderTwo_ViewBinding implements Unbinder {
  private AdapterOrderReview.ViewHolderTwo target;

  public AdapterOrderReview$ViewHolderTwo_ViewBinding(AdapterOrderReview.ViewHolderTwo target, View source) {
    this.target = target;

    // Every id must exist under source with the stated class, or the holder cannot be constructed.
    target.tvAmtPayableAmt = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable_amt, "field 'tvAmtPayableAmt'", TextView.class);
    target.tvAmtPayable = Utils.findRequiredViewAsType(source, R.id.tv_amount_payable, "field 'tvAmtPayable'", TextView.class);
    target.tvDeliveryChargesAmt = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges_amt, "field 'tvDeliveryChargesAmt'", TextView.class);
    target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges, "field 'tvDeliveryCharges'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tvSubTotal'", TextView.class);
    target.tvSubtotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_amount, "field 'tvSubtotalAmt'", TextView.class);
    // This field is read from the bg_order_review_subtotal id; the adapter replaces its background
    // on each bind.
    target.rlOrderReviewBottom = Utils.findRequiredViewAsType(source, R.id.bg_order_review_subtotal, "field 'rlOrderReviewBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterOrderReview.ViewHolderTwo target = this.target;
    // A second unbind throws here, because the first one set target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAmtPayableAmt = null;
    target.tvAmtPayable = null;
    target.tvDeliveryChargesAmt = null;
    target.tvDeliveryCharges = null;
    target.tvSubTotal = null;
    target.tvSubtotalAmt = null;
    target.rlOrderReviewBottom = null;
  }
}
