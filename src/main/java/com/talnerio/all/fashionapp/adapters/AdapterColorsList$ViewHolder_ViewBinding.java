/*
 * Looks up the swatch image and the selected-check image of a color row inside the given item view
 * and stores them in the holder's fields, failing at once if either id is missing or is not of the
 * expected type. unbind clears both fields and the stored target, so a second call to it throws
 * IllegalStateException.
 */
package com.talnerio.all.fashionapp.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ecommerce.fashion.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterColorsList$ViewHolder_ViewBinding implements Unbinder {
  private AdapterColorsList.ViewHolder target;

  @UiThread
  public AdapterColorsList$ViewHolder_ViewBinding(AdapterColorsList.ViewHolder target, View source) {
    this.target = target;

    target.color = Utils.findRequiredViewAsType(source, R.id.view_colors_list, "field 'color'", CircleImageView.class);
    target.colorSelectedImage = Utils.findRequiredViewAsType(source, R.id.color_selected_image, "field 'colorSelectedImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterColorsList.ViewHolder target = this.target;
    // The target field doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.color = null;
    target.colorSelectedImage = null;
  }
}
