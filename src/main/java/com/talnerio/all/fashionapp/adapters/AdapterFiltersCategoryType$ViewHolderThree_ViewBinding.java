/*
 * Puts the MultiSlider and the price label of a range filter row into the holder's fields when a
 * binding is made, and sets both back to null on unbind. The lookup throws if either id is missing
 * or has another type.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

import io.apptik.widget.MultiSlider;

public class AdapterFiltersCategoryType$ViewHolderThree_ViewBinding implements Unbinder {
  private AdapterFiltersCategoryType.ViewHolderThree target;

  public AdapterFiltersCategoryType$ViewHolderThree_ViewBinding(
      AdapterFiltersCategoryType.ViewHolderThree target, View source) {
    this.target = target;

    target.msRangeSlider = Utils.findRequiredViewAsType(source, R.id.range_slider, "field 'msRangeSlider'", MultiSlider.class);
    target.tvRangeFilterPrice = Utils.findRequiredViewAsType(source, R.id.tv_ranger_filter_price, "field 'tvRangeFilterPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    AdapterFiltersCategoryType.ViewHolderThree target = this.target;
    // Calling unbind twice throws here, because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msRangeSlider = null;
    target.tvRangeFilterPrice = null;
  }
}
