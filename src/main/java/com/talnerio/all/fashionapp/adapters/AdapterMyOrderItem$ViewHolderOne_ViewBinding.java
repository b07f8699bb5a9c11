/*
 * Wires the eight view fields of an order-item row holder to the views with matching ids in the
 * row layout, and clears them again on unbind. Each lookup in the constructor fails at once if a
 * view is missing. unbind nulls every field so the holder no longer references the row's views. It
 * may run only once per binding.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.RoundedImageView;

public class AdapterMyOrderItem$ViewHolderOne_ViewBinding implements Unbinder {
  private AdapterMyOrderItem.ViewHolderOne target;

  @UiThread
  public AdapterMyOrderItem$ViewHolderOne_ViewBinding(AdapterMyOrderItem.ViewHolderOne target,
      View source) {
    this.target = target;

    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvQtyValue = Utils.findRequiredViewAsType(source, R.id.tv_qty_value, "field 'tvQtyValue'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQty'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTrackPackage = Utils.findRequiredViewAsType(source, R.id.tv_track_package, "field 'tvTrackPackage'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The product image must be the app's RoundedImageView, not just any ImageView, or the lookup
    // fails.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMyOrderItem.ViewHolderOne target = this.target;
    // The first call sets target to null, so any later call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProductTitle = null;
    target.tvQtyValue = null;
    target.tvType = null;
    target.tvQty = null;
    target.tvStatus = null;
    target.tvTrackPackage = null;
    target.tvPrice = null;
    target.ivProduct = null;
  }
}
