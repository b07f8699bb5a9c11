/*
 * Puts the row's CheckBox into the holder's cbCategoryType field when a binding is made, and sets
 * it back to null on unbind. The lookup throws if the id is absent or is not a CheckBox.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class AdapterFiltersCategoryType$ViewHolderOne_ViewBinding implements Unbinder {
  private AdapterFiltersCategoryType.ViewHolderOne target;

  public AdapterFiltersCategoryType$ViewHolderOne_ViewBinding(
      AdapterFiltersCategoryType.ViewHolderOne target, View source) {
    this.target = target;

    target.cbCategoryType = Utils.findRequiredViewAsType(source, R.id.cb_category_type, "field 'cbCategoryType'", CheckBox.class);
  }

  @Override
  public void unbind() {
    AdapterFiltersCategoryType.ViewHolderOne target = this.target;
    // A repeated unbind throws here, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCategoryType = null;
  }
}
