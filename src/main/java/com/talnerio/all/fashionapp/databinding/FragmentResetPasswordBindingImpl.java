/*
 * Builds the fragment_reset_password binding from an inflated view tree. The static tables give
 * each view with an id, and the pb_common include, a fixed slot in a 22-entry array. mapBindings
 * fills that array from the tree, and the private constructor casts each slot into the matching
 * field of FragmentResetPasswordBinding. After construction, invalidateAll marks this binding's
 * single dirty bit and schedules a rebind. executeBindings later clears the bit and runs the
 * include's pending work.
 */
package com.talnerio.all.fashionapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

/**
 * Binding for fragment_reset_password. It has no variables, so each pass only forwards to the
 * pb_common include.
 */
public class FragmentResetPasswordBindingImpl extends FragmentResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 is the total slot count: slot 0 is the root, slot 1 the pb_common include, and slots
        // 2 to 21 the views listed below. It must equal the count passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The include sits inside the view at slot 0, the root, and its binding is stored at slot
        // 1 with layout pb_common.
        sIncludes.setIncludes(0, 
            new String[] {"pb_common"},
            new int[] {1},
            new int[] {R.layout.pb_common});
        // Each id maps to the slot the constructor casts from. For example, bt_proceed goes to
        // slot 20, which is passed on as the Button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.tv_how_reset_password, 3);
        sViewsWithIds.put(R.id.rg_reset_password, 4);
        sViewsWithIds.put(R.id.rb_email, 5);
        sViewsWithIds.put(R.id.rb_mobile_number, 6);
        sViewsWithIds.put(R.id.view_one, 7);
        sViewsWithIds.put(R.id.et_email, 8);
        sViewsWithIds.put(R.id.tv_email_credentials, 9);
        sViewsWithIds.put(R.id.et_mobile, 10);
        sViewsWithIds.put(R.id.tv_mobile_credentials, 11);
        sViewsWithIds.put(R.id.tv_send_otp, 12);
        sViewsWithIds.put(R.id.rl_change_password, 13);
        sViewsWithIds.put(R.id.et_otp, 14);
        sViewsWithIds.put(R.id.tv_otp_validation, 15);
        sViewsWithIds.put(R.id.et_password, 16);
        sViewsWithIds.put(R.id.tv_password_length, 17);
        sViewsWithIds.put(R.id.et_confirm_password, 18);
        sViewsWithIds.put(R.id.tv_password_does_not_match, 19);
        sViewsWithIds.put(R.id.bt_proceed, 20);
        sViewsWithIds.put(R.id.rl_parent_sign_in, 21);
    }

    public FragmentResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameter order. A wrong slot index
        // either fails the cast at runtime or hands a field the wrong view.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[20]
            , (com.talnerio.all.fashionapp.widget.CustomEditText) bindings[18]
            , (com.talnerio.all.fashionapp.widget.CustomEditText) bindings[8]
            , (com.talnerio.all.fashionapp.widget.CustomEditText) bindings[10]
            , (com.talnerio.all.fashionapp.widget.CustomEditText) bindings[14]
            , (com.talnerio.all.fashionapp.widget.CustomEditText) bindings[16]
            , (com.talnerio.all.fashionapp.databinding.PbCommonBinding) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            );
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty at once, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's only own flag (flag 1 in the mapping below). The include
                // is invalidated separately on the next line rather than through flag 0.
                mDirtyFlags = 0x2L;
        }
        pbCommon.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag means a pass is due. Otherwise the answer depends on the include alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // The switch has no cases, so no observed field change is ever reported here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset under the lock, so an invalidate that happens during
            // this pass sets them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the include's pending bindings.
        executeBindingsOn(pbCommon);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pbCommon
        flag 1 (0x2L): null
    flag mapping end*/
}
