/*
 * Connects the product-grid row's ViewHolder to its ten views. The constructor looks each one up
 * by id in the row and stores it in the holder, and unbind clears all ten references. The id and
 * the field name differ for several views, for example iv_wish_list to wishList and rl_pd_desc to
 * content.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterClothes$ViewHolder_ViewBinding implements Unbinder {
  private AdapterClothes.ViewHolder target;

  public AdapterClothes$ViewHolder_ViewBinding(AdapterClothes.ViewHolder target, View source) {
    this.target = target;

    target.img_offer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'img_offer'", ImageView.class);
    // The product picture lives under id iv_item_clothes and is stored as ivItemPicture.
    target.ivItemPicture = Utils.findRequiredViewAsType(source, R.id.iv_item_clothes, "field 'ivItemPicture'", ImageView.class);
    target.tvDiscountLessPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_discount_less, "field 'tvDiscountLessPrice'", TextView.class);
    target.tvItemDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tvItemDescription'", TextView.class);
    target.tvItemBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_brand, "field 'tvItemBrand'", TextView.class);
    target.tvOutOfStock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tvOutOfStock'", TextView.class);
    target.tvPercentageDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvPercentageDiscount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.wishList = Utils.findRequiredViewAsType(source, R.id.iv_wish_list, "field 'wishList'", ImageView.class);
    // The row's description container becomes content, which AdapterClothes makes visible on every
    // bind.
    target.content = Utils.findRequiredViewAsType(source, R.id.rl_pd_desc, "field 'content'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AdapterClothes.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_offer = null;
    target.ivItemPicture = null;
    target.tvDiscountLessPrice = null;
    target.tvItemDescription = null;
    target.tvItemBrand = null;
    target.tvOutOfStock = null;
    target.tvPercentageDiscount = null;
    target.tvPrice = null;
    target.wishList = null;
    target.content = null;
  }
}
