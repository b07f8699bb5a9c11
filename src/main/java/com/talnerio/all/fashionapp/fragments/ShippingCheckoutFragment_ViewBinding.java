/*
 * Connects the shipping checkout fragment to its layout using Butter Knife's binding utilities.
 * The constructor looks up every widget by id under the given source view and stores it in a field
 * of the fragment. It also attaches debounced click handlers that call the fragment's
 * addNewAddress and tvSelectFromSavedAddressClick methods, and it resolves one color value into
 * the fragment. unbind undoes this: it nulls every widget field, detaches both click listeners and
 * clears the stored target, so each instance can be bound once and unbound once.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.CustomEditText;

/**
 * Implementing Unbinder lets the fragment keep this object and call unbind when its view goes
 * away, without knowing which fields were set.
 */
public class ShippingCheckoutFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs. Being null afterwards is what marks the bindings
     * as cleared and makes a repeat unbind fail.
     */
    private ShippingCheckoutFragment target;
    /**
     * Kept separately from the fragment's tvAddNewAddress field because unbind nulls that field
     * and still needs a reference here to remove the click listener.
     */
    private View addNewAddressView;
    /**
     * Same purpose as addNewAddressView, for the view that triggers tvSelectFromSavedAddressClick.
     */
    private View selectSavedAddressView;

    /**
     * source must contain every id looked up below with a compatible view type. Otherwise the
     * lookup throws an IllegalStateException built from that field's description string, and
     * binding stops at the first failure.
     */
    public ShippingCheckoutFragment_ViewBinding(final ShippingCheckoutFragment target, View source) {
        this.target = target;
        // The quoted description is used only to build the error message; the id and the class
        // argument decide which view is bound and which type it must have.
        target.cbSetToDefault = Utils.findRequiredViewAsType(source, R.id.cb_set_to_default, "field 'cbSetToDefault'", CheckBox.class);
        target.etAddressLineOne = Utils.findRequiredViewAsType(source, R.id.et_address_line_one, "field 'etAddressLineOne'", EditText.class);
        target.etAddressLinetwo = Utils.findRequiredViewAsType(source, R.id.et_address_line_two, "field 'etAddressLinetwo'", EditText.class);
        target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
        // The email and mobile inputs must be CustomEditText instances; a plain EditText under
        // these ids would fail the type check.
        target.etEmailUser = Utils.findRequiredViewAsType(source, R.id.et_email_user, "field 'etEmailUser'", CustomEditText.class);
        target.etFirstName = Utils.findRequiredViewAsType(source, R.id.et_first_name, "field 'etFirstName'", EditText.class);
        target.etLastName = Utils.findRequiredViewAsType(source, R.id.et_last_name, "field 'etLastName'", EditText.class);
        target.etMobileNumber = Utils.findRequiredViewAsType(source, R.id.et_mobile_number, "field 'etMobileNumber'", CustomEditText.class);
        target.etPincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'etPincode'", EditText.class);
        // The view under sp_state_region is required to be an EditText here. Changing that widget
        // in the layout to another type breaks binding.
        target.etStateRegion = Utils.findRequiredViewAsType(source, R.id.sp_state_region, "field 'etStateRegion'", EditText.class);
        target.lnStoreList = Utils.findRequiredViewAsType(source, R.id.ln_store_list, "field 'lnStoreList'", LinearLayout.class);
        // The name title chooser must be an AppCompatSpinner, not just any Spinner subclass.
        target.nameTitleSpinner = Utils.findRequiredViewAsType(source, R.id.sp_name_title, "field 'nameTitleSpinner'", AppCompatSpinner.class);
        target.nvShippingCheckout = Utils.findRequiredViewAsType(source, R.id.nv_shipping_checkout, "field 'nvShippingCheckout'", NestedScrollView.class);
        target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
        target.rbAddressList = Utils.findRequiredViewAsType(source, R.id.radio_address_list, "field 'rbAddressList'", RadioButton.class);
        target.rbStoreList = Utils.findRequiredViewAsType(source, R.id.radio_store_list, "field 'rbStoreList'", RadioButton.class);
        target.rgAddressStore = Utils.findRequiredViewAsType(source, R.id.rg_address_store, "field 'rgAddressStore'", RadioGroup.class);
        target.rlNewAddress = Utils.findRequiredViewAsType(source, R.id.rl_new_address, "field 'rlNewAddress'", RelativeLayout.class);
        target.rlOrderSummary = Utils.findRequiredViewAsType(source, R.id.rl_order_summary, "field 'rlOrderSummary'", RelativeLayout.class);
        target.rlShippingAddress = Utils.findRequiredViewAsType(source, R.id.rl_shipping_address, "field 'rlShippingAddress'", RelativeLayout.class);
        target.rlWeAccpt = Utils.findRequiredViewAsType(source, R.id.rl_we_accpt, "field 'rlWeAccpt'", RelativeLayout.class);
        target.rvOrderSummary = Utils.findRequiredViewAsType(source, R.id.rv_order_summary, "field 'rvOrderSummary'", RecyclerView.class);
        target.rvShippingCheckout = Utils.findRequiredViewAsType(source, R.id.rv_shipping_checkout, "field 'rvShippingCheckout'", RecyclerView.class);
        target.rvStoreList = Utils.findRequiredViewAsType(source, R.id.rv_store_list, "field 'rvStoreList'", RecyclerView.class);
        // The lookup and the cast are split because this one view is needed both as a field and as
        // a click target. The description names both, so a missing view reports both uses.
        View view = Utils.findRequiredView(source, R.id.bt_add_new_address, "field 'tvAddNewAddress' and method 'addNewAddress'");
        target.tvAddNewAddress = Utils.castView(view, R.id.bt_add_new_address, "field 'tvAddNewAddress'", TextView.class);
        // Stored so unbind can detach the listener after the fragment field has been nulled.
        addNewAddressView = view;
        // A debouncing listener ignores a rapid second click, so a double tap calls addNewAddress
        // once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Uses the captured constructor parameter rather than this.target. The listener
                // therefore stays tied to the fragment until unbind removes it from the view.
                target.addNewAddress();
            }
        });
        // The tvAddressLineOne/Two/Three/Four and tvAddressLineOnee fields bind separate text
        // views; each id must exist in the layout even if the fragment leaves some empty.
        target.tvAddressLineFour = Utils.findRequiredViewAsType(source, R.id.tv_address_line_4, "field 'tvAddressLineFour'", TextView.class);
        target.tvAddressLineOne = Utils.findRequiredViewAsType(source, R.id.tv_address_line_1, "field 'tvAddressLineOne'", TextView.class);
        target.tvAddressLineOnee = Utils.findRequiredViewAsType(source, R.id.tv_address_line_1_1, "field 'tvAddressLineOnee'", TextView.class);
        target.tvAddressLineThree = Utils.findRequiredViewAsType(source, R.id.tv_address_line_3, "field 'tvAddressLineThree'", TextView.class);
        target.tvAddressLineTwo = Utils.findRequiredViewAsType(source, R.id.tv_address_line_2, "field 'tvAddressLineTwo'", TextView.class);
        target.tvBagTotal = Utils.findRequiredViewAsType(source, R.id.tv_bag_total, "field 'tvBagTotal'", TextView.class);
        target.tvBagTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_bag_total_amt, "field 'tvBagTotalAmt'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
        target.tvCouponAmt = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amt, "field 'tvCouponAmt'", TextView.class);
        target.tvDeliveryCharges = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges, "field 'tvDeliveryCharges'", TextView.class);
        target.tvDeliveryChargesAmt = Utils.findRequiredViewAsType(source, R.id.tv_delivery_charges_amt, "field 'tvDeliveryChargesAmt'", TextView.class);
        target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        target.tvDiscountAmt = Utils.findRequiredViewAsType(source, R.id.tv_discount_amt, "field 'tvDiscountAmt'", TextView.class);
        target.tvEmailContent = Utils.findRequiredViewAsType(source, R.id.tv_email_content, "field 'tvEmailContent'", TextView.class);
        target.tvEmailUser = Utils.findRequiredViewAsType(source, R.id.tv_email_user, "field 'tvEmailUser'", TextView.class);
        target.tvErTitle = Utils.findRequiredViewAsType(source, R.id.tv_er_select_title, "field 'tvErTitle'", TextView.class);
        target.tvFinalOrder = Utils.findRequiredViewAsType(source, R.id.tv_final_order, "field 'tvFinalOrder'", TextView.class);
        target.tvFinalOrderAmt = Utils.findRequiredViewAsType(source, R.id.tv_final_order_amt, "field 'tvFinalOrderAmt'", TextView.class);
        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
        target.tvLastName = Utils.findRequiredViewAsType(source, R.id.tv_last_name, "field 'tvLastName'", TextView.class);
        target.tvMobileNumber = Utils.findRequiredViewAsType(source, R.id.tv_mobile_number, "field 'tvMobileNumber'", TextView.class);
        target.tvOffer = Utils.findRequiredViewAsType(source, R.id.tv_offer, "field 'tvOffer'", TextView.class);
        target.tvOfferAmount = Utils.findRequiredViewAsType(source, R.id.tv_offer_amt, "field 'tvOfferAmount'", TextView.class);
        target.tvOrderSummary = Utils.findRequiredViewAsType(source, R.id.tv_order_summary, "field 'tvOrderSummary'", TextView.class);
        target.tvPincode = Utils.findRequiredViewAsType(source, R.id.tv_pincode, "field 'tvPincode'", TextView.class);
        // Reuses the local view variable for the second clickable view, following the same find,
        // cast, store and listen order as the first.
        view = Utils.findRequiredView(source, R.id.tv_select_from_saved_address, "field 'tvSelectSavedAddress' and method 'tvSelectFromSavedAddressClick'");
        target.tvSelectSavedAddress = Utils.castView(view, R.id.tv_select_from_saved_address, "field 'tvSelectSavedAddress'", TextView.class);
        // Stored for the same reason as addNewAddressView: unbind needs it after
        // tvSelectSavedAddress is nulled.
        selectSavedAddressView = view;
        // Debounced like the first handler, so repeated taps on the saved-address option collapse
        // into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvSelectFromSavedAddressClick();
            }
        });
        target.tvStateRegion = Utils.findRequiredViewAsType(source, R.id.tv_state_region, "field 'tvStateRegion'", TextView.class);
        target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'tvSubTotal'", TextView.class);
        target.tvSubTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_amt, "field 'tvSubTotalAmt'", TextView.class);
        // The tax amount text comes from the tv_tax_charges_amt id; unlike the other amount rows,
        // no matching label field is bound.
        target.tvTaxAmount = Utils.findRequiredViewAsType(source, R.id.tv_tax_charges_amt, "field 'tvTaxAmount'", TextView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_address_username, "field 'tvUserName'", TextView.class);
        target.tvWeAccpt = Utils.findRequiredViewAsType(source, R.id.tv_we_accpt, "field 'tvWeAccpt'", TextView.class);

        // Resolves the color once from the source view's context at bind time and stores the int.
        // It is a plain value, so unbind leaves it in place.
        target.transparent = ContextCompat.getColor(source.getContext(), R.color.transparent);
    }

    @Override
    public void unbind() {
        // Reads the field once into a local so the null check and the clearing below act on the
        // same fragment.
        ShippingCheckoutFragment target = this.target;
        if (target == null) {
            // Calling unbind twice, or after the bindings were cleared, fails here instead of
            // silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, so this binding no longer references the fragment even while its
            // fields are being reset.
            this.target = null;
            // Nulling each widget field lets the fragment instance outlive its view without
            // holding the old view tree in memory. After this, the fragment must not touch these
            // fields until it is bound again.
            target.cbSetToDefault = null;
            target.etAddressLineOne = null;
            target.etAddressLinetwo = null;
            target.etCity = null;
            target.etEmailUser = null;
            target.etFirstName = null;
            target.etLastName = null;
            target.etMobileNumber = null;
            target.etPincode = null;
            target.etStateRegion = null;
            target.lnStoreList = null;
            target.nameTitleSpinner = null;
            target.nvShippingCheckout = null;
            target.pbCommon = null;
            target.rbAddressList = null;
            target.rbStoreList = null;
            target.rgAddressStore = null;
            target.rlNewAddress = null;
            target.rlOrderSummary = null;
            target.rlShippingAddress = null;
            target.rlWeAccpt = null;
            target.rvOrderSummary = null;
            target.rvShippingCheckout = null;
            target.rvStoreList = null;
            target.tvAddNewAddress = null;
            target.tvAddressLineFour = null;
            target.tvAddressLineOne = null;
            target.tvAddressLineOnee = null;
            target.tvAddressLineThree = null;
            target.tvAddressLineTwo = null;
            target.tvBagTotal = null;
            target.tvBagTotalAmt = null;
            target.tvCity = null;
            target.tvCoupon = null;
            target.tvCouponAmt = null;
            target.tvDeliveryCharges = null;
            target.tvDeliveryChargesAmt = null;
            target.tvDiscount = null;
            target.tvDiscountAmt = null;
            target.tvEmailContent = null;
            target.tvEmailUser = null;
            target.tvErTitle = null;
            target.tvFinalOrder = null;
            target.tvFinalOrderAmt = null;
            target.tvFirstName = null;
            target.tvLastName = null;
            target.tvMobileNumber = null;
            target.tvOffer = null;
            target.tvOfferAmount = null;
            target.tvOrderSummary = null;
            target.tvPincode = null;
            target.tvSelectSavedAddress = null;
            target.tvStateRegion = null;
            target.tvSubTotal = null;
            target.tvSubTotalAmt = null;
            target.tvTaxAmount = null;
            target.tvUserName = null;
            target.tvWeAccpt = null;
            // The anonymous listeners capture the fragment. Removing them keeps the discarded
            // views from holding the fragment reachable, and nulling the stored views drops this
            // object's last references to them.
            this.addNewAddressView.setOnClickListener(null);
            this.addNewAddressView = null;
            this.selectSavedAddressView.setOnClickListener(null);
            this.selectSavedAddressView = null;
        }
    }
}
