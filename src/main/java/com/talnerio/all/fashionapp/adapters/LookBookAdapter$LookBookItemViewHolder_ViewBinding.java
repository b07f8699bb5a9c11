/*
 * Binds the look-book row holder's nested RecyclerView field to the R.id.rv_look_book view found
 * in the row's layout, and clears that reference again when unbind is called.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class LookBookAdapter$LookBookItemViewHolder_ViewBinding implements Unbinder {
  private LookBookAdapter.LookBookItemViewHolder target;

  @UiThread
  public LookBookAdapter$LookBookItemViewHolder_ViewBinding(
      LookBookAdapter.LookBookItemViewHolder target, View source) {
    this.target = target;

    target.rvLookBook = Utils.findRequiredViewAsType(source, R.id.rv_look_book, "field 'rvLookBook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBookAdapter.LookBookItemViewHolder target = this.target;
    // The target is nulled on the first unbind, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLookBook = null;
  }
}
