/*
 * Finds rv_size_chart in the fragment's view and stores it in rvSizeChart, failing if the view is
 * missing or is not a RecyclerView. unbind nulls that field, and a second call throws.
 */
package com.talnerio.all.fashionapp.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class SizeChartFragment_ViewBinding implements Unbinder {
  private SizeChartFragment target;

  public SizeChartFragment_ViewBinding(SizeChartFragment target, View source) {
    this.target = target;

    target.rvSizeChart = Utils.findRequiredViewAsType(source, R.id.rv_size_chart, "field 'rvSizeChart'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SizeChartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSizeChart = null;
  }
}
