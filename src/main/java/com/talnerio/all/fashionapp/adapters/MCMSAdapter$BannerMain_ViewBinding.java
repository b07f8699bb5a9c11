// Generated code from Butter Knife. Do not modify!
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds an MCMSAdapter.BannerMain holder: a title, a ViewPager with its TabLayout, two nav buttons
 * and the root layout.
 */
public class MCMSAdapter$BannerMain_ViewBinding implements Unbinder {
  private MCMSAdapter.BannerMain target;

  /**
   * Ids and field names differ: wp_banner fills wpBanner, tl_banner fills tbBanner, and left_nav
   * and right_nav fill the two ib fields. A missing id or wrong type makes the lookup throw.
   */
  @UiThread
  public MCMSAdapter$BannerMain_ViewBinding(MCMSAdapter.BannerMain target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.wpBanner = Utils.findRequiredViewAsType(source, R.id.wp_banner, "field 'wpBanner'", ViewPager.class);
    target.tbBanner = Utils.findRequiredViewAsType(source, R.id.tl_banner, "field 'tbBanner'", TabLayout.class);
    target.ibLeftNav = Utils.findRequiredViewAsType(source, R.id.left_nav, "field 'ibLeftNav'", ImageButton.class);
    target.ibRightNav = Utils.findRequiredViewAsType(source, R.id.right_nav, "field 'ibRightNav'", ImageButton.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  /**
   * Nulls target before the six holder fields, so only the first call succeeds and a second one
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    MCMSAdapter.BannerMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.wpBanner = null;
    target.tbBanner = null;
    target.ibLeftNav = null;
    target.ibRightNav = null;
    target.rlMain = null;
  }
}
