/*
 * Puts the name and count text views of a category filter row into the holder's fields when a
 * binding is made, and sets both back to null on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterFiltersCategory$ViewHolder_ViewBinding implements Unbinder {
  private AdapterFiltersCategory.ViewHolder target;

  public AdapterFiltersCategory$ViewHolder_ViewBinding(AdapterFiltersCategory.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCategory = Utils.findRequiredViewAsType(source, R.id.tv_sub_category, "field 'tvSubCategory'", TextView.class);
    target.tvCategoryCount = Utils.findRequiredViewAsType(source, R.id.tv_category_count, "field 'tvCategoryCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterFiltersCategory.ViewHolder target = this.target;
    // A second call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCategory = null;
    target.tvCategoryCount = null;
  }
}
