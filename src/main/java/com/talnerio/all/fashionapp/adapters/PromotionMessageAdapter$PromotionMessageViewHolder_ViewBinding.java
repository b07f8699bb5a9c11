/*
 * Wires the message row's holder to its description view: the constructor looks up the required
 * text view by id in the row and assigns it to the holder, and unbind nulls it again.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class PromotionMessageAdapter$PromotionMessageViewHolder_ViewBinding implements Unbinder {
  private PromotionMessageAdapter.PromotionMessageViewHolder target;

  public PromotionMessageAdapter$PromotionMessageViewHolder_ViewBinding(
      PromotionMessageAdapter.PromotionMessageViewHolder target, View source) {
    this.target = target;

    target.tvPromotionMessageDesc = Utils.findRequiredViewAsType(source, R.id.tv_promotion_message_desc, "field 'tvPromotionMessageDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionMessageAdapter.PromotionMessageViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromotionMessageDesc = null;
  }
}
