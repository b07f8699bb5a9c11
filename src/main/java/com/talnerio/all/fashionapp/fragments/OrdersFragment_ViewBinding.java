/*
 * Binds the orders list screen's progress bar, RecyclerView and no-orders text into
 * OrdersFragment's fields by resource id, and unbind nulls them again. unbind first clears the
 * held target, so calling it a second time throws instead of silently doing nothing.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class OrdersFragment_ViewBinding implements Unbinder {
    private OrdersFragment target;

    /**
     * Each lookup fails with an exception naming the quoted field if the source view lacks that id
     * or it has a different type.
     */
    public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
        this.target = target;

        target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
        target.rvMyOrder = Utils.findRequiredViewAsType(source, R.id.rv_my_order, "field 'rvMyOrder'", RecyclerView.class);
        target.tvNoOrders = Utils.findRequiredViewAsType(source, R.id.tv_no_orders, "field 'tvNoOrders'", TextView.class);
    }

    @Override
    public void unbind() {
        OrdersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbCommon = null;
        target.rvMyOrder = null;
        target.tvNoOrders = null;
    }
}
