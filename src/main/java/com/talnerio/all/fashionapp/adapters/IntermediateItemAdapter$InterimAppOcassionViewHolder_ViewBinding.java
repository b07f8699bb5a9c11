/*
 * Fills the occasion holder's grid and heading fields from the row view in the constructor, and
 * unbind drops both references so the holder no longer points at those views.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class IntermediateItemAdapter$InterimAppOcassionViewHolder_ViewBinding implements Unbinder {
  private IntermediateItemAdapter.InterimAppOcassionViewHolder target;

  public IntermediateItemAdapter$InterimAppOcassionViewHolder_ViewBinding(
      IntermediateItemAdapter.InterimAppOcassionViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class fails here, and the quoted
    // field name labels that failure.
    target.rvAppOccassion = Utils.findRequiredViewAsType(source, R.id.rv_interim_app_occasion, "field 'rvAppOccassion'", RecyclerView.class);
    target.tvAppOccasion = Utils.findRequiredViewAsType(source, R.id.tv_interim_app_occasion, "field 'tvAppOccasion'", TextView.class);
  }

  @Override
  public void unbind() {
    IntermediateItemAdapter.InterimAppOcassionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAppOccassion = null;
    target.tvAppOccasion = null;
  }
}
