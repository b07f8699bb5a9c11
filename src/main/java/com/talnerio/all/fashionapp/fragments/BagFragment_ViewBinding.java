/*
 * Attaches a BagFragment to the views of the shopping bag screen. These include the bag and offer
 * lists, order summary labels and amounts, pincode entry, checkout button and status texts, plus
 * colors and drawables for pincode and coupon styling. The constructor fills every fragment field
 * from the source view and registers debounced clicks on the pencil icon and the apply-coupon
 * text, which route to pencilClick and onClickApplyCoupon. unbind must be called at most once. It
 * nulls the view fields and removes those two listeners, and leaves the resource values in place.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class BagFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set in the constructor and cleared first thing in unbind, so null means
   * already unbound.
   */
  private BagFragment target;

  /**
   * Raw views that carry click listeners, kept only so unbind can detach them after the fragment's
   * fields are gone.
   */
  private View ivPencilView;

  private View tvApplyCouponView;

  /**
   * Main-thread only, and only after the bag layout is inflated under source. Every lookup is
   * required, so a missing or differently typed view throws IllegalStateException naming its
   * field.
   */
  @UiThread
  public BagFragment_ViewBinding(final BagFragment target, View source) {
    this.target = target;

    View view;
    target.btProceedToCheckout = Utils.findRequiredViewAsType(source, R.id.btn_proceed_to_checkout, "field 'btProceedToCheckout'", Button.class);
    target.etEnterYourPin = Utils.findRequiredViewAsType(source, R.id.et_enter_your_pin, "field 'etEnterYourPin'", AppCompatEditText.class);
    // ivPencil is both a field and a click source, so it is found once, cast into the field and
    // kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.iv_pencil, "field 'ivPencil' and method 'pencilClick'");
    target.ivPencil = Utils.castView(view, R.id.iv_pencil, "field 'ivPencil'", ImageView.class);
    this.ivPencilView = view;
    // The debouncing listener ignores further taps until its re-enable posted to the view runs, so
    // a double tap triggers pencilClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pencilClick();
      }
    });
    target.lnOffersAdv = Utils.findRequiredViewAsType(source, R.id.ln_offers_adv, "field 'lnOffersAdv'", LinearLayout.class);
    target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    target.rlOrderSummary = Utils.findRequiredViewAsType(source, R.id.rl_order_summary, "field 'rlOrderSummary'", RelativeLayout.class);
    target.rlPincodeCheck = Utils.findRequiredViewAsType(source, R.id.rl_pin_code_check, "field 'rlPincodeCheck'", RelativeLayout.class);
    target.rlWeAccpt = Utils.findRequiredViewAsType(source, R.id.rl_we_accpt, "field 'rlWeAccpt'", RelativeLayout.class);
    target.rvBag = Utils.findRequiredViewAsType(source, R.id.rv_bag, "field 'rvBag'", RecyclerView.class);
    target.rvOffersAdv = Utils.findRequiredViewAsType(source, R.id.rv_offers, "field 'rvOffersAdv'", RecyclerView.class);
    target.svBag = Utils.findRequiredViewAsType(source, R.id.sv_bag, "field 'svBag'", ScrollView.class);
    // The lookup id is apply_coupon, not a tv_ id, so layout edits must keep that id even though
    // the field is named tvApplyCoupon.
    view = Utils.findRequiredView(source, R.id.apply_coupon, "field 'tvApplyCoupon' and method 'onClickApplyCoupon'");
    target.tvApplyCoupon = Utils.castView(view, R.id.apply_coupon, "field 'tvApplyCoupon'", TextView.class);
    this.tvApplyCouponView = view;
    // Debounced the same way as the pencil, so a rapid repeat tap does not call onClickApplyCoupon
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyCoupon();
      }
    });
    target.tvBagTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_bag_total_amt, "field 'tvBagTotalAmt'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCouponAmt = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amt, "field 'tvCouponAmt'", TextView.class);
    target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges, "field 'tvDeliveryCharges'", TextView.class);
    target.tvDeliveryChargesAmt = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges_amt, "field 'tvDeliveryChargesAmt'", TextView.class);
    target.tvDeliveryPromise = Utils.findRequiredViewAsType(source, R.id.tv_delivery_promise, "field 'tvDeliveryPromise'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvDiscountAmt = Utils.findRequiredViewAsType(source, R.id.tv_discount_amt, "field 'tvDiscountAmt'", TextView.class);
    target.tvFinalOrder = Utils.findRequiredViewAsType(source, R.id.tv_final_order, "field 'tvFinalOrder'", TextView.class);
    target.tvFinalOrderAmt = Utils.findRequiredViewAsType(source, R.id.tv_final_order_amt, "field 'tvFinalOrderAmt'", TextView.class);
    // tvNoItemsInBag is cast to RelativeLayout, not TextView. The layout element with this id must
    // therefore stay a RelativeLayout or binding throws.
    target.tvNoItemsInBag = Utils.findRequiredViewAsType(source, R.id.tv_no_items_in_bag, "field 'tvNoItemsInBag'", RelativeLayout.class);
    target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
    target.tvOfferAmount = Utils.findRequiredViewAsType(source, R.id.tv_offer_amt, "field 'tvOfferAmount'", TextView.class);
    target.tvOrderSummary = Utils.findRequiredViewAsType(source, R.id.tv_order_summary, "field 'tvOrderSummary'", TextView.class);
    target.tvRemoveSoldOutItems = Utils.findRequiredViewAsType(source, R.id.tv_remove_sold_out_items, "field 'tvRemoveSoldOutItems'", TextView.class);
    target.tvServiceability = Utils.findRequiredViewAsType(source, R.id.tv_serviceability, "field 'tvServiceability'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubTotal'", TextView.class);
    target.tvSubTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_amt, "field 'tvSubTotalAmt'", TextView.class);
    target.tvTotalSavings = Utils.findRequiredViewAsType(source, R.id.tv_total_savings, "field 'tvTotalSavings'", TextView.class);
    target.tvTotalSavingsAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_savings_amt, "field 'tvTotalSavingsAmt'", TextView.class);
    target.tvWeAccpt = Utils.findRequiredViewAsType(source, R.id.tv_we_accpt, "field 'tvWeAccpt'", TextView.class);
    // The lookups run in this order and stop at the first failure, so when several ids are missing
    // only the earliest field is named in the exception.
    target.tvTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_charges_amt, "field 'tvTaxAmount'", TextView.class);
    Context context = source.getContext();
    // The coupon text color and three pincode colors for the normal, writing and filled states are
    // read once from the source context, together with DefaultColor.
    target.couponTextColor = ContextCompat.getColor(context, R.color.coupon_text);
    target.DefaultColor = ContextCompat.getColor(context, R.color.tab_text_color);
    target.filledColorPincode = ContextCompat.getColor(context, R.color.normal_pdp_et_pincode_filled);
    target.normalColorPincode = ContextCompat.getColor(context, R.color.normal_pdp_et_pincode);
    target.writingColorPincode = ContextCompat.getColor(context, R.color.normal_pdp_et_pincode_writing);
    // The edit and tag drawables are fetched at bind time, and unbind leaves them on the fragment.
    target.edit = ContextCompat.getDrawable(context, R.drawable.edit);
    target.tag = ContextCompat.getDrawable(context, R.drawable.tag);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying and clearing target before the resets makes a second unbind throw
    // IllegalStateException rather than repeat the teardown.
    BagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is reset here, including the two clickable ones;
    // colors and drawables are not.
    target.btProceedToCheckout = null;
    target.etEnterYourPin = null;
    target.ivPencil = null;
    target.lnOffersAdv = null;
    target.pbCommon = null;
    target.rlOrderSummary = null;
    target.rlPincodeCheck = null;
    target.rlWeAccpt = null;
    target.rvBag = null;
    target.rvOffersAdv = null;
    target.svBag = null;
    target.tvApplyCoupon = null;
    target.tvBagTotalAmt = null;
    target.tvCoupon = null;
    target.tvCouponAmt = null;
    target.tvDeliveryCharges = null;
    target.tvDeliveryChargesAmt = null;
    target.tvDeliveryPromise = null;
    target.tvDiscount = null;
    target.tvDiscountAmt = null;
    target.tvFinalOrder = null;
    target.tvFinalOrderAmt = null;
    target.tvNoItemsInBag = null;
    target.tvOffer = null;
    target.tvOfferAmount = null;
    target.tvOrderSummary = null;
    target.tvRemoveSoldOutItems = null;
    target.tvServiceability = null;
    target.tvSignIn = null;
    target.tvSubTotal = null;
    target.tvSubTotalAmt = null;
    target.tvTotalSavings = null;
    target.tvTotalSavingsAmt = null;
    target.tvWeAccpt = null;
    target.tvTaxAmount = null;

    // Removing these listeners stops a later tap on a still-live view from calling pencilClick or
    // onClickApplyCoupon on the unbound fragment.
    ivPencilView.setOnClickListener(null);
    ivPencilView = null;
    tvApplyCouponView.setOnClickListener(null);
    tvApplyCouponView = null;
  }
}
