/*
 * Locates the order summary's 22 views in the inflated tree and hands them to the base binding.
 * There are no variables, includes or observed fields, so a binding pass only clears mDirtyFlags.
 * The public constructor has mapBindings fill a 23-slot array, and the private one unpacks it in
 * the base constructor's order. invalidateAll sets the single flag and schedules a pass;
 * executeBindings clears it under the object lock.
 */
package com.talnerio.all.fashionapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

/**
 * Binding for layout_order_summary_with_rv. It has no variables, so a pass has nothing to bind.
 */
public class LayoutOrderSummaryWithRvBindingImpl extends LayoutOrderSummaryWithRvBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no nested bindings are created or forwarded to.
        sIncludes = null;
        // Slot 1 is the card, 2 its title and 3 the list. Slots 4 to 22 hold the label and amount
        // views in layout order, for example 4 and 5 for the bag total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_order_summary, 1);
        sViewsWithIds.put(R.id.tv_order_summary, 2);
        sViewsWithIds.put(R.id.rv_order_summary, 3);
        sViewsWithIds.put(R.id.tv_bag_total, 4);
        sViewsWithIds.put(R.id.tv_bag_total_amt, 5);
        sViewsWithIds.put(R.id.tv_subtotal, 6);
        sViewsWithIds.put(R.id.tv_subtotal_amt, 7);
        sViewsWithIds.put(R.id.tv_offer, 8);
        sViewsWithIds.put(R.id.tv_offer_amt, 9);
        sViewsWithIds.put(R.id.tv_discount, 10);
        sViewsWithIds.put(R.id.tv_discount_amt, 11);
        sViewsWithIds.put(R.id.tv_coupon, 12);
        sViewsWithIds.put(R.id.tv_coupon_amt, 13);
        sViewsWithIds.put(R.id.tv_delivery_charges, 14);
        sViewsWithIds.put(R.id.tv_delivery_charges_amt, 15);
        sViewsWithIds.put(R.id.tv_tax_charges_amt, 16);
        sViewsWithIds.put(R.id.tv_paid_future_pay_title, 17);
        sViewsWithIds.put(R.id.tv_future_pay_paid_amt, 18);
        sViewsWithIds.put(R.id.tv_remaining_amt_title, 19);
        sViewsWithIds.put(R.id.tv_remaining_amt, 20);
        sViewsWithIds.put(R.id.tv_final_order, 21);
        sViewsWithIds.put(R.id.tv_final_order_amt, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutOrderSummaryWithRvBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root at 0 plus the 22 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutOrderSummaryWithRvBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot numbers jump: tvCoupon
        // takes slot 12 while tvBagTotalAmt just before it takes 5. Changing the id map means
        // changing these indexes to match.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; it stays set until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag counts, because there is no include to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under one lock, so an invalidateAll after the clear is kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
