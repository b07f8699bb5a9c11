/*
 * Binds the new-arrival holder's tab strip and pager by the same ids, tb_banner and vp_banner,
 * that the main banner binding uses, so both layouts must contain views with those ids.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.google.android.material.tabs.TabLayout;

public class IntermediateItemAdapter$InterimNewArrivalViewHolder_ViewBinding implements Unbinder {
  private IntermediateItemAdapter.InterimNewArrivalViewHolder target;

  public IntermediateItemAdapter$InterimNewArrivalViewHolder_ViewBinding(
      IntermediateItemAdapter.InterimNewArrivalViewHolder target, View source) {
    this.target = target;

    target.tbBanner = Utils.findRequiredViewAsType(source, R.id.tb_banner, "field 'tbBanner'", TabLayout.class);
    target.vpBanner = Utils.findRequiredViewAsType(source, R.id.vp_banner, "field 'vpBanner'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IntermediateItemAdapter.InterimNewArrivalViewHolder target = this.target;
    // Fields are cleared only once; after target is nulled, any later call stops at the check
    // above with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBanner = null;
    target.vpBanner = null;
  }
}
