/*
 * Resolves the main row's image pager, tab strip, description text, price text and share icon from
 * the row view by id and stores them on the ProductMain holder. The ProductMain constructor calls
 * ButterKnife.bind first because it sets the pager adapter and links the tabs immediately
 * afterwards. unbind drops the holder and nulls all five fields, and it throws if called again.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

public class AdapterProductDetails$ProductMain_ViewBinding implements Unbinder {
  private AdapterProductDetails.ProductMain target;

  public AdapterProductDetails$ProductMain_ViewBinding(AdapterProductDetails.ProductMain target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type.
    target.vpProductDetails = Utils.findRequiredViewAsType(source, R.id.vp_product_details, "field 'vpProductDetails'", ViewPager.class);
    target.tblProductDetails = Utils.findRequiredViewAsType(source, R.id.tbl_product_details, "field 'tblProductDetails'", TabLayout.class);
    target.tvItemDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tvItemDescription'", TextView.class);
    target.tvItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_price, "field 'tvItemPrice'", TextView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterProductDetails.ProductMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpProductDetails = null;
    target.tblProductDetails = null;
    target.tvItemDescription = null;
    target.tvItemPrice = null;
    target.ivShare = null;
  }
}
