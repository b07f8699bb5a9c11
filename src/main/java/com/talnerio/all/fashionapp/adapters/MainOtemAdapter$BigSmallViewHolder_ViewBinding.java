/*
 * Connects BigSmallViewHolder's three view fields to views found in a row's layout, and clears
 * them again through ButterKnife's Unbinder contract.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MainOtemAdapter$BigSmallViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.BigSmallViewHolder target;

  /**
   * Looks up each id under source; a missing id or a view of another class makes the lookup fail,
   * and the quoted field name identifies the field in that error.
   */
  public MainOtemAdapter$BigSmallViewHolder_ViewBinding(MainOtemAdapter.BigSmallViewHolder target,
      View source) {
    this.target = target;

    target.rvBigSmall = Utils.findRequiredViewAsType(source, R.id.rv_big_small, "field 'rvBigSmall'", RecyclerView.class);
    target.tvFresh = Utils.findRequiredViewAsType(source, R.id.tv_header_big_small, "field 'tvFresh'", TextView.class);
    target.outerLayout = Utils.findRequiredViewAsType(source, R.id.ll_big_small, "field 'outerLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // unbind can run only once: a second call finds target null and throws.
    MainOtemAdapter.BigSmallViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBigSmall = null;
    target.tvFresh = null;
    target.outerLayout = null;
  }
}
