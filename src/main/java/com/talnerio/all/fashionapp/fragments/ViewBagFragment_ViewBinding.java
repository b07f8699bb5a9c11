/*
 * Finds the tab layout and the pager in ViewBagFragment's view, failing if either id is missing or
 * has another type, and loads three strings from the view's resources into BAG, ITEM and
 * ITEM_PROT. unbind clears only the two view fields, so the strings remain, and a second unbind
 * throws.
 */
package com.talnerio.all.fashionapp.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

public class ViewBagFragment_ViewBinding implements Unbinder {
  private ViewBagFragment target;

  public ViewBagFragment_ViewBinding(ViewBagFragment target, View source) {
    this.target = target;

    target.tbViewBag = Utils.findRequiredViewAsType(source, R.id.tb_view_bag, "field 'tbViewBag'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_bag, "field 'viewPager'", ViewPager.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // This initial value is what onCreateView copies into BAG_PROT before any title is rewritten.
    target.BAG = res.getString(R.string.bag_prot);
    target.ITEM = res.getString(R.string.saved_items_prot);
    target.ITEM_PROT = res.getString(R.string.item_prot);
  }

  @Override
  public void unbind() {
    ViewBagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbViewBag = null;
    target.viewPager = null;
  }
}
