/*
 * Wires the category holder's list field to its view and clears it again: the constructor looks up
 * rv_interim_app_category in the row view and stores it on the holder, and unbind nulls it.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class IntermediateItemAdapter$InterimAppCategoryViewHolder_ViewBinding implements Unbinder {
  private IntermediateItemAdapter.InterimAppCategoryViewHolder target;

  public IntermediateItemAdapter$InterimAppCategoryViewHolder_ViewBinding(
      IntermediateItemAdapter.InterimAppCategoryViewHolder target, View source) {
    this.target = target;

    target.rvAppCategory = Utils.findRequiredViewAsType(source, R.id.rv_interim_app_category, "field 'rvAppCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntermediateItemAdapter.InterimAppCategoryViewHolder target = this.target;
    // Clearing target before the field means a second unbind throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAppCategory = null;
  }
}
