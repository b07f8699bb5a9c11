/*
 * Looks up the trending row's horizontal list and title text and hands them to the holder, which
 * sets up the list's layout manager and adapter right after; unbind nulls both.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class IntermediateItemAdapter$IntrimTrendingCorouselViewHolder_ViewBinding implements Unbinder {
  private IntermediateItemAdapter.IntrimTrendingCorouselViewHolder target;

  public IntermediateItemAdapter$IntrimTrendingCorouselViewHolder_ViewBinding(
      IntermediateItemAdapter.IntrimTrendingCorouselViewHolder target, View source) {
    this.target = target;

    target.rvTrendingCategories = Utils.findRequiredViewAsType(source, R.id.rv_interim_trending, "field 'rvTrendingCategories'", RecyclerView.class);
    target.tvTrendingTitle = Utils.findRequiredViewAsType(source, R.id.tv_interim_trending, "field 'tvTrendingTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    IntermediateItemAdapter.IntrimTrendingCorouselViewHolder target = this.target;
    // Only the first unbind gets past here: target is nulled next, so any later call ends at this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrendingCategories = null;
    target.tvTrendingTitle = null;
  }
}
