/*
 * Binds the single ImageView field of AdapterInterimTrending.ViewHolder from its row view and
 * clears it on unbind. The lookup throws unless the row has an iv_trending view of type ImageView.
 * A second unbind throws because the target has already been cleared.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterInterimTrending$ViewHolder_ViewBinding implements Unbinder {
  private AdapterInterimTrending.ViewHolder target;

  @UiThread
  public AdapterInterimTrending$ViewHolder_ViewBinding(AdapterInterimTrending.ViewHolder target,
      View source) {
    this.target = target;

    target.ivTrending = Utils.findRequiredViewAsType(source, R.id.iv_trending, "field 'ivTrending'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterInterimTrending.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrending = null;
  }
}
