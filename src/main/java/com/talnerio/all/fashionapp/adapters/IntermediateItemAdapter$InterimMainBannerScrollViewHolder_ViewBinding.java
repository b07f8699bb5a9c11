/*
 * Looks up the tab strip and pager in the main banner row and stores them on its holder, whose
 * constructor then configures the pager; unbind nulls both fields and the kept target.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

public class IntermediateItemAdapter$InterimMainBannerScrollViewHolder_ViewBinding implements Unbinder {
  private IntermediateItemAdapter.InterimMainBannerScrollViewHolder target;

  public IntermediateItemAdapter$InterimMainBannerScrollViewHolder_ViewBinding(
      IntermediateItemAdapter.InterimMainBannerScrollViewHolder target, View source) {
    this.target = target;

    target.tbBanner = Utils.findRequiredViewAsType(source, R.id.tb_banner, "field 'tbBanner'", TabLayout.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntermediateItemAdapter.InterimMainBannerScrollViewHolder target = this.target;
    // The target is read into a local and nulled before the fields are cleared, so a repeated
    // unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBanner = null;
    target.vpBanner = null;
  }
}
