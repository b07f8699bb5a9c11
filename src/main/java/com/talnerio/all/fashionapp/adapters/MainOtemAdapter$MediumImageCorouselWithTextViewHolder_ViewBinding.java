/*
 * Gives MediumImageCorouselWithTextViewHolder the same two views, from the same ids, as the plain
 * medium image carousel binding; only the target holder type differs.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MainOtemAdapter$MediumImageCorouselWithTextViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.MediumImageCorouselWithTextViewHolder target;

  /**
   * Each lookup fails fast if the inflated row lacks the id or holds another view class under it.
   */
  public MainOtemAdapter$MediumImageCorouselWithTextViewHolder_ViewBinding(MainOtemAdapter.MediumImageCorouselWithTextViewHolder target,
      View source) {
    this.target = target;

    target.rvTrendingCategories = Utils.findRequiredViewAsType(source, R.id.rv_fresh_arrival, "field 'rvTrendingCategories'", RecyclerView.class);
    target.tvFresh = Utils.findRequiredViewAsType(source, R.id.tv_fresh_arrival, "field 'tvFresh'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is reset; a repeat call throws.
    MainOtemAdapter.MediumImageCorouselWithTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTrendingCategories = null;
    target.tvFresh = null;
  }
}
