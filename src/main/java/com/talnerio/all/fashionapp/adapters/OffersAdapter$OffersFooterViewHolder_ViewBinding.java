/*
 * Finds the footer text view of an offers row in the given view and assigns it to the holder.
 * unbind() nulls that field, and calling it a second time throws IllegalStateException. The lookup
 * fails if the row has no view with that id or the view is not a TextView.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

@SuppressWarnings("unchecked")
public class OffersAdapter$OffersFooterViewHolder_ViewBinding implements Unbinder {
    private OffersAdapter.OffersFooterViewHolder target;

    @UiThread
    public OffersAdapter$OffersFooterViewHolder_ViewBinding(OffersAdapter.OffersFooterViewHolder target, View source) {
        this.target = target;

        target.tvOffersFooter = Utils.findRequiredViewAsType(source, R.id.tv_offer_footer, "field 'tvOffersFooter'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OffersAdapter.OffersFooterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOffersFooter = null;
    }
}
