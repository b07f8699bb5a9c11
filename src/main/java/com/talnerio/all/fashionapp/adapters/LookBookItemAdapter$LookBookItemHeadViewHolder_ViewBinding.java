/*
 * Binds the head holder's image field to R.id.iv_look_book_head in the head layout. On unbind it
 * nulls that field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class LookBookItemAdapter$LookBookItemHeadViewHolder_ViewBinding implements Unbinder {
  private LookBookItemAdapter.LookBookItemHeadViewHolder target;

  @UiThread
  public LookBookItemAdapter$LookBookItemHeadViewHolder_ViewBinding(
      LookBookItemAdapter.LookBookItemHeadViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the inflated layout lacks this id or the view found is not an
    // ImageView.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_look_book_head, "field 'ivHead'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookBookItemAdapter.LookBookItemHeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
  }
}
