/*
 * Connects the size-guide row's two views to an AdapterSizeGuide.SizeViewHolder and later releases
 * them. The constructor finds each view by id inside the row and fails if one is absent or of the
 * wrong type, and unbind clears both fields.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.utils.SizeTextView;

public class AdapterSizeGuide$SizeViewHolder_ViewBinding implements Unbinder {
  private AdapterSizeGuide.SizeViewHolder target;

  public AdapterSizeGuide$SizeViewHolder_ViewBinding(AdapterSizeGuide.SizeViewHolder target,
      View source) {
    this.target = target;

    target.sizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'sizeName'", TextView.class);
    target.tvSizeGuide = Utils.findRequiredViewAsType(source, R.id.tv_size_guide, "field 'tvSizeGuide'", SizeTextView.class);
  }

  @Override
  public void unbind() {
    AdapterSizeGuide.SizeViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call throws here instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeName = null;
    target.tvSizeGuide = null;
  }
}
