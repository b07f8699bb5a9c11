/*
 * Binds the image, layout and card views of one promo banner row to the fields of an
 * AdapterPromoBannerThree.ViewHolder, and clears them again on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterPromoBannerThree$ViewHolder_ViewBinding implements Unbinder {
  private AdapterPromoBannerThree.ViewHolder target;

  public AdapterPromoBannerThree$ViewHolder_ViewBinding(AdapterPromoBannerThree.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if source has no view with this
    // id or the view is of another class, so a layout missing any of the three ids fails right
    // away.
    target.mIvPromoBannerItems = Utils.findRequiredViewAsType(source, R.id.iv_promo_banner_items, "field 'mIvPromoBannerItems'", ImageView.class);
    target.rlDenimWardrobeCards = Utils.findRequiredViewAsType(source, R.id.rl_denim_wardrobe_cards, "field 'rlDenimWardrobeCards'", RelativeLayout.class);
    target.cvPromoBannerThree = Utils.findRequiredViewAsType(source, R.id.cv_promo_banner_three, "field 'cvPromoBannerThree'", CardView.class);
  }

  @Override
  public void unbind() {
    AdapterPromoBannerThree.ViewHolder target = this.target;
    // Nulling target before the fields makes the binding single-use: a second unbind finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPromoBannerItems = null;
    target.rlDenimWardrobeCards = null;
    target.cvPromoBannerThree = null;
  }
}
