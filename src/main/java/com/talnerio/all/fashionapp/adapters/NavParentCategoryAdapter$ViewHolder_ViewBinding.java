/*
 * Looks up the three required child views of a navigation category row and stores them on the
 * holder, along with three colors resolved from the row's context. unbind() clears only the view
 * references, since the color ints hold no view, and the binder can be unbound only once.
 */
package com.talnerio.all.fashionapp.adapters;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.RoundCornersIvNavDrawer;

@SuppressWarnings("unchecked")
public class NavParentCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NavParentCategoryAdapter.ViewHolder target;

    @UiThread
    public NavParentCategoryAdapter$ViewHolder_ViewBinding(NavParentCategoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required. If the row layout lacks the id, or holds a view of another
        // class, construction throws, so the layout must contain all three views.
        target.ivCategory = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'ivCategory'", RoundCornersIvNavDrawer.class);
        target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        target.flDrawer = Utils.findRequiredViewAsType(source, R.id.fl_nav_drawer, "field 'flDrawer'", FrameLayout.class);
        Context context = source.getContext();
        target.unselectedColor = ContextCompat.getColor(context, R.color.tab_text_color);
        target.selectedColor = ContextCompat.getColor(context, R.color.fifth_color);
        target.transparentColor = ContextCompat.getColor(context, android.R.color.transparent);

    }

    @Override
    @CallSuper
    public void unbind() {
        NavParentCategoryAdapter.ViewHolder target = this.target;
        // A second unbind() throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCategory = null;
        target.tvCategory = null;
        target.flDrawer = null;
    }
}
