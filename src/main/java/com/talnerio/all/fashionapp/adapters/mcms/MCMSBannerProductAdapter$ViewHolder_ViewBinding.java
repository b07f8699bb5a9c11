/*
 * Connects a MCMSBannerProductAdapter.ViewHolder to its product item layout. The constructor finds
 * seven views by id (the offer tag image, the product picture and five text views) and assigns
 * them to the holder's fields; unbind() clears the same seven fields and the holder reference.
 */
package com.talnerio.all.fashionapp.adapters.mcms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MCMSBannerProductAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MCMSBannerProductAdapter.ViewHolder target;

  @UiThread
  public MCMSBannerProductAdapter$ViewHolder_ViewBinding(MCMSBannerProductAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the layout or the view is not of
    // the given class, and it names the field in its message.
    target.img_offer = Utils.findRequiredViewAsType(source, R.id.img_offer, "field 'img_offer'", ImageView.class);
    target.ivItemPicture = Utils.findRequiredViewAsType(source, R.id.iv_item_clothes, "field 'ivItemPicture'", ImageView.class);
    target.tvDiscountLessPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_discount_less, "field 'tvDiscountLessPrice'", TextView.class);
    target.tvItemDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tvItemDescription'", TextView.class);
    target.tvOutOfStock = Utils.findRequiredViewAsType(source, R.id.tv_out_of_stock, "field 'tvOutOfStock'", TextView.class);
    target.tvPercentageDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvPercentageDiscount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MCMSBannerProductAdapter.ViewHolder target = this.target;
    // Only the first unbind() succeeds; target is set to null before the fields are cleared, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_offer = null;
    target.ivItemPicture = null;
    target.tvDiscountLessPrice = null;
    target.tvItemDescription = null;
    target.tvOutOfStock = null;
    target.tvPercentageDiscount = null;
    target.tvPrice = null;
  }
}
