/*
 * Binds the offer description view of a row to its holder and lets unbind() release it once,
 * throwing IllegalStateException on a repeat call. Construction fails unless the row contains a
 * TextView under the description id.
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
public class OffersAdapter$OffersViewHolder_ViewBinding implements Unbinder {
    private OffersAdapter.OffersViewHolder target;

    @UiThread
    public OffersAdapter$OffersViewHolder_ViewBinding(OffersAdapter.OffersViewHolder target, View source) {
        this.target = target;

        target.tvOffersDesc = Utils.findRequiredViewAsType(source, R.id.tv_offers_desc, "field 'tvOffersDesc'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        OffersAdapter.OffersViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOffersDesc = null;
    }
}
