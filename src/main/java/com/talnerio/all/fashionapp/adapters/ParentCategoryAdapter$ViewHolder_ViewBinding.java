/*
 * Resolves the image, title and card views of a parent category row from the row view and stores
 * them on the holder. unbind() clears all three and can run only once; a second call throws
 * IllegalStateException.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

@SuppressWarnings("unchecked")
public class ParentCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ParentCategoryAdapter.ViewHolder target;

    @UiThread
    public ParentCategoryAdapter$ViewHolder_ViewBinding(ParentCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Every lookup is required, so construction throws if the row layout lacks one of these
        // ids or holds a view of another type.
        target.mCategoryItems = Utils.findRequiredViewAsType(source, R.id.iv_parent_category_items, "field 'mCategoryItems'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.cvMain = Utils.findRequiredViewAsType(source, R.id.cv_main, "field 'cvMain'", CardView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ParentCategoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCategoryItems = null;
        target.tvTitle = null;
        target.cvMain = null;
    }
}
