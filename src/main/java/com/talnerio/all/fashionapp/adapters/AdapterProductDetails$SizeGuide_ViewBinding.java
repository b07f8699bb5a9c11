/*
 * Looks up the size guide list and title by id in the row view and assigns them to the SizeGuide
 * holder, whose constructor then attaches a layout manager, adapter and spacing to the list;
 * unbind clears both fields again.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterProductDetails$SizeGuide_ViewBinding implements Unbinder {
  private AdapterProductDetails.SizeGuide target;

  public AdapterProductDetails$SizeGuide_ViewBinding(AdapterProductDetails.SizeGuide target,
      View source) {
    this.target = target;

    target.rvSizeGuide = Utils.findRequiredViewAsType(source, R.id.rv_size_guide, "field 'rvSizeGuide'", RecyclerView.class);
    target.tvSizeGuide = Utils.findRequiredViewAsType(source, R.id.tv_size_guide, "field 'tvSizeGuide'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterProductDetails.SizeGuide target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSizeGuide = null;
    target.tvSizeGuide = null;
  }
}
