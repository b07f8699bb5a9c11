/*
 * Connects the category tile holder to its four views. The constructor looks up the frame, the
 * adaptive-height image, the title text and the card by id in the row, assigns each to the holder,
 * and fails if any is missing. unbind drops the holder and nulls the four fields.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.AdaptiveHeightImageView;

public class ShopByCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopByCategoryAdapter.ViewHolder target;

  public ShopByCategoryAdapter$ViewHolder_ViewBinding(ShopByCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_shop_by_category, "field 'layout'", FrameLayout.class);
    target.ivCategoryBackground = Utils.findRequiredViewAsType(source, R.id.iv_shop_by_categories, "field 'ivCategoryBackground'", AdaptiveHeightImageView.class);
    target.tvCategoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_by_categories, "field 'tvCategoryTitle'", TextView.class);
    target.cvShopByCat = Utils.findRequiredViewAsType(source, R.id.cv_shop_by_cat, "field 'cvShopByCat'", CardView.class);
  }

  @Override
  public void unbind() {
    ShopByCategoryAdapter.ViewHolder target = this.target;
    // Calling unbind again throws, because the first call clears target before the fields are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.ivCategoryBackground = null;
    target.tvCategoryTitle = null;
    target.cvShopByCat = null;
  }
}
