/*
 * Finds the label, waist and chest text views of a size-chart row by id and stores them on the
 * holder, throwing if one is missing or of the wrong type. unbind clears them and the held target,
 * so a second unbind throws IllegalStateException.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterSizeChart$ViewHolder_ViewBinding implements Unbinder {
    private AdapterSizeChart.ViewHolder target;

    public AdapterSizeChart$ViewHolder_ViewBinding(AdapterSizeChart.ViewHolder target, View source) {
        this.target = target;

        target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label_size, "field 'tvLabel'", TextView.class);
        target.tvWaist = Utils.findRequiredViewAsType(source, R.id.tv_waist, "field 'tvWaist'", TextView.class);
        target.tvChest = Utils.findRequiredViewAsType(source, R.id.tv_chest, "field 'tvChest'", TextView.class);
    }

    @Override
    public void unbind() {
        AdapterSizeChart.ViewHolder target = this.target;
        // A null target marks bindings that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLabel = null;
        target.tvWaist = null;
        target.tvChest = null;
    }
}
