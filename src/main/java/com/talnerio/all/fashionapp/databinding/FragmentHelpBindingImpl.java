/*
 * Binds fragment_help by filling three slots: the root RelativeLayout at 0, the pb_common include
 * at 1 and the WebView at 2. The private constructor casts those slots into the parent's fields.
 * Every refresh call is passed on to the loader binding, the only part with bindings to run.
 */
package com.talnerio.all.fashionapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

public class FragmentHelpBindingImpl extends FragmentHelpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots, indices 0 to 2; the include sits inside the root view at slot 0 and takes
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"pb_common"},
            new int[] {1},
            new int[] {R.layout.pb_common});
        sViewsWithIds = new SparseIntArray();
        // Only the WebView is found by id, at slot 2, the last one.
        sViewsWithIds.put(R.id.webview, 2);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, which is why invalidateAll uses 0x2, the next bit up.
        super(bindingComponent, root, 1
            , (com.talnerio.all.fashionapp.databinding.PbCommonBinding) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is bit 1, just above the single local field bit, and marks the binding dirty
                // until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        pbContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Clean only when both this binding's flags and the loader binding report no pending work.
        if (pbContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, and the pass then only runs the
        // loader binding.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(pbContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
