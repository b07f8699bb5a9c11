/*
 * Binds the look-book item holder's banner image, description text and "shop the look" text fields
 * to their views in the item layout. unbind nulls all three fields and the stored target, and
 * calling it a second time throws IllegalStateException.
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

public class LookBookItemAdapter$LookBookItemViewHolder_ViewBinding implements Unbinder {
  private LookBookItemAdapter.LookBookItemViewHolder target;

  @UiThread
  public LookBookItemAdapter$LookBookItemViewHolder_ViewBinding(
      LookBookItemAdapter.LookBookItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the inflated layout or the view has the wrong
    // type, so the item layout must contain all three ids.
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'ivBanner'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvShopTheLook = Utils.findRequiredViewAsType(source, R.id.tv_shop_click, "field 'tvShopTheLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBookItemAdapter.LookBookItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvDesc = null;
    target.tvShopTheLook = null;
  }
}
