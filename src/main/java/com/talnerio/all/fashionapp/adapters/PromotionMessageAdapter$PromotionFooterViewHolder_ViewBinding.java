/*
 * Wires the footer row's holder to its label view and later releases it: the constructor finds the
 * required text view by id in the row and stores it in the holder's field, and unbind clears that
 * field.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

public class PromotionMessageAdapter$PromotionFooterViewHolder_ViewBinding implements Unbinder {
  private PromotionMessageAdapter.PromotionFooterViewHolder target;

  public PromotionMessageAdapter$PromotionFooterViewHolder_ViewBinding(
      PromotionMessageAdapter.PromotionFooterViewHolder target, View source) {
    this.target = target;

    target.tvPromotionMessageFooter = Utils.findRequiredViewAsType(source, R.id.tv_promotion_message_footer, "field 'tvPromotionMessageFooter'", TextView.class);
  }

  @Override
  public void unbind() {
    PromotionMessageAdapter.PromotionFooterViewHolder target = this.target;
    // Unbinding twice fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPromotionMessageFooter = null;
  }
}
