/*
 * Wires a parent-category row holder to its views: the constructor looks up the banner image and
 * the child grid by id in the inflated row and stores them on the holder. unbind() nulls those
 * fields and the stored target so the views can be released.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterAppCategoryParent$ViewHolder_ViewBinding implements Unbinder {
  private AdapterAppCategoryParent.ViewHolder target;

  @UiThread
  public AdapterAppCategoryParent$ViewHolder_ViewBinding(AdapterAppCategoryParent.ViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing or the view has another type, the library fails here with an error that
    // names the field.
    target.appBanner = Utils.findRequiredViewAsType(source, R.id.iv_app_banner, "field 'appBanner'", ImageView.class);
    target.rvChildSmall = Utils.findRequiredViewAsType(source, R.id.rv_child_app, "field 'rvChildSmall'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAppCategoryParent.ViewHolder target = this.target;
    // Because unbind clears target first, a second call finds it null and throws, so each binding
    // can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBanner = null;
    target.rvChildSmall = null;
  }
}
