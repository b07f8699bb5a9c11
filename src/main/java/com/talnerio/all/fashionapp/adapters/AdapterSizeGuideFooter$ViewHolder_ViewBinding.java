/*
 * Connects the footer size row's three views to an AdapterSizeGuideFooter.ViewHolder and releases
 * them later. Each view is found by id inside the row, and a missing view or one of another type
 * makes construction fail. unbind then nulls all three fields so the holder no longer refers to
 * them.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.utils.SizeTextView;

public class AdapterSizeGuideFooter$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSizeGuideFooter.ViewHolder target;

  public AdapterSizeGuideFooter$ViewHolder_ViewBinding(AdapterSizeGuideFooter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSizeGuide = Utils.findRequiredViewAsType(source, R.id.tv_size_guide, "field 'tvSizeGuide'", SizeTextView.class);
    target.sizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'sizeName'", TextView.class);
    target.llSizeGuide = Utils.findRequiredViewAsType(source, R.id.ll_size_guide, "field 'llSizeGuide'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterSizeGuideFooter.ViewHolder target = this.target;
    // Because target is cleared before the fields, calling unbind twice throws rather than
    // repeating the work on a holder already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSizeGuide = null;
    target.sizeName = null;
    target.llSizeGuide = null;
  }
}
