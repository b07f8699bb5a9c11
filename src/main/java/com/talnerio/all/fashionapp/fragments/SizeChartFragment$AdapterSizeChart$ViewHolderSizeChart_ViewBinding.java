/*
 * Finds the size name and size value text views by id in a chart row and stores them in the row's
 * view holder, failing if either is missing or is not a TextView; unbind later clears both fields.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class SizeChartFragment$AdapterSizeChart$ViewHolderSizeChart_ViewBinding implements Unbinder {
  private SizeChartFragment.AdapterSizeChart.ViewHolderSizeChart target;

  public SizeChartFragment$AdapterSizeChart$ViewHolderSizeChart_ViewBinding(
      SizeChartFragment.AdapterSizeChart.ViewHolderSizeChart target, View source) {
    this.target = target;

    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    target.tvSizeValue = Utils.findRequiredViewAsType(source, R.id.tv_size_value, "field 'tvSizeValue'", TextView.class);
  }

  @Override
  public void unbind() {
    SizeChartFragment.AdapterSizeChart.ViewHolderSizeChart target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSizeName = null;
    target.tvSizeValue = null;
  }
}
