/*
 * Fills MainBannerScrollViewHolder's pager and tab fields from its row and sets them back to null
 * on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

public class MainOtemAdapter$MainBannerScrollViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.MainBannerScrollViewHolder target;

  /**
   * vp_banner and tb_banner are the same ids the timer banner binding reads, so both banner
   * layouts must define them with these view classes.
   */
  public MainOtemAdapter$MainBannerScrollViewHolder_ViewBinding(MainOtemAdapter.MainBannerScrollViewHolder target,
      View source) {
    this.target = target;

    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
    target.tbBanner = Utils.findRequiredViewAsType(source, R.id.tb_banner, "field 'tbBanner'", TabLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes any later unbind throw.
    MainOtemAdapter.MainBannerScrollViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.tbBanner = null;
  }
}
