/*
 * Holds the address card's views as public final fields that callers read directly to fill in the
 * address. The concrete subclass finds the views and passes them to the protected constructor. The
 * two static inflate methods are the entry points, and the shorter one uses DataBindingUtil's
 * default DataBindingComponent.
 */
package com.talnerio.all.fashionapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

/**
 * Base binding for layout_address_checkout: the shipping address card on the payment screen.
 */
public abstract class LayoutAddressCheckoutBinding extends ViewDataBinding {
    public final ImageView ivEdit;
    public final RelativeLayout rlShippingAddress;
    public final TextView tvAddressLine1;
    public final TextView tvAddressLine2;
    public final TextView tvAddressLine3;
    public final TextView tvAddressLine4;
    public final TextView tvAddressUsername;
    public final TextView tvDefaultShippingAddress;
    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields; the concrete
     * subclass passes 0.
     */
    protected LayoutAddressCheckoutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView ivEdit
        , RelativeLayout rlShippingAddress
        , TextView tvAddressLine1
        , TextView tvAddressLine2
        , TextView tvAddressLine3
        , TextView tvAddressLine4
        , TextView tvAddressUsername
        , TextView tvDefaultShippingAddress
        ) {
        // ViewDataBinding is set up first, so the view fields are still null during the super
        // call.
        super(bindingComponent, root, localFieldCount);
        this.ivEdit = ivEdit;
        this.rlShippingAddress = rlShippingAddress;
        this.tvAddressLine1 = tvAddressLine1;
        this.tvAddressLine2 = tvAddressLine2;
        this.tvAddressLine3 = tvAddressLine3;
        this.tvAddressLine4 = tvAddressLine4;
        this.tvAddressUsername = tvAddressUsername;
        this.tvDefaultShippingAddress = tvDefaultShippingAddress;
    }
    public static LayoutAddressCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is null unless the app registered one through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutAddressCheckoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil picks the concrete binding class from the layout id. With attachToRoot
        // true, the inflated view is also added to root.
        return (LayoutAddressCheckoutBinding)DataBindingUtil.inflate(inflater, R.layout.layout_address_checkout, root, attachToRoot, component);
    }
}
