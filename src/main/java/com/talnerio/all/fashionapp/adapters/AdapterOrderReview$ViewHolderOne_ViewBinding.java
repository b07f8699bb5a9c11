/*
 * Fills the view fields of AdapterOrderReview.ViewHolderOne from an inflated product-row layout
 * and later releases them. The constructor runs when ButterKnife.bind is called on the holder and
 * looks up each id under the given root view. unbind may be called only once afterwards, because
 * it clears the stored target.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.RoundedImageView;

public class AdapterOrderReview$ViewHolderOne_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AdapterOrderReview.ViewHolderOne target;

  public AdapterOrderReview$ViewHolderOne_ViewBinding(AdapterOrderReview.ViewHolderOne target, View source) {
    this.target = target;

    // Each lookup searches below source and fails at once if the id is absent or the view is of
    // another class. A layout change that drops or retypes one of these views therefore breaks
    // holder creation instead of leaving a null field.
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductBrand = Utils.findRequiredViewAsType(source, R.id.tv_product_brand, "field 'tvProductBrand'", TextView.class);
    target.tvQtyValue = Utils.findRequiredViewAsType(source, R.id.tv_qty_value, "field 'tvQtyValue'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDeliverDetails = Utils.findRequiredViewAsType(source, R.id.tv_delivery_details, "field 'tvDeliverDetails'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_qty, "field 'tvQuantity'", TextView.class);
    target.rlOrderReviewTop = Utils.findRequiredViewAsType(source, R.id.rl_order_review, "field 'rlOrderReviewTop'", RelativeLayout.class);
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", RoundedImageView.class);
    target.tvSpecialPrice = Utils.findRequiredViewAsType(source, R.id.tv_special_price, "field 'tvSpecialPrice'", TextView.class);
    // The field is a plain View, so this lookup only requires the id to exist and does no type
    // check.
    target.vOne = Utils.findRequiredView(source, R.id.v_one, "field 'vOne'");
    target.tvGotoCart = Utils.findRequiredViewAsType(source, R.id.tv_goto_cart, "field 'tvGotoCart'", TextView.class);
    target.tvItemHeader = Utils.findRequiredViewAsType(source, R.id.tv_item_header, "field 'tvItemHeader'", TextView.class);
    target.lnProductHeader = Utils.findRequiredViewAsType(source, R.id.ln_product_details, "field 'lnProductHeader'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AdapterOrderReview.ViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second call throws above instead of repeating
    // the work.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.tvProductTitle = null;
    target.tvProductBrand = null;
    target.tvQtyValue = null;
    target.tvType = null;
    target.tvDeliverDetails = null;
    target.tvPrice = null;
    target.tvQuantity = null;
    target.rlOrderReviewTop = null;
    target.ivProduct = null;
    target.tvSpecialPrice = null;
    target.vOne = null;
    target.tvGotoCart = null;
    target.tvItemHeader = null;
    target.lnProductHeader = null;
  }
}
