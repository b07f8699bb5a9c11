/*
 * Puts the row's RadioButton into the holder's rbCategoryType field when a binding is made, and
 * sets it back to null on unbind. The lookup throws if the id is missing or is not a RadioButton.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterFiltersCategoryType$ViewHolderTwo_ViewBinding implements Unbinder {
  private AdapterFiltersCategoryType.ViewHolderTwo target;

  public AdapterFiltersCategoryType$ViewHolderTwo_ViewBinding(
      AdapterFiltersCategoryType.ViewHolderTwo target, View source) {
    this.target = target;

    target.rbCategoryType = Utils.findRequiredViewAsType(source, R.id.rb_category_type, "field 'rbCategoryType'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AdapterFiltersCategoryType.ViewHolderTwo target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbCategoryType = null;
  }
}
