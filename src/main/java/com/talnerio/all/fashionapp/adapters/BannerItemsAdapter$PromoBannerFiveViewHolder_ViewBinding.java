/*
 * Wires the banner image and the title and description text views of a BannerItemsAdapter promo
 * row into its PromoBannerFiveViewHolder. The constructor finds each view by id and checks its
 * type, failing if any is missing from the row. unbind nulls the three fields, and throws when the
 * binding was already released.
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

public class BannerItemsAdapter$PromoBannerFiveViewHolder_ViewBinding implements Unbinder {
  private BannerItemsAdapter.PromoBannerFiveViewHolder target;

  @UiThread
  public BannerItemsAdapter$PromoBannerFiveViewHolder_ViewBinding(
      BannerItemsAdapter.PromoBannerFiveViewHolder target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'ivBanner'", ImageView.class);
    target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tvMain'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerItemsAdapter.PromoBannerFiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.tvMain = null;
    target.tvDesc = null;
  }
}
