/*
 * Binds MenuViewHolder's single RecyclerView from rv_category and clears it on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class MainOtemAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private MainOtemAdapter.MenuViewHolder target;

  /**
   * A row without rv_category fails here, before the holder's constructor configures this list
   * right after binding.
   */
  public MainOtemAdapter$MenuViewHolder_ViewBinding(MainOtemAdapter.MenuViewHolder target,
      View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Unbinding twice throws IllegalStateException.
    MainOtemAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
  }
}
