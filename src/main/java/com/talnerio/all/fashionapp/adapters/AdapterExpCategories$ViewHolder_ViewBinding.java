/*
 * Binds the category label and the expand or collapse icon of a row from the given view into the
 * holder, throwing if either view is absent or of another type. unbind nulls both fields and the
 * target, and a repeated call throws IllegalStateException.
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

public class AdapterExpCategories$ViewHolder_ViewBinding implements Unbinder {
  private AdapterExpCategories.ViewHolder target;

  @UiThread
  public AdapterExpCategories$ViewHolder_ViewBinding(AdapterExpCategories.ViewHolder target,
      View source) {
    this.target = target;

    target.tvEl = Utils.findRequiredViewAsType(source, R.id.tv_el, "field 'tvEl'", TextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterExpCategories.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a later unbind hit the guard above.
    this.target = null;

    target.tvEl = null;
    target.ivOpen = null;
  }
}
