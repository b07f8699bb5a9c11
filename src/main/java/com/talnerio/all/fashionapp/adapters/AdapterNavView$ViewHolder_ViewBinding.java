/*
 * Binds the single menu label TextView of a navigation row holder by id and nulls it on unbind,
 * which may run only once.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterNavView$ViewHolder_ViewBinding implements Unbinder {
  private AdapterNavView.ViewHolder target;

  @UiThread
  public AdapterNavView$ViewHolder_ViewBinding(AdapterNavView.ViewHolder target, View source) {
    this.target = target;

    target.tvSignInMenu = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_menu, "field 'tvSignInMenu'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNavView.ViewHolder target = this.target;
    // A repeated unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignInMenu = null;
  }
}
