/*
 * Binds the single child-label TextView of AdapterAppCategoryChild.ViewHolder by resource id and
 * clears it on unbind. A layout without that TextView makes construction fail. A second unbind
 * throws because the target is already gone.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterAppCategoryChild$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAppCategoryChild.ViewHolder target;

  @UiThread
  public AdapterAppCategoryChild$ViewHolder_ViewBinding(AdapterAppCategoryChild.ViewHolder target,
      View source) {
    this.target = target;

    target.tvAppChild = Utils.findRequiredViewAsType(source, R.id.tv_app_child, "field 'tvAppChild'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAppCategoryChild.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the label lets the holder drop the row's view.
    target.tvAppChild = null;
  }
}
