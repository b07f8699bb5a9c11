/*
 * Data-binding class for a web-view screen layout: a root ConstraintLayout, a RelativeLayout that
 * hosts an included progress-bar layout, a toolbar with its title text, and a WebView. The static
 * tables map binding slot numbers to view IDs and to the include. The constructor resolves all
 * views into a six-slot array and hands the typed ones to the base class. A dirty-flag field,
 * guarded by this object's lock, drives invalidation. Rebinding only forwards to the included
 * binding, since the layout declares no variables.
 */
package com.talnerio.all.fashionapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ecommerce.fashion.R;

public class WebViewActivityBindingImpl extends WebViewActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the RelativeLayout, 2 the included binding, and 3 to 5 the
        // views found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The RelativeLayout in slot 1 hosts the pb_common include, and that include's binding is
        // stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"pb_common"},
            new int[] {2},
            new int[] {R.layout.pb_common});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_toolbar_title, 4);
        sViewsWithIds.put(R.id.webview, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public WebViewActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-element array indexed by the slot numbers above, and the private
        // constructor then unpacks it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebViewActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.talnerio.all.fashionapp.databinding.PbCommonBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.webkit.WebView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared once the view has been mapped to its slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first frame performs a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2), per the flag mapping at the bottom; the included binding is
                // invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        pbContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if either this object's flags are non-zero or the included
            // layout still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pbContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable ID without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means an invalidateAll that arrives
            // after this point schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work is flushing pending changes in the included progress-bar layout.
        executeBindingsOn(pbContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pbContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
