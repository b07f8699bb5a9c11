/*
 * Connects the sign-up screen's views to a data binding. The public constructor has mapBindings
 * fill one array from the inflated tree, and the private constructor hands its slots to the base
 * class. The remaining methods share mDirtyFlags under the object lock: invalidateAll sets it and
 * calls requestRebind, which schedules executeBindings. executeBindings clears the flag and then
 * runs the pb_common include's own pass.
 */
package com.talnerio.all.fashionapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

/**
 * Binding for fragment_sign_up. It has no variables, so each pass only forwards to the pb_common
 * include.
 */
public class FragmentSignUpBindingImpl extends FragmentSignUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: index 0 is the root LinearLayout, 1 is the pb_common include, and 2 to 7
        // are the views with ids mapped below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at index 0, and its binding fills slot 1 of the array.
        sIncludes.setIncludes(0, 
            new String[] {"pb_common"},
            new int[] {1},
            new int[] {R.layout.pb_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_mobile_number_help, 2);
        sViewsWithIds.put(R.id.et_mobile, 3);
        sViewsWithIds.put(R.id.tv_mobile_error, 4);
        sViewsWithIds.put(R.id.tv_mobile_number_help_text, 5);
        sViewsWithIds.put(R.id.cb_discounts_peeks, 6);
        sViewsWithIds.put(R.id.bt_sign_up, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the 8-slot array that the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed field, flag 0, for the include; the view
        // slots are passed in the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (com.talnerio.all.fashionapp.databinding.PbCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to root so it can be found from the view later; invalidateAll then
        // schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 requests a full rebind. The include is invalidated separately because its
                // flags live in its own binding.
                mDirtyFlags = 0x2L;
        }
        pbCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // An include that still has a pass waiting counts as pending here too.
        if (pbCommon.hasPendingBindings()) {
            return true;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pass the include has waiting as part of this pass.
        executeBindingsOn(pbCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pbCommon
        flag 1 (0x2L): null
    flag mapping end*/
}
