/*
 * Binds the single ImageView field of AdapterMiniBanner.ViewHolder from its row view and clears it
 * on unbind. The lookup throws if the row has no iv_banner ImageView, and unbind throws if the
 * binding was already cleared.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterMiniBanner$ViewHolder_ViewBinding implements Unbinder {
  private AdapterMiniBanner.ViewHolder target;

  @UiThread
  public AdapterMiniBanner$ViewHolder_ViewBinding(AdapterMiniBanner.ViewHolder target,
      View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMiniBanner.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
  }
}
