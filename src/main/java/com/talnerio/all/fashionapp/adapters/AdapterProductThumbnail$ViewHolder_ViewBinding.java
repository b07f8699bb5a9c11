/*
 * Connects AdapterProductThumbnail.ViewHolder's image field to its AspectRatioImageView in the row
 * and clears it on unbind.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;
import com.talnerio.all.fashionapp.widget.AspectRatioImageView;

public class AdapterProductThumbnail$ViewHolder_ViewBinding implements Unbinder {
  private AdapterProductThumbnail.ViewHolder target;

  public AdapterProductThumbnail$ViewHolder_ViewBinding(AdapterProductThumbnail.ViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException when the img_thumb view is missing or is not an
    // AspectRatioImageView.
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.img_thumb, "field 'ivThumbnail'", AspectRatioImageView.class);
  }

  @Override
  public void unbind() {
    AdapterProductThumbnail.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
  }
}
