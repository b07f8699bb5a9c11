/*
 * Binds the order review screen's views into the fields of an OrderReviewFragment. The constructor
 * finds each view in the source hierarchy by resource id, casts it to the field's type and stores
 * it on the target. It also attaches a click listener to the edit icon that calls the fragment's
 * OnClickEdit. unbind reverses this by dropping the target, nulling every field it filled and
 * detaching the listener. The held target and the ivEdit view are the state the two methods share,
 * and unbind can run only once per binding.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class OrderReviewFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields the constructor fills. unbind sets it to null, and that null value
     * is how a second unbind call is detected.
     */
    private OrderReviewFragment target;

    /**
     * Kept only so unbind can remove the click listener set on the edit icon; it is not exposed on
     * the fragment.
     */
    private View ivEdit;

    /**
     * The source view must contain every id listed below. The ButterKnife Utils lookups fail with
     * an exception that quotes the given field description if a view is missing or has the wrong
     * type, so a layout change that drops an id breaks binding here.
     */
    public OrderReviewFragment_ViewBinding(final OrderReviewFragment target, View source) {
        this.target = target;

        View view;
        target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
        target.rlOrderSummary = Utils.findRequiredViewAsType(source, R.id.rl_order_summary, "field 'rlOrderSummary'", RelativeLayout.class);
        target.rlShippingAddress = Utils.findRequiredViewAsType(source, R.id.rl_shipping_address, "field 'rlShippingAddress'", RelativeLayout.class);
        target.rlWeAccpt = Utils.findRequiredViewAsType(source, R.id.rl_we_accpt, "field 'rlWeAccpt'", RelativeLayout.class);
        target.rvOrderReview = Utils.findRequiredViewAsType(source, R.id.rv_order_review, "field 'rvOrderReview'", RecyclerView.class);
        target.rvOrderSummary = Utils.findRequiredViewAsType(source, R.id.rv_order_summary, "field 'rvOrderSummary'", RecyclerView.class);
        target.svOrderReview = Utils.findRequiredViewAsType(source, R.id.sv_order_review, "field 'svOrderReview'", ScrollView.class);
        target.tvAddressLineFour = Utils.findRequiredViewAsType(source, R.id.tv_address_line_4, "field 'tvAddressLineFour'", TextView.class);
        target.tvAddressLineOne = Utils.findRequiredViewAsType(source, R.id.tv_address_line_1, "field 'tvAddressLineOne'", TextView.class);
        target.tvAddressLineThree = Utils.findRequiredViewAsType(source, R.id.tv_address_line_3, "field 'tvAddressLineThree'", TextView.class);
        target.tvAddressLineTwo = Utils.findRequiredViewAsType(source, R.id.tv_address_line_2, "field 'tvAddressLineTwo'", TextView.class);
        target.tvAddressUsername = Utils.findRequiredViewAsType(source, R.id.tv_address_username, "field 'tvAddressUsername'", TextView.class);
        target.tvBagTotal = Utils.findRequiredViewAsType(source, R.id.tv_bag_total, "field 'tvBagTotal'", TextView.class);
        target.tvBagTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_bag_total_amt, "field 'tvBagTotalAmt'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvCouponAmt = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amt, "field 'tvCouponAmt'", TextView.class);
        target.tvDefaultShippingAddress = Utils.findRequiredViewAsType(source, R.id.tv_default_shipping_address, "field 'tvDefaultShippingAddress'", TextView.class);
        target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges, "field 'tvDeliveryCharges'", TextView.class);
        target.tvDeliveryChargesAmt = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges_amt, "field 'tvDeliveryChargesAmt'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvDiscountAmt = Utils.findRequiredViewAsType(source, R.id.tv_discount_amt, "field 'tvDiscountAmt'", TextView.class);
        target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
        target.tvEmailContent = Utils.findRequiredViewAsType(source, R.id.tv_email_content, "field 'tvEmailContent'", TextView.class);
        target.tvFinalOrder = Utils.findRequiredViewAsType(source, R.id.tv_final_order, "field 'tvFinalOrder'", TextView.class);
        target.tvFinalOrderAmt = Utils.findRequiredViewAsType(source, R.id.tv_final_order_amt, "field 'tvFinalOrderAmt'", TextView.class);
        target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
        target.tvOfferAmount = Utils.findRequiredViewAsType(source, R.id.tv_offer_amt, "field 'tvOfferAmount'", TextView.class);
        target.tvOrderSummary = Utils.findRequiredViewAsType(source, R.id.tv_order_summary, "field 'tvOrderSummary'", TextView.class);
        target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubTotal'", TextView.class);
        target.tvSubTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_amt, "field 'tvSubTotalAmt'", TextView.class);
        target.tvWeAccpt = Utils.findRequiredViewAsType(source, R.id.tv_we_accpt, "field 'tvWeAccpt'", TextView.class);
        // Field names and ids do not always match, as with pbCommon from pb_loading and
        // tvTaxAmount from tv_tax_charges_amt, so a renamed id must be changed in the
        // constructor's lookup and not inferred from the field name.
        target.tvTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_charges_amt, "field 'tvTaxAmount'", TextView.class);
        // The edit icon is looked up without a cast because it only needs a click handler; no
        // fragment field holds it.
        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'OnClickEdit'");
        ivEdit = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps, so a quick double tap
        // does not run OnClickEdit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickEdit();
            }
        });
    }

    @Override
    public void unbind() {
        OrderReviewFragment target = this.target;
        // Calling unbind a second time reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are nulled, so once unbind starts this
        // binding no longer points at the fragment.
        this.target = null;

        target.pbCommon = null;
        target.rlOrderSummary = null;
        target.rlShippingAddress = null;
        target.rlWeAccpt = null;
        target.rvOrderReview = null;
        target.rvOrderSummary = null;
        target.svOrderReview = null;
        target.tvAddressLineFour = null;
        target.tvAddressLineOne = null;
        target.tvAddressLineThree = null;
        target.tvAddressLineTwo = null;
        target.tvAddressUsername = null;
        target.tvBagTotal = null;
        target.tvBagTotalAmt = null;
        target.tvCoupon = null;
        target.tvCouponAmt = null;
        target.tvDefaultShippingAddress = null;
        target.tvDeliveryCharges = null;
        target.tvDeliveryChargesAmt = null;
        target.tvDiscount = null;
        target.tvDiscountAmt = null;
        target.tvEmail = null;
        target.tvEmailContent = null;
        target.tvFinalOrder = null;
        target.tvFinalOrderAmt = null;
        target.tvOffer = null;
        target.tvOfferAmount = null;
        target.tvOrderSummary = null;
        target.tvSubTotal = null;
        target.tvSubTotalAmt = null;
        target.tvWeAccpt = null;
        target.tvTaxAmount = null;

        // The anonymous listener captures the fragment, so removing it from the still-live view
        // stops that view from keeping the fragment reachable after unbinding.
        ivEdit.setOnClickListener(null);
        ivEdit = null;
    }
}
