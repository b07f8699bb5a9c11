/*
 * Connects an item-row holder of the bag list to its inflated layout. The constructor looks up
 * sixteen child views of the row by id and stores each one in the matching holder field. unbind
 * later sets those same fields to null, so the holder no longer refers to the views. Between the
 * two calls the binding keeps the holder in its own target field, and unbind can succeed only
 * once.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.QuantityPicker;

public class AdapterBag$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind nulls it, which is how a second unbind
   * is detected.
   */
  private AdapterBag.ViewHolderOne target;

  @UiThread
  public AdapterBag$ViewHolderOne_ViewBinding(AdapterBag.ViewHolderOne target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.comingSoon = Utils.findRequiredViewAsType(source, R.id.tv_comming_soon, "field 'comingSoon'", TextView.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.lnPromo = Utils.findRequiredViewAsType(source, R.id.ln_promo, "field 'lnPromo'", LinearLayout.class);
    target.qnty = Utils.findRequiredViewAsType(source, R.id.qp_qty, "field 'qnty'", QuantityPicker.class);
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvLeftItem = Utils.findRequiredViewAsType(source, R.id.tv_left_item, "field 'tvLeftItem'", TextView.class);
    target.tvMoveToSave = Utils.findRequiredViewAsType(source, R.id.tv_move_to_save, "field 'tvMoveToSave'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_product_brand, "field 'tvProductBrand'", TextView.class);
    target.tvPromoDesc = Utils.findRequiredViewAsType(source, R.id.tvPromoDesc, "field 'tvPromoDesc'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, R.id.tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
  }

  /**
   * CallSuper requires any overriding subclass to call this method too.
   */
  @Override
  @CallSuper
  public void unbind() {
    AdapterBag.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so any later call stops at
    // the check above.
    this.target = null;

    target.comingSoon = null;
    target.ivProduct = null;
    target.lnPromo = null;
    target.qnty = null;
    target.tvDelivery = null;
    target.tvDiscount = null;
    target.tvLeftItem = null;
    target.tvMoveToSave = null;
    target.tvPrice = null;
    target.tvProductTitle = null;
    target.tvProductBrand = null;
    target.tvPromoDesc = null;
    target.tvQty = null;
    target.tvRemove = null;
    target.tvSpecialPrice = null;
    target.tvType = null;
  }
}
