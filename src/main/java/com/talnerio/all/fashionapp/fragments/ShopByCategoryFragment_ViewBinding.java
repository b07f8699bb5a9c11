/*
 * Binds ShopByCategoryFragment's category grid and loading spinner from the inflated view, and
 * clears both again on unbind. Each lookup throws if its id is missing or has another view type.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class ShopByCategoryFragment_ViewBinding implements Unbinder {
    private ShopByCategoryFragment target;

    public ShopByCategoryFragment_ViewBinding(ShopByCategoryFragment target, View source) {
        this.target = target;

        target.mCategoryItemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop_by_category, "field 'mCategoryItemsRecyclerView'", RecyclerView.class);
        target.pbCommon = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pbCommon'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        ShopByCategoryFragment target = this.target;
        // Unbinding works only once; a second call throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCategoryItemsRecyclerView = null;
        target.pbCommon = null;
    }
}
