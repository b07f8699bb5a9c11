/*
 * Binds the sort dialog's list and heading views by id into SortDialog's fields and nulls them on
 * unbind. A missing id throws during binding, and a second unbind throws IllegalStateException.
 */
package com.talnerio.all.fashionapp.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class SortDialog_ViewBinding implements Unbinder {
  private SortDialog target;

  public SortDialog_ViewBinding(SortDialog target, View source) {
    this.target = target;

    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort_dialog, "field 'rvSort'", RecyclerView.class);
    target.tvSortBy = Utils.findRequiredViewAsType(source, R.id.tv_sort_by, "field 'tvSortBy'", TextView.class);
  }

  @Override
  public void unbind() {
    SortDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.rvSort = null;
    target.tvSortBy = null;
  }
}
