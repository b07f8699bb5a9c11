/*
 * Connects the fragment's progress bar and RecyclerView fields to views in the inflated layout,
 * and clears them on unbind.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class IntermediateSubCategoryFragment_ViewBinding implements Unbinder {
    private IntermediateSubCategoryFragment target;

    public IntermediateSubCategoryFragment_ViewBinding(IntermediateSubCategoryFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or holds a different view type; the quoted field name
        // appears in the error.
        target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main_intermediate, "field 'rvMain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        IntermediateSubCategoryFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbCommon = null;
        target.rvMain = null;
    }
}
