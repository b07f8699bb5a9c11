/*
 * Binds OnBoardingHelpFragment's tab layout and view pager from the inflated view, and nulls both
 * on unbind. A missing or mistyped id makes the constructor throw. Because unbind clears target
 * first, a second unbind call throws IllegalStateException.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

public class OnBoardingHelpFragment_ViewBinding implements Unbinder {
  private OnBoardingHelpFragment target;

  public OnBoardingHelpFragment_ViewBinding(OnBoardingHelpFragment target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tbl_help, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_help, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OnBoardingHelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
