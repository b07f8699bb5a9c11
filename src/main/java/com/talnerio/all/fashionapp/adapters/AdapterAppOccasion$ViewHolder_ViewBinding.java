/*
 * Wires an occasion tile holder to its single image view: the constructor finds the view by id in
 * the inflated row and stores it on the holder. unbind() nulls the view and the stored target, and
 * throws if called a second time.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterAppOccasion$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAppOccasion.ViewHolder target;

  @UiThread
  public AdapterAppOccasion$ViewHolder_ViewBinding(AdapterAppOccasion.ViewHolder target,
      View source) {
    this.target = target;

    target.ivAppOccasion = Utils.findRequiredViewAsType(source, R.id.iv_app_occasion, "field 'ivAppOccasion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAppOccasion.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAppOccasion = null;
  }
}
