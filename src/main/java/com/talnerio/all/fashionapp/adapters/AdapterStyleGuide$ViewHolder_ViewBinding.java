/*
 * Connects the image and the two text views of an AdapterStyleGuide row to its ViewHolder fields,
 * and clears them again. The constructor finds each view by id in the row and checks its widget
 * type, failing when one is missing. unbind releases the holder and nulls the three fields, and it
 * throws if called a second time.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterStyleGuide$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStyleGuide.ViewHolder target;

  @UiThread
  public AdapterStyleGuide$ViewHolder_ViewBinding(AdapterStyleGuide.ViewHolder target,
      View source) {
    this.target = target;

    target.ivSizeGuide = Utils.findRequiredViewAsType(source, R.id.iv_size_guide, "field 'ivSizeGuide'", ImageView.class);
    target.sizeGuide = Utils.findRequiredViewAsType(source, R.id.tv_size_guide, "field 'sizeGuide'", TextView.class);
    target.sizeGuideDec = Utils.findRequiredViewAsType(source, R.id.tv_size_guide_desc, "field 'sizeGuideDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStyleGuide.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSizeGuide = null;
    target.sizeGuide = null;
    target.sizeGuideDec = null;
  }
}
