/*
 * Links the progress bar and list fields of LookBookContentFragment to their views in the inflated
 * layout, and throws an error naming the field when a view is missing or of another type. unbind
 * clears both fields so the fragment no longer holds the views, and a second unbind throws
 * IllegalStateException.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class LookBookContentFragment_ViewBinding implements Unbinder {
    private LookBookContentFragment target;

    public LookBookContentFragment_ViewBinding(LookBookContentFragment target, View source) {
        this.target = target;

        target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
        target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_look_book, "field 'rvMain'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LookBookContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbCommon = null;
        target.rvMain = null;
    }
}
