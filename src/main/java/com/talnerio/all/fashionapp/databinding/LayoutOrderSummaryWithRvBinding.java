/*
 * Holds the order summary's views as public final fields that callers fill in directly: a card,
 * its title, a RecyclerView for the bag items, and label and amount TextViews for the charges. The
 * concrete subclass locates all 22 views and passes them to the protected constructor, which
 * stores them after ViewDataBinding's own setup. The static inflate methods build the binding from
 * layout_order_summary_with_rv, and the shorter one uses the default DataBindingComponent.
 */
package com.talnerio.all.fashionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ecommerce.fashion.R;

/**
 * Base binding for layout_order_summary_with_rv: the bag items and the totals of the order.
 */
public abstract class LayoutOrderSummaryWithRvBinding extends ViewDataBinding {
    public final RelativeLayout rlOrderSummary;
    /**
     * This class sets no adapter or layout manager on the list.
     */
    public final RecyclerView rvOrderSummary;
    public final TextView tvBagTotal;
    /**
     * Most amount fields pair with a label field of the same stem, such as tvBagTotal and
     * tvBagTotalAmt. tvTaxChargesAmt has no label field here.
     */
    public final TextView tvBagTotalAmt;
    public final TextView tvCoupon;
    public final TextView tvCouponAmt;
    public final TextView tvDeliveryCharges;
    public final TextView tvDeliveryChargesAmt;
    public final TextView tvDiscount;
    public final TextView tvDiscountAmt;
    public final TextView tvFinalOrder;
    public final TextView tvFinalOrderAmt;
    public final TextView tvFuturePayPaidAmt;
    public final TextView tvOffer;
    public final TextView tvOfferAmt;
    public final TextView tvOrderSummary;
    public final TextView tvPaidFuturePayTitle;
    public final TextView tvRemainingAmt;
    public final TextView tvRemainingAmtTitle;
    public final TextView tvSubtotal;
    public final TextView tvSubtotalAmt;
    public final TextView tvTaxChargesAmt;
    protected LayoutOrderSummaryWithRvBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RelativeLayout rlOrderSummary
        , RecyclerView rvOrderSummary
        , TextView tvBagTotal
        , TextView tvBagTotalAmt
        , TextView tvCoupon
        , TextView tvCouponAmt
        , TextView tvDeliveryCharges
        , TextView tvDeliveryChargesAmt
        , TextView tvDiscount
        , TextView tvDiscountAmt
        , TextView tvFinalOrder
        , TextView tvFinalOrderAmt
        , TextView tvFuturePayPaidAmt
        , TextView tvOffer
        , TextView tvOfferAmt
        , TextView tvOrderSummary
        , TextView tvPaidFuturePayTitle
        , TextView tvRemainingAmt
        , TextView tvRemainingAmtTitle
        , TextView tvSubtotal
        , TextView tvSubtotalAmt
        , TextView tvTaxChargesAmt
        ) {
        // The fields are assigned only after the super call returns, so ViewDataBinding's setup
        // cannot read them.
        super(bindingComponent, root, localFieldCount);
        this.rlOrderSummary = rlOrderSummary;
        this.rvOrderSummary = rvOrderSummary;
        this.tvBagTotal = tvBagTotal;
        this.tvBagTotalAmt = tvBagTotalAmt;
        this.tvCoupon = tvCoupon;
        this.tvCouponAmt = tvCouponAmt;
        this.tvDeliveryCharges = tvDeliveryCharges;
        this.tvDeliveryChargesAmt = tvDeliveryChargesAmt;
        this.tvDiscount = tvDiscount;
        this.tvDiscountAmt = tvDiscountAmt;
        this.tvFinalOrder = tvFinalOrder;
        this.tvFinalOrderAmt = tvFinalOrderAmt;
        this.tvFuturePayPaidAmt = tvFuturePayPaidAmt;
        this.tvOffer = tvOffer;
        this.tvOfferAmt = tvOfferAmt;
        this.tvOrderSummary = tvOrderSummary;
        this.tvPaidFuturePayTitle = tvPaidFuturePayTitle;
        this.tvRemainingAmt = tvRemainingAmt;
        this.tvRemainingAmtTitle = tvRemainingAmtTitle;
        this.tvSubtotal = tvSubtotal;
        this.tvSubtotalAmt = tvSubtotalAmt;
        this.tvTaxChargesAmt = tvTaxChargesAmt;
    }
    public static LayoutOrderSummaryWithRvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component stays null unless the app registered one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutOrderSummaryWithRvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil chooses the concrete class from the layout id, and the cast narrows it
        // to this base type. With attachToRoot true, the view is also added to root.
        return (LayoutOrderSummaryWithRvBinding)DataBindingUtil.inflate(inflater, R.layout.layout_order_summary_with_rv, root, attachToRoot, component);
    }
}
