/*
 * Fills the description row holder's tab strip and pager fields from the row view by id, so the
 * ProductDescription constructor can wire the pager to the tabs right after ButterKnife.bind;
 * unbind releases both.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

public class AdapterProductDetails$ProductDescription_ViewBinding implements Unbinder {
  private AdapterProductDetails.ProductDescription target;

  public AdapterProductDetails$ProductDescription_ViewBinding(
      AdapterProductDetails.ProductDescription target, View source) {
    this.target = target;

    // Field tabLayoutProductDescription takes the view with id tb_product_description; the lookup
    // throws if it is absent or not a TabLayout.
    target.tabLayoutProductDescription = Utils.findRequiredViewAsType(source, R.id.tb_product_description, "field 'tabLayoutProductDescription'", TabLayout.class);
    target.vpProductDescription = Utils.findRequiredViewAsType(source, R.id.vp_product_description, "field 'vpProductDescription'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AdapterProductDetails.ProductDescription target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutProductDescription = null;
    target.vpProductDescription = null;
  }
}
